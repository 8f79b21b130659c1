package com.lanbefen.epoketrechargeappnew.asyncTasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanbefen.epoketrechargeappnew.Interface.IBalTransReport;
import com.lanbefen.epoketrechargeappnew.json.BalanceTransferReportPojo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BalanceTransferReportAsyncTest {
    HttpServer server;
    String oldUrl;
    String reply;
    String request;
    ArrayList<BalanceTransferReportPojo> rows;
    String error;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + read(exchange.getRequestBody());
            byte[] out = reply.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        oldUrl = UserInfo.COMMON_URL;
        UserInfo.COMMON_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        UserInfo.COMMON_URL = oldUrl;
        server.stop(0);
    }

    static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    void run() throws Exception {
        BalanceTransferReportAsync task = new BalanceTransferReportAsync();
        task.delegate = new IBalTransReport() {
            public void getBalanceTransferReport(ArrayList<BalanceTransferReportPojo> list) { rows = list; }
            public void getErrorMessage(String msg) { error = msg; }
        };
        task.execute("PURCHASE", "01/12/2026", "17/12/2026", "RC1", "7").get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportRowsReachGetBalanceTransferReport() throws Exception {
        reply = "[{\"BalanceTransfer_ID\":\"B1\",\"TRANS_AMT\":\"500\"}]";
        run();
        assertEquals("POST /SingleDayReport.asmx/BalanceTransferReport Type=PURCHASE&fromDate=01%2F12%2F2026"
                + "&toDate=17%2F12%2F2026&RechargeID=RC1&RegIdNo=7", request);
        assertEquals("500", rows.get(0).getTRANSAMT());
    }

    @Test
    public void dataNotAvailableTextGoesToGetErrorMessage() throws Exception {
        reply = "Data not available";
        run();
        assertEquals("Data not available", error);
        assertNull(rows);
    }
}
