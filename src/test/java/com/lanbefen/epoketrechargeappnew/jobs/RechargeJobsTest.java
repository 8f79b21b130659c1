/*
 * Drives the retailer's payment screens end to end under Robolectric against a StandIn server
 * created afresh by standIn() in each test, then checks the server's records and balance against
 * what the screen showed. Each test logs in, opens a screen from the dashboard, fills it with the
 * JobTestSupport helpers, and first taps with input the screen itself rejects. It then corrects
 * the input, confirms the confirmation dialog and waits for the result dialog. After that it
 * compares the newest transaction and the user's balance with the amounts typed, and some tests
 * reopen the screen to find the entry as the first list row or open its receipt. The last tests
 * check the operator lists against the server's operators table and the refusals that leave the
 * balance and the transaction count unchanged.
 */
package com.lanbefen.epoketrechargeappnew.jobs;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.open;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.type;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.select;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.text;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.app;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.confirm;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.idle;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.loggedIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.next;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.texts;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitForDialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.recharge.ItemData;
import com.lanbefen.epoketrechargeappnew.recharge.Operator;
import com.lanbefen.epoketrechargeappnew.recharge.RechargeActivity;
import com.lanbefen.epoketrechargeappnew.recharge.otherBills.ElectricityPaymnetActivity;
import com.lanbefen.epoketrechargeappnew.recharge.otherBills.GasBillActivity;
import com.lanbefen.epoketrechargeappnew.recharge.otherBills.InsuranceActivity;
import com.lanbefen.epoketrechargeappnew.recharge.otherBills.LandlineBillActivity;
import com.lanbefen.epoketrechargeappnew.report.GenerateReportPdf;
import com.lanbefen.epoketrechargeappnew.report.GiftCardActivity;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import standin.StandIn;

