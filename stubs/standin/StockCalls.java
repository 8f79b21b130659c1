/*
 * Stand-in server calls of stock (jobs 14 to 16), as GetUplineIdAsync, StockRequestAsync and
 * StockRequestActivity.uploadImage, GetPayModeAsync, StockRequestActivity.getBankDetails,
 * ViewStockReportAync, AcceptStockRequestAsync, RejectStockRequestAsync, BalTransDownlineAsync and
 * BalanceTransferAsync send and read them: TopupRequest.asmx/getUpline, balanceRequest,
 * viewRequest, acceptRequest and rejectRequest, paymode.asmx/getPayMode,
 * BankDetails.asmx/getBankNames, StockTransfer.asmx/GetDownline and BalanceTransfer.
 *
 * A stock request is a row of the seed table "stockRequests" (RequestId, Regid of the requester,
 * UplineRegid of the user who must answer it, Amount, PayMode, BankName, UTRNO, Remark, Status
 * PENDING, APPROVED or Rejected, and when it was made); it waits until that upline accepts it,
 * which moves the amount from the upline to the requester once, or rejects it, which moves
 * nothing. Pay modes are rows of "payModes" (Name, and RequestTo: Admin for requests to the
 * company, Distributor for requests to a distributor); company accounts are rows of
 * "companyBanks" (Regid of the account holder).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class StockCalls {

    static final String PENDING = "PENDING", APPROVED = "APPROVED", REJECTED = "Rejected";

    static void register(final StandIn s) {
        // RechargeID, RegIdNo: [{"UplineId": the regid of the user's upline}].
        s.on("TopupRequest.asmx/getUpline", r -> {
            StandIn.User u = r.user();
            r.json(u == null || s.user(u.parentRegid) == null ? Collections.emptyList()
                    : Collections.singletonList(StandIn.row("UplineId", u.parentRegid)));
        });

        // Every field as a header: ImagePathName (blank when no slip), RechargeID, RegIdNo,
        // UplineId, amount, PayMode, BankName, UTRNO, CreditTo (Company or Distributor), Remark;
        // the body is the slip as JPEG when there is one. The request then waits at the upline:
        // the company (the admin at the top of the user's chain) or the user's upline.
        s.on("TopupRequest.asmx/balanceRequest", r -> {
            StandIn.User u = r.user();
            StandIn.User upline = "Company".equals(r.header("CreditTo").trim()) ? company(s, u)
                    : s.user(r.header("UplineId").trim());
            double amount = number(r.header("amount"));
            if (u == null || upline == null) {
                r.status("Upline not found");
            } else if (amount <= 0) {
                r.status("Please enter valid amount");
            } else {
                JsonObject request = new JsonObject();
                request.addProperty("RequestId", "SR" + s.nextId());
                request.addProperty("Regid", u.regid);
                request.addProperty("UplineRegid", upline.regid);
                request.addProperty("Amount", r.header("amount").trim());
                request.addProperty("PayMode", r.header("PayMode").trim());
                request.addProperty("BankName", r.header("BankName").trim());
                request.addProperty("UTRNO", r.header("UTRNO").trim());
                request.addProperty("Remark", r.header("Remark").trim());
                request.addProperty("Slip", r.body().length > 0 ? r.header("ImagePathName").trim() + ".jpg" : "");
                request.addProperty("SlipBytes", r.body().length);
                request.addProperty("Status", PENDING);
                request.addProperty("time", System.currentTimeMillis());
                s.table("stockRequests").add(request);
                s.sms(upline.mobile, u.name + " has requested stock of " + request.get("Amount").getAsString() + ".");
                r.status("Request sent successfully");
            }
        });

        // RechargeID, RegIdNo, RequestTo ("Admin" for the company, else the user's upline):
        // PaymodePojo rows.
        s.on("paymode.asmx/getPayMode", r -> {
            String to = "Admin".equals(r.param("RequestTo")) ? "Admin" : "Distributor";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : s.table("payModes")) {
                JsonObject mode = e.getAsJsonObject();
                if (to.equals(mode.get("RequestTo").getAsString())) {
                    rows.add(StandIn.row("Name", mode.get("Name").getAsString()));
                }
            }
            r.json(rows);
        });

        // RechargeID, RegIdNo: BankDetailsPojo rows, the company's accounts that a request to the
        // company is paid into.
        s.on("BankDetails.asmx/getBankNames", r -> {
            StandIn.User company = company(s, r.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("companyBanks")) {
                if (company != null && company.regid.equals(e.getAsJsonObject().get("Regid").getAsString())) {
                    rows.add(e.getAsJsonObject());
                }
            }
            r.json(rows);
        });

        // RechargeID, RegIdNo, Status (Pending, Aprove or Rejected), fromDate, toDate (dd/MM/yyyy,
        // or empty for any day): ViewStockpojo rows of the requests waiting at, or answered by, the
        // user; "Data not available" when there are none.
        s.on("TopupRequest.asmx/viewRequest", r -> {
            StandIn.User u = r.user();
            String status = "Aprove".equals(r.param("Status")) ? APPROVED
                    : "Rejected".equals(r.param("Status")) ? REJECTED : PENDING;
            long from = day(r.param("fromDate"), 0), to = day(r.param("toDate"), Long.MAX_VALUE - 86400000L) + 86400000L;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : s.table("stockRequests")) {
                JsonObject request = e.getAsJsonObject();
                StandIn.User requester = s.user(request.get("Regid").getAsString());
                long time = StandIn.time(request);
                if (u != null && requester != null && u.regid.equals(request.get("UplineRegid").getAsString())
                        && status(request).equals(status) && time >= from && time < to) {
                    rows.add(0, StandIn.row("RequestId", request.get("RequestId").getAsString(),
                            "UserId", requester.regid, "Name", requester.name, "MobileNumber", requester.mobile,
                            "Amount", request.get("Amount").getAsString(),
                            "PayMode", request.get("PayMode").getAsString(), "Status", status,
                            "DOC", StandIn.format(time, "dd/MM/yyyy"), "DOCTime", StandIn.format(time, "hh:mm a")));
                }
            }
            if (rows.isEmpty()) {
                r.text("Data not available");
            } else {
                r.json(rows);
            }
        });

        // RechargeID, RegIdNo, RequestId, Amount, BillNo, ReceiverUserID: the upline accepts a
        // waiting request; its amount moves from the upline to the requester, once.
        s.on("TopupRequest.asmx/acceptRequest", r -> {
            StandIn.User u = r.user();
            JsonObject request = waiting(s, u, r.param("RequestId"));
            if (request == null) {
                r.status("Request not found or already processed");
                return;
            }
            StandIn.User requester = s.user(request.get("Regid").getAsString());
            double amount = number(request.get("Amount").getAsString());
            StandIn.Transaction debit = s.debit(u, "STOCK", amount, 0);
            if (debit == null) {
                r.status("Insufficient balance to complete the request");
                return;
            }
            StandIn.Transaction credit = s.credit(requester, "STOCK", amount);
            String id = request.get("RequestId").getAsString();
            note(debit, requester, "Stock request " + id + " of " + requester.name + " accepted", r.param("BillNo"));
            note(credit, u, "Stock request " + id + " accepted by " + u.name, r.param("BillNo"));
            request.addProperty("Status", APPROVED);
            request.addProperty("BillNo", r.param("BillNo"));
            s.sms(requester.mobile, "Your stock request of " + request.get("Amount").getAsString() + " is accepted.");
            r.status("Request accepted successfully");
        });

        // RechargeID, RegIdNo, RequestId, Reason, ReceiverUserID, amount: the upline rejects a
        // waiting request; nothing moves, the entry is kept as FAILED.
        s.on("TopupRequest.asmx/rejectRequest", r -> {
            StandIn.User u = r.user();
            JsonObject request = waiting(s, u, r.param("RequestId"));
            if (request == null) {
                r.status("Request not found or already processed");
                return;
            }
            StandIn.User requester = s.user(request.get("Regid").getAsString());
            StandIn.Transaction t = s.record(u, "STOCK", "DR", number(request.get("Amount").getAsString()), 0);
            t.status = "FAILED";
            note(t, requester, "Stock request " + request.get("RequestId").getAsString() + " of " + requester.name
                    + " rejected: " + r.param("Reason"), "");
            request.addProperty("Status", REJECTED);
            request.addProperty("Reason", r.param("Reason"));
            s.sms(requester.mobile, "Your stock request of " + request.get("Amount").getAsString()
                    + " is rejected: " + r.param("Reason") + ".");
            r.status("Request rejected successfully");
        });

        // RechargeID, RegIdNo: BalTransDownlinePojo rows, Name as "name-mobile".
        s.on("StockTransfer.asmx/GetDownline", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            if (r.user() != null) {
                for (StandIn.User member : s.downline(r.user())) {
                    rows.add(StandIn.row("Regid", member.regid, "Name", member.name + "-" + member.mobile));
                }
            }
            r.json(rows);
        });

        // RechargeID, RegIdNo, ReceiverUserID (a downline member's regid), Amount, BillNo: the
        // amount moves from the user to the member when the user's balance above the minimum
        // balance covers it.
        s.on("StockTransfer.asmx/BalanceTransfer", r -> {
            StandIn.User u = r.user();
            StandIn.User member = s.user(r.param("ReceiverUserID"));
            double amount = number(r.param("Amount"));
            if (u == null || member == null || !u.regid.equals(member.parentRegid)) {
                r.status("Invalid downline member");
            } else if (amount <= 0) {
                r.status("Please enter valid amount");
            } else {
                StandIn.Transaction debit = s.debit(u, "BALANCE TRANSFER", amount, 0);
                if (debit == null) {
                    r.status("Insufficient balance to complete the transfer. Available balance: "
                            + StandIn.round(u.balance - u.minBalance));
                    return;
                }
                StandIn.Transaction credit = s.credit(member, "BALANCE TRANSFER", amount);
                note(debit, member, "Balance transfer to " + member.name, r.param("BillNo"));
                note(credit, u, "Balance transfer from " + u.name, r.param("BillNo"));
                s.sms(member.mobile, "Your account is credited with " + r.param("Amount") + " by " + u.name + ".");
                r.status("Balance transferred successfully");
            }
        });
    }

    /** The admin at the top of u's chain of uplines, or null. */
    static StandIn.User company(StandIn s, StandIn.User u) {
        for (StandIn.User up = u; up != null; up = s.user(up.parentRegid)) {
            if ("ADMIN".equals(up.userType)) {
                return up;
            }
        }
        return null;
    }

    /** The request id that waits at u, or null. */
    private static JsonObject waiting(StandIn s, StandIn.User u, String id) {
        JsonObject request = s.row("stockRequests", "RequestId", id);
        return u == null || request == null || !u.regid.equals(request.get("UplineRegid").getAsString())
                || !PENDING.equals(status(request)) ? null : request;
    }

    /** The request's status as the list shows it; the seed may say ACCEPTED or REJECTED. */
    private static String status(JsonObject request) {
        String status = request.get("Status").getAsString().toUpperCase(Locale.ROOT);
        return status.equals("ACCEPTED") || status.equals(APPROVED) ? APPROVED
                : status.equals("REJECTED") ? REJECTED : PENDING;
    }

    /** The start of day ("dd/MM/yyyy"), or otherwise when it is empty or unreadable. */
    private static long day(String date, long otherwise) {
        try {
            return new java.text.SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date).getTime();
        } catch (Exception e) {
            return otherwise;
        }
    }

    private static void note(StandIn.Transaction t, StandIn.User other, String description, String billNo) {
        t.otherRegid = other.regid;
        t.description = description;
        t.extra.put("BillNo", billNo);
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
