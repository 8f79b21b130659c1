/*
 * Drives the app's money-transfer screens for a logged-in retailer under Robolectric, then checks
 * both what the screens show and what the server object records. searchSender creates a fresh
 * server and logs in, and it stores the server and the dashboard in the two fields. Later
 * assertions, waitForOtp and the report navigation reuse those fields, so every test must first
 * reach searchSender, directly or through transferScreen. The helpers chain: row finds a list row
 * by its text, transferScreen opens one beneficiary, transfer confirms an amount, and waitForOtp
 * with submitOtp read the code the server sent and type it into the OTP dialog.
 */
package com.lanbefen.epoketrechargeappnew.jobs;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.confirm;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.dialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.idle;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.loggedIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.next;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.text;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.texts;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitForDialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.lanbefen.epoketrechargeappnew.R;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** Jobs 26 to 29: money transfer through the retailer dashboard, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferJobsTest {

    /**
     * Replaced on every searchSender call and null before the first, so waitForOtp and the
     * assertions on server data only work after a test has reached searchSender.
     */
    private StandIn server;
    /**
     * The dashboard activity after login; job29 goes back to it to open the transfer report after
     * finishing a transfer.
     */
    private Activity main;

    /** Logs retailer1 in, opens money transfer from the dashboard and types a sender's number. */
    private Activity searchSender(String mobile) throws Exception {
        // Each call builds a new server, so balances and beneficiaries start from the same data in
        // every test that reaches this helper.
        server = standIn();
        main = loggedIn("retailer1", "retailer@123");
        main.findViewById(R.id.btnMoneyTrans).performClick();
        // next gives the activity started by the click, waiting with a limit of 10000; the
        // short-number test shows it returns null when nothing starts.
        Activity search = next(10000);
        ((EditText) search.findViewById(R.id.edtSenderNumber)).setText(mobile);
        return search;
    }

    /** The row of the list that shows text, scrolled into view, once it is there. */
    private static View row(final RecyclerView list, final String text) throws Exception {
        // A one-element array, because the lambda can only capture effectively final locals; it
        // carries the matching row out of the condition.
        final View[] found = new View[1];
        waitUntil("a row showing " + text, 10000, () -> {
            // The adapter is read again on each pass, since it is null until the list's data
            // arrives, and the item count may grow between polls.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                // RecyclerView only binds rows near the visible area, so scrolling to i and idling
                // lets findViewHolderForAdapterPosition return a holder instead of null for an
                // off-screen row.
                list.scrollToPosition(i);
                idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // texts joins a view's strings into one String, so this is a substring match and
                // the first row containing text wins.
                if (holder != null && texts(holder.itemView).contains(text)) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Types code into the showing dialog's OTP field and submits it. */
    private static void submitOtp(String code) throws Exception {
        // Both conditions are needed because another dialog can be showing first; only a dialog
        // that contains editOTP counts.
        waitUntil("the OTP dialog", 10000, () -> dialog(Dialog.class) != null
                && dialog(Dialog.class).findViewById(R.id.editOTP) != null);
        Dialog otp = dialog(Dialog.class);
        // The submit button must be visible before the code is typed, so a dialog that is still
        // hiding it fails here instead of silently ignoring the click.
        assertEquals(View.VISIBLE, otp.findViewById(R.id.btnSubmit).getVisibility());
        ((EditText) otp.findViewById(R.id.editOTP)).setText(code);
        otp.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void job26_aKnownSenderShowsTheBeneficiariesAndOneIsDeletedAfterAnOtp() throws Exception {
        Activity search = searchSender("9822222222");
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        // The first call also waits until the list has loaded, so the next lookup scans a filled
        // adapter.
        row(list, "Prakash Rao");
        View mohan = row(list, "Mohan Rao");
        assertTrue(texts(search).contains("Kavita Rao"));

        mohan.findViewById(R.id.btnDelete).performClick();
        // Deletion goes ahead only after the confirmation is accepted and then a valid OTP is
        // submitted.
        confirm(waitForDialog(SweetAlertDialog.class, "Are You Sure to Delete This Beneficiary", 1000));
        // The code is the one the server last sent to the sender's number.
        submitOtp(waitForOtp("9822222222"));

        waitForDialog(SweetAlertDialog.class, "Beneficiary deleted successfully", 10000);
        // The list must end with a single item that is not Mohan Rao, so the screen was refreshed
        // after the deletion and does not just show a stale row.
        waitUntil("the list without Mohan Rao", 10000, () -> list.getAdapter() != null
                && list.getAdapter().getItemCount() == 1 && !texts(list).contains("Mohan Rao"));
        // Checks that the deletion reached the server's data, not only the list on screen.
        assertFalse(server.data.toString().contains("Mohan Rao"));
    }

    @Test
    public void job26_aSenderIsRegisteredAfterAnOtp() throws Exception {
        // An empty number keeps the search from starting a new screen, so registration runs from
        // the search screen's dialog.
        Activity search = searchSender("");
        register(search, "Anil Verma", "9811111111");
        // Dismissed so that the next dialog(Dialog.class) lookup in register finds the new
        // registration dialog and not this alert.
        waitForDialog(SweetAlertDialog.class, "Sender 9811111111 is already registered", 10000).dismiss();

        register(search, "Nisha Joshi", "9833333333");
        // The first code is kept so the wait below can tell when the resend has replaced it.
        final String first = waitForOtp("9833333333");
        // Resend shows after 30 seconds; the OTP it sends confirms the registration
        waitUntil("the OTP dialog", 10000, () -> dialog(Dialog.class) != null
                && dialog(Dialog.class).findViewById(R.id.btnResend) != null);
        // Advances the main looper's clock by 30 seconds without real waiting, which lets the
        // resend timer in the dialog elapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        dialog(Dialog.class).findViewById(R.id.btnResend).performClick();
        // Without this wait, waitForOtp could return the first code, which the resend has
        // superseded.
        waitUntil("a new OTP", 10000, () -> !server.lastSms("9833333333").code.equals(first));
        submitOtp(waitForOtp("9833333333"));

        waitForDialog(SweetAlertDialog.class, "Sender registered successfully", 10000);
        // A sender row without a Pending entry means the registration was completed by the OTP.
        assertFalse(server.row("senders", "Mobile", "9833333333").has("Pending"));
    }

    /** Fills the search screen's sender registration dialog and taps Register. */
    private static void register(Activity search, String name, String mobile) {
        search.findViewById(R.id.txtAddSender).performClick();
        // Must run right after the click, because it returns whichever dialog is showing at that
        // moment.
        Dialog register = dialog(Dialog.class);
        ((EditText) register.findViewById(R.id.editUsername)).setText(name);
        ((EditText) register.findViewById(R.id.editMobile)).setText(mobile);
        register.findViewById(R.id.btnRegister).performClick();
    }

    @Test
    public void job27_anUnknownSenderIsRegisteredWithAVerifiedBeneficiaryAfterAnOtp() throws Exception {
        // An unknown number opens the add-sender screen straight away, which next picks up,
        // instead of a beneficiary list.
        searchSender("9833333333");
        final Activity add = next(10000);
        ((EditText) add.findViewById(R.id.editSenderName)).setText("Nisha Joshi");
        ((EditText) add.findViewById(R.id.editAccountNumber)).setText("912010012345678");

        add.findViewById(R.id.txtGetIFSC).performClick();
        Activity bank = next(10000);
        AutoCompleteTextView bankName = (AutoCompleteTextView) bank.findViewById(R.id.editBankName);
        // The bank name field gets its adapter only once the bank list has loaded.
        waitUntil("the bank list", 10000, () -> bankName.getAdapter() != null);
        bankName.setText("AXIS");
        // Typing AXIS filters the suggestions down to a single entry, which sits at position 0.
        waitUntil("AXIS BANK offered", 10000, () -> bankName.getAdapter().getCount() == 1);
        // Robolectric shows no real drop-down here, so a ListView with the same adapter stands in
        // as the parent view for the click.
        ListView dropDown = new ListView(bank);
        dropDown.setAdapter(bankName.getAdapter());
        // Calls the field's item listener directly with position 0, the one filtered suggestion,
        // as a tap on the drop-down would.
        bankName.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        // State, city and branch are chosen in order, because each choose waits for options that
        // load after the previous selection.
        choose(bank, R.id.spState, "MAHARASHTRA");
        choose(bank, R.id.spCityName, "PUNE");
        choose(bank, R.id.spBranchName, "BANER, PUNE");
        // going back to the city placeholder drops the branch's IFSC
        choose(bank, R.id.spCityName, "Select City");
        // Selecting the placeholder city hides the IFSC text area, so a stale branch code cannot
        // be applied.
        assertEquals(View.GONE, bank.findViewById(R.id.LayTxt).getVisibility());
        choose(bank, R.id.spCityName, "PUNE");
        choose(bank, R.id.spBranchName, "BANER, PUNE");
        assertTrue(texts(bank).contains("UTIB0000100"));
        bank.findViewById(R.id.btnSetIFSC).performClick();
        // Robolectric does not return results on its own, so the bank screen's result code and
        // intent are handed back to the add screen by hand.
        shadowOf(add).receiveResult(bank.getIntent(), shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        waitUntil("the branch of the IFSC", 10000, () -> texts(add).contains("BANER, PUNE"));

        // Verifying the account fills the beneficiary name with the holder's name that the server
        // returns.
        add.findViewById(R.id.btnVeriFyAcc).performClick();
        waitUntil("the holder's name from the bank", 10000, () -> ((EditText) add.findViewById(R.id.editBeneficieryName))
                .getText().toString().equals("Deepak Joshi"));
        add.findViewById(R.id.btnAddBeneficiary).performClick();
        submitOtp(waitForOtp("9833333333"));
        // Confirming the success alert moves on to the transfer screen that next picks up.
        confirm(waitForDialog(SweetAlertDialog.class, "Sender and beneficiary registered successfully", 10000));

        Activity transfer = next(10000);
        assertTrue(texts(transfer).contains("912010012345678"));
        // One string for the whole sender row, so a single check covers the name, the beneficiary,
        // the IFSC and the cleared Pending flag.
        String sender = server.row("senders", "Mobile", "9833333333").toString();
        assertTrue(sender.contains("Nisha Joshi") && sender.contains("Deepak Joshi") && sender.contains("UTIB0000100")
                && !sender.contains("Pending"));
    }

    /** Picks the item with this text in the spinner. */
    private static void choose(Activity screen, int spinner, String item) throws Exception {
        final Spinner s = (Spinner) screen.findViewById(spinner);
        // The condition keeps calling position until the item appears, since spinner options load
        // after the previous choice.
        waitUntil(item + " offered", 10000, () -> s.getAdapter() != null && position(s, item) >= 0);
        s.setSelection(position(s, item));
        // Idling lets the spinner's selection listener run, which loads the options of the next
        // spinner.
        idle();
    }

    /**
     * Linear search that compares with equals, so only an adapter item equal to the String counts;
     * it returns -1 when none is, which choose treats as not yet offered.
     */
    private static int position(Spinner s, String item) {
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (item.equals(s.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** From the sender's beneficiary list, the transfer screen of one beneficiary. */
    private Activity transferScreen(String mobile, String beneficiary) throws Exception {
        Activity search = searchSender(mobile);
        row((RecyclerView) search.findViewById(R.id.recyclerView), beneficiary).findViewById(R.id.btnTransfer).performClick();
        Activity transfer = next(10000);
        // The screen must show the server's balance as String.valueOf of the double, for example
        // "1206.5", which shows the screen has finished loading.
        waitUntil("the balance on the transfer screen", 10000,
                () -> texts(transfer).contains(String.valueOf(server.user("retailer1").balance)));
        return transfer;
    }

    /** Types the amount, taps Transfer and, once the confirmation shows, Yes. */
    private static void transfer(Activity screen, String amount) throws Exception {
        ((EditText) screen.findViewById(R.id.edtAmount)).setText(amount);
        screen.findViewById(R.id.btnTransfer).performClick();
        // Waits for a dialog that has a Yes button, because the click shows the confirmation
        // asynchronously.
        waitUntil("the transfer confirmation", 10000, () -> dialog(Dialog.class) != null
                && dialog(Dialog.class).findViewById(R.id.btnYes) != null);
        dialog(Dialog.class).findViewById(R.id.btnYes).performClick();
    }

    @Test
    public void job28_aTransferDebitsTheBalanceAndGetsATransactionId() throws Exception {
        transfer(transferScreen("9811111111", "Sunita Verma"), "500");

        waitForDialog(SweetAlertDialog.class, "Transfer of 500.00 to Sunita Verma successful.", 10000);
        // The 500 transfer takes 505 from the balance, so 1206.5 becomes 701.5.
        assertEquals(1206.5 - 505, server.user("retailer1").balance, 0.001);
        // The test treats the first entry of transactionsOf as the transfer just made.
        StandIn.Transaction t = server.transactionsOf(server.user("retailer1")).get(0);
        assertEquals("MONEY TRANSFER", t.type);
        assertEquals("SUCCESS", t.status);
        assertTrue(texts(dialog(SweetAlertDialog.class)).contains("Transaction ID " + t.id));
    }

    @Test
    public void job29_theReportListsTheTransferItsReceiptOpensAndAFailedOneIsRefundedOnceAfterAnOtp() throws Exception {
        Activity transferScreen = transferScreen("9822222222", "Mohan Rao");
        transfer(transferScreen, "300");
        waitForDialog(SweetAlertDialog.class, "Transfer failed", 10000);
        // A failed transfer is still debited 300 plus 5, so the balance is 901.5 until the refund.
        assertEquals(1206.5 - 305, server.user("retailer1").balance, 0.001);
        String id = server.transactionsOf(server.user("retailer1")).get(0).id;
        // The server's record for transaction 5005 is given a TransferType, which the receipt
        // below must show as NEFT.
        server.transaction("5005").extra.put("TransferType", "NEFT");

        // main was set by searchSender, which transferScreen called.
        main.findViewById(R.id.btnMoneyTransReport).performClick();
        Activity report = next(10000);
        report.findViewById(R.id.edtFromDate).performClick();
        DatePickerDialog picker = dialog(DatePickerDialog.class);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // The from-date is set to yesterday, so the report's range includes today's transfer.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date picker's listener write the date into the field before Show is
        // pressed.
        idle();
        report.findViewById(R.id.btnshow).performClick();
        RecyclerView list = (RecyclerView) report.findViewById(R.id.recyclerView);
        View failed = row(list, id);
        assertTrue(texts(failed).contains("FAILED"));

        row(list, "5005").findViewById(R.id.btnReceipt).performClick();
        Activity receipt = next(10000);
        assertTrue(texts(receipt).contains("Sunita Verma") && texts(receipt).contains("30123456789"));
        assertEquals("NEFT", text(receipt, R.id.txtTransType));
        assertEquals("Anil Verma", text(receipt, R.id.txtSenderName));
        // Closing the receipt returns to the report, whose failed row is used next.
        receipt.finish();

        failed.findViewById(R.id.btnRefund).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to Refund This tx?", 1000));
        waitForDialog(SweetAlertDialog.class, "Otp sent on your mobile", 10000).dismiss();
        // a wrong OTP, then the dialog comes back for another try
        String code = waitForOtp("9822222222");
        // Any code other than the one sent is wrong, so the test picks one of two fixed codes that
        // differs from it.
        submitOtp(code.equals("000000") ? "111111" : "000000");
        confirm(waitForDialog(SweetAlertDialog.class, "Invalid OTP", 10000));
        submitOtp(code);
        waitForDialog(SweetAlertDialog.class, "Refund successful: 305.00 credited to your balance", 10000);
        // The refund credits 305 back: 901.5 plus 305 gives the starting 1206.5.
        assertEquals(1206.5, server.user("retailer1").balance, 0.001);

        report.findViewById(R.id.btnshow).performClick();
        // row is called again inside the condition, because the refresh rebinds the list and the
        // earlier failed view may no longer show this transaction.
        waitUntil("the status REFUND", 10000, () -> texts(row(list, id)).contains("REFUND"));
        row(list, id).findViewById(R.id.btnRefund).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to Refund This tx?", 1000));
        // A second refund of the same transaction is refused, and the balance below stays 1206.5.
        waitForDialog(SweetAlertDialog.class, "Transaction " + id + " is already refunded", 10000);
        assertEquals(1206.5, server.user("retailer1").balance, 0.001);
    }

    @Test
    public void aTransferWithoutAnAmountOrAboveTheBalanceIsRefused() throws Exception {
        Activity screen = transferScreen("9811111111", "Sunita Verma");
        EditText amount = (EditText) screen.findViewById(R.id.edtAmount);
        screen.findViewById(R.id.btnTransfer).performClick();
        // An empty amount only sets an error on the field; no request is made.
        assertEquals("Please enter Amount", String.valueOf(amount.getError()));

        amount.setText("5000");
        screen.findViewById(R.id.btnTransfer).performClick();
        // 5000 is more than the 1206.5 balance, so the app refuses the transfer.
        waitForDialog(SweetAlertDialog.class, "Your current balance is lower than transfer amount.", 10000);
        assertEquals(1206.5, server.user("retailer1").balance, 0.001);
        // The first transaction is still the one with id 5008, so the refused transfer added none.
        assertEquals("5008", server.transactionsOf(server.user("retailer1")).get(0).id);
    }

    @Test
    public void aShortSenderNumberOrAnEmptyAccountNumberIsRefused() throws Exception {
        // Nine digits, one short of the ten used elsewhere.
        Activity search = searchSender("983333333");
        // No screen starts within the limit, so the short number was not searched.
        assertNull(next(1000));

        ((EditText) search.findViewById(R.id.edtSenderNumber)).setText("9833333333");
        Activity add = next(10000);
        ((EditText) add.findViewById(R.id.editSenderName)).setText("Nisha Joshi");
        add.findViewById(R.id.btnVeriFyAcc).performClick();
        // With an empty account number, neither verifying nor adding sends anything, and the field
        // only shows an error.
        add.findViewById(R.id.btnAddBeneficiary).performClick();
        assertEquals("Please enter Account No", String.valueOf(((EditText) add.findViewById(R.id.editAccountNumber)).getError()));
        // No SMS to the sender means no OTP was requested.
        assertNull(server.lastSms("9833333333"));
    }

    @Test
    public void aWrongOtpShowsTheStandInsFailureTextAndChangesNothing() throws Exception {
        Activity search = searchSender("9822222222");
        row((RecyclerView) search.findViewById(R.id.recyclerView), "Mohan Rao").findViewById(R.id.btnDelete).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are You Sure to Delete This Beneficiary", 1000));
        String otp = waitForOtp("9822222222");
        // Same rule as in job29: a code guaranteed to differ from the one sent.
        submitOtp(otp.equals("000000") ? "111111" : "000000");

        waitForDialog(SweetAlertDialog.class, "Invalid OTP", 10000);
        // The beneficiary is still in the server's data after the rejected OTP.
        assertTrue(server.data.toString().contains("Mohan Rao"));
    }

    private String waitForOtp(final String mobile) throws Exception {
        // Waits for both a message and a code on it, because lastSms can return null before
        // anything is sent.
        waitUntil("an OTP to " + mobile, 10000, () -> server.lastSms(mobile) != null && server.lastSms(mobile).code != null);
        return server.lastSms(mobile).code;
    }
}
