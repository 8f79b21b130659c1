/*
 * Drives five of the app's AsyncTasks against a JDK HttpServer on a loopback port that answers
 * every request with one fixed body, and records in reached which delegate method each reply lands
 * in. The run method starts that server on its first call and points UserInfo.COMMON_URL at it,
 * keeping the previous value so stopServer can put it back after each test. Each run sets the next
 * body, clears reached, waits on the task's result and then idles the main looper, so that the
 * delegate call made after the background work has happened before the assertion reads reached.
 * The tests check only which method was reached and the text it received.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.lanbefen.epoketrechargeappnew.Interface.IBSNLBillView;
import com.lanbefen.epoketrechargeappnew.Interface.IBalTransReport;
import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.Interface.IDayReport;
import com.lanbefen.epoketrechargeappnew.Interface.ISaleSummary;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.json.BSNLBillViewPojo;
import com.lanbefen.epoketrechargeappnew.json.BalanceTransferReportPojo;
import com.lanbefen.epoketrechargeappnew.json.DayReportPojo;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;
import com.lanbefen.epoketrechargeappnew.json.RecahrgeSummaryPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;

/**
 * The no-data and failure replies of the report, bill and balance calls, which the job tests
 * (that take these calls' good replies through the screens) never meet.
 */
@RunWith(RobolectricTestRunner.class)
public class AsyncTaskRepliesTest {
    /**
     * One server per test instance: it is created by the first run of a test and stopped by
     * stopServer.
     */
    private HttpServer server;
    /**
     * COMMON_URL as it was before run replaced it, restored in stopServer.
     */
    private String oldUrl;
    /**
     * Read on the server's handler thread at each request, so every request answers with the body
     * the latest run set.
     */
    private String reply;
    /** Which delegate method the last reply reached, and with what. */
    private String reached;

    /** Answers every request with reply from a local server that COMMON_URL points at, runs task and lets its result reach the delegate. */
    private void run(String reply, AsyncTask<String, Void, String> task, String... args) throws Exception {
        // Later runs in the same test reuse the server and only change reply; port 0 lets the
        // system pick a free port.
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // The "/" context matches every path, so whatever endpoint a task calls under
            // COMMON_URL gets the same body.
            server.createContext("/", exchange -> {
                byte[] out = this.reply.getBytes("UTF-8");
                // With the JDK server a length of -1 sends no body, while 0 would mean chunked;
                // this is how the empty reply of the balance case is sent.
                exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
                exchange.getResponseBody().write(out);
                exchange.close();
            });
            server.start();
            oldUrl = UserInfo.COMMON_URL;
            // The trailing slash makes the tasks' request paths append directly after host and
            // port.
            UserInfo.COMMON_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        // The field, not the parameter, is what the handler reads.
        this.reply = reply;
        reached = null;
        // get blocks until the background work has returned, so the reply has been read before the
        // looper is idled.
        task.execute(args).get();
        // The delegate call is posted to the main looper after the background work, so without
        // this idle reached would still be null.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        // Tests that never called run have no server and left COMMON_URL as it was.
        if (server != null) {
            UserInfo.COMMON_URL = oldUrl;
            server.stop(0);
        }
    }

    @Test
    public void theReportsNoDataRepliesReachTheirErrorOrStatusMethod() throws Exception {
        BalanceTransferReportAsync transfers = new BalanceTransferReportAsync();
        transfers.delegate = new IBalTransReport() {
            public void getBalanceTransferReport(ArrayList<BalanceTransferReportPojo> list) { reached = "report"; }
            public void getErrorMessage(String msg) { reached = "error " + msg; }
        };
        // A plain-text body is passed to getErrorMessage exactly as it came, not parsed as a list.
        run("Data not available", transfers, "PURCHASE", "01/12/2026", "17/12/2026", "RC1", "7");
        assertEquals("error Data not available", reached);

        SaleSummaryReportAsync summary = new SaleSummaryReportAsync();
        summary.delegate = new ISaleSummary() {
            public void getSaleSummary(ArrayList<RecahrgeSummaryPojo> list) { reached = "summary"; }
            public void getErrorMsg(String msg) { reached = "error " + msg; }
        };
        // Here the same text arrives as the Status of a one-row JSON list and still reaches the
        // error method with only that text.
        run("[{\"Status\":\"Data not available\"}]", summary, "RC1", "7", "9", "01/12/2026", "17/12/2026");
        assertEquals("error Data not available", reached);

        // a row without TxId is a status, not a transaction
        DayReportAsync day = new DayReportAsync();
        day.delegate = new IDayReport() {
            public void getDayReport(ArrayList<DayReportPojo> list) { reached = "report"; }
            public void getStatusResponse(ArrayList<StatusResponcePojo> list) { reached = "status " + list.get(0).getStatus(); }
        };
        // The same one-row list reaches getStatusResponse with the row, not getDayReport.
        run("[{\"Status\":\"Data not available\"}]", day, "17122026", "RC1", "7");
        assertEquals("status Data not available", reached);
    }

    @Test
    public void billAndBalanceFailureRepliesReachTheErrorMethod() throws Exception {
        // a bill without Amount
        BsnlBillViewAsync bill = new BsnlBillViewAsync();
        bill.delegate = new IBSNLBillView() {
            public void getMobileBillView(BSNLBillViewPojo pojo) { reached = "bill"; }
            public void getErrorMsg(String msg) { reached = "error " + msg; }
        };
        run("{\"Status\":\"FAIL\"}", bill, "9400000001", "BSNL", "RC1", "7");
        // The error method gets the whole reply body, quotes and braces included, not only its
        // Status.
        assertEquals("error {\"Status\":\"FAIL\"}", reached);

        // a payment reply that is not a status list is passed on as it came
        ElectricityBillPayAsync payment = new ElectricityBillPayAsync();
        payment.delegate = new IStatusResponce() {
            public void getStatus(ArrayList<StatusResponcePojo> list) { reached = "status"; }
            public void getForgetPassword(ArrayList<ForgetPasswordPojo> list) { reached = "password"; }
            public void getErrorMsg(String msg) { reached = "error " + msg; }
        };
        run("payment not accepted", payment, "RC1", "7", "C1", "Asha", "100", "BU", "PC", "50", "E", "BU", "", "");
        assertEquals("error payment not accepted", reached);

        CheckBalanceAsync balance = new CheckBalanceAsync();
        balance.delegate = new ICheckBalance() {
            public void getCurrentBalance(ArrayList<GetBalancePojo> list) { reached = "balance"; }
            public void getErrorMessage() { reached = "error"; }
        };
        // An empty body reaches getErrorMessage, which takes no text.
        run("", balance, "RC1", "7");
        assertEquals("error", reached);
    }
}
