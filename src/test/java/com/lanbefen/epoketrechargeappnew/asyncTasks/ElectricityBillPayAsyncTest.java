package com.lanbefen.epoketrechargeappnew.asyncTasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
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
public class ElectricityBillPayAsyncTest {
    HttpServer server;
    String oldUrl;
    String reply;
    String request;
    ArrayList<StatusResponcePojo> status;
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
        ElectricityBillPayAsync task = new ElectricityBillPayAsync();
        task.delegate = new IStatusResponce() {
            public void getStatus(ArrayList<StatusResponcePojo> list) { status = list; }
            public void getForgetPassword(ArrayList<ForgetPasswordPojo> list) { }
            public void getErrorMsg(String msg) { error = msg; }
        };
        task.execute("RC1", "7", "C1", "Asha", "100", "BU", "PC", "50", "E", "BU", "", "").get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusListReachesGetStatus() throws Exception {
        reply = "[{\"Status\":\"Bill paid successfully\"}]";
        run();
        assertEquals("POST /AndroidRecharge.asmx/ElectricityBillPay RechargeID=RC1&RegIdNo=7&ConsumerNumber=C1"
                + "&ConsumerName=Asha&Amount=100&BillingUnit=BU&PCycle=PC&Operator=50&Type=E&OptionalPara=BU"
                + "&Optional2=&Optional3=", request);
        assertEquals("Bill paid successfully", status.get(0).getStatus());
    }

    @Test
    public void plainTextReplyGoesToGetErrorMsgAsItCame() throws Exception {
        reply = "payment not accepted";
        run();
        assertEquals("payment not accepted", error);
        assertNull(status);
    }
}
