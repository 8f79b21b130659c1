/*
 * Loads the signed-in user's commission for each operator and lists it. onCreate sets up the
 * toolbar and views, hides two header columns for API users and retailers, then starts
 * CommissionStructureAsync with this activity as its delegate. The task reports back through
 * ICommissionStructure: getCommissionStructure fills the list, getErrorMsg shows an alert, and
 * each first closes the progress dialog opened when the task started. Without a network only a
 * toast is shown and nothing loads.
 */
package com.lanbefen.epoketrechargeappnew.usercontent;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.epoketrechargeappnew.Interface.ICommissionStructure;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.CommissionStructureAdapter;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.asyncTasks.CommissionStructureAsync;
import com.lanbefen.epoketrechargeappnew.json.CommissionStructurePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;

import java.util.ArrayList;

/**
 * The signed-in user's commission per operator, loaded once when the screen opens.
 */
public class CommissionStructure extends AppCompatActivity implements ICommissionStructure {

    ListView commissionList;
    TextView txtHeadDist, txtHeadTotal;
    /**
     * The activity itself, kept as the Context handed to the network check, the adapter and the
     * toast.
     */
    Context context = this;
    CustomProgressDialog pDialog;
    AlertImpl alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_structure);
        alert = new AlertImpl(this);
        // Both are created before any request starts, since the callbacks below dismiss pDialog
        // and getErrorMsg uses alert.
        pDialog = new CustomProgressDialog(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            SpannableString s = new SpannableString("Commission Structure");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }

        commissionList = (ListView) findViewById(R.id.commissionList);
        txtHeadDist = (TextView) findViewById(R.id.txtHeadDist);
        txtHeadTotal = (TextView) findViewById(R.id.txtHeadTotal);

        // The header follows CommissionStructureAdapter, which hides the distributor and total
        // columns from API users and retailers.
        if (UserInfo.usertype.equals(UserType.ApiUser) || UserInfo.usertype.equals(UserType.Retailer)) {
            txtHeadDist.setVisibility(View.GONE);
            txtHeadTotal.setVisibility(View.GONE);
        }

        if (NetworkState.isNetworkConnectionAvailable(context)) {
            CommissionStructureAsync async = new CommissionStructureAsync();
            async.delegate = CommissionStructure.this;
            // The task gets the user's recharge id and registration id from UserInfo, in that
            // order, as its two parameters.
            async.execute(UserInfo.recharge_id, UserInfo.regid);
            // Shown right after the task starts; both callbacks dismiss it, so each started load
            // ends with it closed.
            pDialog.showPDialog();
        } else {
            // With no connection no task starts and the dialog is never shown, so nothing needs
            // dismissing; the list stays empty until the screen is opened again.
            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getCommissionStructure(ArrayList<CommissionStructurePojo> commissionStructurePojo) {
        pDialog.dismissPDialog();
        // A new adapter is built for each reply and replaces any earlier one, so the list holds
        // only the latest results.
        CommissionStructureAdapter adapter = new CommissionStructureAdapter(context, commissionStructurePojo);
        commissionList.setAdapter(adapter);
    }

    @Override
    public void getErrorMsg(String msg) {
        pDialog.dismissPDialog();
        alert.errorAlert(msg);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
