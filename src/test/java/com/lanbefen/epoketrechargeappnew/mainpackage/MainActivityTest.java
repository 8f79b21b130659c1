package com.lanbefen.epoketrechargeappnew.mainpackage;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.app;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.await;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.confirm;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.loggedIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitForDialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.fragment.ApiUserFragment;
import com.lanbefen.epoketrechargeappnew.fragment.DistributorFragment;
import com.lanbefen.epoketrechargeappnew.loginUser.LoginActivity;
import com.lanbefen.epoketrechargeappnew.recharge.RechargeActivity;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4, 5 and 7: the main screen, check balance and log out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void drawer(Activity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void aRetailerSeesBalanceNotificationCountAndActiveServices() throws Exception {
        standIn();
        final Activity main = loggedIn("retailer1", "retailer@123");

        assertEquals("1206.5", ((TextView) main.findViewById(R.id.txtbalance)).getText().toString());
        assertEquals("RAMESH KUMAR", ((TextView) main.findViewById(R.id.txtId)).getText().toString());
        waitUntil("the notification count", 10000, () -> ((TextView) main.findViewById(R.id.btnNotification))
                .getText().toString().equals("Notification\n(3)"));
        // the mobile button opens the recharge screen once the active services have arrived
        assertTrue(await(10000, () -> {
            main.findViewById(R.id.btnMobile).performClick();
            Intent started = shadowOf(app()).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(RechargeActivity.class.getName());
        }));
    }

    @Test
    public void aDistributorAndAnApiUserReachTheirOwnDashboards() throws Exception {
        standIn();
        Activity distributor = loggedIn("dist1", "dist@123");
        assertTrue(((AppCompatActivity) distributor).getSupportFragmentManager()
                .findFragmentById(R.id.content_main) instanceof DistributorFragment);

        Activity apiUser = loggedIn("apiuser1", "api@123");
        assertTrue(((AppCompatActivity) apiUser).getSupportFragmentManager()
                .findFragmentById(R.id.content_main) instanceof ApiUserFragment);
    }

    @Test
    public void checkBalanceShowsTheBalanceInADialog() throws Exception {
        standIn().user("retailer1").balance = 999.75;
        Activity main = loggedIn("retailer1", "retailer@123");

        drawer(main, R.id.nav_balance);

        waitForDialog(SweetAlertDialog.class, "Current balance: 999.75", 10000);
    }

    @Test
    public void logOutAsksAndReturnsToTheLoginScreen() throws Exception {
        standIn();
        Activity main = loggedIn("retailer1", "retailer@123");

        drawer(main, R.id.nav_logout);
        SweetAlertDialog confirmation = waitForDialog(SweetAlertDialog.class, "Are you sure?", 1000);
        confirm(confirmation);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Logout", started.getStringExtra("btnClick"));
    }
}
