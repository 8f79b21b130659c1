/*
 * Tests where startApp() leads. With no saved login, the splash screen moves on to LoginActivity.
 * With a saved login, the next activity depends on whether the saved user type matches what the
 * server holds. savedLogin prepares the server, the device id and the loginPrefs preferences, so
 * it must run before startApp.
 */
package com.lanbefen.epoketrechargeappnew.mainpackage;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.app;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.next;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.setDeviceId;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.fragment.RetailerFragment;
import com.lanbefen.epoketrechargeappnew.loginUser.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** Job 1: the start. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void theSplashMovesOnToTheLoginScreen() throws Exception {
        standIn();
        Activity splash = startApp();
        assertTrue(splash instanceof SplashScreen);

        // The activity after the splash must be the login screen, with the same btnClick extra
        // that LoginActivityTest launches it with.
        Activity login = next(10000);

        assertTrue(login instanceof LoginActivity);
        assertEquals("Splash", login.getIntent().getStringExtra("btnClick"));
    }

    /** What LoginActivity saved when retailer1 logged in with "remember me", as userType. */
    private static void savedLogin(String userType) throws Exception {
        StandIn server = standIn();
        // The device id is both set on the phone and added to retailer1's devices on the server,
        // so the saved imei matches both. In LoginActivityTest, a device missing from that list
        // leads to the OTP step.
        setDeviceId("phone-1");
        server.user("retailer1").devices.add("phone-1");
        // commit() writes synchronously, so the preferences are in place before startApp runs. Of
        // all these values, only userType differs between the tests.
        app().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("saveLogin", true).putBoolean("logoutStatus", true)
                .putString("username", "retailer1").putString("password", "retailer@123")
                .putString("imei", "phone-1").putString("UserName", "retailer1")
                .putString("userType", userType).putString("Name", "Ramesh Kumar")
                .putString("Mobile_Number", "9800000001").putString("RechargeID", "EPR1001")
                .putString("Regid", "1001").putString("ParentId", "1002")
                .putString("ParentUserType", "DISTRIBUTER").commit();
    }

    @Test
    public void aSavedLoginGoesStraightToTheMainScreen() throws Exception {
        savedLogin("RETAILER");

        startApp();
        Activity main = next(10000);

        assertTrue(main instanceof MainActivity);
        assertTrue(((AppCompatActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.content_main) instanceof RetailerFragment);
    }

    @Test
    public void aSavedLoginTheServerNoLongerMatchesGoesToTheLoginScreen() throws Exception {
        // This differs from the passing case only in userType. Since retailer1 reaches
        // RetailerFragment as RETAILER, a saved DISTRIBUTER must send the app back to the login
        // screen.
        savedLogin("DISTRIBUTER");

        startApp();

        assertTrue(next(10000) instanceof LoginActivity);
    }
}
