/*
 * Tests the main screen reached through loggedIn for retailer, distributor and API users. It
 * covers the balance, name and notification count fields, the mobile button, the check-balance and
 * log-out drawer items, and what the next app start shows. Each test calls standIn() before
 * logging in. The class runs in native graphics mode so that dialogs are laid out and their text
 * is measured with real widths, which showsWhole needs to decide whether a text is cut.
 */
package com.lanbefen.epoketrechargeappnew.mainpackage;

import static com.lanbefen.epoketrechargeappnew.JobTestSupport.app;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.await;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.confirm;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.loggedIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.next;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.startApp;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.text;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.standIn;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitForDialog;
import static com.lanbefen.epoketrechargeappnew.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.annotation.GraphicsMode;

/** Jobs 4, 5 and 7: the main screen, check balance and log out; the dialogs drawn as on a device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * performIdentifierAction runs the item's action as a tap on it would, without opening the
     * drawer.
     */
    private static void drawer(Activity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /** Each text under view shows whole: on one line as wide as it needs, inside the dialog's window. */
    private static void showsWhole(View view, int windowWidth) {
        // A view that is not VISIBLE is skipped along with all its children, since none of their
        // text is shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty TextViews are measured, and that includes subclasses such as buttons.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            // The width needed is the text's measured width rounded up, plus the total padding,
            // which also counts compound drawables. For example, 80.3 px of text with 10 px each
            // side needs 101.
            int needs = (int) Math.ceil(text.getPaint().measureText(text.getText().toString()))
                    + text.getTotalPaddingLeft() + text.getTotalPaddingRight();
            int[] at = new int[2];
            text.getLocationInWindow(at);
            // A text passes only if its view is at least that wide and its right edge, taken from
            // the x position in the window, lies within the window width.
            assertTrue(text.getText() + " is cut", text.getWidth() >= needs && at[0] + text.getWidth() <= windowWidth);
        }
        // The loop condition checks instanceof on every round, so a view that is not a group runs
        // no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            showsWhole(((ViewGroup) view).getChildAt(i), windowWidth);
        }
    }

    private static void showsWhole(Dialog dialog) {
        // The decor view's width stands for the window's width, so the dialog must already be laid
        // out: a width of 0 would fail any non-empty text.
        View window = dialog.getWindow().getDecorView();
        showsWhole(window, window.getWidth());
    }

    @Test
    public void aRetailerSeesBalanceNotificationCountAndActiveServices() throws Exception {
        standIn();
        final Activity main = loggedIn("retailer1", "retailer@123");

        assertEquals("1206.5", ((TextView) main.findViewById(R.id.txtbalance)).getText().toString());
        assertEquals("RAMESH KUMAR", ((TextView) main.findViewById(R.id.txtId)).getText().toString());
        // The count arrives after the balance and name, so the test waits for it. The button text
        // puts the count on a second line.
        waitUntil("the notification count", 10000, () -> ((TextView) main.findViewById(R.id.btnNotification))
                .getText().toString().equals("Notification\n(3)"));
        // the mobile button opens the recharge screen once the active services have arrived
        assertTrue(await(10000, () -> {
            // The click is inside the condition, so each evaluation clicks again. A click that
            // starts nothing leaves the condition false, and it only becomes true once the next
            // started intent names RechargeActivity.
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
        // The balance is changed on the server before logging in, so the dialog must show 999.75
        // rather than the default 1206.5.
        standIn().user("retailer1").balance = 999.75;
        Activity main = loggedIn("retailer1", "retailer@123");

        drawer(main, R.id.nav_balance);

        showsWhole(waitForDialog(SweetAlertDialog.class, "Current balance: 999.75", 10000));
    }

    @Test
    public void logOutAsksReturnsToTheLoginScreenAndTheNextStartAsksAgain() throws Exception {
        standIn();
        Activity main = loggedIn("apiuser1", "api@123");

        drawer(main, R.id.nav_logout);
        // showsWhole runs before confirm, while the dialog is still shown and laid out.
        SweetAlertDialog confirmation = waitForDialog(SweetAlertDialog.class, "Are you sure?", 1000);
        showsWhole(confirmation);
        confirm(confirmation);

        Activity login = next(1000);
        assertTrue(login instanceof LoginActivity);
        // The login screen reached from log-out gets btnClick Logout, where the one reached from
        // the splash gets Splash.
        assertEquals("Logout", login.getIntent().getStringExtra("btnClick"));

        // the next start from the launcher shows the login screen, the remembered user filled in
        startApp();
        Activity again = next(10000);
        assertTrue(again instanceof LoginActivity);
        assertEquals("apiuser1", text(again, R.id.edt_username));
        assertEquals("api@123", text(again, R.id.edt_password));
    }
}
