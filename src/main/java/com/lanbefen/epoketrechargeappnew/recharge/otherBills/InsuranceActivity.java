/*
 * Lets the user pay an insurance premium by choosing an insurer from a spinner, entering a policy
 * number and amount and, for some insurers, a day/month/year date. A balance check runs when the
 * screen opens and fills the toolbar balance. On Pay it runs again after validation(),
 * novalidation() and dateValidation() all pass, and the clicked flag tells getCurrentBalance
 * whether the reply should only refresh the toolbar or go on to compare the amount and ask for
 * confirmation. Confirming builds strDate and calls payInsurance, whose result arrives in
 * getRechargeResult. Paying is hidden when the profile lacks an Aadhaar or PAN number.
 */
package com.lanbefen.epoketrechargeappnew.recharge.otherBills;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.Interface.IRechargeResult;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.CheckBalanceAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.RechargeAsync;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityInsuranceBinding;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;
import com.lanbefen.epoketrechargeappnew.recharge.ItemData;
import com.lanbefen.epoketrechargeappnew.recharge.Operator;
import com.lanbefen.epoketrechargeappnew.recharge.SpinnerAdapter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UpdateProfileActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Both async tasks report back through their delegate field: balance replies arrive via
 * ICheckBalance and payment replies via IRechargeResult.
 */
public class InsuranceActivity extends AppCompatActivity implements ICheckBalance, IRechargeResult {

    ActivityInsuranceBinding insuranceBinding;
    Context context=this;
    CustomProgressDialog pDialog;
    TextView txtToolBarBalance;
    /**
     * Set true only after a Pay click passes every check, and reset at the end of each
     * getCurrentBalance call, so only the balance reply that follows that click opens the confirm
     * dialog.
     */
    boolean clicked=false;
    ArrayList<ItemData> list=new ArrayList<>();

    /**
     * Stays empty until the confirm handler fills it as day/month/year text for RechargeAsync.
     * When the date row is hidden the three fields are empty, so it becomes "//".
     */
    String strDate="";

    DatePickerDialog.OnDateSetListener date;
    Calendar myCalendar;
    int num1;

    ArrayAdapter<String> monthAdapter;
    ArrayAdapter<String> dateAdapter;
    ArrayAdapter<String> yearAdapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        insuranceBinding=DataBindingUtil.setContentView(this,R.layout.activity_insurance);
        pDialog = new CustomProgressDialog(this);
        // The spinner's first entry is treated by validation() as "nothing chosen", so the list
        // must begin with a placeholder item.
        list= new Operator().getInsuranceOperator();
        SpinnerAdapter adapter=new SpinnerAdapter(InsuranceActivity.this,R.layout.spinner_layout,R.id.txt,list);

        // clicked is still false here, so this reply only updates the toolbar balance.
        runCheckBalanceAsync();


