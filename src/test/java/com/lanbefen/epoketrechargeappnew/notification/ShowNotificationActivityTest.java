/*
 * Tests the notification list and the drawer's notification pop-ups for logged-in users. The list
 * test follows the server's notifications table through a delete and a pull-to-refresh by counting
 * the RecyclerView's children, adding a row to that table between the two.
 */
package com.lanbefen.epoketrechargeappnew.notification;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.confirm;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.loggedIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.next;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.texts;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitForDialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.lanbefen.epoketrechargeappnew.R;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIn;

/** Job 6: notifications, the pop-up and the list with delete. */
@RunWith(RobolectricTestRunner.class)
public class ShowNotificationActivityTest {

    @Test
    public void theListShowsTheNotificationsAndDeleteRemovesOne() throws Exception {
        StandIn server = standIn();
        Activity main = loggedIn("retailer1", "retailer@123");
        main.findViewById(R.id.btnNotification).performClick();
        Activity notifications = next(10000);
        final RecyclerView list = (RecyclerView) notifications.findViewById(R.id.listView);
        // getChildCount counts the rows laid out, so these waits rely on every row fitting on the
        // screen.
        waitUntil("three notifications", 10000, () -> list.getChildCount() == 3);
        assertTrue(texts(list).contains("New DTH & postpaid commission slabs are live."));

        // The second row's delete is clicked, so the notification about commission slabs must be
        // at position 1 for the assertions below to hold.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        confirm(waitForDialog(SweetAlertDialog.class, "Are you sure to Delete this Notification?", 1000));

        waitUntil("two notifications", 10000, () -> list.getChildCount() == 2);
        assertFalse(texts(list).contains("New DTH & postpaid commission slabs are live."));
        assertTrue(texts(list).contains("Scheduled maintenance tonight from 11 PM to 1 AM."));

        // pulled down, the list is fetched again with what came since
        server.table("notifications").add(server.gson.toJsonTree(StandIn.row("MessageID", "8", "Regid", "1001",
                "Message", "Balance credited.", "DOC", "07/06/2025 10:00 AM")));
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(notifications.findViewById(R.id.swipeRefresh), "mListener")).onRefresh();
        waitUntil("three notifications", 10000, () -> list.getChildCount() == 3);
        assertTrue(texts(list).contains("Balance credited."));
    }

    @Test
    public void theDrawerPopsUpEachNotification() throws Exception {
        standIn();
        Activity main = loggedIn("dist1", "dist@123");

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navNotification, 0);

        // The second pop-up is waited for only after the first is confirmed, so the notifications
        // appear one after another rather than together.
        confirm(waitForDialog(SweetAlertDialog.class, "Distributor commission for May has been credited.", 10000));
        waitForDialog(SweetAlertDialog.class, "Retailer Meena Shah has requested stock of 500.", 1000);
    }
}
