/*
 * Shows the user's notifications in a list, fetched through NotificationsWebservice, with
 * pull-to-refresh. The activity passes itself as the web service's delegate and receives the list
 * or an error through the IShowNotification callbacks. Each fetch shows a blocking progress dialog
 * that only the list or error callback closes. The getResponse and deleteError callbacks clear the
 * list and fetch again.
 */
package com.lanbefen.epoketrechargeappnew.notification;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IShowNotification;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.ShowNotificationAdapter;
import com.lanbefen.epoketrechargeappnew.asyncTasks.NotificationsWebservice;
import com.lanbefen.epoketrechargeappnew.json.ShowNotificationPojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import java.util.ArrayList;

public class ShowNotificationActivity extends AppCompatActivity implements IShowNotification {

    /**
     * The activity's own context, used for the network check, toasts, the adapter and alerts.
     */
    Context context = this;
    RecyclerView listView;
    SwipeRefreshLayout swipeRefreshLayout;
    ShowNotificationAdapter adapter;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The dialog cannot be cancelled by the user, so only getNotifications(list) or
        // getErrorMsg closes it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(this.getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            getSupportActionBar().setTitle("Notifications");

            SpannableString s = new SpannableString("Notifications");
            // Colors the whole title: the span runs from 0 to "Notifications".length(), which is
            // 13, and replaces the plain title set just before.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Notifications".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(s);
        }

        // The first fetch starts before listView is looked up. The callbacks that set an adapter
        // read listView.
        getNotifications();

        listView = (RecyclerView) findViewById(R.id.listView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh shows the spinner for 3000 ms and fetches the
                // notifications again.
                swipeRefreshLayout.setRefreshing(true);
                getNotifications();
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 3000);
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        listView.setLayoutManager(mLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());

    }

    private void getNotifications() {
        // When offline, only a toast is shown: no request is made and the progress dialog stays
        // hidden.
        if (NetworkState.isNetworkConnectionAvailable(context)) {

            NotificationsWebservice showNotificationActivity = new NotificationsWebservice();
            showNotificationActivity.delegate = ShowNotificationActivity.this;
            showNotificationActivity.getNotificationWebservice();
            // The dialog is shown after the request starts, and a later callback dismisses it.
            pDialog.show();

        } else {
            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this screen, then the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getNotifications(ArrayList<ShowNotificationPojo> showNotificationPojos) {

        pDialog.dismiss();
        // A new adapter is built on each result, so the list shows only the latest set.
        adapter = new ShowNotificationAdapter(context, showNotificationPojos);

        listView.setAdapter(adapter);
    }

    /**
     * msg is not shown; the alert always reads "Notification Not Found".
     */
    @Override
    public void getErrorMsg(String msg) {
        pDialog.dismiss();
        SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        alert.setTitleText("Message");
        alert.setContentText("Notification Not Found");
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).show();

        // The confirm button is looked up after show(), when the dialog's views exist. The null
        // check skips recoloring if it isn't found.
        Button btn = (Button) alert.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }

    /**
     * The passed list is not used. The view is emptied and the full list is fetched again.
     */
    @Override
    public void getResponse(ArrayList<ShowNotificationPojo> whetherReportPojo) {
        listView.setAdapter(null);
        getNotifications();
    }

    /**
     * A delete error is handled like a response: clear the list and fetch again.
     */
    @Override
    public void deleteError(String msg) {
        listView.setAdapter(null);
        getNotifications();
    }
}
