/*
 * Exercises the profile, change-password and commission screens for a logged-in retailer under
 * Robolectric, comparing on-screen text with the server object from standIn(). Each test creates
 * its server first, logs in with loggedIn, then reaches a screen through the dashboard or the
 * navigation drawer, with started returning the activity of the given class. After each confirmed
 * alert, the test reads server.user to check the backup API flag, PAN, Aadhaar or password. Both
 * password tests share askForTheOtp, which leaves the OTP dialog showing for the caller to fill.
 */
package com.lanbefen.epoketrechargeappnew.jobs;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.started;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.type;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.text;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.confirm;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.dialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.loggedIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.texts;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitForDialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.loginUser.LoginActivity;
import com.lanbefen.epoketrechargeappnew.setting.ChangePasswordActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.CommissionStructure;
import com.lanbefen.epoketrechargeappnew.usercontent.UpdateProfileActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.UserProfile;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** Jobs 30 to 32: the profile with the backup API and PAN/Aadhaar, change password, commission. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Test
    public void theProfileShowsTheUserSwitchesTheBackupApiAndUpdatesPanAndAadhaar() throws Exception {
        StandIn server = standIn();
        Activity main = loggedIn("retailer2", "retailer2@123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        final Activity profile = started(UserProfile.class);

        waitUntil("the balance and the backup API state", 10000,
                () -> text(profile, R.id.txtBalance).equals("250.0") && text(profile, R.id.txtActDeact).equals("OFF"));
        assertEquals("Meena Shah", text(profile, R.id.txtUName));
        assertEquals("9800000003", text(profile, R.id.txtMobile));
        assertEquals("RETAILER", text(profile, R.id.txtRole));

        // Each click toggles the backup API, and the test waits for the server's confirmation and
        // the label before toggling back.
        profile.findViewById(R.id.apiSwitch).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Backup API activated successfully", 10000));
        waitUntil("the switch on", 10000, () -> text(profile, R.id.txtActDeact).equals("ON"));
        assertTrue(server.user("retailer2").backupApi);
        profile.findViewById(R.id.apiSwitch).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Backup API deactivated successfully", 10000));
        waitUntil("the switch off", 10000, () -> text(profile, R.id.txtActDeact).equals("OFF"));
        assertTrue(!server.user("retailer2").backupApi);

        profile.findViewById(R.id.btnUpdateProf).performClick();
        Activity update = started(UpdateProfileActivity.class);
        type(update, R.id.editPan, "abcde1234f");
        update.findViewById(R.id.btnUpdatePAN).performClick();
        // The error text, including its double space, must match exactly; lowercase letters make
        // the PAN invalid.
        assertEquals("Please enter  Valid Pan number", ((EditText) update.findViewById(R.id.editPan)).getError().toString());
        // No progress dialog means no request was started for the malformed PAN.
        assertNull("a malformed PAN is sent", dialog(ProgressDialog.class));
        // The same PAN in capitals passes the check and is sent.
        type(update, R.id.editPan, "ABCDE1234F");
        update.findViewById(R.id.btnUpdatePAN).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "PAN number updated successfully", 10000));
        type(update, R.id.editAdhar, "456789012345");
        update.findViewById(R.id.btnUpdateAdhar).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Aadhar number updated successfully", 10000));
        assertEquals("ABCDE1234F", server.user("retailer2").pan);
        assertEquals("456789012345", server.user("retailer2").aadhaar);

        // the profile's update screen now shows both, locked
        profile.findViewById(R.id.btnUpdateProf).performClick();
        Activity again = started(UpdateProfileActivity.class);
        assertEquals("ABCDE1234F", text(again, R.id.editPan));
        assertEquals("456789012345", text(again, R.id.editAdhar));
        // INVISIBLE, not GONE: once both values are saved, the update buttons are hidden but keep
        // their place in the layout.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.btnUpdatePAN).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.btnUpdateAdhar).getVisibility());
    }

    /** Types old and new password on the change-password screen and waits for the OTP dialog. */
    private static Dialog askForTheOtp(Activity main) throws Exception {
        main.findViewById(R.id.btnChangePassword).performClick();
        Activity change = started(ChangePasswordActivity.class);
        type(change, R.id.edt_oldpass, "retailer@123");
        type(change, R.id.edt_newpass, "Shop@2025");
        type(change, R.id.edt_confpass, "Shop@2025");
        change.findViewById(R.id.btn_change).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Otp Sent to your mobile.", 10000));
        // After the alert is confirmed, the showing dialog must be the one that contains editOTP.
        Dialog otpDialog = dialog(Dialog.class);
        assertNotNull(otpDialog.findViewById(R.id.editOTP));
        return otpDialog;
    }

    @Test
    public void changingThePasswordWithTheOtpMakesTheNewOneLogInAndNotTheOld() throws Exception {
        StandIn server = standIn();
        Dialog otpDialog = askForTheOtp(loggedIn("retailer1", "retailer@123"));

        ((EditText) otpDialog.findViewById(R.id.editOTP)).setText(server.lastSms("9800000001").code);
        otpDialog.findViewById(R.id.btnSubmit).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Your password has been changed successfully", 10000));
        // A successful change ends on the login screen, which started returns.
        Activity login = started(LoginActivity.class);
        assertEquals("Shop@2025", server.user("retailer1").password);

        type(login, R.id.edt_username, "retailer1");
        type(login, R.id.edt_password, "retailer@123");
        login.findViewById(R.id.btn_login).performClick();
        // The old password no longer logs in.
        waitForDialog(SweetAlertDialog.class, "Please enter valid User name or Password", 10000);
        // The new password logs in through the same loggedIn helper that the tests start with.
        loggedIn("retailer1", "Shop@2025");
    }

    @Test
    public void aWrongOtpIsRefusedAndAsksForTheOtpAgain() throws Exception {
        StandIn server = standIn();
        Dialog otpDialog = askForTheOtp(loggedIn("retailer1", "retailer@123"));
        String sent = server.lastSms("9800000001").code;

        ((EditText) otpDialog.findViewById(R.id.editOTP)).setText(sent.equals("111111") ? "222222" : "111111");
        otpDialog.findViewById(R.id.btnSubmit).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Invalid OTP", 10000));

        // A rejected OTP leaves the stored password unchanged.
        assertEquals("retailer@123", server.user("retailer1").password);
        Dialog asked = dialog(Dialog.class);
        // Reference inequality shows that a new OTP dialog was opened, not the old one kept.
        assertTrue(asked != otpDialog && asked.findViewById(R.id.editOTP) != null);
    }

    @Test
    public void theCommissionStructureListsTheRowsForTheUser() throws Exception {
        standIn();
        Activity main = loggedIn("retailer2", "retailer2@123");
        main.findViewById(R.id.btnCommStructure).performClick();
        final Activity commission = started(CommissionStructure.class);

        final ListView list = (ListView) commission.findViewById(R.id.commissionList);
        waitUntil("the commission rows", 10000, () -> list.getAdapter() != null);
        ListAdapter rows = list.getAdapter();
        // retailer2 gets 14 commission rows.
        assertEquals(14, rows.getCount());
        // Passing null as convertView makes the adapter build a fresh row for position 0,
        // independent of what the ListView has laid out.
        View airtel = rows.getView(0, null, list);
        // texts joins each text of the row with a trailing newline, so the whole row is compared
        // at once.
        assertEquals("AIRTEL\nMobile Recharge\n2.5\n%\n", texts(airtel));
        // retailer2's electricity service is off: its row is drawn in red
        View electricity = rows.getView(10, null, list);
        // Row 10 holds the electricity operator, whose commission type is shown as Rs. and not as
        // a percentage.
        assertEquals("MSEDC-MAHARASHTRA", ((TextView) electricity.findViewById(R.id.txtOperatorName)).getText().toString());
        assertEquals("Rs.", ((TextView) electricity.findViewById(R.id.txtType)).getText().toString());
        assertEquals(Color.parseColor("#FFB70808"), ((TextView) electricity.findViewById(R.id.txtOperatorName)).getCurrentTextColor());
        assertTrue(((TextView) airtel.findViewById(R.id.txtOperatorName)).getCurrentTextColor() != Color.parseColor("#FFB70808"));
    }
}
