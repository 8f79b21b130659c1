/*
 * Stand-in server calls of complaints (jobs 20, 24 and 25), as the complaint clients send and read
 * them: Complaint.asmx/addComplaint (RechargeReportComplaintAsync), addManualComplaint
 * (ComplaintAddManualAsync), addBalanceComplaint (BalanceTransferComplaintAsync) and
 * complaint.asmx/viewComplaintStatus (IWebServices.Complaint). A complaint is a row of the seed
 * table "complaints": ComplaintID, Regid of its user, TransactionID when it names one, Subject,
 * ComplaintType, the ViewComplaintPojo fields it was raised with, RefundStatus (PENDING until the
 * back office settles it as REFUNDED or REJECTED, with its ActionRemark) and when it was raised
 * (time; daysAgo and at in the seed).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ComplaintCalls {

    static void register(final StandIn s) {
        // RechargeID, RegIdNo, Number, Operator, TrxId, Status, Amount, Closebal, RechargeKey (the
        // entry's id), UserName, TicketType: one complaint per entry.
        s.on("Complaint.asmx/addComplaint", r -> {
            StandIn.User u = r.user();
            StandIn.Transaction t = s.transaction(r.param("RechargeKey"));
            if (u == null || t == null) {
                r.status("Complaint not registered");
            } else if (s.row("complaints", "TransactionID", t.id) != null) {
                r.status("Complaint already raised for this transaction");
            } else {
                add(s, u, t, r.param("TicketType"), r.param("TicketType"),
                        r.param("Number"), r.param("Operator"), r.param("Amount"), r.param("Status"),
                        "Complaint on " + r.param("TicketType") + " " + r.param("RechargeKey"));
                r.status("Complaint registered successfully");
            }
        });

        // RechargeID, RegIdNo, Subject, Number, Operator, TxId, Amount, Description, ComplaintType.
        s.on("Complaint.asmx/addManualComplaint", r -> {
            StandIn.User u = r.user();
            if (u == null || r.param("Description").trim().isEmpty()) {
                r.status("Complaint not submitted");
            } else {
                StandIn.Transaction t = s.transaction(r.param("TxId"));
                add(s, u, t != null && t.regid.equals(u.regid) ? t : null, r.param("Subject"), r.param("ComplaintType"),
                        r.param("Number"), r.param("Operator"), r.param("Amount"), "", r.param("Description"));
                r.status("Complaint submitted");
            }
        });

        // RechargeID, RegIdNo, Amount, Description, RefNo (the transfer's id, or the member it went
        // to), TransferDate (dd/MM/yyyy), Subject, ComplaintType ("OTHER": no transfer named). A
        // balance complaint needs a transfer of the caller that RefNo (and the date) name.
        s.on("Complaint.asmx/addBalanceComplaint", r -> {
            StandIn.User u = r.user();
            StandIn.Transaction t = null;
            for (StandIn.Transaction e : u == null ? new ArrayList<StandIn.Transaction>() : s.transactionsOf(u)) {
                if (t == null && ReportCalls.transfer(e) && (e.id.equals(r.param("RefNo"))
                        || (r.param("RefNo").equals(e.otherRegid)
                        && r.param("TransferDate").equals(StandIn.format(e.time, "dd/MM/yyyy"))))) {
                    t = e;
                }
            }
            boolean other = "OTHER".equals(r.param("ComplaintType"));
            if (u == null || r.param("Description").trim().isEmpty() || (!other && t == null)) {
                r.status("Complaint not submitted");
            } else {
                StandIn.User to = t == null ? null : s.user(t.otherRegid);
                add(s, u, other ? null : t, r.param("Subject"), r.param("ComplaintType"), to == null ? "" : to.mobile,
                        r.param("Subject"), r.param("Amount"), "", r.param("Description"));
                r.status("Complaint submitted");
            }
        });

        // RechargeID, RegIdNo, Status (P: pending, R: refunded, N: rejected), fromdate, todate
        // (dd/MM/yyyy): the caller's complaints raised in those days as ViewComplaintPojo rows.
        s.on("complaint.asmx/viewComplaintStatus", r -> {
            StandIn.User u = r.user();
            String status = "R".equals(r.param("Status")) ? "REFUNDED" : "N".equals(r.param("Status")) ? "REJECTED" : "PENDING";
            long[] range = ReportCalls.range(r.param("fromdate"), r.param("todate"), "dd/MM/yyyy");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : s.table("complaints")) {
                JsonObject c = e.getAsJsonObject();
                long time = StandIn.time(c);
                if (u != null && range != null && u.regid.equals(c.get("Regid").getAsString())
                        && status.equals(c.get("RefundStatus").getAsString()) && time >= range[0] && time < range[1]) {
                    StandIn.Transaction t = s.transaction(c.get("TransactionID").getAsString());
                    rows.add(StandIn.row("SENDER", c.get("SENDER").getAsString(),
                            "MOBILENO_VCNO", c.get("MOBILENO_VCNO").getAsString(),
                            "OPERATOR_NAME", c.get("OPERATOR_NAME").getAsString(), "AMOUNT", c.get("AMOUNT").getAsString(),
                            "STATUS", t == null ? c.get("STATUS").getAsString() : ReportCalls.status(t),
                            "DOR", t == null ? "" : StandIn.format(t.time, "dd/MM/yyyy"),
                            "RDOCTime", t == null ? "" : StandIn.format(t.time, "hh:mm:ss a"),
                            "DOC1", StandIn.format(time, "dd/MM/yyyy"), "DOCTime", StandIn.format(time, "hh:mm:ss a"),
                            "REMARKS", c.get("REMARKS").getAsString(), "ActionRemark", c.get("ActionRemark").getAsString(),
                            "RefundStatus", c.get("RefundStatus").getAsString()));
                }
            }
            r.json(rows);
        });
    }

    /** Records a pending complaint of u about t (or, without t, about what the fields name). */
    private static void add(StandIn s, StandIn.User u, StandIn.Transaction t, String subject, String type,
                            String number, String operator, String amount, String status, String remarks) {
        JsonObject c = new JsonObject();
        c.addProperty("ComplaintID", "C" + s.nextId());
        c.addProperty("Regid", u.regid);
        c.addProperty("TransactionID", t == null ? "" : t.id);
        c.addProperty("Subject", subject);
        c.addProperty("ComplaintType", type);
        c.addProperty("SENDER", u.name);
        c.addProperty("MOBILENO_VCNO", t != null && t.number != null ? t.number : number);
        c.addProperty("OPERATOR_NAME", t != null && t.operatorName != null ? t.operatorName : operator);
        c.addProperty("AMOUNT", t != null && amount.isEmpty() ? ReportCalls.money(t.amount) : amount);
        c.addProperty("STATUS", t == null ? status : ReportCalls.status(t));
        c.addProperty("REMARKS", remarks);
        c.addProperty("ActionRemark", "");
        c.addProperty("RefundStatus", "PENDING");
        c.addProperty("time", System.currentTimeMillis());
        if (!s.data.has("complaints")) {
            s.data.add("complaints", new JsonArray());
        }
        s.data.getAsJsonArray("complaints").add(c);
    }
}
