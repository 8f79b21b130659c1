/*
 * Lists another user's services and lets the list change them. getServices starts
 * ActiveServiceWebservice with the user id from the intent, and getServiceResponse installs a
 * fresh ServiceListAdapter. Two progress dialogs are in play: this activity's pDialog for loading
 * and the adapter's static AdapterDialog for changes. setServiceResponse closes the second, shows
 * the status and reloads, while getErrorMsg closes both, skipping AdapterDialog while it is null,
 * since either call may end there.
 */
package com.lanbefen.epoketrechargeappnew.usercontent;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.Toast;

import com.lanbefen.epoketrechargeappnew.Interface.IActiveServices;
import com.lanbefen.epoketrechargeappnew.Interface.ISetService;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.ServiceListAdapter;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.asyncTasks.ActiveServiceWebservice;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityServicesBinding;
import com.lanbefen.epoketrechargeappnew.json.ActiveServicePojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;

import java.util.ArrayList;

/**
 * The services of the user whose registration id comes in the "UserId" extra, each with a
 * checkbox. ServiceListAdapter sends a tap to the set-services call and reports back here through
 * ISetService; the list is then loaded again, since the adapter keeps the old state.
 */
public class ServicesActivity extends AppCompatActivity implements IActiveServices, ISetService {

    ActivityServicesBinding servicesBinding;
    Context context = this;
    CustomProgressDialog pDialog;
    AlertImpl alert;
    /**
     * The registration id of the user whose services are shown; it goes to the list request and
     * into each adapter.
     */
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        servicesBinding = DataBindingUtil.setContentView(this, R.layout.activity_services);
        alert = new AlertImpl(this);
        pDialog = new CustomProgressDialog(this);

        setSupportActionBar(servicesBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            SpannableString s = new SpannableString("Services");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }

        // getExtras gives null for an intent without extras, so this screen must be opened with
        // the "UserId" extra.
        userId = getIntent().getExtras().getString("UserId");

        servicesBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The layout manager is set before the first load, since the adapter is attached only once
        // the reply arrives.
        getServices();
    }

    private void getServices() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            ActiveServiceWebservice webservice = new ActiveServiceWebservice();
            webservice.iActiveServices = this;
            webservice.grtActiveService(userId);
            // Shown after the request starts; getServiceResponse or getErrorMsg dismisses it.
            pDialog.showPDialog();
        } else {
            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getServiceResponse(ArrayList<ActiveServicePojo> getActiveServices) {
        pDialog.dismissPDialog();
        // Each reply gets a new adapter with the same userId, replacing the old one and its stale
        // checkbox state.
        ServiceListAdapter adapter = new ServiceListAdapter(context, getActiveServices, userId);
        servicesBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter showed its own dialog when it sent the change; the last status text is shown.
     */
    @Override
    public void setServiceResponse(ArrayList<StatusResponcePojo> statusResponcePojolist) {
        ServiceListAdapter.AdapterDialog.dismiss();
        String msg = "";
        for (StatusResponcePojo statusResponcePojo : statusResponcePojolist) {
            // The loop keeps overwriting msg, so with statuses "A" then "B" only "B" is shown.
            msg = statusResponcePojo.getStatus();
        }
        alert.successAlert(msg);
        // Reloading builds a new adapter from the server's current state, so the checkboxes show
        // what the change left.
        getServices();
    }

    /**
     * Errors of both the list and the set-services call end here.
     */
    @Override
    public void getErrorMsg(String msg) {
        pDialog.dismissPDialog();
        // A list-loading error can arrive before any change was sent, so AdapterDialog is checked
        // for null first; pDialog is dismissed in either case.
        if (ServiceListAdapter.AdapterDialog != null) {
            ServiceListAdapter.AdapterDialog.dismiss();
        }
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
