/*
 * Shows the downline members for the ids held in UserInfo as a searchable list, with totals for
 * member count and balance above it. On creation, if the network is up, it starts a summary
 * request and a list request, each passing UserInfo.recharge_id and UserInfo.regid. Results come
 * back through the IDownlineListSummary and IDownlineList callbacks. The full list is kept in
 * WholeDownlinelist, so the search box filters it locally and rebuilds the adapter on each
 * keystroke. Pull-to-refresh, the getResponse success dialog and the getErrorMsg dialog all re-run
 * the requests, and pDialog is shown only by the list request but dismissed by every data
 * callback.
 */
package com.lanbefen.epoketrechargeappnew.report;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IActDeactResponse;
import com.lanbefen.epoketrechargeappnew.Interface.IDownlineList;
import com.lanbefen.epoketrechargeappnew.Interface.IDownlineListSummary;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.DownLineSearchMemAdapter;
import com.lanbefen.epoketrechargeappnew.asyncTasks.DownlineListAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.DownlineListSummaryAsync;
import com.lanbefen.epoketrechargeappnew.json.DownlinListSummaryPojo;
import com.lanbefen.epoketrechargeappnew.json.DownlineListPojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.NetworkUtility;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

public class DownlineListActivity extends AppCompatActivity implements IDownlineList,IDownlineListSummary ,IActDeactResponse {

    Context context =this;
    AllMessages msg =new AllMessages();
    NetworkState Ns = new NetworkState();

    ListView listView;
    DownLineSearchMemAdapter adapter;
    String type;
    TextView txt_total_downline_user,txt_total_downline_balance;
    ProgressDialog pDialog;
    SwipeRefreshLayout swipeView;
    EditText edSearchMem;
    /**
     * Holds the last unfiltered list passed to getDownlineList, and is null until then or when
     * that list was null; the search filter always reads from here, never from the adapter, so
     * deleting typed characters widens the results again.
     */
    ArrayList<DownlineListPojo> WholeDownlinelist;

