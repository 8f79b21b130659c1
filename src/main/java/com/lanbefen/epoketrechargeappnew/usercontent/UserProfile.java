/*
 * Shows the signed-in user's name, mobile number and user type from UserInfo, then fetches the
 * balance and the backup API status. CheckBalanceAsync and BakupApiWebservice start the requests
 * and report back through this activity's ICheckBalance and IBakupApi methods. The switch asks the
 * server to turn the backup API on or off. After a change reply, the status is fetched again so
 * that the switch and the state field follow the server. Retailers also get a button that opens
 * ServicesActivity.
 */
package com.lanbefen.epoketrechargeappnew.usercontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.Interface.IBakupApi;
import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.asyncTasks.BakupApiWebservice;
import com.lanbefen.epoketrechargeappnew.asyncTasks.CheckBalanceAsync;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;

import java.util.ArrayList;

public class UserProfile extends AppCompatActivity implements ICheckBalance, IBakupApi {

    TextView txtRole, txtUName, txtMobile, txtBalance, txtActDeact;
    Button btnService;
    TextView btnUpdateProf;
    /**
     * A connectivity check on this guards every request, and with no network nothing is sent.
     */
    NetworkState Ns = new NetworkState();
    Context context = this;
    LogWriter log = new LogWriter();
    CustomProgressDialog pDialog;
    Switch apiSwitch;

    /**
     * Last backup API status that the server reported, true for "1" and false for "0". Clicks
     * decide what to send from this field, not from the switch's own checked flag.
     */
    boolean state;
    AlertImpl alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        alert = new AlertImpl(this);
        pDialog = new CustomProgressDialog(this);

        // Both requests start before the views below are looked up. Their callbacks write to those
        // views, so they depend on arriving after onCreate has finished.
        runCheckBalanceAsync();
        getBakupApiStatus();
        // The progress dialog is shown only when the requests above could start. backupApiStatus,
        // getErrorMsg or updatedRespose dismiss it, while the balance reply does not.
        if (Ns.isNetworkConnectionAvailable(context)) {
            pDialog.showPDialog();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txtRole = (TextView) findViewById(R.id.txtRole);
        txtUName = (TextView) findViewById(R.id.txtUName);
        txtMobile = (TextView) findViewById(R.id.txtMobile);
        txtBalance = (TextView) findViewById(R.id.txtBalance);
        txtActDeact = (TextView) findViewById(R.id.txtActDeact);
        btnService = (Button) findViewById(R.id.btnService);
        btnUpdateProf = (Button) findViewById(R.id.btnUpdateProf);
        apiSwitch = (Switch) findViewById(R.id.apiSwitch);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Profile");
            SpannableString s = new SpannableString("Profile");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Profile".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);

        }

        try {
            // A null usertype throws here and the exception is swallowed, so the button keeps the
            // visibility the layout gives it.
            if (UserInfo.usertype.equals(UserType.Retailer)) {
                btnService.setVisibility(View.VISIBLE);
            } else {
                btnService.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {

        }

        btnService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent serviceStartAct = new Intent(context, ServicesActivity.class);
                Bundle extras = new Bundle();
                extras.putString("UserId", UserInfo.UserId);
                serviceStartAct.putExtras(extras);
                startActivity(serviceStartAct);
            }
        });

        btnUpdateProf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent updateProfAct = new Intent(context, UpdateProfileActivity.class);
                startActivity(updateProfAct);
            }
        });

        txtMobile.setText(UserInfo.mobileno);
        txtUName.setText(UserInfo.name);
        txtRole.setText(UserInfo.usertype);

        apiSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the opposite of the last reported status: "1" when it was off and "0"
                // when it was on.
                if (!state) {
                    changeServiceState("1");
                } else {
                    changeServiceState("0");
                }

            }
        });


    }

    private void getBakupApiStatus() {
        if (Ns.isNetworkConnectionAvailable(context)) {
            BakupApiWebservice bakupApiWebservice = new BakupApiWebservice();
            bakupApiWebservice.iBakupApi = this;
            bakupApiWebservice.bakupApiStatus();
        }
    }

    public void runCheckBalanceAsync() {
        if (Ns.isNetworkConnectionAvailable(context)) {
            CheckBalanceAsync checkBalanceAsync = new CheckBalanceAsync();
            checkBalanceAsync.delegate = this;
            checkBalanceAsync.execute(UserInfo.recharge_id, UserInfo.regid);
        }
    }

    public void changeServiceState(String status) {
        if (Ns.isNetworkConnectionAvailable(context)) {
            BakupApiWebservice bakupApiWebservice = new BakupApiWebservice();
            bakupApiWebservice.iBakupApi = this;
            bakupApiWebservice.bakupApiService(status);
        } else {
            // With no network, the switch has already flipped from the click, so it is put back to
            // the last known status.
            apiSwitch.setChecked(state);
        }
    }

    @Override
    public void getCurrentBalance(ArrayList<GetBalancePojo> getBalancePojoArrayList) {
        // Each element overwrites the text, so the last element's CURRENTBALANCE is shown. An
        // empty list leaves the balance text unchanged.
        for (GetBalancePojo getBalancePojo : getBalancePojoArrayList) {
            String balance = String.valueOf(getBalancePojo.getCURRENTBALANCE());
            txtBalance.setText(balance);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void backupApiStatus(ArrayList<StatusResponcePojo> msg) {
        pDialog.dismissPDialog();
        String sendMsg = "";
        for (StatusResponcePojo statusResponcePojo : msg) {
            sendMsg = statusResponcePojo.getStatus();
            log.i("sendResponseStatus", sendMsg);

        }
        // Only "0" and "1" change anything. Any other status, including the "" left by an empty
        // list, keeps the switch, the label and state as they were.
        if (sendMsg.equals("0")) {
            txtActDeact.setText("OFF");
            apiSwitch.setChecked(false);
            state = false;
        } else if (sendMsg.equals("1")) {
            txtActDeact.setText("ON");
            apiSwitch.setChecked(true);
            state = true;
        }
    }

    @Override
    public void getErrorMsg(String msg) {
        pDialog.dismissPDialog();
        // Undoes the switch's own flip after a failed request, so the switch matches the last
        // known status.
        apiSwitch.setChecked(state);
    }

    @Override
    public void updatedRespose(ArrayList<StatusResponcePojo> updatedRespose) {
        pDialog.dismissPDialog();
        String msg = "";
        for (StatusResponcePojo statusResponcePojo : updatedRespose) {
            msg = statusResponcePojo.getStatus();
            log.i("respo", msg);

        }
        // Shows the last element's status text, then reloads the status so the switch reflects
        // what the server now holds.
        alert.successAlert(msg);
        getBakupApiStatus();

    }

    @Override
    public void getErrorMessage() {

    }

}
