/*
 * Checks the report and complaint screens against entries the tests add straight into a StandIn
 * server, so the lists and totals the screens show can be matched with known records. The helpers
 * recharge, transfer and moneyTransfer call the server's debit and credit and then fill in the
 * fields the app reads; they all use the static server, which each test must assign from standIn()
 * before calling them. rows waits for a list to fill and joins the text of every row, and row
 * returns a row laid out on screen so its buttons can be tapped. pick works a date field through
 * its DatePickerDialog, and member picks a downline member from the auto-complete field, which the
 * complaint and summary screens need. complaintOf finds the last complaint of a registration id,
 * so the tests can check what a submitted form stored.
 */
package com.lanbefen.epoketrechargeappnew.jobs;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.open;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.select;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.confirm;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.dialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.idle;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.loggedIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.texts;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.type;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitForDialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.complaint.AddComplaintActivity;
import com.lanbefen.epoketrechargeappnew.complaint.ComplainActivity;
import com.lanbefen.epoketrechargeappnew.complaint.DistributorComplaintActivity;
import com.lanbefen.epoketrechargeappnew.complaint.ViewComplaintActivity;
import com.lanbefen.epoketrechargeappnew.json.BalTransDownlinePojo;
import com.lanbefen.epoketrechargeappnew.report.AllTransactionReportActivity;
import com.lanbefen.epoketrechargeappnew.report.BalanceTransferReportActivity;
import com.lanbefen.epoketrechargeappnew.report.DayReportActivity;
import com.lanbefen.epoketrechargeappnew.report.Last10TransactionReport;
import com.lanbefen.epoketrechargeappnew.report.SaleSummaryReportActivity;
import com.lanbefen.epoketrechargeappnew.report.SearchMobileNoActivity;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import standin.StandIn;

