package com.lanbefen.epoketrechargeappnew.asyncTasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanbefen.epoketrechargeappnew.Interface.IDayReport;
import com.lanbefen.epoketrechargeappnew.json.DayReportPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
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
public class DayReportAsyncTest {
    HttpServer server;
    String oldUrl;
    String reply;
    String request;
    ArrayList<DayReportPojo> rows;
    ArrayList<StatusResponcePojo> status;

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
        DayReportAsync task = new DayReportAsync();
        task.delegate = new IDayReport() {
            public void getDayReport(ArrayList<DayReportPojo> list) { rows = list; }
            public void getStatusResponse(ArrayList<StatusResponcePojo> list) { status = list; }
        };
        task.execute("17122026", "RC1", "7").get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void transactionRowsReachGetDayReport() throws Exception {
        reply = "[{\"TxId\":\"T1\",\"MobileNo\":\"9800000001\",\"Amount\":\"10\",\"Status\":\"SUCCESS\"}]";
        run();
        assertEquals("POST /SingleDayReport.asmx/DayReport Date=17122026&RechargeID=RC1&RegIdNo=7", request);
        assertEquals("T1", rows.get(0).getTxId());
        assertNull(status);
    }

    @Test
    public void rowWithoutTxIdReachesGetStatusResponse() throws Exception {
        reply = "[{\"Status\":\"Data not available\"}]";
        run();
        assertEquals("Data not available", status.get(0).getStatus());
        assertNull(rows);
    }
}
