/*
 * Lets the user pay a landline bill: the operator spinner decides which inputs show, an optional
 * bill lookup fills in the name, account and due amount, and the pay button runs a balance check
 * that leads to a confirmation dialog and then the payment request. Each network step is an async
 * task that reports back through one of the listener interfaces this activity implements, and the
 * shared progress dialog is dismissed in those callbacks. The clicked flag lets one balance
 * callback serve both the toolbar refresh at start-up and the check before payment. Fields such as
 * Name, AccNo, stdCode, Amount and No carry data from the lookup and the confirmation into the
 * payment call. Recent history is requested once on creation and filtered to landline entries.
 */
package com.lanbefen.epoketrechargeappnew.recharge.otherBills;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.Interface.ILandLineBill;
import com.lanbefen.epoketrechargeappnew.Interface.ILastFiveResponce;
import com.lanbefen.epoketrechargeappnew.Interface.IRechargeResult;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.LandLineBillReportAdapter;
import com.lanbefen.epoketrechargeappnew.arraylistData.LastRechargeListData;
import com.lanbefen.epoketrechargeappnew.asyncTasks.CheckBalanceAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.LandLineBillViewAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.LastFiveResponceAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.RechargeAsync;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityLandlineBillBinding;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;
import com.lanbefen.epoketrechargeappnew.json.LandlineBillPojo;
import com.lanbefen.epoketrechargeappnew.json.LastFiveRechargePojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;
import com.lanbefen.epoketrechargeappnew.recharge.ItemData;
import com.lanbefen.epoketrechargeappnew.recharge.Operator;
import com.lanbefen.epoketrechargeappnew.recharge.SpinnerAdapter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UpdateProfileActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.ServiceID;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class LandlineBillActivity extends AppCompatActivity implements ICheckBalance,IStatusResponce,
        ILandLineBill,IRechargeResult,ILastFiveResponce {

    /**
     * Shared progress indicator; the balance and bill-view starters show it, and the callbacks
     * dismiss it.
     */
    CustomProgressDialog pDialog;
    ArrayList<ItemData> list=new ArrayList<>();
    ActivityLandlineBillBinding landlineBillBinding;
    TextView txtToolBarBalance;
    /**
     * The 10 is only an initial capacity; the list can hold more, and getLastFiveResponce caps
     * what it shows at ten.
     */
    ArrayList<LastRechargeListData> LastRechargeList = new ArrayList<>(10);
    /**
     * stdCode is reset in onCreate and set only by the View button, and it is sent with every
     * payment; clear() empties the STD text box but not this field, so it keeps the last viewed
     * code.
     */
    String stdCode,LandLineNo,Amount,No;
    /**
     * These fixed values are passed as the third and fourth arguments of every bill-view request.
     */
    String contactNo="9000000000";
    String  contactName="sampleuser";
    /**
     * An empty Name means no bill has been viewed, and validation blocks a BSNL payment until
     * getLandLineBill sets it.
     */
    String Name="";
    /**
     * AccNo comes from the bill lookup and Optional3 is set for BSNL; both are the last two
     * payment arguments and keep their values once set.
     */
    String AccNo="",Optional3="";
    Context context = this;
    /**
     * Set just after the pay button starts a balance check, so getCurrentBalance knows to go on to
     * confirmation, and reset at the end of each balance callback. Setting it after the call still
     * works because the callback reaches the UI thread only after this click handler returns.
     */
    boolean clicked=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stdCode="";
        landlineBillBinding= DataBindingUtil.setContentView(this,R.layout.activity_landline_bill);
        Toolbar toolbar = findViewById(R.id.toolbar);
        txtToolBarBalance=toolbar.findViewById(R.id.txtTollbarBalance);
        pDialog=new CustomProgressDialog(this);
        // With clicked still false, this first balance response only updates the toolbar text.
        runCheckBalanceAsync();
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
            SpannableString mySTring=new SpannableString("");
            // The span covers zero characters of an empty string, so the title shows as blank.
            mySTring.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)),0,"".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(mySTring);
        }

        //Spinner Load
        list=new Operator().getLandLineOperator();
        // Position 0 of this list counts as no operator; validation rejects any position at or
        // below 0.
        final SpinnerAdapter adapter=new SpinnerAdapter(this,R.layout.spinner_layout,R.id.txt,list);
        landlineBillBinding.spOperator.setAdapter(adapter);
        runLastFiveResponseAsync();

        landlineBillBinding.spOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                 // Each selection first wipes the inputs and hides the bill panel, View button and
                 // STD field, and each branch then re-shows what it needs. In the else branch the
                 // STD field and View button stay hidden.
                 clear();
                 final ItemData string=(ItemData)landlineBillBinding.spOperator.getSelectedItem();
                 // Operators are matched on their exact display text, so a renamed entry falls
                 // into the generic else branch.
                 if(string.getText().equals("TIKONA"))
                 {
                     landlineBillBinding.editAmount.setVisibility(View.VISIBLE);
                     landlineBillBinding.editstdCode.setVisibility(View.GONE);
                     landlineBillBinding.btnView.setVisibility(View.GONE);
                 }
                 else if(string.getText().equals("BSNL LANDLINE BILL"))
                 {
                     landlineBillBinding.editstdCode.setVisibility(View.VISIBLE);
                     landlineBillBinding.editAmount.setVisibility(View.GONE);
                     landlineBillBinding.editstdCode.requestFocus();
                     landlineBillBinding.btnView.setVisibility(View.VISIBLE);
                 }
                else
                 {
                     landlineBillBinding.editAmount.setVisibility(View.VISIBLE);
                 }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The PAN check runs only when an Aadhaar number is present, so at most one dialog
        // appears; either case hides the pay button. An exception here, such as a null field, is
        // swallowed and the button stays visible.
        try {
            if (UserInfo.AadharNumber.equals(""))
            {
                landlineBillBinding.btnRecharge.setVisibility(View.GONE);
                showAlertDialog("Aadhaar");
            }
            else if (UserInfo.PanNumber.equals(""))
            {
                landlineBillBinding.btnRecharge.setVisibility(View.GONE);
                showAlertDialog("PAN");
            }

        } catch (Exception e) {

        }

        landlineBillBinding.editstdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // When the STD field reaches exactly five characters, focus jumps to the number
                // field. For example, typing a fifth digit moves focus, while a shorter code needs
                // a manual tap.
                if ((s.length()==5))
                {
                    landlineBillBinding.editMobileNo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        landlineBillBinding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // STD is checked before the number, and only the first empty field gets an error;
                // both values are trimmed before the request.
                if (landlineBillBinding.editstdCode.getText().toString().equals("")){
                    landlineBillBinding.editstdCode.setError("Please Enter STD");
                    landlineBillBinding.editstdCode.requestFocus();
                }
                else if(landlineBillBinding.editMobileNo.getText().toString().equals(""))
                {
                    landlineBillBinding.editMobileNo.setError("Please Enter Number");
                    landlineBillBinding.editMobileNo.requestFocus();
                }
                else {
                      LandLineNo=landlineBillBinding.editMobileNo.getText().toString().trim();
                      stdCode=landlineBillBinding.editstdCode.getText().toString().trim();
                      runLandLineBillView(LandLineNo, stdCode);
                }
            }
        });

        landlineBillBinding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Passing validation only starts a balance check; the confirmation dialog is built
               // later in getCurrentBalance once clicked is true.
               if(validation()){
                   runCheckBalanceAsync();
                   clicked=true;
               }
            }
        });
    }

    /**
     * msg is inserted into the content text, so "PAN" gives "Please Update Your PAN Number". The
     * dialog can't be dismissed by tapping outside. Profile opens UpdateProfileActivity and
     * finishes this screen, while Cancel leaves the pay button hidden.
     */
    private void showAlertDialog(String msg)
    {
        SweetAlertDialog dialog=new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("Message");
        dialog.setCancelText("Cancel");
        dialog.setConfirmText("Profile");
        dialog.showCancelButton(true);
        dialog.setCancelable(false);
        dialog.setContentText(String.format("Please Update Your %s Number",msg));
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Intent intent=new Intent(context,UpdateProfileActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();

        // The buttons are looked up after show(), once the dialog's views exist, and are then
        // recoloured.
        Button btnPositive = (Button) dialog.findViewById(R.id.confirm_button);
        Button btn = (Button) dialog.findViewById(R.id.cancel_button);
        if (btnPositive != null) {
            btnPositive.setBackgroundColor(btnPositive.getResources().getColor(R.color.blue));
        }
        if (btn != null) {
            btn.setBackgroundColor(btnPositive.getResources().getColor(R.color.grey));
        }
    }


    /**
     * message holds the landline number; the task gets the STD code first, then the number,
     * contact number and contact name, and that order is what it receives.
     */
    private void runLandLineBillView(String message,String StdCode)
    {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            LandLineBillViewAsync LandLineBillViewAsync=new LandLineBillViewAsync();
            LandLineBillViewAsync.delegate=this;
            LandLineBillViewAsync.execute(StdCode,message,contactNo,contactName);
            pDialog.showPDialog();
        }
        else
            Toast.makeText(context,"Internet connection not available",Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends recharge_id and regid; when offline it only shows a toast, and no callback follows.
     */
    public void runCheckBalanceAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            CheckBalanceAsync checkBalance = new CheckBalanceAsync();
            checkBalance.delegate = this;
            checkBalance.execute(UserInfo.recharge_id,UserInfo.regid);
            pDialog.showPDialog();
        }
        else
            Toast.makeText(context,"Internet connection not available",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCurrentBalance(ArrayList<GetBalancePojo> list)
    {
        pDialog.dismissPDialog();

        // When the list has several entries the last one wins, and the toolbar ends up showing it.
        // With an empty list the value stays null, the confirmation is skipped, and clicked is
        // still reset.
        Double availableBalance = null;
        for(GetBalancePojo point:list){
            availableBalance = point.getCURRENTBALANCE();
            txtToolBarBalance.setText(String.valueOf(availableBalance));
        }
        if(clicked && availableBalance!=null)
        { double amount=Double.parseDouble(landlineBillBinding.editAmount.getText().toString());
            if(amount > availableBalance){
                new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText("Your current balance is lower than recharge amount.")
                        .show();
            }
            else {
                SweetAlertDialog dialog=new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE);
                        dialog.setTitleText("Confirm");
                        dialog.setContentText(String.format("Number: %s\nAmount: %s", landlineBillBinding.editMobileNo.getText().toString(),
                                        landlineBillBinding.editAmount.getText().toString()));
                        dialog.setCancelText("No");
                        dialog.setConfirmText("Yes");
                        dialog.showCancelButton(true);
                        // The number and amount are captured here because the confirm handler
                        // calls clear(), which empties the fields before payLandlineBill reads
                        // them.
                        Amount = landlineBillBinding.editAmount.getText().toString();
                        No = landlineBillBinding.editMobileNo.getText().toString();

                        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // clear() runs before payLandlineBill, which depends on
                                        // the Amount and No captured above rather than on the
                                        // emptied fields.
                                        clear();
                                        payLandlineBill();
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();

                      Button btnPositive = (Button) dialog.findViewById(R.id.confirm_button);
                      Button btn = (Button) dialog.findViewById(R.id.cancel_button);
                      if (btnPositive != null) {
                          btnPositive.setBackgroundColor(btnPositive.getResources().getColor(R.color.blue));
                      }
                      if (btn != null) {
                          btn.setBackgroundColor(btnPositive.getResources().getColor(R.color.grey));
                      }
            }
        }
        // Reset on every path, so a later balance response from a plain refresh never opens a
        // confirmation.
        clicked=false;
    }

    /**
     * Reads the operator from the spinner when it runs, and sends the captured No and Amount
     * rather than the current field text.
     */
    private void payLandlineBill()
    {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            RechargeAsync Recharge = new RechargeAsync();;
            Recharge.delegate = this;
            final ItemData string=(ItemData)landlineBillBinding.spOperator.getSelectedItem();
            if(string.getText().equals("BSNL LANDLINE BILL"))
                Optional3="LLI";
            // Arguments go in this order: opcode, number, amount, the literals "1" and "L", IMEI,
            // recharge_id, regid, stdCode, AccNo, Optional3. Optional3 is set only for BSNL and is
            // not reset for later operators.
            Recharge.execute(string.getOpcode(),No,Amount,"1","L",UserInfo.IMEI,UserInfo.recharge_id,UserInfo.regid,stdCode,AccNo,Optional3);
        }
        else
            Toast.makeText(context,"Internet connection not available",Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves the spinner selection and the Name, AccNo and stdCode fields untouched, so a viewed
     * bill still satisfies validation after the inputs are cleared.
     */
    private void clear()
    {
        landlineBillBinding.editMobileNo.setText("");
        landlineBillBinding.editAmount.setText("");
        landlineBillBinding.editstdCode.setText("");
        landlineBillBinding.LayBillDetails.setVisibility(View.GONE);
        landlineBillBinding.btnView.setVisibility(View.GONE);
        landlineBillBinding.editstdCode.setVisibility(View.GONE);
    }

    /**
     * Error callback shared by the async tasks; it only dismisses the progress dialog, with no
     * message to the user.
     */
    @Override
    public void getErrorMessage() {
    pDialog.dismissPDialog();
    }

    /**
     * The interfaces require this callback; this screen does nothing with it.
     */
    @Override
    public void getForgetPassword(ArrayList<ForgetPasswordPojo> forgetpassword) {

    }

    /**
     * The interfaces require this callback; no status request is started here.
     */
    @Override
    public void getStatus(ArrayList<StatusResponcePojo> getStatusResponcePojoList) {

    }

    /**
     * Fills the bill panel from the lookup result. The amount field gets the due amount as text,
     * the number field gets back the number that was looked up, and the View button is hidden so
     * the lookup isn't repeated.
     */
    @Override
    public void getLandLineBill(LandlineBillPojo landlineBillPojo)
    {
        pDialog.dismissPDialog();
        Name=landlineBillPojo.getName();
        AccNo=landlineBillPojo.getAccountNo();
        landlineBillBinding.LayBillDetails.setVisibility(View.VISIBLE);
        landlineBillBinding.btnView.setVisibility(View.GONE);
        landlineBillBinding.txtName.setText(landlineBillPojo.getName());
        landlineBillBinding.editAmount.setVisibility(View.VISIBLE);
        landlineBillBinding.editAmount.setText(String.valueOf(landlineBillPojo.getDueAmount()));
        landlineBillBinding.txtAccNo.setText(landlineBillPojo.getAccountNo());
        landlineBillBinding.editMobileNo.setText(LandLineNo);
        landlineBillBinding.txtDueDate.setText(landlineBillPojo.getDueDate());
        // Read-only state stays until a payment result arrives. clear() empties the text but does
        // not restore focusability or re-enable the spinner.
        landlineBillBinding.editstdCode.setFocusable(false);landlineBillBinding.editstdCode.setClickable(false);
        landlineBillBinding.editAmount.setFocusable(false);landlineBillBinding.editAmount.setClickable(false);
        landlineBillBinding.editMobileNo.setFocusable(false);landlineBillBinding.editMobileNo.setClickable(false);
        landlineBillBinding.spOperator.setEnabled(false);landlineBillBinding.spOperator.setClickable(false);
    }

    /**
     * Shows the same landline-number message whatever text msg carries.
     */
    @Override
    public void getErrorMsg(String msg)
    {
        pDialog.dismissPDialog();
        new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Message")
                .setCustomImage(R.mipmap.ic_launcher)
                .setContentText("Please check the Landline No..")
                .show();
    }

    /**
     * Makes the fields touch-focusable again, re-enables the spinner and returns it to position 0.
     * If the spinner was elsewhere, that fires the selection listener and clear() again.
     */
    @Override
    public void getRechargeResult(String RechResult)
    {
        pDialog.dismissPDialog();
        landlineBillBinding.editstdCode.setFocusableInTouchMode(true);landlineBillBinding.editstdCode.setClickable(true);
        landlineBillBinding.editAmount.setFocusableInTouchMode(true);landlineBillBinding.editAmount.setClickable(true);
        landlineBillBinding.editMobileNo.setFocusableInTouchMode(true);landlineBillBinding.editMobileNo.setClickable(true);
        landlineBillBinding.spOperator.setEnabled(true);landlineBillBinding.spOperator.setClickable(true);
        landlineBillBinding.spOperator.setSelection(0);
        // The result is sorted by substring: text containing any of these three phrases gets an
        // error dialog, and anything else, including an empty string, gets a success dialog
        // showing the raw text.
        if ((RechResult.contains("not accepted")) || (RechResult.contains("failed")) ||(RechResult.contains("Please Enter Valid Amount"))) {
            SweetAlertDialog dialog=new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitleText("Message");
                    dialog.setContentText(RechResult);
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                            .show();

                    Button btnPositive = (Button) dialog.findViewById(R.id.confirm_button);
                    if (btnPositive != null) {
                        btnPositive.setBackgroundColor(btnPositive.getResources().getColor(R.color.blue));
                    }

        }
        else
        {
            SweetAlertDialog dialog=new SweetAlertDialog(context,SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText("Message");
                    dialog.setContentText(RechResult);
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                            .show();
                    Button btnPositive = (Button) dialog.findViewById(R.id.confirm_button);
                    if (btnPositive != null) {
                        btnPositive.setBackgroundColor(btnPositive.getResources().getColor(R.color.blue));
                    }
        }
    }

    /**
     * Requested with "M", recharge_id and regid; no progress dialog is shown, and when offline an
     * error dialog appears instead of a toast.
     */
    public void runLastFiveResponseAsync()
    {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            LastFiveResponceAsync lastFiveResponce = new LastFiveResponceAsync();
            lastFiveResponce.delegate = this;
            lastFiveResponce.execute("M",UserInfo.recharge_id, UserInfo.regid);
        }
        else
            new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Message")
                .setCustomImage(R.mipmap.ic_launcher)
                .setContentText(AllMessages.internetError)
                .show();
    }


    /**
     * Checks run in this order: operator chosen, number entered, BSNL bill viewed, amount entered.
     * Only the first failure is reported. The operator branch returns no value of its own and
     * reaches the final return false.
     */
    private boolean validation() {

        if (landlineBillBinding.spOperator.getSelectedItemPosition() <=0) {
            Toast.makeText(context, "Select opertor", Toast.LENGTH_SHORT).show();
            landlineBillBinding.spOperator.requestFocus();
        }
        else if(landlineBillBinding.editMobileNo.getText().toString().equals("")){
            landlineBillBinding.editMobileNo.setError("Please enter valid number");
            landlineBillBinding.editMobileNo.requestFocus();
            return false;
        }
        else if(((ItemData)landlineBillBinding.spOperator.getSelectedItem()).getText().equals("BSNL LANDLINE BILL") && Name.equals("")){
            Toast.makeText(context,"Please View Bill first",Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(landlineBillBinding.editAmount.getText().toString().equals("")){
            landlineBillBinding.editAmount.setError("Please enter amount");
            landlineBillBinding.editAmount.requestFocus();
            return false;
        }
        else{
            return true;
        }

        return false;
    }


    /**
     * The toolbar home arrow closes the screen; the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getLastFiveResponce(ArrayList<LastFiveRechargePojo> lastFiveRechargePojos) {
        // An empty response leaves the current list and adapter as they are; otherwise the list is
        // rebuilt from scratch.
        if (lastFiveRechargePojos.size()!=0){
            LastRechargeList.clear();
        // Only entries with the landline service id are kept, and the date and time are joined
        // with a comma into one field.
        for (LastFiveRechargePojo point : lastFiveRechargePojos)
          if (point.getServiceId().equals(ServiceID.LandLineServiceID))
           LastRechargeList.add(new LastRechargeListData(point.getMobilenoVcno(), point.getAmount(), point.getSTATUS(), point.getTxId(), point.getDoc() + "," + point.getDOCTime(), point.getRechargeId(), point.getOperatorName(), point.getClBal()));
            // More than ten matches are cut to the first ten through a subList view. For example,
            // 14 matches show entries 0 to 9, while 7 show all seven.
            if(LastRechargeList.size()>10){
                List<LastRechargeListData> list = LastRechargeList.subList(0, 10);
                // A new adapter is created for each response instead of updating the old one.
                final LandLineBillReportAdapter mobileadapter= new LandLineBillReportAdapter(context,list);
                landlineBillBinding.LandLineList.setAdapter(mobileadapter);
                mobileadapter.notifyDataSetChanged();
            }
            else {
                final LandLineBillReportAdapter mobileadapter= new LandLineBillReportAdapter(context,LastRechargeList);
                landlineBillBinding.LandLineList.setAdapter(mobileadapter);
                mobileadapter.notifyDataSetChanged();
            }
        }
    }
}
