/*
 * Lets the user type a mobile number and search their transactions for it, then shows each match
 * in a list. The Search click validates the input, checks the network, clears the list, shows the
 * shared progress dialog and starts SearchMobileNoAsync with this activity as its delegate.
 * Results come back through getTransaction or getErrorMsg, and the refund and error callbacks show
 * messages through AlertImpl. Every callback that ends a request dismisses the one progress dialog
 * held in pDialog, so a new request must not start until the last one has answered.
 */
package com.lanbefen.epoketrechargeappnew.report;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IComplaintResponce;
import com.lanbefen.epoketrechargeappnew.Interface.ISearchTransaction;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.SearchByNumberAdapter;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.asyncTasks.SearchMobileNoAsync;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.json.SearchTransactionPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.RefundMoneyTransferSuccessPojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IRefundModel;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

public class SearchMobileNoActivity extends AppCompatActivity implements ISearchTransaction, IComplaintResponce,IRefundModel {

    EditText edtMobileno;
    Button btnSearch;
    ListView listView;
    ProgressDialog pDialog;
    /**
     * The activity is its own Context, so this field and `this` are interchangeable throughout.
     */
    Context context=this;
    /**
     * Holds the trimmed number captured at click time. runSerchMobileNoAsynk reads this field
     * rather than the EditText, so it must be set before that call.
     */
    String MobileNo;
    AlertImpl alert;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_searchmobile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The keyboard opens with the screen so the number can be typed at once; hideKeyPad closes
        // it once a search has started.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Search Number");

            // The plain title set just above is replaced by a span coloured across the whole
            // "Search Number" string.
            Spannable text = new SpannableString("Search Number");
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0,  "Search Number".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(text);
        }

        // A single non-cancelable dialog serves every request; only the callbacks, or
        // dismissPDialog when the network drops, close it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);

        alert=new AlertImpl(context);

        edtMobileno=(EditText) findViewById(R.id.edt_mobileno);
        btnSearch=(Button) findViewById(R.id.btnsearch);
        listView=(ListView) findViewById(R.id.list_lastfive);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    MobileNo=edtMobileno.getText().toString().trim();
                    //check connection
                    if (NetworkState.isNetworkConnectionAvailable(context)) {
                        // Clearing the adapter first means results from an earlier number do not
                        // stay visible while the new search runs or if it returns nothing.
                        listView.setAdapter(null);
                        pDialog.show();
                        // The network is checked again inside this call; if that check fails, it
                        // dismisses the dialog shown on the line above.
                        runSerchMobileNoAsynk();
                        hideKeyPad();
                    }
                    else {
                        //not connected to the internet
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    /**
     * Uses the window token of whichever view has focus; if no view has focus the keyboard is left
     * as it is.
     */
    private void hideKeyPad() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    @Override
    public void getComplaintResponce(ArrayList<StatusResponcePojo> responce) {
        for (StatusResponcePojo sr : responce) {
            if(sr.getStatus().contains("already raised")) {
                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("Message");
                pDialog.setContentText(sr.getStatus());
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
                Button btnCloseAlert = (Button) pDialog.findViewById(R.id.confirm_button);
                if (btnCloseAlert != null) {
                    btnCloseAlert.setBackgroundColor(btnCloseAlert.getResources().getColor(R.color.blue));
                }
            }
            else {
                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                pDialog.setTitleText("Message");
                pDialog.setContentText(sr.getStatus());
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
                Button btnCloseAlert = (Button) pDialog.findViewById(R.id.confirm_button);
                if (btnCloseAlert != null) {
                    btnCloseAlert.setBackgroundColor(btnCloseAlert.getResources().getColor(R.color.blue));
                }
            }
        }
    }

    /**
     * Returns false for empty or whitespace-only input: "   " trims to "", so the field shows
     * "Enter Number" and takes focus.
     */
    public boolean validation()
    {
        boolean flag=true;

        if (edtMobileno.getText().toString().trim().equals(""))
        {
            flag = false;
            edtMobileno.setError("Enter Number");
            edtMobileno.requestFocus();
        }
        return flag;
    }

    /**
     * Sends the number, UserInfo.recharge_id and UserInfo.regid in that order. The caller has
     * already shown the progress dialog, so the offline branch must dismiss it or the screen stays
     * blocked.
     */
    public void runSerchMobileNoAsynk()
    {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            SearchMobileNoAsync sma = new SearchMobileNoAsync();
            // The delegate is set before execute so the reply reaches getTransaction or
            // getErrorMsg on this activity.
            sma.delegate = this;
            sma.execute(MobileNo, UserInfo.recharge_id, UserInfo.regid);
        }
        else {
            dismissPDialog();
            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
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
    public void getTransaction(ArrayList<SearchTransactionPojo> searchTransactionPojo) {
        pDialog.dismiss();
        if (searchTransactionPojo != null && searchTransactionPojo.size() != 0) {
            // The adapter receives this activity as well as the context and the rows.
            SearchByNumberAdapter sba = new SearchByNumberAdapter(context, this, searchTransactionPojo);
            listView.setAdapter(sba);
        }
    }

    @Override
    public void getErrorMsg(String errorCode) {
        // This line dismisses the progress-dialog field. From the next line on, the name refers to
        // the local SweetAlertDialog. errorCode is not read; the text is always
        // AllMessages.dataNot.
        pDialog.dismiss();

        SweetAlertDialog pDialog = new SweetAlertDialog(context,  SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("Message");
        pDialog.setContentText(AllMessages.dataNot);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).show();
        Button btnCloseAlert = (Button) pDialog.findViewById(R.id.confirm_button);
        if (btnCloseAlert != null) {
            btnCloseAlert.setBackgroundColor(btnCloseAlert.getResources().getColor(R.color.blue));
        }
    }

    @Override
    public void refundResponse(String refundMSg) {
        if (pDialog != null) {
            pDialog.dismiss();
        }
        Cryptography_Android ca = new Cryptography_Android();
        try {
            // The reply is decrypted before parsing. If decrypting or parsing throws, the catch
            // below shows a general message instead.
            String jsonData = ca.Decrypt(refundMSg);
            Log.i("refundResponse", jsonData);
            Gson gson = new Gson();
            RefundMoneyTransferSuccessPojo log = gson.fromJson(jsonData, RefundMoneyTransferSuccessPojo.class);
            alert.errorAlert(log.getMessage());
        } catch (Exception e) {
            alert.errorAlert("Unable to read the refund response.");
        }
    }

    @Override
    public void refundFailResponse(String refundFailMSg) {
        if (pDialog != null) {
            pDialog.dismiss();
        }
        Cryptography_Android ca = new Cryptography_Android();
        try {
            String jsonData = ca.Decrypt(refundFailMSg);
            Log.i("refundFailResponse", jsonData);
            Gson gson = new Gson();
            RefundMoneyTransferSuccessPojo log = gson.fromJson(jsonData, RefundMoneyTransferSuccessPojo.class);
            alert.errorAlert(log.getMessage());
        }
        catch (Exception e) {
            alert.errorAlert("Unable to read the refund response.");
        }
    }

    @Override
    public void errorAlert(String errorMsg) {
        if (pDialog != null) {
            pDialog.dismiss();
        }
        alert.errorAlert(errorMsg);
    }
    /**
     * showPDialog has no null check and relies on onCreate having created pDialog; dismissPDialog
     * tolerates a null field.
     */
    public  void showPDialog(){
        pDialog.show();
    }
    public  void dismissPDialog(){
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }
}
