/*
 * Android screen for sending an ePay money transfer to a beneficiary whose details arrive in the
 * intent extras. The user picks a transfer type and an amount and presses Transfer. The button is
 * then hidden, an IFSC dialog may appear for NEFT, and confirmClick starts a balance check with
 * the clicked flag set. When getCurrentBalance arrives with that flag, an amount above the balance
 * shows an error; otherwise a confirmation dialog leads to the presenter's makeTransfer, whose
 * result comes back through this class's IMoneyTransEpayView methods. The balance-error,
 * low-balance, no-network and No paths make the Transfer button visible again.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransfer;

import android.app.Dialog;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.asyncTasks.CheckBalanceAsync;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityEpayTransferBinding;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.CheckDefaultIFSCpojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.EPayTransferResponsePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.MainActivity;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.searchNumber.ePaySearchNumberActivity;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.SpinnerData;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

public class MoneyTransferEPay extends AppCompatActivity implements IMoneyTransEpayView,ICheckBalance{
    ActivityEpayTransferBinding moneyTransferBinding;
    Context context = this;
    /**
     * Beneficiary and sender details copied from the intent extras in onCreate. IFSC may later be
     * replaced by the NEFT dialog, and TransferType follows the spinner selection.
     */
    String strSenderName,strAccNumber,IFSC,BenifCode,BenifId,BenifName,BankName,TransferType,SenderId,Limit,SenderNumber;
    TextView txtToolBarBalance;
    AlertImpl alert;
    CustomProgressDialog pDialog;
    ArrayAdapter<String> spAdapter;
    IMoneyTransEpayPresenter iMoneyTransEpayPresenter;
    /**
     * Set by checkDefaluIFSCResponse and true only when the lookup answered Found. For NEFT it
     * decides whether the IFSC dialog appears before the balance check; it starts false.
     */
    boolean isDefaultIFSC;
    /**
     * True between a confirmClick and the next getCurrentBalance, so only a balance fetched for a
     * transfer leads on to the amount check. The fetch at startup only updates the toolbar.
     */
    boolean clicked=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moneyTransferBinding = DataBindingUtil.setContentView(this,R.layout.activity_epay_transfer);
        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        txtToolBarBalance=(TextView)toolbar.findViewById(R.id.txtTollbarBalance);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
            // The title ends up as empty text, since the color span covers zero characters.
            SpannableString s = new SpannableString("");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }
        alert = new AlertImpl(this);
        pDialog= new CustomProgressDialog(this);
        // The presenter gets this activity as its view, so its callbacks land in the methods
        // below.
        iMoneyTransEpayPresenter = new MoneyTransEpayPresenter(this);
        Bundle extras = getIntent().getExtras();
        // Keys must match those set by the launching screen; Bundle.getString returns null for a
        // missing key, which leaves that field null.
        strSenderName = extras.getString("Name");
        strAccNumber = extras.getString("AccNo");
        IFSC = extras.getString("IFSC");
        BenifCode = extras.getString("BenifCode");
        BenifId = extras.getString("BenifId");
        BankName = extras.getString("BankName");
        SenderId = extras.getString("SenderId");
        SenderNumber = extras.getString("SenderNumber");
        BenifName = extras.getString("BenifName");
        Limit = extras.getString("limit");
        // Spinner entries come from SpinnerData.MoneyTransType, and the selected index reads
        // TransferType back from the same array.
        spAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, SpinnerData.MoneyTransType);
        spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        moneyTransferBinding.spAccountType.setAdapter(spAdapter);
        // Fetched at startup while clicked is false, so the result only fills the toolbar balance.
        runCheckBalanceAsync();
        moneyTransferBinding.txtSenderName.setText(strSenderName);
        moneyTransferBinding.txtAccNumber.setText(strAccNumber);
        moneyTransferBinding.txtBankName.setText(BankName);
        // The IFSC layout starts hidden and is hidden again whenever a type other than index 1 is
        // picked.
        moneyTransferBinding.ifscLay.setVisibility(View.GONE);
        moneyTransferBinding.spAccountType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TransferType = SpinnerData.MoneyTransType[position];
                // Index 1 enables and clears the IFSC field, then asks the server whether the
                // passed IFSC is a default one; the reply sets isDefaultIFSC. Clearing the field
                // does not change the IFSC value that is sent.
                if(position==1){
                    moneyTransferBinding.txtIFSC.setEnabled(true);
                    moneyTransferBinding.txtIFSC.setText("");
                    iMoneyTransEpayPresenter.checkForDefaultIFSC(IFSC);
                }else {
                    moneyTransferBinding.txtIFSC.setEnabled(false);
                    moneyTransferBinding.ifscLay.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        moneyTransferBinding.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEFT with a default IFSC first opens the IFSC dialog, whose buttons call
                // confirmClick; the other non-empty cases go straight to confirmClick. Each of
                // those branches hides the button so it cannot be pressed again while the flow
                // runs.
                if(Amount().isEmpty()){
                    editAmountError();
                }else if(TransferType.equals("NEFT") && isDefaultIFSC){
                        ifscForNEFT();
                        moneyTransferBinding.btnTransfer.setVisibility(View.INVISIBLE);
                }else if(TransferType.equals("NEFT") && isDefaultIFSC==false){
                    confirmClick();
                    moneyTransferBinding.btnTransfer.setVisibility(View.INVISIBLE);
                }else {
                    confirmClick();
                    moneyTransferBinding.btnTransfer.setVisibility(View.INVISIBLE);
                }

            }
        });
        moneyTransferBinding.edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rejects an amount whose integer value is zero: "0" or "00" is cleared with a
                // toast, while "05" parses to 5 and stays. Clearing calls this watcher again with
                // empty text, which the length check skips.
                if (s.length() > 0 )
                {
                    int number= Integer.parseInt(moneyTransferBinding.edtAmount.getText().toString());
                    if(number==0){
                        Toast.makeText(context, "Please Enter Valid Amount", Toast.LENGTH_SHORT).show();
                        moneyTransferBinding.edtAmount.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void runCheckBalanceAsync() {
        // Without a connection no request starts, and internetError restores the Transfer button.
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            CheckBalanceAsync checkBalanceAsync = new CheckBalanceAsync();
            // Sets this activity as the delegate the task reports its result to.
            checkBalanceAsync.delegate = this;
            checkBalanceAsync.execute(UserInfo.recharge_id, UserInfo.regid);

        } else {
            internetError();
        }
    }
    @Override
    public void getCurrentBalance(ArrayList<GetBalancePojo> currentBalanceArrayList) {
        // Each list entry overwrites bal and the toolbar text, so the last entry wins; an empty
        // list leaves bal null.
        Double bal=null;
        for(GetBalancePojo balanceObj:currentBalanceArrayList)
        {
            bal = balanceObj.getCURRENTBALANCE();
            String toastBalance = String.valueOf(bal);
            txtToolBarBalance.setText(toastBalance);

        }
        // A null balance during a transfer takes the error path. Otherwise the amount is parsed as
        // a double: with balance 500.0, an amount of 750 shows the low-balance dialog and restores
        // the button, while 500 is not greater and reaches the confirmation dialog.
        if(clicked && bal==null){
            getErrorMessage();
        }else if(clicked){
            Double amt=Double.valueOf(Amount());
            if(amt>bal){
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText("Your current balance is lower than transfer amount.")
                        .show();
                moneyTransferBinding.btnTransfer.setVisibility(View.VISIBLE);
            }else {
                confirmationDialog();
            }
        }
        // Reset after every result, so a later balance refresh does not restart the transfer flow.
        clicked=false;
    }
    @Override
    public void getErrorMessage() {
        // Also the ICheckBalance error callback; restoring the button lets the user retry after a
        // failed balance fetch.
        errorAlert(AllMessages.wrongResponce);
        moneyTransferBinding.btnTransfer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPDialog() {
        pDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        pDialog.dismissPDialog();
    }

    @Override
    public void errorAlert(String msg) {
        alert.errorAlert(msg);
    }

    @Override
    public void successAlert(String msg) {
        alert.successAlert(msg);

    }

    @Override
    public String SenderMobNo() {
        return SenderNumber;
    }

    @Override
    public String BenifId() {
        return BenifId;
    }

    @Override
    public String SenderId() {
        return SenderId;
    }

    @Override
    public void confirmClick() {
        // Starts a fresh balance check and marks it as part of a transfer, so its result chooses
        // between the low-balance alert and the confirmation dialog. With no network,
        // internetError runs first and the flag still stays set until the next balance result.
        runCheckBalanceAsync();
        clicked=true;
    }
    @Override
    public String BenifName() {
        return BenifName;
    }

    @Override
    public String BenifCode() {
        return BenifCode;
    }

    @Override
    public String limit() {
        return Limit;
    }

    @Override
    public String BankName() {
        return BankName;
    }

    @Override
    public String IFSCCode() {
        // Returns the IFSC from the extras unless the NEFT dialog replaced it; the content of the
        // IFSC text field is never used.
        return IFSC;
    }

    /**
     * Non-cancelable dialog that offers to replace the IFSC before transfer. Yes needs at least 11
     * characters, counted after trimming, and stores the trimmed text in IFSC, which makeTransfer
     * sends. No keeps the current IFSC. Both buttons continue to the balance check.
     */
    private void ifscForNEFT() {
        final Dialog ifscDialog = new Dialog(context, R.style.ThemeWithCorners);
        ifscDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        ifscDialog.setContentView(R.layout.dialog_ifsc);
        ifscDialog.setCancelable(false);
        ifscDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        ifscDialog.setTitle("IFSC");
        final EditText editIFSC=(EditText)ifscDialog.findViewById(R.id.editIFSC);
        Button btnYes=(Button)ifscDialog.findViewById(R.id.btnYes);
        Button btnNo=(Button)ifscDialog.findViewById(R.id.btnNo);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, 10 characters, or 10 characters with surrounding spaces, fail the
                // check and keep the dialog open with the error.
                if(editIFSC.getText().toString().trim().length()<11){
                    editIFSC.setError("Please Enter Correct IFSC");
                    editIFSC.requestFocus();

                }else {
                    IFSC=editIFSC.getText().toString().trim();
                    confirmClick();
                    ifscDialog.dismiss();
                }
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClick();
                ifscDialog.dismiss();
            }
        });

        ifscDialog.show();

    }

    @Override
    public void ifscCodeError() {
        moneyTransferBinding.txtIFSC.setError(String.format(AllMessages.pleaseEnter,"Valid IFSC"));
        moneyTransferBinding.txtIFSC.requestFocus();
    }

    @Override
    public String TransferType() {
        return TransferType;
    }

    @Override
    public String Amount() {
        // Trimmed text of the amount field. An empty result blocks the transfer in the click
        // handler, and getCurrentBalance parses the value with Double.valueOf.
        return moneyTransferBinding.edtAmount.getText().toString().trim();
    }

    @Override
    public String AccountNumber() {
        return strAccNumber;
    }

    @Override
    public void editAmountError() {
        moneyTransferBinding.edtAmount.setError(String.format(AllMessages.pleaseEnter,"Amount"));
        moneyTransferBinding.edtAmount.requestFocus();
        // Also makes the button visible, so the form stays usable wherever this error is raised.
        moneyTransferBinding.btnTransfer.setVisibility(View.VISIBLE);
    }

    @Override
    public void transferTypeaerror() {
        Toast.makeText(context, String.format(AllMessages.pleaseSelect,"Account Type"), Toast.LENGTH_LONG).show();
    }

    @Override
    public void internetError() {
        // Restores the Transfer button hidden by the click handler, since no balance check or
        // transfer follows.
        moneyTransferBinding.btnTransfer.setVisibility(View.VISIBLE);
        Toast.makeText(context, "Internet connection not available", Toast.LENGTH_SHORT).show();
    }
    /**
     * Non-cancelable summary of beneficiary name, amount, account, type and bank. Yes checks the
     * network again before calling makeTransfer, or calls internetError without one; No restores
     * the Transfer button. Both buttons close the dialog.
     */
    private void confirmationDialog() {
        final Dialog transferDialog = new Dialog(context, R.style.ThemeWithCorners);
        transferDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        transferDialog.setContentView(R.layout.dialog_confirmtrans);
        transferDialog.setCancelable(false);
        transferDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        transferDialog.setTitle("Confirm Transfer");
        TextView txtName=(TextView)transferDialog.findViewById(R.id.txtName);
        TextView txtAmount=(TextView)transferDialog.findViewById(R.id.txtAmount);
        TextView txtAccNo=(TextView)transferDialog.findViewById(R.id.txtAccNo);
        TextView txtType=(TextView)transferDialog.findViewById(R.id.txtType);
        TextView txtBank=(TextView)transferDialog.findViewById(R.id.txtBank);
        Button btnYes=(Button)transferDialog.findViewById(R.id.btnYes);
        Button btnNo=(Button)transferDialog.findViewById(R.id.btnNo);
        txtName.setText(BenifName);
        txtAmount.setText(Amount());
        txtAccNo.setText(AccountNumber());
        txtType.setText(TransferType);
        txtBank.setText(BankName);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkState.isNetworkConnectionAvailable(context)){
                    iMoneyTransEpayPresenter.makeTransfer();
                }else {
                    internetError();
                }
                transferDialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyTransferBinding.btnTransfer.setVisibility(View.VISIBLE);
                transferDialog.dismiss();
            }
        });
        transferDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; other items fall through to the default
        // handling.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void transferResponse(EPayTransferResponsePojo pojo) {
        moneyTransferBinding.edtAmount.setText("");
        SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Message");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setContentText(String.format("%s",pojo.getMessage()));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Intent intent=new Intent(context,MainActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("type","GPRS");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }).show();
        // The confirm button is looked up after show(), and the null check skips recoloring if the
        // dialog has no such view.
        Button btn= (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        if(btn!=null)
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
    }

    @Override
    public void transferResponse(String response) {
        moneyTransferBinding.edtAmount.setText("");
        SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Message");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setContentText(String.format("%s",response));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Intent intent=new Intent(context,ePaySearchNumberActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("type","GPRS");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }).show();
        Button btn= (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        if(btn!=null)
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
    }

    @Override
    public void checkDefaluIFSCResponse(CheckDefaultIFSCpojo cpojo) {
        // The comparison is case-sensitive, so any other value, such as "found", sets the flag to
        // false.
        if(cpojo.getIFSCDefault().equals("Found")){
            isDefaultIFSC=true;
        }else {
            isDefaultIFSC=false;
        }
    }

}