/** Jobs 8 to 13: recharges, bill payments and gift card orders, from the retailer's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    /** Waits for the first row of the list to show text, and returns that row. */
    private static View firstRow(Activity screen, int list, String text) throws Exception {
        // Cast without a check, so the id must name a ListView on that screen.
        final ListView view = (ListView) screen.findViewById(list);
        final View[] row = new View[1];
        // The lambda cannot assign a local, so the one-element array carries the row out. It is
        // filled inside the condition, which means the view returned is the one whose text was
        // checked. The wait fails after 10000 ms if the adapter stays null or empty or row 0 never
        // contains the text.
        waitUntil("a first row showing " + text, 10000, () -> view.getAdapter() != null && view.getAdapter().getCount() > 0
                && texts(row[0] = view.getAdapter().getView(0, null, view)).contains(text));
        // The row is built by getView with no convertView, so it comes with its own listeners but
        // is not a child laid out in the list.
        return row[0];
    }

    /** The newest entry of retailer1 at the stand-in. */
    private static StandIn.Transaction newest(StandIn server) {
        // Index 0 is read as the newest entry, so transactionsOf must order retailer1's entries
        // newest first.
        return server.transactionsOf(server.user("retailer1")).get(0);
    }

    /** Taps the row's receipt button and returns the receipt screen it opens. */
    private static Activity receipt(View row) throws Exception {
        // The click must start the next activity, which next then picks up within 10000 ms.
        row.findViewById(R.id.btnReceipt).performClick();
        Activity receipt = next(10000);
        assertTrue(receipt instanceof GenerateReportPdf);
        return receipt;
    }

    @Test
    public void job8MobileRechargeLowersTheBalanceAndShowsInTheLastFive() throws Exception {
        // A fresh server per test, so the seeded balance 1206.5 holds at the start of each test.
        StandIn server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity recharge = open(main, R.id.btnMobile, RechargeActivity.class);

        // a short number is refused on the screen
        select(recharge, R.id.sp_operator, 2);
        // Eight digits, which the screen rejects before any dialog appears.
        type(recharge, R.id.edt_mobileno, "98220011");
        type(recharge, R.id.edt_amount, "50");
        recharge.findViewById(R.id.btn_recharge).performClick();
        // The refusal is an EditText error on the number field, not a dialog.
        assertEquals("Please enter valid number", ((EditText) recharge.findViewById(R.id.edt_mobileno)).getError().toString());

        // Ten digits pass, and the earlier operator and amount remain filled.
        type(recharge, R.id.edt_mobileno, "9822001122");
        recharge.findViewById(R.id.btn_recharge).performClick();
        // The first dialog repeats number and amount for confirmation, and the payment goes to the
        // server only after it is confirmed.
        confirm(waitForDialog(SweetAlertDialog.class, "Number: 9822001122 Amount: 50", 10000));
        // Kept open so its full text can be checked against the server's entry below.
        SweetAlertDialog result = waitForDialog(SweetAlertDialog.class, "Recharge Successful", 10000);

        // Same lookup as newest(), written out in full.
        StandIn.Transaction t = server.transactionsOf(server.user("retailer1")).get(0);
        assertEquals("9822001122", t.number);
        assertEquals("AIRTEL", t.operatorName);
        // Worked out: 1206.5 less the 50 paid, plus 1.25 returned, gives 1157.75, the balance the
        // dialog and the list row must show.
        assertEquals(1206.5 - 50 + 1.25, server.user("retailer1").balance, 0.001);
        // The reply puts the server's transaction id, the status and the new balance into the
        // dialog text.
        assertTrue(texts(result).contains("Transaction ID: " + t.id + ", Status: SUCCESS, Balance: 1157.75"));

        // Dismissing the result lets the screen reload its list of recent recharges.
        confirm(result);
        // Passes only once the reloaded list's first row carries this number.
        View first = firstRow(recharge, R.id.MobileList, "9822001122");
        String row = texts(first);
        assertTrue(row, row.contains(t.id) && row.contains("SUCCESS") && row.contains("1157.75"));
        // Position 2 of the operator spinner, picked above, is the operator the server recorded
        // and the row displays.
        assertEquals("AIRTEL", ((TextView) first.findViewById(R.id.txtoperator)).getText().toString());
    }

    @Test
    public void job8PostpaidBillViewsShowTheStandInsBillWhichIsThenPaid() throws Exception {
        StandIn server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity postpaid = open(main, R.id.btnPostpaid, RechargeActivity.class);

        // Position 5 on the postpaid screen is checked by name on the next line, so a reordered
        // list fails here first.
        select(postpaid, R.id.sp_operator, 5);
        assertEquals("BSNL Mobile Bill", ((ItemData) ((Spinner) postpaid.findViewById(R.id.sp_operator)).getSelectedItem()).getText());
        type(postpaid, R.id.edt_mobileno, "9436011111");
        postpaid.findViewById(R.id.btnView).performClick();
        // btnView asks the server for the bill and fills the amount field with it, formatted with
        // two decimals.
        waitUntil("the BSNL bill amount", 10000, () -> text(postpaid, R.id.edt_amount).equals("299.00"));

        // Position 7 is the operator later recorded as DOCOMO POSTPAID.
        select(postpaid, R.id.sp_operator, 7);
        type(postpaid, R.id.edt_mobileno, "9890099999");
        postpaid.findViewById(R.id.btnView).performClick();
        // The server has no bill for this number, so the screen asks for the details to be typed
        // and leaves the amount empty.
        confirm(waitForDialog(SweetAlertDialog.class, "Please Fill Details Manually", 10000));
        // A number the server has a bill for under the same operator.
        type(postpaid, R.id.edt_mobileno, "9890033333");
        postpaid.findViewById(R.id.btnView).performClick();
        waitUntil("the DOCOMO bill amount", 10000, () -> text(postpaid, R.id.edt_amount).equals("525.00"));

        // The viewed amount is paid as it was filled in, text and all, hence "525.00" in the
        // confirmation.
        postpaid.findViewById(R.id.btn_recharge).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Number: 9890033333 Amount: 525.00", 10000));
        waitForDialog(SweetAlertDialog.class, "Recharge Successful", 10000);
        StandIn.Transaction t = newest(server);
        // Service id 4 is the one the postpaid operator list is checked against in the operator
        // test.
        assertEquals("4", t.serviceId);
        assertEquals("DOCOMO POSTPAID", t.operatorName);
        assertEquals(525.0, t.amount, 0.001);
        // 1206.5 - 525 = 681.5; unlike the mobile recharge, nothing is added back for this bill.
        assertEquals(681.5, server.user("retailer1").balance, 0.001);
    }

    @Test
    public void job9ElectricityBillIsViewedPaidListedAndItsReceiptSaved() throws Exception {
        StandIn server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity electricity = open(main, R.id.btnElectricity, ElectricityPaymnetActivity.class);

        // Position 1 is the operator whose bill is viewed.
        select(electricity, R.id.spSelectOp, 1);
        type(electricity, R.id.editConsumerNo, "17009876");
        electricity.findViewById(R.id.btnView).performClick();
        // Eight digits are refused with a field error before any request is made.
        assertEquals("Please enter valid consumer number", ((EditText) electricity.findViewById(R.id.editConsumerNo)).getError().toString());

        // Twelve digits are accepted.
        type(electricity, R.id.editConsumerNo, "170098765432");
        electricity.findViewById(R.id.btnView).performClick();
        // The bill reply fills both the consumer name and the amount, and the name is awaited as
        // the sign that it arrived.
        waitUntil("the bill", 10000, () -> text(electricity, R.id.txtConsName).equals("MEENA SHAH"));
        assertEquals("560.00", text(electricity, R.id.edtAmount));

        // Pays the viewed amount, so the confirmation shows "560.00" just as the field does.
        electricity.findViewById(R.id.btnPay).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Number: 170098765432 Amount: 560.00", 10000));
        confirm(waitForDialog(SweetAlertDialog.class, "Bill paid successfully", 10000));
        StandIn.Transaction t = newest(server);
        assertEquals("5", t.serviceId);
        assertEquals("170098765432", t.number);
        // 1206.5 - 560 + 5 = 651.5.
        assertEquals(1206.5 - 560 + 5, server.user("retailer1").balance, 0.001);
        // the viewed bill's locks are gone once it is paid
        assertTrue(electricity.findViewById(R.id.spSelectOp).isEnabled());
        // Viewing a bill locks the operator and the consumer number; paying must release both or
        // the next bill could not be entered.
        assertTrue(electricity.findViewById(R.id.editConsumerNo).isFocusable());

        // the payment is among the last payments when the screen is opened again; its receipt is saved
        Activity again = open(main, R.id.btnElectricity, ElectricityPaymnetActivity.class);
        // Opening the screen again reloads the last payments, and the row is found by the new
        // transaction id.
        Activity receipt = receipt(firstRow(again, R.id.itemListView, t.id));
        String shown = texts(receipt);
        assertTrue(shown, shown.contains("Electricity Bill Payment Receipt") && shown.contains(t.id)
                && shown.contains("170098765432") && shown.contains("560.0"));
        receipt.findViewById(R.id.btnSavePdf).performClick();
        // Save PDF starts an ACTION_VIEW activity on the written file; Robolectric records it
        // instead of launching it.
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A positive length shows the PDF was actually written to that path.
        assertTrue(new File(view.getData().getPath()).length() > 0);

        // another operator's bill is booked to that operator
        select(again, R.id.spSelectOp, 5);
        // Operator 5 takes an amount typed by hand, with no bill viewed first.
        type(again, R.id.editConsumerNo, "2012345678");
        type(again, R.id.edtAmount, "180");
        again.findViewById(R.id.btnPay).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Number: 2012345678 Amount: 180", 10000));
        confirm(waitForDialog(SweetAlertDialog.class, "Bill paid successfully", 10000));
        // The entry is booked under the name of the operator picked at position 5.
        assertEquals("BEST Undertaking-MUMBAI", newest(server).operatorName);

        // a refused amount is shown as an error
        select(again, R.id.spSelectOp, 5);
        type(again, R.id.editConsumerNo, "2012345678");
        // An amount of 0 passes the screen's checks and is refused only by the server's reply.
        type(again, R.id.edtAmount, "0");
        again.findViewById(R.id.btnPay).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Number: 2012345678 Amount: 0", 10000));
        SweetAlertDialog refused = waitForDialog(SweetAlertDialog.class, "Please Enter Valid Amount", 10000);
        // The dialog type comes from SweetAlertDialog's mAlertType field via reflection, so a
        // renamed field breaks the test, not the app.
        assertEquals(SweetAlertDialog.ERROR_TYPE, (int) ReflectionHelpers.getField(refused, "mAlertType"));
    }

    @Test
    public void job10LandlineBillIsViewedPaidListedWithAReceipt() throws Exception {
        StandIn server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity landline = open(main, R.id.btnLandLine, LandlineBillActivity.class);

        // Position 2 is the landline operator recorded below as BSNL LANDLINE BILL.
        select(landline, R.id.spOperator, 2);
        type(landline, R.id.editMobileNo, "25551234");
        landline.findViewById(R.id.btnView).performClick();
        // With the number typed but no STD code, View is stopped by an error on the STD field.
        assertEquals("Please Enter STD", ((EditText) landline.findViewById(R.id.editstdCode)).getError().toString());

        // The STD code keeps its leading zero as text, and it reaches the server unchanged.
        type(landline, R.id.editstdCode, "020");
        landline.findViewById(R.id.btnView).performClick();
        waitUntil("the bill", 10000, () -> text(landline, R.id.txtName).equals("RAMESH KUMAR"));
        assertEquals("412.00", text(landline, R.id.editAmount));
        // The bill reply also fills the account number, which the payment sends as a second
        // optional parameter.
        assertEquals("1045670002", text(landline, R.id.txtAccNo));

        landline.findViewById(R.id.btnRecharge).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Number: 25551234 Amount: 412.00", 10000));
        confirm(waitForDialog(SweetAlertDialog.class, "Recharge Successful", 10000));
        // As with electricity, paying unlocks the operator spinner that viewing locked.
        assertTrue(landline.findViewById(R.id.spOperator).isEnabled());
        StandIn.Transaction t = newest(server);
        assertEquals("19", t.serviceId);
        assertEquals("BSNL LANDLINE BILL", t.operatorName);
        // STD code and account number are sent as the extra parameters OptionalPara and Optional2.
        assertEquals("020", t.extra.get("OptionalPara"));
        assertEquals("1045670002", t.extra.get("Optional2"));
        // 1206.5 - 412 + 3 = 797.5.
        assertEquals(1206.5 - 412 + 3, server.user("retailer1").balance, 0.001);

        Activity again = open(main, R.id.btnLandLine, LandlineBillActivity.class);
        // The reopened screen's first row must be the landline payment, found by its transaction
        // id.
        View first = firstRow(again, R.id.LandLineList, t.id);
        assertEquals("BSNL LANDLINE BILL", ((TextView) first.findViewById(R.id.txtoperator)).getText().toString());
        String shown = texts(receipt(first));
        assertTrue(shown, shown.contains("LandLine Bill Payment Receipt") && shown.contains("25551234"));
    }

    @Test
    public void job11GasBillIsPaidAndListed() throws Exception {
        StandIn server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity gas = open(main, R.id.btnGasBill, GasBillActivity.class);

        // Position 4 is the operator recorded as Mahanagar Gas.
        select(gas, R.id.spOperator, 4);
        type(gas, R.id.editGasNo, "21000012345");
        type(gas, R.id.editAmount, "300");
        gas.findViewById(R.id.btnPay).performClick();
        // Eleven digits are refused; the CA number must have twelve.
        assertEquals("Please enter Valid CA Number", ((EditText) gas.findViewById(R.id.editGasNo)).getError().toString());

        // Twelve digits, with the operator and the amount 300 kept from before.
        type(gas, R.id.editGasNo, "210000123456");
        gas.findViewById(R.id.btnPay).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Number: 210000123456 Amount: 300", 10000));
        waitForDialog(SweetAlertDialog.class, "Recharge Successful", 10000);
        StandIn.Transaction t = newest(server);
        assertEquals("16", t.serviceId);
        assertEquals("Mahanagar Gas", t.operatorName);
        // 1206.5 - 300 + 2 = 908.5.
        assertEquals(1206.5 - 300 + 2, server.user("retailer1").balance, 0.001);

        Activity again = open(main, R.id.btnGasBill, GasBillActivity.class);
        // Passes only if the reopened gas list's first row shows the CA number.
        firstRow(again, R.id.gasBillList, "210000123456");
    }

    @Test
    public void job12InsurancePremiumIsPaidWithTheDateOfBirth() throws Exception {
        StandIn server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity insurance = open(main, R.id.btnInsurance, InsuranceActivity.class);

        // Day, month and year go into three separate fields, and the app joins them for the
        // request.
        select(insurance, R.id.spOperator, 1);
        type(insurance, R.id.editPolicyNo, "1234567");
        type(insurance, R.id.dateEdit, "05");
        type(insurance, R.id.editMonth, "03");
        type(insurance, R.id.editYear, "1990");
        type(insurance, R.id.editAmount, "1000");
        insurance.findViewById(R.id.btnPay).performClick();
        // Seven digits are refused, and the date fields play no part in that check.
        assertEquals("Please enter Valid Policy Number", ((EditText) insurance.findViewById(R.id.editPolicyNo)).getError().toString());

        // Eight digits pass.
        type(insurance, R.id.editPolicyNo, "12345678");
        insurance.findViewById(R.id.btnPay).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Number: 12345678 Amount: 1000", 10000));
        waitForDialog(SweetAlertDialog.class, "Recharge Successful", 10000);
        StandIn.Transaction t = newest(server);
        assertEquals("18", t.serviceId);
        assertEquals("ICICI Prudential", t.operatorName);
        // The three fields are sent as one dd/MM/yyyy text in OptionalPara, "05" + "/" + "03" +
        // "/" + "1990".
        assertEquals("05/03/1990", t.extra.get("OptionalPara"));
        // 1206.5 - 1000 + 5 = 211.5.
        assertEquals(1206.5 - 1000 + 5, server.user("retailer1").balance, 0.001);
    }

    @Test
    public void job13GiftCardOrderIsPlacedWithTheDeliveryDetails() throws Exception {
        StandIn server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity gift = open(main, R.id.btnGiftCard, GiftCardActivity.class);

        // Add with every field empty stops first at the quantity field.
        gift.findViewById(R.id.btnAdd).performClick();
        assertEquals("Please enter Quantity", ((EditText) gift.findViewById(R.id.editQuantity)).getError().toString());

        type(gift, R.id.editQuantity, "2");
        type(gift, R.id.editReceiverName, "Anita Desai");
        type(gift, R.id.editReceiverNumber, "9811223344");
        type(gift, R.id.editAddress, "14 FC Road");
        type(gift, R.id.editState, "Maharashtra");
        type(gift, R.id.editCity, "Pune");
        type(gift, R.id.editPinCode, "411004");
        gift.findViewById(R.id.btnAdd).performClick();
        // This wait is only 1000 ms; the next one allows 10000 ms for the order to reach the
        // server.
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to Add Gift Card?", 1000));
        confirm(waitForDialog(SweetAlertDialog.class, "Gift card order placed successfully", 10000));

        // Row 0 of giftCardOrders is taken as this order, which holds because each test starts a
        // fresh server.
        JsonObject order = server.table("giftCardOrders").get(0).getAsJsonObject();
        // 1001 is the registration id the order carries for retailer1.
        assertEquals("1001", order.get("Regid").getAsString());
        assertEquals(2, order.get("Quantity").getAsInt());
        assertEquals("Anita Desai", order.get("FullName").getAsString());
        assertEquals("9811223344", order.get("MobileNo").getAsString());
        assertEquals("14 FC Road", order.get("DeliveryAddress").getAsString());
        assertEquals("Pune", order.get("City").getAsString());
        assertEquals("Maharashtra", order.get("State").getAsString());
        assertEquals("411004", order.get("PINCode").getAsString());
        // A placed order clears the quantity field, so a second tap asks for the quantity again.
        assertEquals("", text(gift, R.id.editQuantity));
    }

    @Test
    public void operatorListsOfferTheStandInsOperatorsOfEachServiceAfterAPlaceholderThatIsRefused() throws Exception {
        StandIn server = standIn();
        // getMobileOpertor is static, while the other lists are read from this instance.
        Operator operators = new Operator();
        // Each pair is an operator list and the service id its operators must have in the server's
        // operators table.
        Object[][] lists = {{Operator.getMobileOpertor(), "1"}, {operators.getDthOperator(), "2"},
                {operators.getPostpaidOpertor(), "4"}, {operators.getElectricityOperator(), "5"},
                {operators.getGasBillOperator(), "16"}, {operators.getInsuranceOperator(), "18"},
                {operators.getLandLineOperator(), "19"}};
        // The cast is unchecked because Object[] holds the list untyped.
        for (Object[] list : lists) {
            @SuppressWarnings("unchecked")
            ArrayList<ItemData> items = (ArrayList<ItemData>) list[0];
            // Position 0 of every list is the placeholder with opcode -1, and the loop below skips
            // it.
            assertEquals("Select Operator", items.get(0).getText());
            assertEquals("-1", items.get(0).getOpcode());
            for (ItemData item : items.subList(1, items.size())) {
                boolean known = false;
                // Every operator after the placeholder needs a row matching its id, its list's
                // service and its exact name.
                for (JsonElement e : server.table("operators")) {
                    JsonObject row = e.getAsJsonObject();
                    // known only ever turns true, so a single matching row anywhere in the table
                    // is enough.
                    known |= row.get("OperatorID").getAsString().equals(item.getOpcode())
                            && row.get("ServiceID").getAsString().equals(list[1])
                            && row.get("OperatorName").getAsString().equals(item.getText());
                }
                // The message names the item and service so a mismatch shows which entry failed.
                assertTrue(item.getText() + " " + item.getOpcode() + " of service " + list[1], known);
            }
        }

        // the DTH screen lists its operators and refuses a recharge with the placeholder
        Activity main = loggedIn("retailer1", "retailer@123");
        // The DTH button opens the same RechargeActivity as mobile, loaded with the DTH list.
        Activity dth = open(main, R.id.btnDTH, RechargeActivity.class);
        Spinner spinner = (Spinner) dth.findViewById(R.id.sp_operator);
        // The spinner's count includes the placeholder, matching the list's size.
        assertEquals(operators.getDthOperator().size(), spinner.getAdapter().getCount());
        // TATA SKY is at adapter index 6, with the placeholder counted at 0.
        assertEquals("TATA SKY", ((ItemData) spinner.getAdapter().getItem(6)).getText());
        type(dth, R.id.edt_mobileno, "1012345678");
        type(dth, R.id.edt_amount, "200");
        // No operator has been selected, so the placeholder at position 0 is still selected when
        // recharge is tapped.
        dth.findViewById(R.id.btn_recharge).performClick();
        // This refusal is a toast, spelled as the screen spells it, not a dialog.
        assertEquals("Select opertor", ShadowToast.getTextOfLatestToast());
        // Running pending work first makes sure no request went out after the toast before the
        // balance is checked.
        idle();
        // The balance is still the seeded 1206.5, so nothing was charged.
        assertEquals(1206.5, server.user("retailer1").balance, 0.001);
    }

    @Test
    public void rechargeRepliesOfRefusalShowAsErrorsAndMoveNothing() throws Exception {
        StandIn server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity recharge = open(main, R.id.btnMobile, RechargeActivity.class);
        // The transaction count before the attempts, compared at the end.
        int entries = server.transactions.size();

        select(recharge, R.id.sp_operator, 5);
        type(recharge, R.id.edt_mobileno, "9822001122");
        // Zero passes the screen's checks and is refused by the server.
        type(recharge, R.id.edt_amount, "0");
        recharge.findViewById(R.id.btn_recharge).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Number: 9822001122 Amount: 0", 10000));
        // The refusal arrives as an error dialog only after the confirmation has been accepted.
        SweetAlertDialog invalid = waitForDialog(SweetAlertDialog.class, "Please Enter Valid Amount", 10000);
        confirm(invalid);

        // the balance falls between the screen's check and the payment: the stand-in refuses it
        select(recharge, R.id.sp_operator, 5);
        // The fields are filled again because the screen may have cleared them after the refusal.
        type(recharge, R.id.edt_mobileno, "9822001122");
        type(recharge, R.id.edt_amount, "100");
        recharge.findViewById(R.id.btn_recharge).performClick();
        SweetAlertDialog confirmation = waitForDialog(SweetAlertDialog.class, "Number: 9822001122 Amount: 100", 10000);
        // Lowered while the confirmation is open, after the screen's own balance check and before
        // the request is sent.
        server.user("retailer1").balance = 20;
        confirm(confirmation);
        // The server checks the balance again and refuses the payment.
        waitForDialog(SweetAlertDialog.class, "Insufficient balance, payment not accepted", 10000);

        // Still exactly 20, so the refused request charged nothing.
        assertEquals(20, server.user("retailer1").balance, 0.001);
        // Neither refused attempt left an entry.
        assertEquals(entries, server.transactions.size());
    }

    @Test
    public void aBillAboveTheBalanceIsRefusedByTheScreenOrByTheStandIn() throws Exception {
        StandIn server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        Activity electricity = open(main, R.id.btnElectricity, ElectricityPaymnetActivity.class);
        // The transaction count before the attempts, compared at the end.
        int entries = server.transactions.size();

        select(electricity, R.id.spSelectOp, 5);
        assertEquals("BEST Undertaking-MUMBAI", ((ItemData) ((Spinner) electricity.findViewById(R.id.spSelectOp)).getSelectedItem()).getText());
        type(electricity, R.id.editConsumerNo, "1023456789");
        // 5000 is above the 1206.5 balance, so the screen refuses before any confirmation appears.
        type(electricity, R.id.edtAmount, "5000");
        electricity.findViewById(R.id.btnPay).performClick();
        // No confirmation is shown for the amount above the balance.
        waitForDialog(SweetAlertDialog.class, "Your current balance is lower than bill amount.", 10000);

        // 1000 is within the balance, so the screen lets the payment through to its confirmation.
        type(electricity, R.id.edtAmount, "1000");
        electricity.findViewById(R.id.btnPay).performClick();
        SweetAlertDialog confirmation = waitForDialog(SweetAlertDialog.class, "Number: 1023456789 Amount: 1000", 10000);
        // Lowered under the 1000 after the screen's check, so only the server can refuse it.
        server.user("retailer1").balance = 100;
        confirm(confirmation);
        waitForDialog(SweetAlertDialog.class, "Insufficient balance, payment not accepted", 10000);
        // The balance stays at the 100 it was set to, and the count below shows nothing was
        // recorded.
        assertEquals(100, server.user("retailer1").balance, 0.001);
        assertEquals(entries, server.transactions.size());
    }
}
