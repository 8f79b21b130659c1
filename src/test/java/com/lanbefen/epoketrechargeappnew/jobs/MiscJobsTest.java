/*
 * Covers help, USSD codes, SMS mode, bus booking and hotel booking by driving their screens under
 * Robolectric. Each test first resets the server through standIn (or smsScreen, which does so
 * itself), then taps views, waits for screens started with started and reads views, dialogs,
 * toasts and the "Server No" log. SMS tests save three service numbers through the settings dialog
 * and read from the log which number a message went to; the booking tests wait for city lists from
 * the server and pick suggestions through the field's popup.
 */
package com.lanbefen.epoketrechargeappnew.jobs;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.started;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.type;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.text;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.app;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.dialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.idle;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.launch;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.loggedIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.texts;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.SMSReecharge.SMSBalnceTransferActivity;
import com.lanbefen.epoketrechargeappnew.SMSReecharge.SMSMainActivity;
import com.lanbefen.epoketrechargeappnew.SMSReecharge.SMSRechargeActivity;
import com.lanbefen.epoketrechargeappnew.busBooking.AvailableBusesActivity;
import com.lanbefen.epoketrechargeappnew.busBooking.BusMainScreenActivity;
import com.lanbefen.epoketrechargeappnew.hotelBooking.HotelMainActivity;
import com.lanbefen.epoketrechargeappnew.json.busbooking.BusCityApi;
import com.lanbefen.epoketrechargeappnew.hotelBooking.SelectRoomsActivity;
import com.lanbefen.epoketrechargeappnew.loginUser.LoginActivity;
import com.lanbefen.epoketrechargeappnew.mainpackage.HelpActivity;
import com.lanbefen.epoketrechargeappnew.mainpackage.USSIDCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Jobs 33 to 37: help, USSD codes, SMS mode, bus and hotel booking. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

    /**
     * The toast that confirming a message shows instead of sending it, checked by confirmMessage.
     */
    private static final String NOT_SENT = "SMS function not working, due to Google policy";

    private static Activity smsScreen() throws Exception {
        // Resets the server before the login screen exists; the SMS screen is reached from the
        // login screen without logging in.
        standIn();
        Activity login = launch(new Intent(app(), LoginActivity.class).putExtra("btnClick", "Splash"));
        login.findViewById(R.id.btnSmsRecharge).performClick();
        return started(SMSMainActivity.class);
    }

    /** Types the three service numbers in the SMS settings dialog, ticks only the one at checked (-1: none) and saves. */
    private static void saveServiceNumbers(Activity sms, int checked, String... numbers) {
        sms.findViewById(R.id.btnUserProfile).performClick();
        Dialog settings = dialog(Dialog.class);
        int[] fields = {R.id.txt_reciverno, R.id.txt_reciverno1, R.id.txt_reciverno2};
        int[] boxes = {R.id.chksave, R.id.chksave1, R.id.chksave2};
        for (int i = 0; i < 3; i++) {
            ((EditText) settings.findViewById(fields[i])).setText(numbers[i]);
            ((CheckBox) settings.findViewById(boxes[i])).setChecked(i == checked);
        }
        settings.findViewById(R.id.btn_save).performClick();
        // The save's toast is posted to the main looper and only shows after this idle.
        idle();
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
    }

    /** The number that SMSMainActivity.getReceiver picked last (it logs it under "Server No"). */
    private static String receiver() {
        // Fails with an index error unless at least one message was sent since the log was
        // cleared, because the last entry is read.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Server No");
        return logs.get(logs.size() - 1).msg;
    }

    /** Confirms the "Message Confirm" dialog showing content with its "OK" button. */
    private static void confirmMessage(String content) {
        AlertDialog confirm = dialog(AlertDialog.class);
        assertTrue(texts(confirm), texts(confirm).contains("Content: " + content));
        // In this dialog the button labelled OK is BUTTON_NEGATIVE.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(NOT_SENT, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpOpensFromTheDrawerTheDashboardAndTheSmsScreen() throws Exception {
        standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_help, 0);
        assertTrue(texts(started(HelpActivity.class)).contains("How to use the app"));
        main.findViewById(R.id.btnHelp).performClick();
        started(HelpActivity.class);
        // smsScreen resets the server again and opens a separate login screen, so this is the SMS
        // screen's own help button.
        smsScreen().findViewById(R.id.btnHelp).performClick();
        started(HelpActivity.class);
    }

    @Test
    public void choosingAnOperatorShowsItsUssdCodes() throws Exception {
        standIn();
        loggedIn("retailer1", "retailer@123").findViewById(R.id.btnUSSID).performClick();
        Activity ussd = started(USSIDCode.class);
        // The code panel stays hidden until Show is tapped.
        assertEquals(View.GONE, ussd.findViewById(R.id.LayCheckCode).getVisibility());

        ((Spinner) ussd.findViewById(R.id.spOperator)).setSelection(2);
        idle();
        ussd.findViewById(R.id.btnShow).performClick();

        assertEquals(View.VISIBLE, ussd.findViewById(R.id.LayCheckCode).getVisibility());
        assertEquals("AIRTEL", text(ussd, R.id.txtOperator));
        assertEquals("*123#", text(ussd, R.id.txtBalanceCheck));
        assertEquals("*123*11#", text(ussd, R.id.txt3GDataBalance));
    }

    @Test
    public void smsModeBuildsRechargeAndTransferMessagesAndSaysSmsIsNotSent() throws Exception {
        Activity sms = smsScreen();
        // Ticking index 1 makes the second number the receiver, as the assertion on receiver below
        // checks.
        saveServiceNumbers(sms, 1, "9000000001", "9000000002", "");

        sms.findViewById(R.id.btnMobile).performClick();
        Activity recharge = started(SMSRechargeActivity.class);
        ((Spinner) recharge.findViewById(R.id.sp_operator)).setSelection(2);
        type(recharge, R.id.edt_mobileno, "9876543210");
        type(recharge, R.id.edt_amount, "100");
        recharge.findViewById(R.id.btn_recharge).performClick();
        // The content is built from the chosen operator, the typed number and the amount, as the
        // dialog's Content line shows.
        confirmMessage("AT 9876543210 100");
        assertEquals("9000000002", receiver());
        // After the message is confirmed, the number field is cleared.
        assertEquals("", text(recharge, R.id.edt_mobileno));

        sms.findViewById(R.id.btnBalanceTransfer).performClick();
        Activity transfer = started(SMSBalnceTransferActivity.class);
        type(transfer, R.id.edtmemberid, "EPR1003");
        type(transfer, R.id.edtamount, "50");
        // The bill number is typed but is not part of the content checked below.
        type(transfer, R.id.editBillNo, "7");
        transfer.findViewById(R.id.btn_transfer).performClick();
        confirmMessage("EPR1003 50");
        assertEquals("", text(transfer, R.id.edtmemberid));

        // a DTH recharge needs its subscriber number
        sms.findViewById(R.id.btnDTH).performClick();
        // DTH opens the same recharge screen; with no subscriber number, the field shows an error
        // instead of a confirm dialog.
        Activity dth = started(SMSRechargeActivity.class);
        type(dth, R.id.edt_amount, "300");
        dth.findViewById(R.id.btn_recharge).performClick();
        assertEquals("Please enter valid number", ((EditText) dth.findViewById(R.id.edt_mobileno)).getError().toString());
    }

    @Test
    public void theMessageGoesToTheTickedSavedNumberOrElseTheFirst() throws Exception {
        Activity sms = smsScreen();
        saveServiceNumbers(sms, 2, "111", "222", "333");
        // Calling sendMessage directly skips the confirm dialog but still logs the chosen
        // receiver.
        SMSMainActivity.sendMessage("x", sms);
        assertEquals("333", receiver());

        // the dialog shows what was saved
        sms.findViewById(R.id.btnUserProfile).performClick();
        Dialog settings = dialog(Dialog.class);
        // Reopening the dialog shows the saved numbers and the saved tick.
        assertEquals("222", ((EditText) settings.findViewById(R.id.txt_reciverno1)).getText().toString());
        assertTrue(((CheckBox) settings.findViewById(R.id.chksave2)).isChecked());
        // Cancel closes the dialog and keeps what was saved.
        settings.findViewById(R.id.btn_cancel).performClick();

        // With no box ticked, the first saved number is used.
        saveServiceNumbers(sms, -1, "111", "222", "333");
        SMSMainActivity.sendMessage("x", sms);
        assertEquals("111", receiver());

        // ticking another box unticks the one the dialog ticked
        sms.findViewById(R.id.btnUserProfile).performClick();
        settings = dialog(Dialog.class);
        // Clicking toggles the box, so after the save the third number is the receiver again.
        settings.findViewById(R.id.chksave2).performClick();
        settings.findViewById(R.id.btn_save).performClick();
        SMSMainActivity.sendMessage("x", sms);
        assertEquals("333", receiver());
    }

    @Test
    public void busBookingListsTheCitiesAndTheBusesBetweenTwoOnADate() throws Exception {
        standIn();
        Activity search = launch(new Intent(app(), BusMainScreenActivity.class));
        final AutoCompleteTextView from = (AutoCompleteTextView) search.findViewById(R.id.editFrom);
        // The city list arrives from the server in the background; six cities are expected before
        // typing.
        waitUntil("the bus cities", 10000, () -> from.getAdapter() != null && from.getAdapter().getCount() == 6);

        // Each prefix must leave exactly one suggestion, as choose waits for that.
        choose(from, "Go");
        choose((AutoCompleteTextView) search.findViewById(R.id.editTo), "Pu");
        search.findViewById(R.id.editDate).performClick();
        DatePickerDialog picker = dialog(DatePickerDialog.class);
        // The month is zero-based, so (2026, 11, 24) is shown as "24 December 2026" here and as
        // 24/12/2026 on the next screen.
        picker.updateDate(2026, 11, 24);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("24 December 2026", text(search, R.id.editDate));
        // swapped, the search goes from Pune to Goa
        search.findViewById(R.id.SwipeLocation).performClick();
        search.findViewById(R.id.btnshow).performClick();

        final Activity buses = started(AvailableBusesActivity.class);
        // The fields were swapped, so Pu… is now the origin and Go… the destination.
        assertEquals("Pune to Goa", ((AppCompatActivity) buses).getSupportActionBar().getTitle().toString());
        assertEquals("24/12/2026", text(buses, R.id.txtDate));
        final ListView list = (ListView) buses.findViewById(R.id.ListView);
        // The bus list arrives in the background; its adapter is set only once the reply has been
        // handled.
        waitUntil("the available buses", 10000, () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // A row view built with no view to reuse shows the single bus's operator name.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("Paulo Travels"));
    }

    /** Types prefix into a city field and taps the first suggestion. */
    private static void choose(final AutoCompleteTextView field, String prefix) throws Exception {
        // Focus comes first, as when a user types into the field.
        field.requestFocus();
        field.setText(prefix);
        // Filtering runs off the main thread, so this waits until the adapter holds exactly one
        // match.
        waitUntil("suggestions for " + prefix, 10000, () -> field.getAdapter().getCount() == 1);
        field.showDropDown();
        idle();
        // the suggestion list is the field's private popup window
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        // performItemClick returns false if position 0 isn't showing, which would leave the field
        // unset.
        assertTrue(((ListPopupWindow) popup.get(field)).performItemClick(0));
        idle();
    }

    @Test
    public void hotelBookingListsTheHotelCitiesAndOpensTheRoomsScreen() throws Exception {
        standIn();
        Activity hotel = launch(new Intent(app(), HotelMainActivity.class));
        final AutoCompleteTextView city = (AutoCompleteTextView) hotel.findViewById(R.id.editCity);
        // The hotel cities also arrive in the background, as BusCityApi items.
        waitUntil("the hotel cities", 10000, () -> city.getAdapter() != null);
        assertEquals(3, city.getAdapter().getCount());
        assertEquals("Pune", ((BusCityApi) city.getAdapter().getItem(2)).getName());

        // Show opens the rooms screen even though no city was chosen.
        hotel.findViewById(R.id.btnshow).performClick();
        Activity rooms = started(SelectRoomsActivity.class);
        assertTrue(texts(rooms).contains("Select Rooms"));
    }
}
