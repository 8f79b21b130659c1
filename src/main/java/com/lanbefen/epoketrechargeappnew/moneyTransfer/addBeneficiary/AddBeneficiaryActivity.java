/*
 * Lets the user add a money-transfer beneficiary, optionally with a new sender, by filling in a
 * bank, an IFSC code, an account number and a name. It acts as the view for an
 * AddBeneficiaryPresenter: button clicks and text changes call the presenter, and the presenter
 * reads form values back through the getter methods and reports results through the callback
 * methods. Mutable fields carry state between these callbacks, such as the IFSC codes, the bank
 * name from the IFSC lookup, and the sender and beneficiary IDs from registration. After
 * registration an OTP dialog is shown; once the OTP is verified, the sender's details are fetched
 * and the activity either opens MoneyTransferEPay or returns a result to its caller.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.addBeneficiary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.ISmsListener;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.AutocompleteForBankNameAdapter;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityAddSenderBeneficiaryBinding;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.BankDetailsFromIFScPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.DefaultIFSCPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetBankNamesPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetSenderDetPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.SenderRegisterResPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.VerifiOTPResPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.verifyAccResponsePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.IncomingSms;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.bankdetails.GetBankDetailsActivity;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransfer.MoneyTransferEPay;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.SpinnerData;

import java.util.ArrayList;

public class AddBeneficiaryActivity extends AppCompatActivity implements IAddBeneficiaryView {
    /**
     * Ties the IFSC lookup screen started from txtGetIFSC to the check in onActivityResult; both
     * must use this same value.
     */
    public static final int REQUEST_CODE = 2;
    IAddBeneficiaryPresenter iAddBeneficiaryPresenter;
    AlertImpl alert;
    /**
     * BenifName starts as "Verify Bene" and is returned by beneficiaryName() until a name longer
     * than one character is typed. IFSCCode caches the last code read from the field, while
     * WebServiceIFSCCode holds the bank's default code used as a fallback. webBankName holds the
     * bank name from an IFSC lookup, and Type selects which validation the add button runs.
     */
    String SenderMobNo = "", SenderID = "", BenifID = "", BenifName = "Verify Bene", IFSCCode = "", WebServiceIFSCCode = "", Type = "",
            bankName = "", Accounttype, webBankName = "", SNumber;
    CustomProgressDialog pDialog;
    ArrayAdapter<String> adapter;
    Context context = this;
    Dialog OTPDialog;
    /**
     * Stays 0 until getVerifyInitial reports a verified account, then becomes 1; the presenter
     * reads it through isVerify().
     */
    int isVerify = 0;
    ActivityAddSenderBeneficiaryBinding senderBeneficiaryBinding;
    boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before setBundle runs, because setBundle writes the sender number
        // into the bound text view.
        senderBeneficiaryBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_sender_beneficiary);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        senderBeneficiaryBinding.DetailLayout.setVisibility(View.GONE);
        senderBeneficiaryBinding.LayTxtBankName.setVisibility(View.GONE);

        // Reads Type and the sender number before the later checks of Type and before any click
        // handler that uses SenderMobNo.
        setBundle();

        iAddBeneficiaryPresenter = new AddBeneficiaryPresenter(this);
        alert = new AlertImpl(this);
        pDialog = new CustomProgressDialog(this);

        if (getSupportActionBar() != null) {
            setToolBar();

        }

        // Requests the bank list; the answer comes back in sendBankNamesResponse, which fills the
        // autocomplete used below.
        iAddBeneficiaryPresenter.getBankNames();

        senderBeneficiaryBinding.editBankName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cast relies on the adapter set in sendBankNamesResponse holding
                // GetBankNamesPojo items; the chosen bank's ID is used to fetch its default IFSC,
                // which is stored in WebServiceIFSCCode.
                GetBankNamesPojo bankNamesPojo = (GetBankNamesPojo) parent.getItemAtPosition(position);
                iAddBeneficiaryPresenter.getDefaultIFSCCode(bankNamesPojo.getID());
            }
        });


        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, SpinnerData.AccountType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        senderBeneficiaryBinding.spAccountType.setAdapter(adapter);
        senderBeneficiaryBinding.spAccountType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the selected label from the same array that backs the adapter, so the
                // position indexes both alike.
                Accounttype = SpinnerData.AccountType[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        senderBeneficiaryBinding.editIFSCCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the lookup once the field holds more than 10 characters, e.g. when the 11th
                // character of a code such as an 11-character IFSC is typed. Every later edit at
                // that length also triggers a new lookup.
                if (s.length() > 10) {
                    IFSCCode = senderBeneficiaryBinding.editIFSCCode.getText().toString();
                    iAddBeneficiaryPresenter.getBankDetailsFromIFSC();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // For a plain beneficiary, where the sender already exists, the sender name field is
        // hidden.
        if (Type.equals("Benif"))
            senderBeneficiaryBinding.editSenderName.setVisibility(View.GONE);

        senderBeneficiaryBinding.btnAddBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other Type value makes the button do nothing.
                if (Type.equals("SenderBenif"))
                    iAddBeneficiaryPresenter.validateSenderBeneficiary();
                else if (Type.equals("Benif"))
                    iAddBeneficiaryPresenter.validateBeneficiary();
            }
        });


        senderBeneficiaryBinding.btnVerifiIFSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copies the field into IFSCCode before the lookup, so the presenter reads the
                // current text through IFSCCode().
                IFSCCode = senderBeneficiaryBinding.editIFSCCode.getText().toString();
                iAddBeneficiaryPresenter.getBankDetailsFromIFSC();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            }
        });

        senderBeneficiaryBinding.txtGetIFSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the sender number along so the lookup screen can send it back with the
                // chosen IFSC.
                Intent getIFSCintent = new Intent(context, GetBankDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("SenderNo", SenderMobNo);
                getIFSCintent.putExtras(bundle);
                startActivityForResult(getIFSCintent, REQUEST_CODE);
            }
        });


        senderBeneficiaryBinding.btnVeriFyAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives in getVerifyInitial, which fills the beneficiary name and
                // sets isVerify.
                iAddBeneficiaryPresenter.verifyInitialAcc();
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // The fields are updated only when an "IFSC" extra came back.
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {

                // SNumber is stored even when no IFSC came back. Setting the IFSC text below fires
                // the TextWatcher, which starts a bank lookup for codes longer than 10 characters.
                // A missing data Intent throws, and the catch shows the exception as a toast.
                String IFSC = data.getStringExtra("IFSC");
                SNumber = data.getStringExtra("SenderNo");
                if (IFSC != null) {
                    senderBeneficiaryBinding.txtSenderMobileNo.setText(SNumber);
                    senderBeneficiaryBinding.editIFSCCode.setText(IFSC);
                }

            }
        } catch (Exception ex) {
            Toast.makeText(context, ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setToolBar() {
        // The plain title is replaced by a span-coloured copy of the same text, coloured with
        // logocolor across its full length.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Add Beneficiary");
        String title = "Add Beneficiary";
        Spannable spannableTitle = new SpannableString(title);
        spannableTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannableTitle);
    }


    private void setBundle() {
        Bundle bundle = getIntent().getExtras();
        // Expects the starting Intent to carry "SenderMobileNo" and "Type" extras.
        SenderMobNo = bundle.getString("SenderMobileNo");
        Type = bundle.getString("Type");
        senderBeneficiaryBinding.txtSenderMobileNo.setText(SenderMobNo);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            AddBeneficiaryActivity.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String beneficiaryName() {
        // Names of one character or less are ignored, and the previous value is returned instead.
        // For example, typing "A" returns "Verify Bene", or the last longer name that was read.
        if (senderBeneficiaryBinding.editBeneficieryName.getText().toString().length() > 1)
            BenifName = senderBeneficiaryBinding.editBeneficieryName.getText().toString();

        return BenifName;
    }

    @Override
    public String mobileNumber() {
        // Reads the displayed number rather than SenderMobNo, so a number returned in
        // onActivityResult takes effect here.
        return senderBeneficiaryBinding.txtSenderMobileNo.getText().toString().trim();
    }

    @Override
    public String accountNumber() {
        return senderBeneficiaryBinding.editAccountNumber.getText().toString();
    }

    @Override
    public String accountType() {
        // Null until the spinner reports a selection.
        return Accounttype;
    }

    @Override
    public String IFSCCode() {
        // Returns the cached value without reading the field; getIFSC() is the variant that
        // re-reads the field and falls back to the bank default.
        return IFSCCode;
    }

    @Override
    public void editBeneficiaryNameError() {
        // Shows the message on the field and moves focus there so the user lands on it.
        senderBeneficiaryBinding.editBeneficieryName.setError(String.format(AllMessages.pleaseEnter, "Beneficiary Name"));
        senderBeneficiaryBinding.editBeneficieryName.requestFocus();
    }

    @Override
    public void editAccNoError() {
        senderBeneficiaryBinding.editAccountNumber.setError(String.format(AllMessages.pleaseEnter, "Account No"));
        senderBeneficiaryBinding.editAccountNumber.requestFocus();
    }

    @Override
    public String bankName() {
        // A non-blank typed bank name wins; otherwise the name from the last IFSC lookup is used,
        // which is "" if no lookup has finished yet.
        if (senderBeneficiaryBinding.editBankName.getText() != null && senderBeneficiaryBinding.editBankName.getText().toString().trim().length() > 0)
            bankName = senderBeneficiaryBinding.editBankName.getText().toString();
        else bankName = webBankName;

        return bankName;
    }

    @Override
    public void editIFSCError() {
        senderBeneficiaryBinding.editIFSCCode.setError(String.format(AllMessages.pleaseEnter, "Valid IFSC Code"));
        senderBeneficiaryBinding.editIFSCCode.requestFocus();
    }

    @Override
    public void editSenderNameError() {
        senderBeneficiaryBinding.editSenderName.setError(String.format(AllMessages.pleaseEnter, "Sender Name"));
        senderBeneficiaryBinding.editSenderName.requestFocus();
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
    public String senderName() {
        return senderBeneficiaryBinding.editSenderName.getText().toString();
    }

    @Override
    public void getBankDetails(ArrayList<BankDetailsFromIFScPojo> details) {
        // Switches the form to the read-only bank details view: shows the lookup results, hides
        // the manual bank name entry, the verify button and the get-IFSC link, and stops focus and
        // clicks on the IFSC field so the looked-up code stays as it is.
        senderBeneficiaryBinding.DetailLayout.setVisibility(View.VISIBLE);

        // Hides the keyboard only when a view has focus, since hideSoftInputFromWindow needs that
        // view's window token.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        senderBeneficiaryBinding.LayTxtBankName.setVisibility(View.VISIBLE);
        senderBeneficiaryBinding.LayEditBankName.setVisibility(View.GONE);
        senderBeneficiaryBinding.btnVerifiIFSC.setVisibility(View.GONE);
        senderBeneficiaryBinding.LaytxtGetIFSC.setVisibility(View.GONE);
        senderBeneficiaryBinding.editIFSCCode.setFocusable(false);
        senderBeneficiaryBinding.editIFSCCode.setClickable(false);


        // With several entries, the last one's values are the ones left on screen and in
        // webBankName. An empty list switches the layout but leaves the fields unchanged.
        for (BankDetailsFromIFScPojo bankDetails : details) {
            senderBeneficiaryBinding.txtBankName.setText(bankDetails.getBankName());
            webBankName = bankDetails.getBankName();
            senderBeneficiaryBinding.txtBranchName.setText(bankDetails.getBranchName());
            senderBeneficiaryBinding.txtAddress.setText(bankDetails.getAddress());
            senderBeneficiaryBinding.txtCity.setText(bankDetails.getCity());
            senderBeneficiaryBinding.txtState.setText(bankDetails.getState());
        }
    }

    @Override
    public void addBeneficieryResponse(SenderRegisterResPojo response) {
        ShowOtpDialog(response);
    }

    @Override
    public void confirmDialog() {

    }

    @Override
    public void ShowOtpDialog(SenderRegisterResPojo response) {
        // The IDs are kept in fields because the submit and resend handlers, and a later
        // manualOTPResponse dialog, reuse them.
        SenderID = String.valueOf(response.getSenderID());
        BenifID = String.valueOf(response.getBeneficiaryID());
        OTPDialog = new Dialog(context, R.style.ThemeWithCorners);
        OTPDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        OTPDialog.setContentView(R.layout.dialog_otp);
        OTPDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        OTPDialog.setTitle("OTP");
        // Not cancelable, so it only closes through submit or resend.
        OTPDialog.setCancelable(false);
        EditText editOTP = (EditText) OTPDialog.findViewById(R.id.editOTP);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button button = (Button) OTPDialog.findViewById(R.id.btnSubmit);
        Button btnResend = (Button) OTPDialog.findViewById(R.id.btnResend);
        // Resend is hidden at first and only appears when the 30-second timer below finishes.
        btnResend.setVisibility(View.GONE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty OTP marks the field with an error and keeps the dialog open; otherwise
                // the OTP is sent with the stored IDs under the "REGISTRATION" purpose and the
                // dialog closes.
                if (editOTP.getText().toString().equals("")) {
                    editOTP.setError(String.format(AllMessages.pleaseEnter, "OTP"));
                    editOTP.requestFocus();
                } else {
                    iAddBeneficiaryPresenter.verifyManualOTP(editOTP.getText().toString(), SenderID, BenifID, "REGISTRATION");
                    OTPDialog.dismiss();

                }
            }
        });


        // Registers a listener so that a received SMS message is written into the OTP field. Any
        // exception from that update is swallowed.
        IncomingSms.forSmsListener(new ISmsListener() {
            @Override
            public void messageReceived(String message) {
                try {
                    editOTP.setText(message);

                } catch (Exception e) {


                }
            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resend needs a sender number; with an empty one it shows an error instead of
                // requesting a new OTP.
                if (!SenderMobNo.equals("")) {
                    iAddBeneficiaryPresenter.getManualOTP(SenderMobNo, BenifID, "REGISTRATION");
                    btnResend.setVisibility(View.GONE);
                    OTPDialog.dismiss();
                } else
                    alert.errorAlert("Something Wrong");
            }
        });

        try {
            // Runs for 30000 ms with 1000 ms ticks; only onFinish acts, making resend available.
            new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    btnResend.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception ex) {

        }

        getWindow().setSoftInputMode(512);
        OTPDialog.show();
    }

    @Override
    public void verifyOtpResponse(VerifiOTPResPojo response) {
        // Shows the server's message, and once it is confirmed asks the presenter for the sender's
        // details by mobile number, which leads on to ePayBenefDetails.
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        alertDialog.setTitleText("Message");
        alertDialog.setContentText(response.getMessage());
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();

                iAddBeneficiaryPresenter.ePaySenderDetails(SenderMobNo);


            }
        }).show();

        // The confirm button is looked up by the library's id after show(), and recoloured only if
        // it is found.
        Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }

    @Override
    public void sendBankNamesResponse(ArrayList<GetBankNamesPojo> bankNamesPojos) {
        AutocompleteForBankNameAdapter adapter =
                new AutocompleteForBankNameAdapter(context,
                        R.layout.autocomplete_adapter, bankNamesPojos);
        // Suggestions appear after a single typed character.
        senderBeneficiaryBinding.editBankName.setThreshold(1);
        senderBeneficiaryBinding.editBankName.setAdapter(adapter);
    }

    @Override
    public void getDefaulIFSCResponse(DefaultIFSCPojo ifscPojo) {
        // Kept as the fallback that getIFSC() returns when the IFSC field is blank.
        WebServiceIFSCCode = ifscPojo.getIfsc();
    }

    @Override
    public void editBankNameError() {
        // Shown as a toast rather than a field error.
        Toast.makeText(context, String.format(AllMessages.pleaseSelect, "Bank Name"), Toast.LENGTH_LONG).show();
    }

    @Override
    public String getIFSC() {
        // A non-blank field value wins; otherwise the selected bank's default code is used. Either
        // way the result is also stored in IFSCCode.
        if (senderBeneficiaryBinding.editIFSCCode.getText() != null && senderBeneficiaryBinding.editIFSCCode.getText().toString().trim().length() > 0)
            IFSCCode = senderBeneficiaryBinding.editIFSCCode.getText().toString();
        else IFSCCode = WebServiceIFSCCode;

        return IFSCCode;
    }


    @Override
    public void ePayBenefDetails(ArrayList<GetSenderDetPojo> getSenderDetPojos) {
        try {


            // Without a network connection nothing happens and the activity stays open.
            if (NetworkState.isNetworkConnectionAvailable(context)) {

                for (int i = 0; i < getSenderDetPojos.size(); i++) {


                        // Each entry's account number is compared with the typed one. A match
                        // opens MoneyTransferEPay with that entry's beneficiary and sender details
                        // and closes this screen; a non-match returns RESULT_OK with the sender
                        // number to the caller and closes this screen.
                        if (getSenderDetPojos.get(i).getAccountNo().equals(accountNumber())) {
                            Intent intent = new Intent(context, MoneyTransferEPay.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("Name", getSenderDetPojos.get(i).getBeneficiaryName());
                            bundle.putString("AccNo", getSenderDetPojos.get(i).getAccountNo());
                            bundle.putString("IFSC", getSenderDetPojos.get(i).getIFSCCode());
                            bundle.putString("BenifId", String.valueOf(getSenderDetPojos.get(i).getBeneficiaryID()));
                            bundle.putString("BenifCode", String.valueOf(getSenderDetPojos.get(i).getBeneficiaryCode()));
                            bundle.putString("limit", String.valueOf(getSenderDetPojos.get(i).getLimit()));
                            bundle.putString("BenifName", getSenderDetPojos.get(i).getBeneficiaryName());
                            bundle.putString("BankName", getSenderDetPojos.get(i).getBankName());
                            bundle.putString("SenderId", String.valueOf(getSenderDetPojos.get(i).getSenderID()));
                            bundle.putString("SenderNumber", SenderMobNo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = getIntent();
                            intent.putExtra("SenderNo", SenderMobNo);
                            setResult(RESULT_OK, intent);
                            finish();//finishing activity
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void manualVerifyOTPResponse(String msg) {
        // Same success flow as verifyOtpResponse, but it shows the plain message it was given.
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        alertDialog.setTitleText("Message");
        alertDialog.setContentText(msg);
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                iAddBeneficiaryPresenter.ePaySenderDetails(SenderMobNo);

            }
        }).show();

        Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }

    @Override
    public void manualOTPResponse(String msg) {
        // Builds the same OTP dialog as ShowOtpDialog but without new IDs, so submit reuses the
        // SenderID and BenifID stored by the last registration response.
        OTPDialog = new Dialog(context, R.style.ThemeWithCorners);
        OTPDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        OTPDialog.setContentView(R.layout.dialog_otp);
        OTPDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        OTPDialog.setTitle("OTP");
        OTPDialog.setCancelable(false);
        EditText editOTP = (EditText) OTPDialog.findViewById(R.id.editOTP);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button button = (Button) OTPDialog.findViewById(R.id.btnSubmit);
        Button btnResend = (Button) OTPDialog.findViewById(R.id.btnResend);
        btnResend.setVisibility(View.GONE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editOTP.getText().toString().equals("")) {
                    editOTP.setError(String.format(AllMessages.pleaseEnter, "OTP"));
                    editOTP.requestFocus();
                } else {
                    iAddBeneficiaryPresenter.verifyManualOTP(editOTP.getText().toString(), SenderID, BenifID, "REGISTRATION");
                    OTPDialog.dismiss();

                }
            }
        });


        IncomingSms.forSmsListener(new ISmsListener() {
            @Override
            public void messageReceived(String message) {
                try {
                    editOTP.setText(message);

                } catch (Exception e) {


                }
            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike ShowOtpDialog, this resend does not check that the sender number is
                // non-empty before asking for a new OTP.
                iAddBeneficiaryPresenter.getManualOTP(SenderMobNo, BenifID, "REGISTRATION");

                OTPDialog.dismiss();
            }
        });

        getWindow().setSoftInputMode(512);
        try {
            // Again makes resend visible after 30000 ms.
            new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    btnResend.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception ex) {

        }
        OTPDialog.show();
    }


    @Override
    public int isVerify() {
        // Returns 0 until getVerifyInitial has run, and 1 after it.
        return isVerify;
    }

    @Override
    public void getVerifyInitial(verifyAccResponsePojo verifyAccResponsePojo) {
        // Marks the account as verified and fills in the name returned by the check. The user may
        // edit it later, and beneficiaryName() returns that edited value.
        isVerify = 1;
        senderBeneficiaryBinding.editBeneficieryName.setText(verifyAccResponsePojo.getBeneficiaryName());
    }


}
