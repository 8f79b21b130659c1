/*
 * Drives the login screen through its views: each test fills the user name and password fields, or
 * the forgotten-password dialog, clicks, then waits for a dialog or the next activity. It then
 * checks the server that standIn() returns, looking at the SMS it recorded and the devices it
 * holds. openTheLoginScreen runs before every test, so each one starts with a new standIn()
 * server, the device id new-phone and a LoginActivity launched with btnClick set to Splash.
 */
package com.lanbefen.epoketrechargeappnew.loginUser;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.app;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.dialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.launch;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.next;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.setDeviceId;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitForDialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.fragment.RetailerFragment;
import com.lanbefen.epoketrechargeappnew.mainpackage.MainActivity;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** Jobs 2 and 3: logging in, and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandIn server;
    private Activity login;

    @Before
    public void openTheLoginScreen() throws Exception {
        server = standIn();
        setDeviceId("new-phone");
        login = launch(new Intent(app(), LoginActivity.class).putExtra("btnClick", "Splash"));
    }

    /**
     * Both fields are set before the click, so the login attempt sees the given pair.
     */
    private void logIn(String userName, String password) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(userName);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void aNewDeviceLogsInWithTheOtpSentBySms() throws Exception {
        logIn("retailer1", "retailer@123");
        // The wait also requires the editOTP field, so a different dialog shown first does not end
        // it; dialog(Dialog.class) is then taken as the OTP dialog.
        waitUntil("the OTP dialog", 10000, () -> dialog(Dialog.class) != null
                && dialog(Dialog.class).findViewById(R.id.editOTP) != null);
        Dialog otpDialog = dialog(Dialog.class);
        // The code is read from the last SMS the server recorded for retailer1's mobile number, so
        // the test does not need to know how the OTP is made.
        String otp = server.lastSms("9800000001").code;

        ((EditText) otpDialog.findViewById(R.id.editOTP)).setText(otp);
        otpDialog.findViewById(R.id.btnSubmit).performClick();
        Activity main = next(10000);

        assertTrue(main instanceof MainActivity);
        assertTrue(((AppCompatActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.content_main) instanceof RetailerFragment);
        // Logging in from new-phone with the OTP must also add that device id to retailer1's
        // devices on the server.
        assertTrue(server.user("retailer1").devices.contains("new-phone"));
    }

    @Test
    public void aWrongPasswordShowsTheError() throws Exception {
        logIn("retailer1", "wrong-password");

        waitForDialog(SweetAlertDialog.class, "Please enter valid User name or Password", 10000);
        // A wrong password must neither send an OTP SMS nor start another activity, so next(0) is
        // expected to give null.
        assertNull(server.lastSms("9800000001"));
        assertNull(next(0));
    }

    @Test
    public void forgotPasswordSendsThePasswordToTheRegisteredMobile() throws Exception {
        login.findViewById(R.id.btn_forgetpass).performClick();
        // The forgotten-password dialog has its own field with the id edt_password, and here it
        // takes a mobile number, not a password.
        Dialog forget = dialog(Dialog.class);
        ((EditText) forget.findViewById(R.id.edt_password)).setText("9800000003");
        forget.findViewById(R.id.btn_forget).performClick();

        waitForDialog(SweetAlertDialog.class, "Password sent to your registered mobile number.", 10000);
        // The SMS must carry retailer2's password, so 9800000003 has to be the mobile number the
        // server holds for that user.
        assertTrue(server.lastSms("9800000003").text.contains("retailer2@123"));
    }
}