        insuranceBinding.spOperator.setAdapter(adapter);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        txtToolBarBalance=(TextView) toolbar.findViewById(R.id.txtTollbarBalance);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
            SpannableString titleString = new SpannableString("");
            titleString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, titleString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(titleString);
        }
        // Captured once, so the year watcher's upper bound is the current year as of when the
        // screen opened.
        final Calendar c = Calendar.getInstance();
        insuranceBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && chain short-circuits, so only the first failing check shows its message.
                // validation() runs first, which guarantees an operator is chosen before the other
                // checks read the selected item's text.
                if (validation() && novalidation() && dateValidation())
                {
                    runCheckBalanceAsync();
                    clicked = true;
                }
            }
        });

        insuranceBinding.dateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks run once two digits are present. Clearing the field re-enters this
                // watcher with length 0, which this test skips.
                if (s.length() > 1) {
                    int num = Integer.parseInt(insuranceBinding.dateEdit.getText().toString());
                    // Accepts 1 to 31 only: for example "00" and "32" are cleared with a toast,
                    // while "07" passes and moves focus to the month field.
                    if (!(num<=31 && num>=0) || num==0) {
                        Toast.makeText(InsuranceActivity.this, "Please Enter Valid Date", Toast.LENGTH_SHORT).show();
                        insuranceBinding.dateEdit.setText("");
                    }else {
                        if (s.length() == 2) {
                            insuranceBinding.editMonth.requestFocus();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        insuranceBinding.editMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>1){
                    int num= Integer.parseInt(insuranceBinding.editMonth.getText().toString());
                    // Same rule for months, 1 to 12. "13" is cleared, and "04" moves focus to the
                    // year field.
                    if (!(num<=12 && num>=0) || num==0){
                        Toast.makeText(InsuranceActivity.this,"Please Enter Valid Month",Toast.LENGTH_SHORT).show();
                        insuranceBinding.editMonth.setText("");
                    }
                    else
                    {
                        if(s.length()==2){
                            insuranceBinding.editYear.requestFocus();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        insuranceBinding.editYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Waits for four digits. For example, "1949", or any year after the current one,
                // is cleared with a toast.
                if (s.length()>3){
                    int num= Integer.parseInt(insuranceBinding.editYear.getText().toString());
                    if (!(num>=1950 && num<=c.get(Calendar.YEAR))){
                        Toast.makeText(InsuranceActivity.this,"Please Enter Valid Year",Toast.LENGTH_SHORT).show();
                        insuranceBinding.editYear.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        insuranceBinding.spOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection wipes the entered fields, so switching insurer never carries
                // over a policy number or date.
                clear();
                ItemData data = (ItemData) insuranceBinding.spOperator.getSelectedItem();

                // Matching is by display text. For the first and third branches the length filter
                // caps the policy number at 10 characters, and for the second at 8. Because
                // novalidation() requires at least that many, the number must be exactly that
                // long. A name not matched here leaves the previous row visibility and filter in
                // place.
                if (data.getText().equals("Tata AIG")) {
                    insuranceBinding.dateLay.setVisibility(View.VISIBLE);
                    insuranceBinding.editPolicyNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                } else if (data.getText().equals("ICICI Prudential")) {
                    insuranceBinding.dateLay.setVisibility(View.VISIBLE);
                    insuranceBinding.editPolicyNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else if (data.getText().equals("Tata AIA Life Insurance")) {
                    // With the date row hidden, dateValidation() skips the date fields for this
                    // insurer and only requires the amount.
                    insuranceBinding.dateLay.setVisibility(View.GONE);
                    insuranceBinding.editPolicyNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Aadhaar is checked first, so when both numbers are missing only the Aadhaar prompt
        // appears. Any exception here is swallowed and the Pay button stays visible.
        try {
            if (UserInfo.AadharNumber.equals("")) {
                insuranceBinding.btnPay.setVisibility(View.GONE);
                showAlertDialog("Aadhaar");
            } else if (UserInfo.PanNumber.equals("")) {
                insuranceBinding.btnPay.setVisibility(View.GONE);
                showAlertDialog("PAN");
            }
        }catch (Exception ex){}
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Profile" opens the profile screen and
     * finishes this one, while Cancel just closes the dialog and leaves Pay hidden.
     */
    private void showAlertDialog(String idName){
        final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText("Message");
        pDialog.setCancelText("Cancel");
        pDialog.setConfirmText("Profile");
        pDialog.showCancelButton(true);
        pDialog.setCancelable(false);
        pDialog.setContentText(String.format("Please Update Your %s Number",idName));
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                Intent intent=new Intent(context,UpdateProfileActivity.class);
                startActivity(intent);
                finish();
            }
        }).show();

        // The buttons are looked up after show(), and recolouring is skipped when the confirm
        // button is not found.
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        Button btnCancel = (Button) pDialog.findViewById(R.id.cancel_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
        if (btnCancel!=null){
            btnCancel.setBackgroundColor(btn.getResources().getColor(R.color.grey));
        }
    }

    @Override
    public void getCurrentBalance(ArrayList<GetBalancePojo> list) {
        pDialog.dismissPDialog();
        Double currentBalance=null;
        try {
            for(GetBalancePojo pojo:list) {
                currentBalance=pojo.getCURRENTBALANCE();
                txtToolBarBalance.setText(String.valueOf(currentBalance));
            }
        }catch (Exception ex){}
        // The amount is known to be non-empty because dateValidation() passed before clicked was
        // set. The comparison is strict: an amount of 500 against a balance of 450.0 shows the
        // error, while 500 against 500.0 proceeds to confirmation.
        if (clicked && currentBalance != null) {
            double amount= Double.parseDouble(insuranceBinding.editAmount.getText().toString());
            if (amount>currentBalance){
                SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText("Your current balance is lower than insurance amount.")
                        .show();            }else {
                // This local dialog shadows the progress-dialog field inside this block.
                final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText("Confirm");
                pDialog.setContentText(String.format("Number: %s\nAmount: %s",insuranceBinding.editPolicyNo.getText().toString(),insuranceBinding.editAmount.getText().toString()));
                pDialog.setCancelText("No");
                pDialog.setConfirmText("Yes");
                pDialog.showCancelButton(true);
                pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                });
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The date is read at confirm time rather than at Pay time, from the same
                        // fields the watchers have already range-checked.
                        strDate=insuranceBinding.dateEdit.getText().toString()+"/"+insuranceBinding.editMonth.getText().toString()+"/"+insuranceBinding.editYear.getText().toString();
                        payInsurance();
                        sDialog.dismiss();
                    }
                }).show();

                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                Button btnCancel = (Button) pDialog.findViewById(R.id.cancel_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }
                if (btnCancel!=null){
                    btnCancel.setBackgroundColor(btn.getResources().getColor(R.color.grey));
                }
            }
        }
        // Reset on every reply, whether or not a payment dialog was shown.
        clicked = false;
    }

    @Override
    public void getErrorMessage() {
        pDialog.dismissPDialog();
    }

    @Override
    public void getRechargeResult(String result) {
        pDialog.dismissPDialog();
        // Returning to the placeholder entry means validation() rejects another Pay until an
        // insurer is chosen again.
        insuranceBinding.spOperator.setSelection(0);
        // The result is classed by substring: text containing either phrase is shown as an error,
        // and any other text is shown as success.
        if (result.contains("payment not accepted") || result.contains("Please Enter Valid Amount")) {
            SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText("Message");
            dialog.setContentText(result);
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            }).show();
            Button btn = (Button) dialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        } else {
            SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            dialog.setTitleText("Message");
            dialog.setContentText(result);
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // The fields are cleared only when the user acknowledges a success.
                    clear();
                    sDialog.dismiss();
                }
            }).show();
            Button btn = (Button) dialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        }
    }

    /**
     * Resets the text fields only. The spinner choice, date-row visibility and length filter are
     * left as they are.
     */
    private void clear(){
        insuranceBinding.editPolicyNo.setText("");
        insuranceBinding.editAmount.setText("");
        insuranceBinding.dateEdit.setText("");
        insuranceBinding.editMonth.setText("");
        insuranceBinding.editYear.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void payInsurance() {
        // The argument order is fixed by RechargeAsync: operator code, policy number, amount, two
        // constant values, device and user identifiers from UserInfo, the date, and two empty
        // strings. When offline, only a toast is shown and nothing is sent.
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            RechargeAsync async = new RechargeAsync();
            async.delegate = this;
            async.execute(((ItemData) insuranceBinding.spOperator.getSelectedItem()).getOpcode(), insuranceBinding.editPolicyNo.getText().toString(), insuranceBinding.editAmount.getText().toString(), "1", "I", UserInfo.IMEI, UserInfo.recharge_id, UserInfo.regid,strDate,"","");

        } else {
            Toast.makeText(context, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The progress dialog appears only when the task actually starts, and getCurrentBalance or
     * getErrorMessage hides it again.
     */
    public void runCheckBalanceAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            CheckBalanceAsync async = new CheckBalanceAsync();
            async.delegate = this;
            async.execute(UserInfo.recharge_id, UserInfo.regid);
            pDialog.showPDialog();
        } else {
            Toast.makeText(context, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Enforces the per-insurer minimum policy-number length that matches the length filter set on
     * selection. Names not listed fall through and pass.
     */
    private boolean novalidation() {
        String opName=((ItemData) insuranceBinding.spOperator.getSelectedItem()).getText();
        switch (opName){
            case "ICICI Prudential":{
                if(insuranceBinding.editPolicyNo.getText().toString().length()<8){
                    insuranceBinding.editPolicyNo.setError(String.format(AllMessages.pleaseEnter,"Valid Policy Number"));
                    insuranceBinding.editPolicyNo.requestFocus();
                    return false;
                }
                break;
            }case "Tata AIG":{
            if(insuranceBinding.editPolicyNo.getText().toString().length()<10){
                insuranceBinding.editPolicyNo.setError(String.format(AllMessages.pleaseEnter,"Policy Number"));
                insuranceBinding.editPolicyNo.requestFocus();
                return false;
            }
            break;
        }case "Tata AIA Life Insurance":{
            if(insuranceBinding.editPolicyNo.getText().toString().length()<10){
                insuranceBinding.editPolicyNo.setError(String.format(AllMessages.pleaseEnter,"Policy Number"));
                insuranceBinding.editPolicyNo.requestFocus();
                return false;
            }
            break;
        }
        }

        return true;
    }

    /**
     * For the two insurers that show the date row, each part must be present and full width,
     * checked day, month, then year. For example, a day of "7" gives the 2-digit toast, and a year
     * of "202" gives "Please Enter Year". The amount is required for every insurer.
     */
    private boolean dateValidation(){
        ItemData data = (ItemData) insuranceBinding.spOperator.getSelectedItem();
        if (data.getText().equals("ICICI Prudential") || data.getText().equals("Tata AIG")){
           if (insuranceBinding.dateEdit.getText().toString().equals("")){
               Toast.makeText(context, "Please Enter Date", Toast.LENGTH_SHORT).show();
              return false;
           }else if (insuranceBinding.dateEdit.getText().toString().length()<2){
               Toast.makeText(context,"Please Enter Date in 2 Digit", Toast.LENGTH_SHORT).show();
               return false;
           }
            else if (insuranceBinding.editMonth.getText().toString().equals("")){
                Toast.makeText(context, "Please Enter Month", Toast.LENGTH_SHORT).show();
                return false;
            }else if (insuranceBinding.editMonth.getText().toString().length()<2){
                Toast.makeText(context,"Please Enter Month in 2 Digit", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (insuranceBinding.editYear.getText().toString().equals("")){
                Toast.makeText(context, "Please Enter Year", Toast.LENGTH_SHORT).show();
                return false;
            }else if (insuranceBinding.editYear.getText().toString().length()<4){
                Toast.makeText(context,"Please Enter Year", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (insuranceBinding.editAmount.getText().toString().equals("")){
            insuranceBinding.editAmount.setError(String.format(AllMessages.pleaseEnter,"Amount"));
            insuranceBinding.editAmount.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * A position of 0 or less counts as no operator chosen. A blank policy number gets an inline
     * error and focus.
     */
    private boolean validation() {
        if (insuranceBinding.spOperator.getSelectedItemPosition() <= 0) {
            Toast.makeText(context, "Select operator", Toast.LENGTH_SHORT).show();
            insuranceBinding.spOperator.requestFocus();
            return false;
        } else if (insuranceBinding.editPolicyNo.getText().toString().equals("")) {
            insuranceBinding.editPolicyNo.setError(String.format(AllMessages.pleaseEnter, "Policy Number"));
            insuranceBinding.editPolicyNo.requestFocus();
            return false;
        }
        return true;
    }
}
