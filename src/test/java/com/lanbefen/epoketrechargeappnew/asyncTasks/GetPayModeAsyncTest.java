package com.lanbefen.epoketrechargeappnew.asyncTasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanbefen.epoketrechargeappnew.Interface.IGetPayMode;
import com.lanbefen.epoketrechargeappnew.json.PaymodePojo;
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
public class GetPayModeAsyncTest {
    HttpServer server;
    String oldUrl;
    String reply;
    String request;
    ArrayList<PaymodePojo> modes;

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
        GetPayModeAsync task = new GetPayModeAsync();
        task.delegate = new IGetPayMode() {
            public void getPayModes(ArrayList<PaymodePojo> list) { modes = list; }
            public void getErrorMsg(String msg) { }
        };
        task.execute("RC1", "7", "Upline").get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payModesReachGetPayModes() throws Exception {
        reply = "[{\"Name\":\"Cash\"},{\"Name\":\"NEFT\"}]";
        run();
        assertEquals("POST /paymode.asmx/getPayMode?RechargeID=RC1&RegIdNo=7&RequestTo=Upline ", request);
        assertEquals("NEFT", modes.get(1).getName());
    }
}
