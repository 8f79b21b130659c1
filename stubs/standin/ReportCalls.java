/*
 * Stand-in server calls of the reports (jobs 19 to 24), as the report screens and their clients
 * send and read them: SingleDayReport.asmx/AllTransaction (IWebServices.AllTransactionReport,
 * AllTransactionReportAsync), BalanceTransferReport (BalanceTransferReportAsync), DayReport
 * (DayReportAsync), RechargeSummary (IWebServices.SelfSummary, SaleSummaryReportAsync),
 * RechargeSummaryRetailer (IWebServices.RetailerSummary) and SearchByMobileNo
 * (SearchMobileNoAsync). Every report lists the transactions the stand-in has recorded.
 */
package standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ReportCalls {

    static final String NO_DATA = "Data not available";

    static void register(final StandIn s) {
        // RechargeID, RegIdNo, fromDate, toDate (dd/MM/yyyy), downlineId ("0" or none: the caller,
        // or from a distributor or admin every member of its downline; else a member of the
        // caller's downline): AllTrasanctionPojo rows, newest first; none:
        // [{"Status":"Data not available"}].
        s.on("SingleDayReport.asmx/AllTransaction", r -> {
            StandIn.User u = r.user();
            String member = r.param("downlineId");
            List<StandIn.User> members = new ArrayList<>();
            if (!member.isEmpty() && !"0".equals(member)) {
                members.add(member(s, u, s.user(member)));
            } else if (u != null && ("DISTRIBUTER".equals(u.userType) || "ADMIN".equals(u.userType))) {
                members.addAll(s.downline(u));
            } else {
                members.add(u);
            }
            List<StandIn.Transaction> found = new ArrayList<>();
            for (StandIn.User of : members) {
                found.addAll(between(s, of, r.param("fromDate"), r.param("toDate"), "dd/MM/yyyy"));
            }
            found.sort((a, b) -> Long.compare(b.time, a.time));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (StandIn.Transaction t : found) {
                StandIn.User of = s.user(t.regid);
                rows.add(StandIn.row("Mobile_Number", of.mobile, "name", of.name, "Status", status(t),
                        "TRANS_NO", t.id, "DOC_TYPE", t.type, "op_bal", money(t.openingBalance),
                        "trans_amt", money(t.amount), "discount_amt", money(t.discount),
                        "cl_bal", money(t.closingBalance), "TDS", money(0),
                        "add_less", "CR".equals(t.drCr) ? "ADD" : "LESS",
                        "DeductAmt", money(Math.abs(t.closingBalance - t.openingBalance)),
                        "trans_desc", t.description + (t.number == null ? "" : " - " + t.number),
                        "DOC", StandIn.format(t.time, "dd/MM/yyyy"), "DOCTime", StandIn.format(t.time, "hh:mm:ss a")));
            }
            r.json(rows.isEmpty() ? Collections.singletonList(StandIn.row("Status", NO_DATA)) : rows);
        });

        // Type (PURCHASE: stock and balance received; SALE: given), fromDate, toDate (dd/MM/yyyy),
        // RechargeID, RegIdNo: BalanceTransferReportPojo rows; none: the text "Data not available".
        s.on("SingleDayReport.asmx/BalanceTransferReport", r -> {
            String drCr = "SALE".equalsIgnoreCase(r.param("Type")) ? "DR" : "CR";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (StandIn.Transaction t : between(s, r.user(), r.param("fromDate"), r.param("toDate"), "dd/MM/yyyy")) {
                if (transfer(t) && drCr.equals(t.drCr)) {
                    StandIn.User other = s.user(t.otherRegid);
                    rows.add(StandIn.row("BalanceTransfer_ID", t.id, "Regid", other == null ? "" : other.regid,
                            "NAME", other == null ? "" : other.name, "Mobile_Number", other == null ? "" : other.mobile,
                            "OP_BAL", money(t.openingBalance), "TRANS_AMT", money(t.amount),
                            "TRANS_DESC", t.description, "CL_BAL", money(t.closingBalance),
                            "DOC", StandIn.format(t.time, "dd/MM/yyyy"), "TIME", StandIn.format(t.time, "hh:mm:ss a"),
                            "BillNo", value(t.extra, "BillNo"), "STATUS", status(t), "ISReverse", "REFUNDED".equals(t.status) ? "True" : "False"));
                }
            }
            if (rows.isEmpty()) {
                r.text(NO_DATA);
            } else {
                r.json(rows);
            }
        });

        // Date (ddMMyyyy), RechargeID, RegIdNo: that day's recharges, bills and transfers to a
        // number as DayReportPojo rows; none: [{"Status":"Data not available"}].
        s.on("SingleDayReport.asmx/DayReport", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (StandIn.Transaction t : between(s, r.user(), r.param("Date"), r.param("Date"), "ddMMyyyy")) {
                if (t.number != null) {
                    rows.add(StandIn.row("TxId", t.operatorRef == null ? "" : t.operatorRef, "MobileNo", t.number,
                            "Operator", t.operatorName == null ? t.type : t.operatorName, "Amount", money(t.amount),
                            "Status", status(t), "CurrentBalance", money(t.closingBalance),
                            "DateTime", StandIn.format(t.time, "dd/MM/yyyy hh:mm:ss a")));
                }
            }
            r.json(rows.isEmpty() ? Collections.singletonList(StandIn.row("Status", NO_DATA)) : rows);
        });

        // RechargeID, RegIdNo, ChildID ("0": every member of the caller's downline; the caller's own
        // id: the caller; else one member), FromDate, ToDate (dd/MM/yyyy): RecahrgeSummaryPojo rows.
        s.on("SingleDayReport.asmx/RechargeSummary", r -> {
            StandIn.User u = r.user();
            StandIn.User child = s.user(r.param("ChildID"));
            List<StandIn.User> of = new ArrayList<>();
            if ("0".equals(r.param("ChildID")) && u != null) {
                of.addAll(s.downline(u));
            } else if (child != null && child == u) {
                of.add(u);
            } else if (member(s, u, child) != null) {
                of.add(child);
            }
            summary(s, r, of);
        });

        // RechargeID, RegIdNo, FromDate, ToDate (dd/MM/yyyy): the caller's own summary.
        s.on("SingleDayReport.asmx/RechargeSummaryRetailer", r -> {
            List<StandIn.User> of = new ArrayList<>();
            if (r.user() != null) {
                of.add(r.user());
            }
            summary(s, r, of);
        });

        // MobileNo, RechargeID, RegIdNo: the entries of the caller and the caller's downline to that
        // number as SearchTransactionPojo rows, newest first; none: the text "Data not available".
        s.on("SingleDayReport.asmx/SearchByMobileNo", r -> {
            StandIn.User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = s.transactions.size() - 1; u != null && i >= 0; i--) {
                StandIn.Transaction t = s.transactions.get(i);
                StandIn.User owner = s.user(t.regid);
                if (r.param("MobileNo").equals(t.number) && (owner == u || member(s, u, owner) != null)) {
                    Map<String, String> x = t.extra;
                    rows.add(StandIn.row("recharge_id", t.id, "DTTime", StandIn.format(t.time, "dd/MM/yyyy hh:mm:ss a"),
                            "name", owner.name, "DOC", StandIn.format(t.time, "dd/MM/yyyy"),
                            "DOCTime", StandIn.format(t.time, "hh:mm:ss a"), "regid", owner.regid,
                            "usertype", owner.userType, "mobile_number", owner.mobile, "mobileno_vcno", t.number,
                            "operator_name", t.operatorName == null ? t.type : t.operatorName,
                            "op_bal", money(t.openingBalance), "amount", money(t.amount), "discount", money(t.discount),
                            "cl_bal", money(t.closingBalance), "status", status(t),
                            "tx_id", t.operatorRef == null ? "" : t.operatorRef, "Request_Id", t.id,
                            "recharge_desc", t.description, "Service_Name", s.serviceName(t.serviceId),
                            "Ticket_id", t.operatorRef == null ? "" : t.operatorRef,
                            "service_id", t.serviceId == null ? "" : t.serviceId,
                            "APIID", x.containsKey("APIID") ? x.get("APIID") : "1",
                            "TransferType", value(x, "TransferType"), "SenderName", value(x, "SenderName"),
                            "SenderNo", value(x, "SenderNo"), "BeneficiaryID", value(x, "BeneficiaryID"),
                            "IFSC", value(x, "IFSC")));
                }
            }
            if (rows.isEmpty()) {
                r.text(NO_DATA);
            } else {
                r.json(rows);
            }
        });
    }

    /** The successful recharges, bills and transfers of users, a row per service; or no data. */
    private static void summary(StandIn s, StandIn.Request r, List<StandIn.User> users) {
        Map<String, double[]> totals = new LinkedHashMap<>();
        for (StandIn.User u : users) {
            for (StandIn.Transaction t : between(s, u, r.param("FromDate"), r.param("ToDate"), "dd/MM/yyyy")) {
                if (t.serviceId != null && "SUCCESS".equals(t.status)) {
                    String code = serviceCode(s, t.serviceId);
                    if (!totals.containsKey(code)) {
                        totals.put(code, new double[3]);
                    }
                    double[] total = totals.get(code);
                    total[0]++;
                    total[1] += t.amount;
                    total[2] += t.discount;
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : totals.entrySet()) {
            rows.add(StandIn.row("ServiceType", e.getKey(), "RechargeCount", String.valueOf((int) e.getValue()[0]),
                    "Amount", money(e.getValue()[1]), "Commission", money(e.getValue()[2]), "TDS", money(0),
                    "Status", "SUCCESS"));
        }
        r.json(rows.isEmpty() ? Collections.singletonList(StandIn.row("Status", NO_DATA)) : rows);
    }

    /**
     * u's entries (newest first) from the day from to the end of the day to, both in pattern; none
     * when u is null, a date doesn't read in pattern or from is after to.
     */
    static List<StandIn.Transaction> between(StandIn s, StandIn.User u, String from, String to, String pattern) {
        List<StandIn.Transaction> list = new ArrayList<>();
        long[] range = range(from, to, pattern);
        if (u != null && range != null) {
            for (StandIn.Transaction t : s.transactionsOf(u)) {
                if (t.time >= range[0] && t.time < range[1]) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    /** The start of the day from and of the day after to, both in pattern; null if either doesn't read. */
    static long[] range(String from, String to, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            Calendar end = Calendar.getInstance();
            end.setTime(format.parse(to));
            end.add(Calendar.DATE, 1);
            return new long[]{format.parse(from).getTime(), end.getTimeInMillis()};
        } catch (ParseException e) {
            return null;
        }
    }

    /** member when it is in u's downline (at any depth), else null. */
    static StandIn.User member(StandIn s, StandIn.User u, StandIn.User member) {
        for (StandIn.User up = member == null ? null : s.user(member.parentRegid); u != null && up != null;
             up = s.user(up.parentRegid)) {
            if (up == u) {
                return member;
            }
        }
        return null;
    }

    /** A balance transfer or stock entry. */
    static boolean transfer(StandIn.Transaction t) {
        return "BALANCE TRANSFER".equals(t.type) || "STOCK".equals(t.type);
    }

    /** t's status as the app's lists compare it: SUCCESS, FAILURE, PROCESS or REFUND. */
    static String status(StandIn.Transaction t) {
        return "FAILED".equals(t.status) ? "FAILURE" : "PENDING".equals(t.status) ? "PROCESS"
                : "REFUNDED".equals(t.status) ? "REFUND" : t.status;
    }

    /** The summary's service code: M, D, P, E and MT as SaleSummaryReportAdapter names them, else the service's name. */
    private static String serviceCode(StandIn s, String serviceId) {
        switch (serviceId) {
            case "1":
                return "M";
            case "2":
                return "D";
            case "4":
                return "P";
            case "5":
                return "E";
            case "9":
                return "MT";
            default:
                return s.serviceName(serviceId);
        }
    }

    private static String value(Map<String, String> extra, String key) {
        return extra.containsKey(key) ? extra.get(key) : "";
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
