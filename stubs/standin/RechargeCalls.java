/*
 * Stand-in server calls of recharges, bill payments and gift card orders (jobs 8 to 13), as RechargeAsync,
 * LastFiveResponceAsync, BsnlBillViewAsync, ElectricityBillPayAsync, LandLineBillViewAsync and
 * IWebServices (ViewPostpaidBill, MSEBViewWebservice, ElectricityLastRecharge, AddGiftCardWebservice)
 * send and read them:
 * AndroidRecharge.ASMX/Recharge, LastFiveRechargeDetails.asmx/LastFiveRecharge,
 * BSNLView.asmx/ViewMobileBill, AndroidRecharge.asmx/ElectricityBillPay, and on the other hosts
 * ITZDococmoPostpaid.asmx/View (beta API), AndroidRecharge.asmx/ViewElectricityBill (electricity)
 * and BSNLView.asmx/ViewBill (landline), and GiftCard.asmx/addGiftCard. A payment debits the user
 * less the commission and records a RECHARGE transaction; the bills come from the seed's bill
 * tables; a gift card order is kept in the table giftCardOrders.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class RechargeCalls {

    /** The service id of each recharge Type the screens send (M, D, P, L, G, I) and of "E". */
    static String serviceOf(String type) {
        switch (type.toUpperCase(Locale.ROOT)) {
            case "M": return "1";
            case "D": return "2";
            case "P": return "4";
            case "E": return "5";
            case "G": return "16";
            case "I": return "18";
            case "L": return "19";
            default: return "";
        }
    }

    static void register(final StandIn s) {
        // Operator, MobileNumber, Amount, Circle, Type, DeviceID, RechargeID, RegIdNo, OptionalPara,
        // Optional2, Optional3: the reply is plain text; a refusal contains "payment not accepted"
        // or "Please Enter Valid Amount".
        s.on("AndroidRecharge.ASMX/Recharge", r -> {
            String service = serviceOf(r.param("Type"));
            Object result = pay(s, r.user(), service, r.param("Operator"), r.param("MobileNumber"),
                    r.param("Amount"), r.param("OptionalPara"), r.param("Optional2"), r.param("Optional3"));
            if (result instanceof String) {
                r.text((String) result);
            } else {
                StandIn.Transaction t = (StandIn.Transaction) result;
                r.text("Recharge Successful. Number: " + t.number + ", Operator: " + t.operatorName
                        + ", Amount: " + t.amount + ", Transaction ID: " + t.id + ", Status: " + t.status
                        + ", Balance: " + t.closingBalance);
            }
        });

        // RechargeID, RegIdNo, ConsumerNumber, ConsumerName, Amount, BillingUnit, PCycle, Operator,
        // Type ("E"), OptionalPara, Optional2, Optional3: [{"Status": ...}]; a refusal contains
        // "not accepted".
        s.on("AndroidRecharge.asmx/ElectricityBillPay", r -> {
            Object result = pay(s, r.user(), "5", r.param("Operator"), r.param("ConsumerNumber"),
                    r.param("Amount"), r.param("OptionalPara"), r.param("BillingUnit"), r.param("PCycle"));
            if (result instanceof String) {
                r.status((String) result);
            } else {
                StandIn.Transaction t = (StandIn.Transaction) result;
                t.extra.put("ConsumerName", r.param("ConsumerName"));
                r.status("Bill paid successfully. Consumer No: " + t.number + ", Amount: " + t.amount
                        + ", Transaction ID: " + t.id + ", Status: " + t.status + ", Balance: " + t.closingBalance);
            }
        });

        // Type ("E": electricity payments; else every recharge and bill), RechargeID, RegIdNo: the
        // ten newest as LastFiveRechargePojo / ElectricityBillReportPojo rows.
        s.on("LastFiveRechargeDetails.asmx/LastFiveRecharge", r -> {
            StandIn.User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            boolean electricity = "E".equalsIgnoreCase(r.param("Type"));
            if (u != null) {
                for (StandIn.Transaction t : s.transactionsOf(u)) {
                    if (rows.size() < 10 && "RECHARGE".equals(t.type) && (!electricity || "5".equals(t.serviceId))) {
                        rows.add(lastFiveRow(u, t));
                    }
                }
            }
            r.json(rows);
        });

        // Number, VendorType ("BSNL"), RechargeID, RegIdNo: {"Amount": ...} or {"Status":"FAIL"}.
        s.on("BSNLView.asmx/ViewMobileBill", r -> {
            JsonObject bill = s.row("bsnlBills", "Number", r.param("Number"));
            r.json(bill == null ? StandIn.row("Status", "FAIL")
                    : StandIn.row("Amount", bill.get("Amount").getAsString()));
        });

        // CustomerNumber, Operator (the operator's name): {"CustomerNumber", "Amount"}, Amount
        // "fail" when that operator holds no bill for the number.
        s.on(StandIn.BETA_API + "ITZDococmoPostpaid.asmx/View", r -> {
            JsonObject bill = null;
            for (JsonElement e : s.table("postpaidBills")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject operator = s.row("operators", "OperatorID", row.get("Operator").getAsString());
                if (row.get("CustomerNumber").getAsString().equals(r.param("CustomerNumber")) && operator != null
                        && operator.get("OperatorName").getAsString().equalsIgnoreCase(r.param("Operator"))) {
                    bill = row;
                }
            }
            r.json(bill == null ? StandIn.row("CustomerNumber", r.param("CustomerNumber"), "Amount", "fail")
                    : StandIn.row("CustomerNumber", bill.get("CustomerNumber").getAsString(),
                    "Amount", bill.get("Amount").getAsString()));
        });

        // ConsumerNumber, RechargeID, RegIdNo: [MsebViewPojo], Status "fail" for an unknown number.
        s.on(StandIn.ELECTRICITY + "AndroidRecharge.asmx/ViewElectricityBill", r -> {
            JsonObject bill = s.row("electricityBills", "ConsumerNo", r.param("ConsumerNumber"));
            if (bill == null) {
                r.json(Collections.singletonList(StandIn.row("Status", "fail")));
            } else {
                r.json(Collections.singletonList(StandIn.row("Status", "success",
                        "ConsumerNo", bill.get("ConsumerNo").getAsString(),
                        "ConsumerName", bill.get("ConsumerName").getAsString(),
                        "BillingUnit", bill.get("BillingUnit").getAsString(),
                        "Amount", bill.get("Amount").getAsString(),
                        "ProcessingCycle", bill.get("ProcessingCycle").getAsString(),
                        "DOC", bill.get("DOC").getAsString())));
            }
        });

        // STDCode, number, MobileNo, cName: one LandlineBillPojo object.
        s.on(StandIn.LANDLINE + "BSNLView.asmx/ViewBill", r -> {
            JsonObject bill = null;
            for (JsonElement e : s.table("landlineBills")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("STDCode").getAsString().equals(r.param("STDCode"))
                        && row.get("Number").getAsString().equals(r.param("number"))) {
                    bill = row;
                }
            }
            if (bill == null) {
                r.json(StandIn.row("Status", "FAIL", "Desc", "No Latest Bill found"));
            } else {
                r.json(StandIn.row("Status", "SUCCESS", "Desc", "Bill found",
                        "Name", bill.get("Name").getAsString(), "AccountNo", bill.get("AccountNo").getAsString(),
                        "DueAmount", bill.get("DueAmount").getAsString(), "DueDate", bill.get("DueDate").getAsString()));
            }
        });

        // RechargeID, RegIdNo, Quantity, MobileNo, City, PINCode, FullName, DeliveryAddress, State:
        // the order is kept; [{"Status": ...}].
        s.on("GiftCard.asmx/addGiftCard", r -> {
            StandIn.User u = r.user();
            int quantity;
            try {
                quantity = Integer.parseInt(r.param("Quantity").trim());
            } catch (NumberFormatException e) {
                quantity = 0;
            }
            if (u == null) {
                r.status("Invalid user");
            } else if (quantity <= 0) {
                r.status("Please enter valid quantity");
            } else {
                if (!s.data.has("giftCardOrders")) {
                    s.data.add("giftCardOrders", new JsonArray());
                }
                JsonObject order = new JsonObject();
                String id = s.nextId();
                order.addProperty("OrderID", id);
                order.addProperty("Regid", u.regid);
                order.addProperty("Quantity", quantity);
                for (String key : new String[]{"MobileNo", "FullName", "DeliveryAddress", "City", "State", "PINCode"}) {
                    order.addProperty(key, r.param(key));
                }
                order.addProperty("Status", "PENDING");
                s.table("giftCardOrders").add(order);
                r.status("Gift card order placed successfully. Order ID: " + id + ", Quantity: " + quantity);
            }
        });
    }

    /**
     * Debits u for paying amount to operator of service for number and records it; the
     * transaction, or the refusal's text.
     */
    private static Object pay(StandIn s, StandIn.User u, String service, String operatorId, String number,
                              String amountText, String optional1, String optional2, String optional3) {
        double amount;
        try {
            amount = Double.parseDouble(amountText.trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return "Please Enter Valid Amount";
        }
        JsonObject operator = null;
        for (JsonElement e : s.table("operators")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("OperatorID").getAsString().equals(operatorId) && row.get("ServiceID").getAsString().equals(service)) {
                operator = row;
            }
        }
        if (u == null) {
            return "Invalid user, payment not accepted";
        }
        if (operator == null) {
            return "Invalid operator, payment not accepted";
        }
        if (number.trim().isEmpty()) {
            return "Invalid number, payment not accepted";
        }
        double discount = 0;
        JsonObject commission = s.row("commissions", "OPERTOR_ID", operatorId);
        if (commission != null && commission.get("SERVICE_NAME").getAsString().equals(s.serviceName(service))) {
            double rate = commission.get("R_COMM_AMT").getAsDouble();
            discount = StandIn.round("Flat".equals(commission.get("commissionType").getAsString()) ? rate : amount * rate / 100);
        }
        StandIn.Transaction t = s.debit(u, "RECHARGE", amount, discount);
        if (t == null) {
            return "Insufficient balance, payment not accepted";
        }
        t.serviceId = service;
        t.operatorId = operatorId;
        t.operatorName = operator.get("OperatorName").getAsString();
        t.number = number.trim();
        t.operatorRef = "OP" + t.id;
        t.description = s.serviceName(service);
        t.extra.put("OptionalPara", optional1);
        t.extra.put("Optional2", optional2);
        t.extra.put("Optional3", optional3);
        return t;
    }

    /** A LastFiveRechargePojo row of t; statuses as the lists compare them (FAILURE, REFUND, PROCESS). */
    private static Map<String, Object> lastFiveRow(StandIn.User u, StandIn.Transaction t) {
        String status = "FAILED".equals(t.status) ? "FAILURE" : "REFUNDED".equals(t.status) ? "REFUND"
                : "PENDING".equals(t.status) ? "PROCESS" : t.status;
        return StandIn.row("tx_id", t.id, "ticket_id", t.operatorRef == null ? "" : t.operatorRef,
                "recharge_id", u.rechargeId, "Recharge_id1", u.rechargeId,
                "mobileno_vcno", t.number, "amount", String.valueOf(t.amount),
                "discount", String.valueOf(t.discount), "Discount1", String.valueOf(t.discount),
                "op_bal", String.valueOf(t.openingBalance), "cl_bal", String.valueOf(t.closingBalance),
                "CL_BAL1", String.valueOf(t.closingBalance), "STATUS", status,
                "operator_id", t.operatorId, "operator_name", t.operatorName, "serviceId", t.serviceId,
                "doc", StandIn.format(t.time, "dd/MM/yyyy"), "DOCTime", StandIn.format(t.time, "hh:mm:ss a"),
                "API_NAME", "STANDIN", "THROUGH", "APP");
    }
}
