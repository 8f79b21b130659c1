/*
 * Screen for paying a gas bill from the wallet: the user picks an operator in a spinner, enters an
 * account number and an amount, and pays after a fresh balance check. onCreate fetches the balance
 * and the recent transaction list, and their results arrive through getCurrentBalance and
 * getLastFiveResponce. Pressing pay validates the input, sets clicked and fetches the balance
 * again; getCurrentBalance then sees clicked, compares the amount with the balance and offers a
 * Yes/No confirmation whose Yes calls payGasBill. The payment outcome arrives in
 * getRechargeResult. clicked and pDialog are shared across these callbacks, and clicked is reset
 * after every balance response.
 */
package com.lanbefen.epoketrechargeappnew.recharge.otherBills;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.Interface.ILastFiveResponce;
import com.lanbefen.epoketrechargeappnew.Interface.IRechargeResult;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.NewMessageAdapterList;
import com.lanbefen.epoketrechargeappnew.arraylistData.LastRechargeListData;
import com.lanbefen.epoketrechargeappnew.asyncTasks.CheckBalanceAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.LastFiveResponceAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.RechargeAsync;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityGasBillBinding;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;
import com.lanbefen.epoketrechargeappnew.json.LastFiveRechargePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.recharge.ItemData;
import com.lanbefen.epoketrechargeappnew.recharge.Operator;
import com.lanbefen.epoketrechargeappnew.recharge.SpinnerAdapter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UpdateProfileActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.ServiceID;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GasBillActivity extends AppCompatActivity implements ICheckBalance,IRechargeResult,ILastFiveResponce {

    /**
     * Generated binding for the layout; gives typed access to the spinner, the two inputs, the pay
     * button and the history list.
     */
    ActivityGasBillBinding gasBillBinding;
    Context context=this;
    /**
     * Operator entries that back the spinner; replaced in onCreate by the gas operator list.
     */
    ArrayList<ItemData> list=new ArrayList<>();
    /**
     * Non-cancellable wait dialog, shown when a balance request starts and dismissed in
     * getCurrentBalance.
     */
    ProgressDialog pDialog;
    /**
     * True only between a pay press and the next balance response, so a balance result that
     * follows a pay press leads on to the payment confirmation.
     */
    Boolean clicked=false;
    TextView txtToolBarBalance;
    /**
     * Gas-only rows from the recent-transactions response; the 10 is only an initial capacity, and
     * getLastFiveResponce limits what is displayed.
     */
    ArrayList<LastRechargeListData> gasList=new ArrayList<>(10);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any use of gasBillBinding in this method.
        gasBillBinding= DataBindingUtil.setContentView(this,R.layout.activity_gas_bill);
        list=new Operator().getGasBillOperator();
        SpinnerAdapter spinnerAdapter=new SpinnerAdapter(this, R.layout.spinner_layout,R.id.txt,list);
        gasBillBinding.spOperator.setAdapter(spinnerAdapter);

        pDialog =new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        txtToolBarBalance=(TextView)toolbar.findViewById(R.id.txtTollbarBalance);

        // Keeps the soft keyboard open on this screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Both requests start at launch: one fills the toolbar balance (clicked is still false, so
        // no payment follows) and the other fills the history list.
        runCheckBalanceAsync();
        runLastFiveResponseAsync();


        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
            // An empty spannable title, so the toolbar shows no title text; the span covers zero
            // characters.
            Spannable text = new SpannableString("");
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(text);
        }

        try {
            // Aadhaar is checked before PAN, so at most one prompt appears; if both are blank,
            // only Aadhaar is named. Either blank value hides the pay button for this visit.
            if(UserInfo.AadharNumber.equals("")){
                gasBillBinding.btnPay.setVisibility(View.GONE);
                showAlertDialog("Aadhaar");
            }else if(UserInfo.PanNumber.equals("")){
                gasBillBinding.btnPay.setVisibility(View.GONE);
                showAlertDialog("PAN");
            }
        }catch (Exception e){

        }

        gasBillBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validation repeats the operator check that numberValidation also makes, so a
                // missing operator gives one toast and stops here.
                if(validation()){
                    if(numberValidation()){
                        // The payment does not start here; it continues in getCurrentBalance once
                        // the new balance arrives and clicked is seen as true.
                        runCheckBalanceAsync();
                        clicked=true;
                    }
                }
            }
        });

        gasBillBinding.spOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Changing the operator clears both inputs, because the number length rules differ
                // from one operator to the next.
                clear();
                // Selects the hint and the maximum input length by the operator's display text. An
                // operator not named below keeps the hint and length filter from the previous
                // selection.
                switch (((ItemData)gasBillBinding.spOperator.getSelectedItem()).getText())
                {
                    case "Adani Gas":
                        gasBillBinding.editGasNo.setHint("Consumer ID");
                        // The filter caps typing at 10 characters and numberValidation requires at
                        // least 10, so an Adani number must be exactly 10 characters; the same
                        // pairing gives exactly 12 for Gujarat and Mahanagar.
                        gasBillBinding.editGasNo.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
                        break;
                    case "Indraprastha Gas":
                        gasBillBinding.editGasNo.setHint("BP Number");
                        gasBillBinding.editGasNo.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
                        break;
                    case "Gujarat Gas":
                        gasBillBinding.editGasNo.setHint("Customer Number");
                        gasBillBinding.editGasNo.setFilters(new InputFilter[] {new InputFilter.LengthFilter(12)});
                        break;
                    case "Mahanagar Gas":
                        gasBillBinding.editGasNo.setHint("CA Number");
                        gasBillBinding.editGasNo.setFilters(new InputFilter[] {new InputFilter.LengthFilter(12)});
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Warning dialog asking the user to add the missing ID named by tag to the profile. Profile
     * opens UpdateProfileActivity and finishes this screen; Cancel only dismisses, and the pay
     * button stays hidden.
     */
    private void showAlertDialog(String tag) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Message")
                .setCancelText("Cancel").setConfirmText("Profile").showCancelButton(true);
        dialog.setCancelable(false);
        dialog.setContentText(String.format("Please Update Your %s Number",tag));
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();

                Intent intent = new Intent(context, UpdateProfileActivity.class);
                startActivity(intent);
                finish();
            }
        })
                .show();
        // The buttons are looked up after show() and recoloured only when found.
        Button btn=(Button) dialog.findViewById(R.id.confirm_button);
        Button btn1=(Button) dialog.findViewById(R.id.cancel_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
        if (btn1 != null) {
            btn1.setBackgroundColor(btn.getResources().getColor(R.color.grey));
        }
    }

    /**
     * Requests the user's recent transactions; the response covers all services and is filtered
     * down to gas in getLastFiveResponce. When there is no network, an error dialog is shown
     * instead.
     */
    public void runLastFiveResponseAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            LastFiveResponceAsync lastFiveResponceAsync = new LastFiveResponceAsync();
            lastFiveResponceAsync.delegate = this;
            lastFiveResponceAsync.execute("M", UserInfo.recharge_id, UserInfo.regid);

        } else {
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Message")
                    .setCustomImage(R.mipmap.ic_launcher)
                    .setContentText(AllMessages.internetError)
                    .show();
        }
    }

    /**
     * Sends the payment with the selected operator's opcode, the entered number and the entered
     * amount, followed by device and user identifiers. The outcome comes back through
     * getRechargeResult.
     */
    private void payGasBill() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            RechargeAsync rechargeAsync = new RechargeAsync();
            rechargeAsync.delegate = this;
            rechargeAsync.execute(((ItemData)gasBillBinding.spOperator.getSelectedItem()).getOpcode(),gasBillBinding.editGasNo.getText().toString(),gasBillBinding.editAmount.getText().toString(),"1","G",UserInfo.IMEI,
                    UserInfo.recharge_id, UserInfo.regid, "", "", "");
        } else {
            Toast.makeText(context, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a balance request and shows the wait dialog. When there is no network, only a toast
     * appears and the dialog is not shown.
     */
    public void runCheckBalanceAsync(){
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            CheckBalanceAsync checkBalanceAsync = new CheckBalanceAsync();
            checkBalanceAsync.delegate = this;
            checkBalanceAsync.execute(UserInfo.recharge_id,UserInfo.regid);
            pDialog.show();
        } else {
            Toast.makeText(context, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validation() {
        // Position 0 is rejected as well as -1 (nothing selected), so the first spinner entry
        // never counts as a chosen operator.
        if(gasBillBinding.spOperator.getSelectedItemPosition()<=0){
            Toast.makeText(context, "Select operator", Toast.LENGTH_SHORT).show();
            gasBillBinding.spOperator.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Empties the number and the amount; called on every operator change and after a successful
     * payment.
     */
    private void clear() {
        gasBillBinding.editGasNo.setText("");
        gasBillBinding.editAmount.setText("");
    }

    @Override
    public void getCurrentBalance(ArrayList<GetBalancePojo> list) {
        pDialog.dismiss();
        Double balance = null;
        for(GetBalancePojo pojo:list)
        {
            balance=pojo.getCURRENTBALANCE();
            txtToolBarBalance.setText(String.valueOf(balance));
        }
        if(clicked && balance!=null){
            // The amount is known to be non-empty because numberValidation passed before clicked
            // was set. Example: an amount of 500 against a balance of 450.75 shows the low-balance
            // error, while 400 leads to the confirmation dialog.
            if(Double.parseDouble(gasBillBinding.editAmount.getText().toString())>balance){
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText("Your current balance is lower than recharge amount.")
                        .show();
            }else{
                // The confirmation echoes the number and amount, so the user checks exactly what
                // payGasBill will read from the inputs.
                SweetAlertDialog dialog=new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Confirm").setContentText(String.format("Number: %s\nAmount: %s",gasBillBinding.editGasNo.getText().toString(),gasBillBinding.editAmount.getText().toString()))
                        .setCancelText("No")
                        .setConfirmText("Yes")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // payGasBill reads the current input values, which are still in
                                // place because clear() only runs on operator change or on a
                                // success result.
                                payGasBill();
                                sDialog.dismiss();
                            }
                        });
                dialog.show();
                Button btn=(Button) dialog.findViewById(R.id.confirm_button);
                Button btn1=(Button) dialog.findViewById(R.id.cancel_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }
                if (btn1 != null) {
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.grey));
                }
            }

        }
        // Reset on every response, so a later balance refresh cannot start a payment without a new
        // pay press.
        clicked=false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getRechargeResult(String result) {
        if(result.contains("payment not accepted") || result.contains("Please Enter Valid Amount")){
            SweetAlertDialog dialog=new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Message")
                    .setContentText(result);
            dialog
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            })
            .show();
            Button btn=(Button) dialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        }else {
            SweetAlertDialog dialog=new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Message")
                    .setContentText(result);
            dialog
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    clear();
                    sweetAlertDialog.dismiss();
                }
            })
            .show();
            Button btn=(Button) dialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        }
    }

    /**
     * Checks the number against the minimum length for the chosen operator, then checks that an
     * amount was entered. Example: Gujarat Gas with an 11-character number fails the length-12
     * check, sets the "Valid Customer Number" error on the field and focuses it. An operator not
     * named in the switch skips the number check entirely.
     */
    private boolean numberValidation() {
        if(gasBillBinding.spOperator.getSelectedItemPosition()<=0){
            Toast.makeText(context, "Select operator", Toast.LENGTH_SHORT).show();
            gasBillBinding.spOperator.requestFocus();
            return false;
        }
        switch (((ItemData)gasBillBinding.spOperator.getSelectedItem()).getText())
        {
            case "Adani Gas":
                if (gasBillBinding.editGasNo.getText().toString().equals("") || gasBillBinding.editGasNo.getText().toString().length() < 10) {
                    gasBillBinding.editGasNo.setError(String.format(AllMessages.pleaseEnter, "Valid Consumer ID"));
                    gasBillBinding.editGasNo.requestFocus();
                    return false;
                }
                break;
            case "Indraprastha Gas":
                if (gasBillBinding.editGasNo.getText().toString().equals("")  || gasBillBinding.editGasNo.getText().toString().length() < 10) {
                    gasBillBinding.editGasNo.setError(String.format(AllMessages.pleaseEnter, "Valid BP Number"));
                    gasBillBinding.editGasNo.requestFocus();
                    return false;
                }
                break;
            case "Gujarat Gas":
                if (gasBillBinding.editGasNo.getText().toString().equals("") || gasBillBinding.editGasNo.getText().toString().length() < 12) {
                    gasBillBinding.editGasNo.setError(String.format(AllMessages.pleaseEnter, "Valid Customer Number"));
                    gasBillBinding.editGasNo.requestFocus();
                    return false;
                }
                break;
            case "Mahanagar Gas":
                if (gasBillBinding.editGasNo.getText().toString().equals("")  || gasBillBinding.editGasNo.getText().toString().length() < 12) {
                    gasBillBinding.editGasNo.setError(String.format(AllMessages.pleaseEnter, "Valid CA Number"));
                    gasBillBinding.editGasNo.requestFocus();
                    return false;
                }
                break;
        }
        // Only emptiness is checked here; the numeric value of the amount is next read in
        // getCurrentBalance.
        if (gasBillBinding.editAmount.getText().toString().equals("")) {
            gasBillBinding.editAmount.setError(String.format(AllMessages.pleaseEnter, "Amount"));
            gasBillBinding.editAmount.requestFocus();
            return false;
        }
        return  true;
    }

    @Override
    public void getErrorMessage() {

    }

    @Override
    public void getLastFiveResponce(ArrayList<LastFiveRechargePojo> list) {
        if (list.size() != 0) {
            gasList.clear();
            for (LastFiveRechargePojo pojo : list) {
                if (pojo.getServiceId().equals(ServiceID.GasServiceId))
                    gasList.add(new LastRechargeListData(pojo.getMobilenoVcno(), pojo.getAmount(), pojo.getSTATUS(),
                            pojo.getTxId(), pojo.getDoc() + "," + pojo.getDOCTime(), pojo.getRechargeId(),
                            pojo.getOperatorName(), pojo.getClBal()));
            }

            // At most 10 gas rows are displayed. Example: 14 matching rows show the first 10
            // through a subList view over gasList, while 7 rows are displayed as they are.
            if (gasList.size() > 10) {
                List<LastRechargeListData> tempList = gasList.subList(0, 10);
                NewMessageAdapterList adapter = new NewMessageAdapterList(context, tempList);
                gasBillBinding.gasBillList.setAdapter(adapter);
            } else {
                NewMessageAdapterList adapter = new NewMessageAdapterList(context, gasList);
                gasBillBinding.gasBillList.setAdapter(adapter);
            }
        }
    }
}
