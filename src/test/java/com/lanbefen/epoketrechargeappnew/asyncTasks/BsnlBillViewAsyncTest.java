package com.lanbefen.epoketrechargeappnew.asyncTasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanbefen.epoketrechargeappnew.Interface.IBSNLBillView;
import com.lanbefen.epoketrechargeappnew.json.BSNLBillViewPojo;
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
public class BsnlBillViewAsyncTest {
    HttpServer server;
    String oldUrl;
    String reply;
    String request;
    BSNLBillViewPojo bill;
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
        BsnlBillViewAsync task = new BsnlBillViewAsync();
        task.delegate = new IBSNLBillView() {
            public void getMobileBillView(BSNLBillViewPojo pojo) { bill = pojo; }
            public void getErrorMsg(String msg) { error = msg; }
        };
        task.execute("9400000001", "BSNL", "RC1", "7").get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void billWithAmountReachesGetMobileBillView() throws Exception {
        reply = "{\"Amount\":\"349.00\"}";
        run();
        assertEquals("POST /BSNLView.asmx/ViewMobileBill Number=9400000001&VendorType=BSNL&RechargeID=RC1&RegIdNo=7",
                request);
        assertEquals("349.00", bill.getAmount());
    }

    @Test
    public void replyWithoutAmountGoesToGetErrorMsg() throws Exception {
        reply = "{\"Status\":\"FAIL\"}";
        run();
        assertEquals(reply, error);
        assertNull(bill);
    }
}