/** Jobs 19 to 25: the reports and complaints, listing what the stand-in has recorded. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    /**
     * Shared by the helpers; each test assigns it before adding entries, because static state
     * stays across tests.
     */
    private static StandIn server;

    /** A recharge of user to number, recorded as the recharge call records one. */
    private static StandIn.Transaction recharge(String user, String service, String operator, String number, double amount) {
        // The trailing 0 is passed to debit unchanged; moneyTransfer passes -5 there instead.
        StandIn.Transaction t = server.debit(server.user(user), "RECHARGE", amount, 0);
        t.serviceId = service;
        t.operatorName = operator;
        t.number = number;
        // The operator reference is made from the transaction id, so the day report can be checked
        // for it.
        t.operatorRef = "OP" + t.id;
        t.description = "Recharge";
        return t;
    }

    /** A balance transfer, recorded as the transfer call records one; the sender's entry. */
    private static StandIn.Transaction transfer(String from, String to, double amount) {
        // Both users must exist on the server, as user is called for each.
        StandIn.User u = server.user(from), member = server.user(to);
        // The sender is debited and the receiver credited the same amount, giving one entry on
        // each side.
        StandIn.Transaction debit = server.debit(u, "BALANCE TRANSFER", amount, 0);
        StandIn.Transaction credit = server.credit(member, "BALANCE TRANSFER", amount);
        // Each entry names the other party's regid, which the sale report and the distributor
        // complaint look up.
        debit.otherRegid = member.regid;
        debit.description = "Balance transfer to " + member.name;
        credit.otherRegid = u.regid;
        credit.description = "Balance transfer from " + u.name;
        return debit;
    }

    /** A money transfer of user to account that the bank didn't credit, recorded as the transfer call records one. */
    private static StandIn.Transaction moneyTransfer(String user, String account, double amount) {
        // This entry is debited with -5 in the fourth argument, where recharge passes 0.
        StandIn.Transaction t = server.debit(server.user(user), "MONEY TRANSFER", amount, -5);
        t.serviceId = "9";
        t.operatorName = "IMPS";
        t.number = account;
        // Marked FAILED after the debit, so the search screen shows it as a failure that can be
        // refunded.
        t.status = "FAILED";
        t.description = "Money transfer to Anil Verma failed";
        // The sender's number is where the refund's OTP is sent; job24 reads lastSms for it.
        t.extra.put("SenderNo", "9811111111");
        t.extra.put("SenderName", "Anil Verma");
        t.extra.put("BeneficiaryID", "B2001");
        t.extra.put("IFSC", "SBIN0001234");
        t.extra.put("TransferType", "IMPS");
        return t;
    }

    /** The texts of each row of the list once it holds at least count rows. */
    private static String rows(Activity screen, int list, int count) throws Exception {
        final ListView view = (ListView) screen.findViewById(list);
        // The count is a minimum, so the returned text can hold more rows than were waited for.
        waitUntil(count + " rows", 10000, () -> view.getAdapter() != null && view.getAdapter().getCount() >= count);
        StringBuilder rows = new StringBuilder();
        // Each row is built with getView and no convertView, detached from the screen, and "|"
        // marks where each row ends.
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            rows.append(texts(view.getAdapter().getView(i, null, view))).append("|\n");
        }
        return rows.toString();
    }

    /** The list's row position as shown on screen, to tap its buttons. */
    private static android.view.View row(Activity screen, int list, int position) throws Exception {
        final ListView view = (ListView) screen.findViewById(list);
        // Waits for the ListView to lay out enough children; the adapter count alone does not mean
        // the rows are on screen.
        waitUntil("the row on screen", 10000, () -> view.getChildCount() > position);
        // Unlike rows, this returns the child actually laid out, so a click lands on the row being
        // displayed.
        return view.getChildAt(position);
    }

    /** Taps the date field and picks the day daysAgo days before today in its picker. */
    private static void pick(Activity screen, int field, int daysAgo) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = dialog(DatePickerDialog.class);
        Calendar day = Calendar.getInstance();
        // Subtracting whole days lets Calendar roll back across month and year ends.
        day.add(Calendar.DATE, -daysAgo);
        // Calendar.MONTH and updateDate both count months from 0, so the value passes through
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the screen's date-set listener, which writes the date into the
        // field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pending work is run so the field is updated before the next step.
        idle();
    }

    /** Types text into the member field and picks the first suggestion, as a tap on it does. */
    private static void member(Activity screen, String text) throws Exception {
        final AutoCompleteTextView field = (AutoCompleteTextView) screen.findViewById(R.id.AutoMemId);
        // The adapter appears only once the screen has loaded the downline from the server.
        waitUntil("the downline", 10000, () -> field.getAdapter() != null);
        // Focused first, the way a user would be before typing.
        field.requestFocus();
        field.setText(text);
        // Waits until the first suggestion's name contains the typed text, so that the pick below
        // takes the intended member.
        waitUntil("a suggestion", 10000, () -> field.getAdapter().getCount() > 0
                && ((BalTransDownlinePojo) field.getAdapter().getItem(0)).getName().contains(text));
        // A throwaway ListView holding the field's adapter stands in as the parent a dropdown tap
        // would pass.
        ListView dropDown = new ListView(screen);
        dropDown.setAdapter(field.getAdapter());
        // Calls the field's item-click listener with position 0, which is how the screen records
        // the member being picked.
        field.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
    }

    private static JsonObject complaintOf(String regid) {
        // Stays null if no complaint has that regid, and the callers would then fail on get.
        JsonObject newest = null;
        for (JsonElement e : server.table("complaints")) {
            // Every row is scanned and later matches overwrite earlier ones, so the last in table
            // order is returned.
            if (e.getAsJsonObject().get("Regid").getAsString().equals(regid)) {
                newest = e.getAsJsonObject();
            }
        }
        return newest;
    }

    @Test
    public void job19AllTransactionsOfAllMembersAndOfOne() throws Exception {
        // A new server per test resets the seeded records and the static field the helpers use.
        server = standIn();
        StandIn.Transaction t = recharge("retailer2", "1", "IDEA", "9811100019", 77);
        Activity main = loggedIn("dist1", "dist@123");
        Activity report = open(main, R.id.btnAllTransactionReport, AllTransactionReportActivity.class);

        // all members: no member is asked for and every member's entries are listed
        report.findViewById(R.id.btnAllMember).performClick();
        // With all members chosen, Show asks for no member and lists entries from several members.
        report.findViewById(R.id.btnshow).performClick();
        // At least three rows: retailer2's new recharge plus entries already seeded for other
        // members.
        String all = rows(report, R.id.listView, 3);
        // Rows show each member as name-number, which is how two members are told apart here.
        assertTrue(all, all.contains("Meena Shah-9800000003") && all.contains("Ramesh Kumar-9800000001"));
        // a tapped row opens its own description
        android.view.View first = row(report, R.id.listView, 0);
        // Tapping the main layout toggles the row's hidden description.
        first.findViewById(R.id.LayoutMain).performClick();
        // Read from the same on-screen child that was tapped, since a row from getView would start
        // hidden.
        assertEquals(android.view.View.VISIBLE, first.findViewById(R.id.LayDescription).getVisibility());

        report.findViewById(R.id.btnSinglrMember).performClick();
        // a name typed and not picked from the suggestions names no member
        type(report, R.id.AutoMemId, "Meena");
        // Only typed, not picked from the suggestions, so no member is selected.
        report.findViewById(R.id.btnshow).performClick();
        // The refusal is an error on the member field, and nothing is requested.
        assertEquals("Please Select Member", ((EditText) report.findViewById(R.id.AutoMemId)).getError().toString());
        // Picking from the suggestions is what actually selects the member.
        member(report, "Meena");
        report.findViewById(R.id.btnshow).performClick();

        // A single row is enough here; the assertions below check its content.
        String rows = rows(report, R.id.listView, 1);
        // The row shows the 77 recharge with two decimals, its closing balance as recorded, and
        // LESS for the debit.
        assertTrue(rows, rows.contains("Meena Shah-9800000003") && rows.contains("RECHARGE") && rows.contains("77.00")
                && rows.contains(String.valueOf(t.closingBalance)) && rows.contains("LESS"));
        // Ramesh's entries must be gone once one member is chosen.
        assertFalse(rows, rows.contains("Ramesh"));
    }

    @Test
    public void datesGoOutAsPickedAndARangeWithNothingShowsNoData() throws Exception {
        server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity report = open(main, R.id.btnAllTransactionReport, AllTransactionReportActivity.class);
        // today's two seeded recharges come at once
        String today = rows(report, R.id.listView, 2);
        // The screen starts on today, listing the 300.00 and 100.00 seeded entries and not the
        // 850.00 one, which is dated two days back.
        assertTrue(today, today.contains("300.00") && today.contains("100.00") && !today.contains("850.00"));

        // the day two days back holds only the electricity bill
        pick(report, R.id.edtFromDate, 2);
        // From and to on the same day select just that single day.
        pick(report, R.id.edtToDate, 2);
        report.findViewById(R.id.btnshow).performClick();
        String thatDay = rows(report, R.id.listView, 1);
        // Only the 850.00 entry falls on that day.
        assertTrue(thatDay, thatDay.contains("850.00") && !thatDay.contains("300.00"));

        // nothing happened ten to twenty days back
        pick(report, R.id.edtFromDate, 20);
        // From 20 days back to 10 days back, a range that holds none of the seeded entries.
        pick(report, R.id.edtToDate, 10);
        report.findViewById(R.id.btnshow).performClick();
        // An empty range is reported by a dialog, which is dismissed before the next pick.
        confirm(waitForDialog(SweetAlertDialog.class, "Data not available", 10000));

        // a from-date after the to-date holds nothing either
        pick(report, R.id.edtFromDate, 0);
        // From today to two days back, reversed, which also matches nothing.
        pick(report, R.id.edtToDate, 2);
        report.findViewById(R.id.btnshow).performClick();
        // This time the dialog is left open, as only the list matters below.
        waitForDialog(SweetAlertDialog.class, "Data not available", 10000);
        // The screen removes the adapter rather than leaving the earlier rows in place.
        assertEquals(null, ((ListView) report.findViewById(R.id.listView)).getAdapter());
    }

    @Test
    public void job20SaleReportListsTheTransferAndTakesAComplaintOnIt() throws Exception {
        server = standIn();
        // dist1 sends 300 to retailer2, and t is dist1's debit.
        StandIn.Transaction t = transfer("dist1", "retailer2", 300);
        Activity main = loggedIn("dist1", "dist@123");
        Activity report = open(main, R.id.btnBalanceReport, BalanceTransferReportActivity.class);

        // Position 1 of the type spinner is the choice that lists this transfer.
        select(report, R.id.sp_type, 1);
        report.findViewById(R.id.btnshow).performClick();
        // Both names appear with the transfer id and the amount.
        String rows = rows(report, R.id.list_lastfive, 2);
        assertTrue(rows, rows.contains("Meena Shah") && rows.contains(t.id) && rows.contains("300.00")
                && rows.contains("Ramesh Kumar"));

        // The complaint button on the first on-screen row opens a form for that transfer.
        row(report, R.id.list_lastfive, 0).findViewById(R.id.btnComplaint).performClick();
        // The form is the newest plain Dialog, and it shows the transaction id.
        Dialog form = dialog(Dialog.class);
        assertTrue(texts(form).contains(t.id));
        form.findViewById(R.id.btnComplaint).performClick();
        // With no remark, submit stops at the remark field's error.
        assertEquals("Please enter Remark", ((EditText) form.findViewById(R.id.editRemark)).getError().toString());
        // The form stays open after the refusal, so the remark can be typed into it.
        assertTrue(form.isShowing());

        ((EditText) form.findViewById(R.id.editRemark)).setText("Member says the 300 never arrived");
        // Submitted with a remark, the form sends the complaint to the server.
        form.findViewById(R.id.btnComplaint).performClick();
        waitForDialog(SweetAlertDialog.class, "Complaint submitted", 10000);
        // 1002 is dist1's regid, which the complaint is stored under.
        JsonObject complaint = complaintOf("1002");
        assertEquals(t.id, complaint.get("TransactionID").getAsString());
        // A new complaint starts with RefundStatus PENDING.
        assertEquals("PENDING", complaint.get("RefundStatus").getAsString());
        assertEquals("Member says the 300 never arrived", complaint.get("REMARKS").getAsString());
    }

    @Test
    public void job21DayReportListsTodayAndAPickedDay() throws Exception {
        server = standIn();
        // Added for today, next to retailer1's seeded entries.
        StandIn.Transaction t = recharge("retailer1", "1", "VODAFONE", "9811100021", 60);
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity report = open(main, R.id.btnDayReport, DayReportActivity.class);

        // At least three rows today: this recharge and the seeded ones.
        String today = rows(report, R.id.list_lastfive, 3);
        // The row shows the operator reference made from the transaction id, and 1012345678 comes
        // from a seeded entry.
        assertTrue(today, today.contains("9811100021") && today.contains(t.operatorRef) && today.contains("1012345678"));

        // One day back, as the next test calls it yesterday.
        pick(report, R.id.edtdate, 1);
        report.findViewById(R.id.btnshow).performClick();
        // Yesterday holds a seeded failure to 9876500001 and not today's recharge.
        String yesterday = rows(report, R.id.list_lastfive, 2);
        assertTrue(yesterday, yesterday.contains("9876500001") && yesterday.contains("FAILURE")
                && !yesterday.contains("9811100021"));
    }

    @Test
    public void job22SaleSummaryOfAMemberAllMembersSelfAndARetailer() throws Exception {
        server = standIn();
        // Two recharges of retailer2 under service 1 and service 2, each with its own amount.
        recharge("retailer2", "1", "IDEA", "9811100022", 100);
        recharge("retailer2", "2", "DISH TV", "1011100022", 150);
        Activity main = loggedIn("dist1", "dist@123");
        Activity summary = open(main, R.id.btnSaleSummary, SaleSummaryReportActivity.class);

        // Show before a scope is chosen names no member: nothing is listed
        summary.findViewById(R.id.btnshow).performClick();
        // With no scope chosen, Show names no member and the reply is empty.
        confirm(waitForDialog(SweetAlertDialog.class, "Data not available", 10000));

        ((android.widget.RadioButton) summary.findViewById(R.id.btnSinglrMember)).setChecked(true);
        // The radio button is checked directly, and then Meena is picked, which selects retailer2.
        member(summary, "Meena");
        summary.findViewById(R.id.btnshow).performClick();
        String member = rows(summary, R.id.listView, 2);
        // Rows read service, count and total on separate lines: one mobile recharge of 100.00 and
        // one DTH of 150.00.
        assertTrue(member, member.contains("Mobile\n1\n100.00") && member.contains("DTH\n1\n150.00"));

        // retailer1's seeded mobile recharge of today counts with Meena's for all members
        ((android.widget.RadioButton) summary.findViewById(R.id.btnAllMember)).setChecked(true);
        // Show is needed again after the scope changes.
        summary.findViewById(R.id.btnshow).performClick();
        String all = rows(summary, R.id.listView, 2);
        // The totals add today's seeded 100.00 mobile and 300.00 DTH entries of retailer1 to
        // Meena's: 100+100=200 and 150+300=450.
        assertTrue(all, all.contains("Mobile\n2\n200.00") && all.contains("DTH\n2\n450.00"));

        summary.findViewById(R.id.btnSelf).performClick();
        // Self covers only dist1's own sales, and dist1 has none today.
        summary.findViewById(R.id.btnshow).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Data not available", 10000));

        // Logged in as retailer2 with its own password.
        Activity retailer = loggedIn("retailer2", "retailer2@123");
        // A retailer's summary lists its own sales right away, without a Show.
        String own = rows(open(retailer, R.id.btnSaleSummary, SaleSummaryReportActivity.class), R.id.listView, 2);
        assertTrue(own, own.contains("Mobile\n1\n100.00"));
    }

    @Test
    public void job23LastTenShowsTheTenNewestRecharges() throws Exception {
        server = standIn();
        // Twelve recharges to 9811100010 through 9811100021, each for an amount equal to its last
        // two digits.
        for (int i = 10; i <= 21; i++) {
            recharge("retailer1", "1", "AIRTEL", "98111000" + i, i);
        }
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity lastTen = open(main, R.id.btnLastTransaction, Last10TransactionReport.class);

        // Waits for ten rows and then checks that there are no more than ten.
        String rows = rows(lastTen, R.id.list_lastten, 10);
        assertEquals(10, ((ListView) lastTen.findViewById(R.id.list_lastten)).getAdapter().getCount());
        // Newest first: 21 comes before 12, and 10 and 11, the two oldest, are left out.
        assertTrue(rows, rows.indexOf("9811100021") < rows.indexOf("9811100012") && !rows.contains("9811100011"));
    }

    @Test
    public void job24SearchByNumberComplaintAndRefundWithOtp() throws Exception {
        server = standIn();
        // Recorded as SUCCESS, so the row offers a complaint.
        StandIn.Transaction t = recharge("retailer1", "1", "JIO", "9811100024", 149);
        // The entry is left with no operator reference before the complaint is raised.
        t.operatorRef = "";
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity search = open(main, R.id.btnSearchMobile, SearchMobileNoActivity.class);

        ((EditText) search.findViewById(R.id.edt_mobileno)).setText("9811100024");
        // The search matches on the number the recharge went to.
        search.findViewById(R.id.btnsearch).performClick();
        String rows = rows(search, R.id.list_lastfive, 1);
        assertTrue(rows, rows.contains("9811100024") && rows.contains("149.00") && rows.contains("SUCCESS"));

        // Raises a complaint from the first on-screen result row.
        row(search, R.id.list_lastfive, 0).findViewById(R.id.txtComplaint).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to raise complaint?", 1000));
        // The complaint is stored under retailer1's regid 1001 and refers to this transaction.
        confirm(waitForDialog(SweetAlertDialog.class, "Complaint registered successfully", 10000));
        assertEquals(t.id, complaintOf("1001").get("TransactionID").getAsString());

        // The same row again: the server refuses a second complaint on one transaction.
        row(search, R.id.list_lastfive, 0).findViewById(R.id.txtComplaint).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to raise complaint?", 1000));
        waitForDialog(SweetAlertDialog.class, "Complaint already raised for this transaction", 10000);

        // a number nothing went to
        ((EditText) search.findViewById(R.id.edt_mobileno)).setText("9811100099");
        // This number has no entries, which brings up the empty-data dialog.
        search.findViewById(R.id.btnsearch).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Data not available", 10000));

        // a money transfer the bank didn't credit is refunded after the sender's OTP
        StandIn.Transaction failed = moneyTransfer("retailer1", "912099999999", 700);
        // The balance after the failed transfer, so the refund can be measured on its own.
        double balance = server.user("retailer1").balance;
        ((EditText) search.findViewById(R.id.edt_mobileno)).setText("912099999999");
        // The search also finds the account number stored in the entry's number field.
        search.findViewById(R.id.btnsearch).performClick();
        assertTrue(rows(search, R.id.list_lastfive, 1).contains("FAILURE"));
        // The failed row offers a refund, and the first dialog asks to confirm it.
        row(search, R.id.list_lastfive, 0).findViewById(R.id.txtRaiseRefund).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to Refund This tx?", 1000));
        // Confirming sends an OTP, which the server keeps as the last SMS to the sender's number.
        confirm(waitForDialog(SweetAlertDialog.class, "Otp sent on your mobile", 10000));
        // The OTP form is the newest plain Dialog.
        Dialog otp = dialog(Dialog.class);
        ((EditText) otp.findViewById(R.id.editOTP)).setText(server.lastSms("9811111111").code);
        // The code from the server's record is submitted, so the refund is accepted.
        otp.findViewById(R.id.btnSubmit).performClick();
        // 705.00 is the 700 plus 5, as the message states.
        waitForDialog(SweetAlertDialog.class, "Refund successful: 705.00 credited to your balance", 10000);
        assertEquals("REFUNDED", failed.status);
        // The balance rises by exactly the amount reported, and the entry is marked REFUNDED.
        assertEquals(balance + 705, server.user("retailer1").balance, 0.001);
    }

    @Test
    public void job25ARetailerAddsAComplaintAndSeesItPending() throws Exception {
        server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        // Complaints opens a menu, and adding and viewing each start from it.
        Activity complaints = open(main, R.id.btnComplaint, ComplainActivity.class);
        // A retailer gets AddComplaintActivity, while the distributor below gets
        // DistributorComplaintActivity.
        Activity add = open(complaints, R.id.btnAddComplaint, AddComplaintActivity.class);

        // an amount typed for a postpaid complaint is hidden by Gift Card and not sent
        select(add, R.id.spSubject, 1);
        // Position 1 shows the amount field, and a value is typed into it.
        type(add, R.id.editAmount, "150");
        // Position 3, Gift Card, hides the amount field but leaves the typed 150 in it.
        select(add, R.id.spSubject, 3);
        // With no remark, submit stops at the description field's error.
        add.findViewById(R.id.btnAddComplaint).performClick();
        assertEquals("Please Enter Remark", ((EditText) add.findViewById(R.id.editDecs)).getError().toString());

        ((EditText) add.findViewById(R.id.editDecs)).setText("Gift card 4411 not delivered");
        // Submit now reaches the confirmation dialog.
        add.findViewById(R.id.btnAddComplaint).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are You Sure To Raise This Complaint", 1000));
        confirm(waitForDialog(SweetAlertDialog.class, "Complaint submitted", 10000));
        // Read back under retailer1's regid 1001.
        assertEquals("Gift Card", complaintOf("1001").get("Subject").getAsString());
        // AMOUNT is stored empty even though 150 is still in the hidden field.
        assertEquals("", complaintOf("1001").get("AMOUNT").getAsString());

        Activity view = open(complaints, R.id.btnViewComplaint, ViewComplaintActivity.class);
        // The pending list holds the new complaint and a seeded one for 9876500001.
        String pending = rows(view, R.id.listView, 2);
        assertTrue(pending, pending.contains("Gift card 4411 not delivered") && pending.contains("9876500001"));
    }

    @Test
    public void job25TheDistributorComplainsAboutATransferToAMember() throws Exception {
        server = standIn();
        // The transfer the complaint is matched to: 400 from dist1 to retailer2, today.
        StandIn.Transaction t = transfer("dist1", "retailer2", 400);
        Activity main = loggedIn("dist1", "dist@123");
        Activity complaints = open(main, R.id.btnComplaint, ComplainActivity.class);
        Activity add = open(complaints, R.id.btnAddComplaint, DistributorComplaintActivity.class);

        // Position 1 is the subject that asks for member, amount and date.
        select(add, R.id.spSubject, 1);
        // The member is picked from the suggestions, which selects retailer2.
        member(add, "Meena");
        ((EditText) add.findViewById(R.id.editAmount)).setText("400");
        // Today, the day the transfer was recorded.
        pick(add, R.id.txDate, 0);
        ((EditText) add.findViewById(R.id.editDecs)).setText("Transferred twice by mistake");
        // The server matches member, amount and date to the transfer.
        add.findViewById(R.id.btnAddComplaint).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are You Sure To Raise This Complaint", 1000));
        waitForDialog(SweetAlertDialog.class, "Complaint submitted", 10000);
        // The complaint is stored under dist1's regid with the transfer's id.
        assertEquals(t.id, complaintOf("1002").get("TransactionID").getAsString());

        // no transfer to that member on the day picked
        confirm(dialog(SweetAlertDialog.class));
        // The form is filled again; only the date differs.
        select(add, R.id.spSubject, 1);
        member(add, "Meena");
        ((EditText) add.findViewById(R.id.editAmount)).setText("400");
        // Three days back, when no transfer of 400 to retailer2 took place.
        pick(add, R.id.txDate, 3);
        ((EditText) add.findViewById(R.id.editDecs)).setText("Transferred twice by mistake");
        add.findViewById(R.id.btnAddComplaint).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are You Sure To Raise This Complaint", 1000));
        // With no matching transfer the server refuses the complaint.
        waitForDialog(SweetAlertDialog.class, "Complaint not submitted", 10000);
    }

    @Test
    public void aSettledComplaintLeavesPendingForRefundedWithinItsDates() throws Exception {
        server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity complaints = open(main, R.id.btnComplaint, ComplainActivity.class);
        Activity view = open(complaints, R.id.btnViewComplaint, ViewComplaintActivity.class);
        // Opens on the pending list, which holds the seeded complaint.
        assertTrue(rows(view, R.id.listView, 1).contains("Recharge failed but customer says balance was cut"));

        // the back office refunds the seeded complaint
        JsonObject complaint = complaintOf("1001");
        // Changed directly in the server's table, so the app sees it only when it asks again.
        complaint.addProperty("RefundStatus", "REFUNDED");
        complaint.addProperty("ActionRemark", "199 refunded to wallet");

        // Position 1 is the refunded list, requested by Show.
        select(view, R.id.sp_type, 1);
        view.findViewById(R.id.btnshow).performClick();
        String refunded = rows(view, R.id.listView, 1);
        assertTrue(refunded, refunded.contains("REFUNDED") && refunded.contains("199 refunded to wallet"));
        // Pending again on the same screen shows the pending list, now without it
        select(view, R.id.sp_type, 0);
        // The same ListView object is used by the following waits.
        final ListView list = (ListView) view.findViewById(R.id.listView);
        // Choosing position 0 reloads the pending list at once, without Show, and the settled
        // complaint is no longer on it.
        waitUntil("the pending list", 10000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 0);
        // Back to refunded before the date range is narrowed.
        select(view, R.id.sp_type, 1);

        // it was raised yesterday, so today alone holds no refunded complaint
        pick(view, R.id.edtFromDate, 0);
        // Only the from-date is picked, and it is set to today.
        view.findViewById(R.id.btnshow).performClick();
        // The seeded complaint was raised yesterday, so this range holds no refunded complaint.
        waitUntil("the empty list", 10000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 0);

        Activity again = open(complaints, R.id.btnViewComplaint, ViewComplaintActivity.class);
        // A freshly opened view screen starts on the pending list.
        final ListView pending = (ListView) again.findViewById(R.id.listView);
        // Waits only for an adapter, since an empty list never reaches a positive count.
        waitUntil("the pending list", 10000, () -> pending.getAdapter() != null);
        // No complaint is pending anymore.
        assertEquals(0, pending.getAdapter().getCount());
    }
}