    LinearLayout searchLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_list);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
        // Stays hidden until getDownlineList binds a non-null list without an exception.
        searchLayout.setVisibility(View.GONE);
        setSupportActionBar(toolbar);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            getSupportActionBar().setTitle("DownLine User");

            // Replaces the plain title with the same text tinted in logocolor.
            SpannableString s = new SpannableString("DownLine User");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(s);
        }

        listView=(ListView) findViewById(R.id.down_list);
        txt_total_downline_user=(TextView)findViewById(R.id.txt_all_downline_user);
        txt_total_downline_balance=(TextView)findViewById(R.id.txt_all_dowline_balance);
        edSearchMem=(EditText) findViewById(R.id.edSearchMem);
        pDialog =new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        // Not cancelable, so the dialog stays up until a callback dismisses it.
        pDialog.setCancelable(false);

        swipeView = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        swipeView.setColorScheme(R.color.green,
                R.color.red,
                R.color.blue);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                swipeView.setRefreshing(true);
                Log.d("Swipe","Refreshing Number");
                (new Handler()).postDelayed(new Runnable() {
                    @Override public void run() {
                        swipeView.setRefreshing(false);

                        runDownlineLiseAsynk();
                    }
                }, 3000);
            }
        });


        // NetworkUtility is checked here, and each run method checks NetworkState again before
        // starting its request.
        if(new NetworkUtility().isNetworkAvailable(context)) {
            runDonlineListSummaryAsync();
            runDownlineLiseAsynk();
        }
        else
        {
            Toast.makeText(context,msg.internetError,Toast.LENGTH_LONG).show();
        }


        edSearchMem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text matches every row, because contains("") is true, so clearing the box
                // restores the full list. Typing "98" keeps any row whose mobile number contains
                // "98", whatever its name. The mobile number is compared without lower-casing, and
                // the final equalsIgnoreCase clause is already covered by the lower-case name
                // test.
                if(WholeDownlinelist != null) {
                    ArrayList<DownlineListPojo> newArr = new ArrayList<>();
                    // The row values and the typed text are compared in lower case.
                    for (int i = 0; i < WholeDownlinelist.size(); i++) {
                        // match on name, active status or mobile number
                        if (WholeDownlinelist.get(i).getName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                WholeDownlinelist.get(i).getIsactive().toLowerCase().contains(s.toString().toLowerCase()) ||
                                WholeDownlinelist.get(i).getMobileNumber().contains(s.toString()) ||
                                WholeDownlinelist.get(i).getName().equalsIgnoreCase(s.toString())) {
                            newArr.add(WholeDownlinelist.get(i));
                        }
                    }
                    //set adapter with new arraylist
                    adapter = new DownLineSearchMemAdapter(context, (ArrayList<DownlineListPojo>) newArr);
                    listView.setAdapter(adapter);
                }else {
                    // Typing before any list has loaded shows the internet error message.
                    Toast.makeText(context, msg.internetError, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }


    /**
     * Starts the list request and shows pDialog right after execute; the result arrives in
     * getDownlineList. Nothing stops a second call from starting another request.
     */
    public void runDownlineLiseAsynk()
    {
        if(Ns.isNetworkConnectionAvailable(context))
        {
            DownlineListAsync obj=new DownlineListAsync();
            obj.delegate=DownlineListActivity.this;
            obj.execute(UserInfo.recharge_id,UserInfo.regid);
            pDialog.show();
        }
        else
        {
            Toast.makeText(context,msg.internetError,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the summary request without showing pDialog; the result arrives in
     * getDownlineListSummary.
     */
    public void runDonlineListSummaryAsync()
    {
        if(Ns.isNetworkConnectionAvailable(context))
        {
            DownlineListSummaryAsync obj=new DownlineListSummaryAsync();
            obj.delegate=DownlineListActivity.this;
            obj.execute(UserInfo.recharge_id,UserInfo.regid);
        }
        else
        {
            Toast.makeText(context,msg.internetError,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void getDownlineList(ArrayList<DownlineListPojo> downlineListPojo) {
        // Dismissed first, so the dialog clears on both the null and the non-null path.
        // WholeDownlinelist is assigned even when the result is null, which makes the search box
        // fall back to the toast.
        pDialog.dismiss();
        WholeDownlinelist = downlineListPojo;
        if(downlineListPojo!=null) {
            try {
            adapter = new DownLineSearchMemAdapter(context, downlineListPojo);
            listView.setAdapter(adapter);
            // The search box appears only after the adapter is set; if the adapter throws, it
            // stays hidden and a toast is shown instead.
            searchLayout.setVisibility(View.VISIBLE);
        }catch (Exception e){
            Toast.makeText(context,"Downline not found",Toast.LENGTH_LONG).show();

        }
        }else{
            // A null list hides the search box and shows an error dialog in its place.
            searchLayout.setVisibility(View.GONE);
            SweetAlertDialog sw = new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE);
            sw.setTitleText("Message").setContentText("Downline not found").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            }).show();
            // The confirm button is looked up by id after show() and recoloured blue; the null
            // check skips the recolour if the lookup finds nothing.
            Button btn =(Button)sw.findViewById(R.id.confirm_button);
            if(btn!=null)
            {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        }
    }

    @Override
    public void getDownlineListSummary(ArrayList<DownlinListSummaryPojo> downlinListSummarPojo) {
        // Dismissing here as well means whichever callback arrives first clears the dialog that
        // the list request opened.
        pDialog.dismiss();
        // Each entry overwrites both text views, so the last entry that parses wins. A balance of
        // "1234.5" is shown as "1234.50". A parse failure skips that entry's count as well,
        // because both setText calls share one try.
        for(DownlinListSummaryPojo o : downlinListSummarPojo){
            try {
                txt_total_downline_balance.setText(String.format("%.02f", Float.parseFloat(o.getSumOfBalance())));
                txt_total_downline_user.setText(o.getDownlineCount());
            }catch (Exception e){

            }
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(String res) {
        SweetAlertDialog sw = new SweetAlertDialog(context,SweetAlertDialog.SUCCESS_TYPE);
        sw.setTitleText("Message").setContentText(res)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        runDonlineListSummaryAsync();
                        runDownlineLiseAsynk();
                        sweetAlertDialog.dismiss();
                    }
                }).show();
        Button btn =(Button)sw.findViewById(R.id.confirm_button);
        if(btn!=null)
        {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }

    @Override
    public void getErrorMsg(String error) {
        // Shows a fixed "Downline not found" message with the launcher icon; confirming retries
        // both requests.
        pDialog.dismiss();
        SweetAlertDialog sw = new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE);
        sw.setTitleText("Message").setCustomImage(R.mipmap.ic_launcher).setContentText("Downline not found")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        runDonlineListSummaryAsync();
                        runDownlineLiseAsynk();
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }
}
