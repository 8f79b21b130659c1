/*
 * Drives the app's stock screens end to end under Robolectric. Each test takes a StandIn from
 * standIn(), logs in as a retailer or distributor and taps through real activities and SweetAlert
 * or AlertDialog dialogs. It then checks both what the screens show and what the StandIn's tables,
 * users and transactions hold afterwards. The private helpers wrap the repeated gestures: spinner
 * choice, row lookup, field errors, the answer screen, the member picker and the sale report. They
 * poll through waitUntil because lists and dialogs arrive after the tap that asks for them.
 */
package com.lanbefen.epoketrechargeappnew.jobs;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.app;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.confirm;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.dialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.idle;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.launch;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.loggedIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.next;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.texts;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.type;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitForDialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.balance.StockRequestActivity;
import com.lanbefen.epoketrechargeappnew.loginUser.LoginActivity;
import com.lanbefen.epoketrechargeappnew.recharge.RechargeActivity;
import com.lanbefen.epoketrechargeappnew.report.AcceptRejectStockActivity;
import com.lanbefen.epoketrechargeappnew.setting.ActivationActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.ServicesActivity;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import standin.StandIn;

/** Jobs 14 to 18: stock requests, their answers, balance transfer, the downline and new users. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StockJobsTest.MediaScanner.class)
public class StockJobsTest {

    /** The device's media scanner: it reports each scanned file back on a thread of its own. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        @Implementation
        protected static void scanFile(Context context, final String[] paths, String[] mimeTypes,
                                       final MediaScannerConnection.OnScanCompletedListener callback) {
            // Replaces MediaScannerConnection.scanFile. It reports only the first path, with a
            // null Uri, and does so from a new thread, so the code waiting on the scan hears of
            // completion after the call has returned, not inside it.
            new Thread(() -> callback.onScanCompleted(paths[0], null)).start();
        }
    }

    /**
     * Picks the spinner entry whose text is item, as a tap on it does, again whenever a list that
     * arrives later replaces it, until the choice has held for half a second.
     */
    private static void choose(Spinner spinner, String item) throws Exception {
        // One-element array so the polling lambda can reset the time of the last selection. It
        // starts at entry, so even an item that is already selected must stay put for more than
        // 500 ms before the wait ends.
        final long[] since = {System.currentTimeMillis()};
        waitUntil("\"" + item + "\" chosen", 10000, () -> {
            int position = position(spinner, item);
            // Re-selects only when the item is present and not already chosen. For example, if a
            // replacement list puts the selection back on row 0 while the item sits at row 2, this
            // calls setSelection(2) again and restarts the 500 ms window.
            if (position >= 0 && spinner.getSelectedItemPosition() != position) {
                spinner.setSelection(position);
                idle();
                since[0] = System.currentTimeMillis();
            }
            // True only once the item exists and no re-selection has been needed for over 500 ms;
            // an item that never appears keeps the wait going until waitUntil gives up.
            return position >= 0 && System.currentTimeMillis() - since[0] > 500;
        });
    }

    /**
     * Index of the first adapter entry whose rendered texts contain item, or -1. Matching is by
     * containment, so "ICICI" picks an entry shown as "ICICI BANK", which is the bank name job14
     * then finds stored in the sent request.
     */
    private static int position(Spinner spinner, String item) {
        // The adapter is re-read on each pass and a null one ends the loop, so a spinner whose
        // list has not arrived yet yields -1 rather than throwing.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            // Each entry is built with getView and no recycled view, so its text is read from a
            // freshly made row, not from whatever is on screen.
            if (texts(spinner.getAdapter().getView(i, null, spinner)).contains(item)) {
                return i;
            }
        }
        return -1;
    }

    /** The shown row of list whose texts contain text, once it is there. */
    private static View row(final ViewGroup list, final String text) throws Exception {
        // Holder that lets the polling lambda hand the matching child back out.
        final View[] found = new View[1];
        waitUntil("a row showing " + text, 10000, () -> {
            // Only children currently laid out in the list are searched, so a row outside that
            // range is never found; the first match wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * The error set on an EditText, or null when none is set. An assertEquals on a field without
     * an error therefore fails with a message, not a NullPointerException.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The distributor's answer to a waiting request on its own screen, as its row's button opens it. */
    private static String answer(String requestId, String button, String billNo, String reason) throws Exception {
        // Opens the answer screen directly, with the extras a row's button would send: requestId
        // names the request and PressBtn carries the button name the screen is opened for.
        Activity screen = launch(new Intent(app(), AcceptRejectStockActivity.class)
                .putExtra("txtRequestId", requestId).putExtra("txtSenderName", "Meena Shah")
                .putExtra("txtSenderNumber", "9800000003").putExtra("id", "1003")
                .putExtra("txtAmount", "500").putExtra("txtPayMode", "Cash").putExtra("PressBtn", button));
        // A bill number means the accept path, which needs edtBillNo; a null bill number means
        // reject, where a reason is chosen from spReason instead.
        if (billNo != null) {
            type(screen, R.id.edtBillNo, billNo);
        } else {
            choose((Spinner) screen.findViewById(R.id.spReason), reason);
        }
        screen.findViewById(R.id.btnConfirm).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to", 5000));
        final String[] shown = new String[1];
        // Polls for a SweetAlertDialog that is no longer the question. The assignment inside the
        // condition records its texts, so shown ends up holding the outcome, such as "Request
        // accepted successfully" or a message containing "already processed".
        waitUntil("the answer", 10000, () -> {
            SweetAlertDialog d = dialog(SweetAlertDialog.class);
            return d != null && !texts(d).contains("Are you sure") && (shown[0] = texts(d)) != null;
        });
        // The outcome dialog is confirmed before returning, so a second answer in the same test
        // does not start with it still open.
        confirm(dialog(SweetAlertDialog.class));
        return shown[0];
    }

    /** Types part of a member's name in the balance transfer's member field and taps the suggestion. */
    private static void pick(Activity transfer, String name) throws Exception {
        AutoCompleteTextView member = (AutoCompleteTextView) transfer.findViewById(R.id.edtmemberid);
        // Waits for an adapter to be set on the member field, so the typed text has a list to
        // filter.
        waitUntil("the downline list", 10000, () -> member.getAdapter() != null);
        // The field is focused before the text goes in, as a user's typing would have it.
        member.requestFocus();
        member.setText(name);
        waitUntil("the member in the drop-down", 10000, () -> {
            // Once filtering has narrowed the suggestions to exactly one, the drop-down is opened
            // by hand if it did not open by itself; the wait ends as soon as it is showing.
            if (member.getAdapter().getCount() == 1 && !member.isPopupShowing()) {
                member.showDropDown();
            }
            return member.isPopupShowing();
        });
        // The popup's ListView is read from the private mPopup field and its first row is clicked
        // as a tap would. The selection writes the member into the field in name-number form,
        // which the assertion checks.
        ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(member, "mPopup")).getListView();
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        assertEquals("Meena Shah-9800000003", member.getText().toString());
    }

    /** The distributor's balance-transfer report of what it gave (Sale), as its row for member shows it. */
    private static String saleReportRow(Activity main, String member) throws Exception {
        // Opens the balance report from the main screen, selects the Sale type and shows it; the
        // member's row is then looked up among the laid-out rows of list_lastfive.
        Activity report = open(main, R.id.btnBalanceReport);
        choose((Spinner) report.findViewById(R.id.sp_type), "Sale");
        report.findViewById(R.id.btnshow).performClick();
        return texts(row((ListView) report.findViewById(R.id.list_lastfive), member));
    }

    /** Whether the recharge screen was started since the last look. */
    private static boolean rechargeStarted() {
        boolean started = false;
        // Drains every queued started activity rather than stopping at the first match, so the
        // next call sees only starts made after this one.
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            // The |= keeps the result true once any drained intent names RechargeActivity; intents
            // without a component count as no match.
            started |= next.getComponent() != null && next.getComponent().getClassName().equals(RechargeActivity.class.getName());
        }
        return started;
    }

    private static Activity open(Activity from, int button) throws Exception {
        // Taps the button and takes the next started screen, failing at once if none opened
        // instead of handing a null to the caller.
        from.findViewById(button).performClick();
        Activity screen = next(10000);
        assertTrue("no screen opened", screen != null);
        return screen;
    }

    @Test
    public void job14_aRetailerRequestsStockWithASlipAndTheRequestWaitsAtTheUpline() throws Exception {
        StandIn s = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity request = open(main, R.id.btnAddMoney);
        assertTrue(request instanceof StockRequestActivity);

        // A Company request paid by bank transfer needs a bank; choosing ICICI shows that bank's
        // account number, which the next line checks.
        choose((Spinner) request.findViewById(R.id.spRequestTo), "Company");
        choose((Spinner) request.findViewById(R.id.spPaymentMode), "Bank Transfer");
        choose((Spinner) request.findViewById(R.id.spBanks), "ICICI");
        assertTrue(texts(request).contains("001205012345"));

        // an empty amount is refused on the screen
        request.findViewById(R.id.btnPay).performClick();
        // Pay is tapped with every field still empty; the amount field must carry this error.
        assertEquals("Please Enter Amount", ((EditText) request.findViewById(R.id.edtAmount)).getError().toString());

        type(request, R.id.edtAmount, "5000");
        type(request, R.id.edtTransId, "ICIC00012345678");
        type(request, R.id.edtRemark, "Paid by NEFT");
        attachSlip(request);

        request.findViewById(R.id.btnPay).performClick();
        // The request goes out only after the confirmation is accepted; the success dialog follows
        // once it has been stored.
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to send request", 5000));
        waitForDialog(SweetAlertDialog.class, "Request sent successfully", 10000);

        // The newest entry of stockRequests is the one just sent. Its Regid and UplineRegid are
        // 1001 and 1000, the bank is stored under its full list name, and its status starts as
        // PENDING.
        JsonObject sent = s.table("stockRequests").get(s.table("stockRequests").size() - 1).getAsJsonObject();
        assertEquals("1001", sent.get("Regid").getAsString());
        assertEquals("1000", sent.get("UplineRegid").getAsString());
        assertEquals("5000", sent.get("Amount").getAsString());
        assertEquals("ICICI BANK", sent.get("BankName").getAsString());
        assertEquals("ICIC00012345678", sent.get("UTRNO").getAsString());
        assertEquals("PENDING", sent.get("Status").getAsString());
        // A SlipBytes count above zero shows that the PNG from attachSlip travelled with the
        // request.
        assertTrue(sent.get("SlipBytes").getAsInt() > 0);
        // The retailer's balance stays at 1206.5, so sending a request moves no money; money moves
        // on the upline's accept, as job16 shows.
        assertEquals(1206.5, s.user("retailer1").balance, 0);
    }

    /** The slip comes from the gallery. */
    private static void attachSlip(Activity request) {
        request.findViewById(R.id.txtChooseFile).performClick();
        request.findViewById(R.id.radioGallery).performClick();
        // Choose file, then Gallery, must start a pick for result; checking for ACTION_PICK fails
        // early if some other source opened.
        ShadowActivity.IntentForResult gallery = shadowOf(request).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // A 40 by 60 PNG is registered under this content Uri so the screen can read it through
        // the ContentResolver. The Uri is then delivered as the gallery's result, and idle lets
        // the screen handle it.
        Uri slip = Uri.parse("content://media/external/images/media/7");
        Bitmap image = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app().getContentResolver()).registerInputStream(slip, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(request).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(slip));
        idle();
    }

    /** Taps Pay and confirms; the error shown then, once the wait has closed. */
    private static void payAndFail(Activity request) throws Exception {
        request.findViewById(R.id.btnPay).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to send request", 5000));
        confirm(waitForDialog(SweetAlertDialog.class, AllMessages.dataNot, 10000));
        // Reads the screen's private pDialog to show that the progress wait was closed on the
        // failure path, not left open behind the error.
        assertFalse(((Dialog) ReflectionHelpers.getField(request, "pDialog")).isShowing());
    }

    @Test
    public void aRequestThatCanNotGoOutSaysSoAndSendsNothing() throws Exception {
        StandIn s = standIn();
        // Stored requests before any attempt; the count is compared at the end to show that none
        // of the failed attempts stored one.
        int requests = s.table("stockRequests").size();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity request = open(main, R.id.btnAddMoney);

        // to the distributor by bank transfer, a bank must be picked from the list
        choose((Spinner) request.findViewById(R.id.spRequestTo), "Distributor");
        choose((Spinner) request.findViewById(R.id.spPaymentMode), "Bank Transfer");
        type(request, R.id.edtAmount, "2000");
        type(request, R.id.edtTransId, "ICIC00012345678");
        type(request, R.id.edtRemark, "Paid by NEFT");
        request.findViewById(R.id.btnPay).performClick();
        // With Distributor and bank transfer but no bank picked, the error lands on editBankName.
        assertEquals("Please Select Bank", error(request, R.id.editBankName));

        // a remark that a header can't carry, then a slip that can't be written
        choose((Spinner) request.findViewById(R.id.spRequestTo), "Company");
        choose((Spinner) request.findViewById(R.id.spPaymentMode), "Bank Transfer");
        choose((Spinner) request.findViewById(R.id.spBanks), "ICICI");
        type(request, R.id.edtAmount, "5000");
        type(request, R.id.edtTransId, "ICIC00012345678");
        type(request, R.id.edtRemark, "\u092d\u0941\u0917\u0924\u093e\u0928 NEFT");
        attachSlip(request);
        payAndFail(request);
        // The earlier attempt wrote Receipt.jpg, so delete must return true. The mkdirs of a child
        // then turns that path into a directory, so the next attempt, made with a plain remark,
        // cannot write the slip there.
        File receipt = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Receipt/Receipt.jpg");
        assertTrue(receipt.delete() && new File(receipt, "in-the-way").mkdirs());
        type(request, R.id.edtRemark, "Paid by NEFT");
        payAndFail(request);

        // offline, the wait closes at once
        request = open(main, R.id.btnAddMoney);
        choose((Spinner) request.findViewById(R.id.spRequestTo), "Distributor");
        choose((Spinner) request.findViewById(R.id.spPaymentMode), "Cash");
        type(request, R.id.edtAmount, "2000");
        type(request, R.id.edtRemark, "Paid in cash");
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        request.findViewById(R.id.btnPay).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to send request", 5000));
        // After the confirmation, the internet-error toast shows, the progress dialog is closed
        // and the stored request count is unchanged.
        assertEquals(AllMessages.internetError, ShadowToast.getTextOfLatestToast());
        assertFalse(((Dialog) ReflectionHelpers.getField(request, "pDialog")).isShowing());
        assertEquals(requests, s.table("stockRequests").size());
    }

    @Test
    public void job16_theDistributorSeesAWaitingRequestAndAcceptsIt() throws Exception {
        StandIn s = standIn();
        Activity main = loggedIn("dist1", "dist@123");
        Activity list = open(main, R.id.btnViewStockRequest);
        // The waiting request is found by sender name; its row must show the amount 500 and the
        // status PENDING.
        View request = row((ViewGroup) list.findViewById(R.id.StockList), "Meena Shah");
        assertTrue(texts(request).contains("500") && texts(request).contains("PENDING"));

        request.findViewById(R.id.btnAccept).performClick();
        Activity accept = next(10000);
        assertTrue(accept instanceof AcceptRejectStockActivity);
        // an empty bill number is refused
        accept.findViewById(R.id.btnConfirm).performClick();
        // Confirm with an empty bill number sets this error on edtBillNo.
        assertEquals("Please enter bill number", error(accept, R.id.edtBillNo));
        type(accept, R.id.edtBillNo, "B-77");
        accept.findViewById(R.id.btnConfirm).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to Accept Request ?", 5000));
        waitForDialog(SweetAlertDialog.class, "Request accepted successfully", 10000);

        // Accepting SR2 moves its 500 from dist1 to retailer2: 25000 becomes 24500 and 250 becomes
        // 750. The request turns APPROVED and the Sale report then lists it.
        assertEquals(24500.0, s.user("dist1").balance, 0);
        assertEquals(750.0, s.user("retailer2").balance, 0);
        assertEquals("APPROVED", s.row("stockRequests", "RequestId", "SR2").get("Status").getAsString());
        assertTrue(saleReportRow(main, "Meena Shah").contains("500"));
    }

    @Test
    public void acceptMovesTheMoneyExactlyOnce() throws Exception {
        StandIn s = standIn();
        loggedIn("dist1", "dist@123");
        // Transaction entries before either answer.
        int entries = s.transactions.size();

        assertTrue(answer("SR2", "btnAccept", "B-1", null).contains("Request accepted successfully"));
        // The same request answered a second time is refused as already processed.
        assertTrue(answer("SR2", "btnAccept", "B-2", null).contains("already processed"));

        // The balances have moved by 500 once, and the ledger has grown by two entries across both
        // answers together.
        assertEquals(24500.0, s.user("dist1").balance, 0);
        assertEquals(750.0, s.user("retailer2").balance, 0);
        assertEquals(entries + 2, s.transactions.size());
    }

    @Test
    public void aRejectedRequestMovesNothingAndCanNoLongerBeAccepted() throws Exception {
        StandIn s = standIn();
        Activity main = loggedIn("dist1", "dist@123");

        // The reject goes through with a reason chosen from spReason; a later accept of SR2 is
        // then refused.
        assertTrue(answer("SR2", "btnReject", null, "Amount Not Received").contains("Request rejected successfully"));
        assertTrue(answer("SR2", "btnAccept", "B-3", null).contains("already processed"));

        // Both balances keep their start values of 25000 and 250, and the status is stored as
        // Rejected.
        assertEquals(25000.0, s.user("dist1").balance, 0);
        assertEquals(250.0, s.user("retailer2").balance, 0);
        assertEquals("Rejected", s.row("stockRequests", "RequestId", "SR2").get("Status").getAsString());
        assertTrue(saleReportRow(main, "Meena Shah").contains("500"));
    }

    @Test
    public void job15_theDistributorTransfersBalanceToAMemberPickedFromTheList() throws Exception {
        StandIn s = standIn();
        Activity main = loggedIn("dist1", "dist@123");
        Activity transfer = open(main, R.id.btnBalanceTransfer);

        pick(transfer, "Meena");

        // the amount is typed as a whole number, as the screen reads it; an empty one is refused
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) transfer.findViewById(R.id.edtamount)).getInputType());
        transfer.findViewById(R.id.btn_transfer).performClick();
        assertEquals("Please enter amount", error(transfer, R.id.edtamount));

        // more than the balance above the minimum balance: the stand-in refuses it
        type(transfer, R.id.edtamount, "24800");
        type(transfer, R.id.edtpin, "T-1");
        transfer.findViewById(R.id.btn_transfer).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Amount: 24800", 10000));
        confirm(waitForDialog(SweetAlertDialog.class, "Insufficient balance to complete the transfer", 10000));
        assertEquals(25000.0, s.user("dist1").balance, 0);

        // The member is picked again before the second transfer.
        pick(transfer, "Meena");
        type(transfer, R.id.edtamount, "1000");
        type(transfer, R.id.edtpin, "T-2");
        transfer.findViewById(R.id.btn_transfer).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Amount: 1000", 10000));
        waitForDialog(SweetAlertDialog.class, "Balance transferred successfully", 10000);
        // The 1000 moves: dist1 goes from 25000 to 24000 and retailer2 from 250 to 1250.
        assertEquals(24000.0, s.user("dist1").balance, 0);
        assertEquals(1250.0, s.user("retailer2").balance, 0);

        // a member typed over a picked one is not picked: nothing is sent to either
        confirm(dialog(SweetAlertDialog.class));
        pick(transfer, "Meena");
        // The typed text matches the list's name-number form exactly, so the refusal turns on how
        // the member was entered, not on what the field says.
        type(transfer, R.id.edtmemberid, "Ramesh Kumar-9800000001");
        type(transfer, R.id.edtamount, "1000");
        type(transfer, R.id.edtpin, "T-3");
        transfer.findViewById(R.id.btn_transfer).performClick();
        assertEquals("Please Select Id from Downline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job17_theDownlineListDeactivatesAndReactivatesAMemberAndSetsItsBackupApi() throws Exception {
        StandIn s = standIn();
        Activity main = loggedIn("dist1", "dist@123");
        Activity downline = open(main, R.id.btnDownlineList);
        ListView list = (ListView) downline.findViewById(R.id.down_list);
        // Waits for the summary. 1456.50 equals 1206.5 plus 250, the balances retailer1 and
        // retailer2 show elsewhere in these tests, and the member count shown is 2.
        waitUntil("the summary", 10000, () -> texts(downline).contains("1456.50"));
        assertEquals("2", ((TextView) downline.findViewById(R.id.txt_all_downline_user)).getText().toString());

        // No leaves the member and its switch as they were
        Switch active = (Switch) row(list, "Meena Shah").findViewById(R.id.btnSwitch);
        // The switch's tap only asks first; cancel_button answers No.
        active.performClick();
        waitForDialog(SweetAlertDialog.class, "Are you sure to Deactivate", 5000).findViewById(R.id.cancel_button).performClick();
        assertTrue(active.isChecked());
        assertTrue(s.user("retailer2").active);

        row(list, "Meena Shah").findViewById(R.id.btnSwitch).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to Deactivate", 5000));
        confirm(waitForDialog(SweetAlertDialog.class, "Meena Shah deactivated successfully", 10000));
        assertFalse(s.user("retailer2").active);
        // an inactive member can't log in
        Activity login = launch(new Intent(app(), LoginActivity.class).putExtra("btnClick", "Splash"));
        type(login, R.id.edt_username, "retailer2");
        type(login, R.id.edt_password, "retailer2@123");
        login.findViewById(R.id.btn_login).performClick();
        waitForDialog(SweetAlertDialog.class, "Your account is deactivated", 10000);

        // Once the list shows the row as Deactivated, the same switch offers activation instead.
        waitUntil("the member shown as deactivated", 10000, () -> texts(row(list, "Meena Shah")).contains("Deactivated"));
        row(list, "Meena Shah").findViewById(R.id.btnSwitch).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to Activate", 5000));
        confirm(waitForDialog(SweetAlertDialog.class, "Meena Shah activated successfully", 10000));
        assertTrue(s.user("retailer2").active);

        // The backup API button toggles; the first tap turns it on for retailer2.
        row(list, "Meena Shah").findViewById(R.id.btnBackupApi).performClick();
        waitForDialog(SweetAlertDialog.class, "Backup API activated for Meena Shah", 10000).cancel();
        assertTrue(s.user("retailer2").backupApi);
        // closed with back, so the list is not reloaded: a second tap turns it off again
        row(list, "Meena Shah").findViewById(R.id.btnBackupApi).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Backup API deactivated for Meena Shah", 10000));
        assertFalse(s.user("retailer2").backupApi);

        // the search finds the member whatever the case typed
        type(downline, R.id.edSearchMem, "MEENA");
        waitUntil("Meena Shah alone", 10000, () -> list.getAdapter().getCount() == 1
                && texts(list.getAdapter().getView(0, null, list)).contains("Meena Shah"));
        // Logging in as retailer2 at the end shows that the reactivation took effect.
        loggedIn("retailer2", "retailer2@123");
    }

    @Test
    public void job17_aMembersServicesSwitchedOnAndOffShowOnItsDashboard() throws Exception {
        StandIn s = standIn();
        Activity main = loggedIn("dist1", "dist@123");
        Activity downline = open(main, R.id.btnDownlineList);
        // The row's service button opens ServicesActivity for that member.
        row((ListView) downline.findViewById(R.id.down_list), "Meena Shah").findViewById(R.id.btnService).performClick();
        Activity services = next(10000);
        assertTrue(services instanceof ServicesActivity);
        ViewGroup rows = (ViewGroup) services.findViewById(R.id.recyclerView);

        row(rows, "Postpaid Bill").findViewById(R.id.checkBox).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Postpaid Bill activated for Meena Shah", 10000));
        // The reloaded list marks Postpaid Bill Active before the next checkbox is tapped.
        waitUntil("the list again", 10000, () -> texts(row(rows, "Postpaid Bill")).contains("Active"));
        row(rows, "Mobile Recharge").findViewById(R.id.checkBox).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Mobile Recharge deactivated for Meena Shah", 10000));
        // After the two taps, the member's services hold "1" under key 4 and "0" under key 1, the
        // keys this test ties to Postpaid Bill and Mobile Recharge.
        assertEquals("1", s.user("retailer2").services.get("4"));
        assertEquals("0", s.user("retailer2").services.get("1"));

        final Activity member = loggedIn("retailer2", "retailer2@123");
        // Postpaid is tapped again on each poll until a RechargeActivity start is seen, so taps
        // made before the dashboard is ready do not fail the test.
        waitUntil("postpaid open on the member's dashboard", 10000, () -> {
            member.findViewById(R.id.btnPostpaid).performClick();
            return rechargeStarted();
        });
        // Mobile is switched off, so it starts no recharge screen and shows a toast; the drain
        // inside the poll means only this tap is judged.
        member.findViewById(R.id.btnMobile).performClick();
        assertFalse(rechargeStarted());
        assertEquals("Service is Not Activated..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job18_theDistributorRegistersANewUserWhoCanThenLogIn() throws Exception {
        StandIn s = standIn();
        Activity main = loggedIn("dist1", "dist@123");
        // the drawer's Activation opens the form too
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_activation, 0);
        assertTrue(next(1000) instanceof ActivationActivity);
        Activity form = open(main, R.id.btnActivation);
        // The form shows the logged-in distributor's username.
        assertTrue(texts(form).contains("dist1"));

        // an empty name is refused
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter First Name", error(form, R.id.edt_name));

        type(form, R.id.edt_name, "Kiran Jadhav");
        type(form, R.id.edt_shop, "Kiran Mobiles");
        type(form, R.id.edt_address, "5 MG Road");
        type(form, R.id.edt_mobileno, "9800000009");
        type(form, R.id.edt_email, "kiran@example.com");
        type(form, R.id.edt_panno, "ABCPJ1234K");
        type(form, R.id.edt_adhar, "456789012345");
        type(form, R.id.editStateName, "Maharashtra");
        type(form, R.id.editDistrict, "Pune");
        type(form, R.id.editCityName, "Pune");
        type(form, R.id.editPinCode, "411001");
        form.findViewById(R.id.chk_mobile).performClick();
        // Ticking Mobile shows that service's commission line; the wait makes sure it appeared
        // before DTH is ticked.
        waitUntil("the service's commission", 10000, () -> texts(form).contains("Mobile Recharge commission: AIRTEL 2.5%"));
        form.findViewById(R.id.chk_dth).performClick();

        form.findViewById(R.id.btn_submit).performClick();
        // idle lets the confirmation AlertDialog appear before its positive button is pressed; a
        // second AlertDialog then carries the result.
        idle();
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the new user's details", 10000, () -> dialog(AlertDialog.class) != null
                && texts(dialog(AlertDialog.class)).contains("User registered successfully"));

        // The new user is looked up by the mobile number typed, and the generated username and
        // password shown in the dialog must match what was stored.
        StandIn.User user = s.userByMobile("9800000009");
        assertTrue(texts(dialog(AlertDialog.class)).contains("Username : " + user.userName));
        assertTrue(texts(dialog(AlertDialog.class)).contains("Password : " + user.password));
        // The new user's parent is 1002 and it is a RETAILER. After two boxes were ticked,
        // services 1 and 2 are on and 4 stays off, and the final login shows the displayed
        // credentials work.
        assertEquals("1002", user.parentRegid);
        assertEquals("RETAILER", user.userType);
        assertEquals("1", user.services.get("1"));
        assertEquals("1", user.services.get("2"));
        assertEquals("0", user.services.get("4"));
        loggedIn(user.userName, user.password);
    }
}
