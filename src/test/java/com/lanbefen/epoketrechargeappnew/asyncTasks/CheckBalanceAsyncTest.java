package com.lanbefen.epoketrechargeappnew.asyncTasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;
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
public class CheckBalanceAsyncTest {
    HttpServer server;
    String oldUrl;
    String reply;
    String request;
    ArrayList<GetBalancePojo> balance;
    boolean error;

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
        CheckBalanceAsync task = new CheckBalanceAsync();
        task.delegate = new ICheckBalance() {
            public void getCurrentBalance(ArrayList<GetBalancePojo> list) { balance = list; }
            public void getErrorMessage() { error = true; }
        };
        task.execute("RC1", "7").get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void balanceRowReachesGetCurrentBalance() throws Exception {
        reply = "[{\"CURRENT_BALANCE\":1500.5,\"MIN_BAL\":0,\"MOBILE_NUMBER\":\"9800000001\"}]";
        run();
        assertEquals("POST /GetBalance.asmx/getBalance RechargeID=RC1&RegIdNo=7", request);
        assertEquals(Double.valueOf(1500.5), balance.get(0).getCURRENTBALANCE());
    }

    @Test
    public void emptyReplyGoesToGetErrorMessage() throws Exception {
        reply = "";
        run();
        assertNull(balance);
        assertEquals(true, error);
    }
}
