/*
 * Shows the user's most recent recharge transactions in a list. onCreate checks whether the mobile
 * or Wi-Fi network is connected. If so, it starts LastFiveResponceAsync with "M",
 * UserInfo.recharge_id and UserInfo.regid and shows a progress dialog that cannot be cancelled.
 * Otherwise it only shows a toast. getLastFiveResponce is the delegate callback: it turns each
 * LastFiveRechargePojo into a LastRechargeListData row, appends it to LastList, and binds at most
 * the first ten rows to the ListView through NewMessageAdapterList.
 */
package com.lanbefen.epoketrechargeappnew.report;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.lanbefen.epoketrechargeappnew.Interface.ILastFiveResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.NewMessageAdapterList;
import com.lanbefen.epoketrechargeappnew.arraylistData.LastRechargeListData;
import com.lanbefen.epoketrechargeappnew.asyncTasks.LastFiveResponceAsync;
import com.lanbefen.epoketrechargeappnew.json.LastFiveRechargePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class Last10TransactionReport extends AppCompatActivity implements ILastFiveResponce {

    Context context = this;
    ListView listView;
    String type;
    ProgressDialog pDialog;
    /**
     * Rows are only ever added to this list and it is never cleared here.
     */
    ArrayList<LastRechargeListData> LastList = new ArrayList<>();
    NetworkState Ns = new NetworkState();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lastfive);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        // The launcher icon is used as the indeterminate progress drawable.
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Last Ten");
            SpannableString s = new SpannableString("Last Ten");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Last Ten".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);

        }
        listView = (ListView) findViewById(R.id.list_lastten);

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Devices without a mobile or wifi radio report no NetworkInfo for that type
        NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A missing NetworkInfo becomes a null state, and a null state compares unequal to
        // CONNECTED below.
        NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

        // Either network being connected is enough to start the request.
        if (mobile == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTED) {

            // The progress dialog is not cancelable; getLastFiveResponce or onDestroy dismisses it.
            runLast10Async();
            pDialog.show();
        } else {
            Toast.makeText(context,
                    AllMessages.internetError,
                    Toast.LENGTH_LONG).show();

        }

    }
    public void runLast10Async() {

        LastFiveResponceAsync fiveResponceAsync = new LastFiveResponceAsync();
        fiveResponceAsync.delegate = this;
        // Three strings are passed in this order: "M", recharge id, registration id.
        fiveResponceAsync.execute("M", UserInfo.recharge_id, UserInfo.regid);
    }

    @Override
    public void getLastFiveResponce(ArrayList<LastFiveRechargePojo> lastFiveResponceModel) {
        // The dialog is dismissed before the rows are built, even when the list is empty.
        pDialog.dismiss();
        for (LastFiveRechargePojo lastFiveRechargePojo : lastFiveResponceModel)
        {
            // Date and time are joined into one field with a comma, so doc "D" and time "T" become
            // "D,T".
            LastList.add(new LastRechargeListData(lastFiveRechargePojo.getMobilenoVcno(), lastFiveRechargePojo.getAmount(), lastFiveRechargePojo.getSTATUS(),
                    lastFiveRechargePojo.getTxId(), lastFiveRechargePojo.getDoc() + "," + lastFiveRechargePojo.getDOCTime(), lastFiveRechargePojo.getRechargeId(), lastFiveRechargePojo.getOperatorName(),lastFiveRechargePojo.getClBal()));
        }
        // With 12 rows, subList(0, 10) shows indices 0 to 9. subList is a view backed by LastList.
        // With 10 rows or fewer, the whole list is shown.
        if (LastList.size() > 10) {
            List<LastRechargeListData> doWorkingList = LastList.subList(0, 10);
            NewMessageAdapterList adapter = new NewMessageAdapterList(context, doWorkingList);
            listView.setAdapter(adapter);
        } else {
            NewMessageAdapterList adapter = new NewMessageAdapterList(context, LastList);
            listView.setAdapter(adapter);
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity when the screen closes
        // before a reply arrives.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up closes the activity; super still receives the item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
