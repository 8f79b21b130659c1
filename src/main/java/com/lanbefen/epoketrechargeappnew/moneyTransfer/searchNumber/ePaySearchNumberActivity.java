/*
 * Runs the money-transfer screen. The user types a sender mobile number and a presenter looks it
 * up. The callbacks here then show the sender's limit and beneficiary list, or open
 * AddBeneficiaryActivity, while the last-transfers report fills the screen until a list appears.
 * Sender registration and beneficiary deletion both end in an OTP dialog; SenderMobileNo,
 * SenderID, BenifID and itzRegistration carry the sender, the IDs and the OTP purpose from the
 * server response to the dialog's buttons. Server replies arrive as encrypted text, are decrypted
 * with Cryptography_Android, and are parsed with Gson where a pojo is needed. Successful OTP and
 * verify-flag results clear the list adapter and call validate() to load it again.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.searchNumber;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IDeleteVerifyAccount;
import com.lanbefen.epoketrechargeappnew.Interface.ISmsListener;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.BenifListAdapter;
import com.lanbefen.epoketrechargeappnew.adapter.MoneyTransferReportAdapter;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivitySearchNumberBinding;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetSenderDetPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.SenderRegisterResPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.TransferReportPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.VerifiOTPResPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.verifyAccResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.mainpackage.IncomingSms;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.addBeneficiary.AddBeneficiaryActivity;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IAddSenderBenifEPay;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.VerifyDeleteAccountModel;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UpdateProfileActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view and also as the listener for the sender/beneficiary and
 * verify/delete callbacks. The complaint button casts context to IDeleteVerifyAccount, which works
 * only because context is this activity.
 */
public class ePaySearchNumberActivity extends AppCompatActivity implements IePaySearchNoView, IAddSenderBenifEPay, IDeleteVerifyAccount {

    /**
     * Points at this activity through a field initializer. It is used for dialogs, intents, toasts
     * and the listener cast in the complaint handler.
     */
    Context context = this;
    /**
     * Replaced with a new adapter on every filter keystroke and every time showBenifList runs; it
     * is never updated in place.
     */
    BenifListAdapter ePayBenifListAdapter;
    IePaySearchNoPresenter iePaySearchNoPresenter;
    ActivitySearchNumberBinding searchNumberBinding;
    /**
     * Starts empty. It is set by the register dialog, senderNotExist, senderExist and
     * detailsWithBenif, and is then passed to AddBeneficiaryActivity and to the OTP resend
     * request. The resend handlers and senderExist skip their action while it is empty.
     */
    String SenderMobileNo = "";
    /**
     * Holds the full, unfiltered list from the last lookup. The filter box builds its subsets from
     * this list, so it must stay complete. It stays null until the first detailsWithBenif call.
     */
    java.util.ArrayList<GetSenderDetPojo> allDetails;
    /**
     * SenderID and BenifID are written only by otpDialog, from the server response. Both OTP
     * dialogs read them when Submit or Resend is clicked, so the values from the most recent
     * otpDialog call are the ones sent.
     */
    String SenderID = "";
    String BenifID = "";
    /**
     * OTPDialog always holds the most recently built OTP dialog, from otpDialog or
     * manualOTPResponse. The button handlers read the field at click time.
     */
    Dialog OTPDialog, VerifyDialog;
    AlertImpl alert;
    LogWriter log = new LogWriter();
    CustomProgressDialog pDialog;
    /**
     * Chooses the OTP purpose sent with verify and resend requests: true gives "REGISTRATION",
     * false gives "DELETEBENEFICIARY". sendBenefResponse sets it to true and deleteBeneResponse
     * sets it to false.
     */
    boolean itzRegistration = false;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as content. Every later view access goes through this
        // binding.
        searchNumberBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_number);

        //--------------------------init all
        searchNumberBinding.txtSenderNumber.setVisibility(View.GONE);
        searchNumberBinding.searchLayout.setVisibility(View.GONE);

        // The presenter receives this activity as its view. Its results come back through the
        // interface methods below, never as return values.
        iePaySearchNoPresenter = new ePaySearchNoPresenter(this);
        alert = new AlertImpl(context);
        pDialog = new CustomProgressDialog(context);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Money Transfer");
            // A plain title is set first and then replaced by this span, which colours the whole
            // "Money Transfer" text from index 0 to its length.
            SpannableString spannableString = new SpannableString("Money Transfer");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Money Transfer".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spannableString);
        }
        // Two separate managers are needed because a RecyclerView LayoutManager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());


        searchNumberBinding.recyclerView.setLayoutManager(mLayoutManager);
        searchNumberBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starting state: the sender details and beneficiary list are hidden and the last-10
        // report is shown. getTransferReport fills the report only while recyclerViewLast10 is
        // visible, so this order matters.
        searchNumberBinding.senderDetailLay.setVisibility(View.GONE);
        searchNumberBinding.recyclerView.setVisibility(View.GONE);

        searchNumberBinding.recyclerViewLast10.setLayoutManager(mLayoutManager1);
        searchNumberBinding.recyclerViewLast10.setItemAnimator(new DefaultItemAnimator());
        searchNumberBinding.recyclerViewLast10.setVisibility(View.VISIBLE);
        searchNumberBinding.layoutMoneyTxReport.setVisibility(View.VISIBLE);

        // Opens the sender register dialog. Its result arrives later in sendBenefResponse or
        // sendBenefFailResponse.
        searchNumberBinding.txtAddSender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senderRegisterDialog();
            }
        });

        // Aadhaar is checked before PAN, so at most one alert appears. If either static field is
        // null, equals throws, the catch swallows it and no alert is shown.
        try {
            if (UserInfo.AadharNumber.equals("")) {
                showAlertDialog("Aadhaar");
            } else {
                if (UserInfo.PanNumber.equals(""))
                    showAlertDialog("PAN");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //textWatcher
        searchNumberBinding.edtSenderNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A lookup starts once the field holds more than 9 characters. For example, typing
                // the 10th digit of "9876543210" triggers validate, and so does every later edit
                // while the length stays above 9, deletions included.
                if (charSequence.length() > 9) {
                    if (NetworkState.isNetworkConnectionAvailable(context)) {
                        iePaySearchNoPresenter.validate();
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Uses request code 1 and type "Benif". The result comes back in onActivityResult, which
        // does not check the request code.
        searchNumberBinding.txtAddBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ePaySearchNumberActivity.this.context, AddBeneficiaryActivity.class);
                Bundle args = new Bundle();
                args.putString("SenderMobileNo", SenderMobileNo);
                args.putString("Type", "Benif");
                intent.putExtras(args);
                startActivityForResult(intent, 1);

            }
        });

        // Filters the loaded list on every keystroke by a case-insensitive substring match on
        // account number or beneficiary name. For example, "ram" matches the name "Ramesh". An
        // empty query matches every row and restores the full list. If allDetails is still null,
        // the internet-error toast is shown instead.
        searchNumberBinding.edSearchMem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (allDetails != null) {
                        String query = charSequence.toString().toLowerCase();
                        java.util.ArrayList<GetSenderDetPojo> getSenderDetPojos = new java.util.ArrayList<>();
                        // allDetails is set only by detailsWithBenif. The loaded list is filtered
                        // without the network; before a list has loaded, nothing is filtered.
                        for (int i3 = 0; i3 < allDetails.size(); i3++) {
                            if (allDetails.get(i3).getAccountNo().toLowerCase().contains(query) || allDetails.get(i3).getBeneficiaryName().toLowerCase().contains(query)) {
                                getSenderDetPojos.add(allDetails.get(i3));
                            }
                        }
                        ePayBenifListAdapter = new BenifListAdapter(context, getSenderDetPojos, SenderMobileNo);
                        searchNumberBinding.recyclerView.setAdapter(ePayBenifListAdapter);
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Refresh hides the sender details and the list, then asks for the last transfers. It does
        // not make recyclerViewLast10 visible again, so once a beneficiary list has hidden the
        // report, getTransferReport keeps it hidden.
        searchNumberBinding.txtRefreshReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkState.isNetworkConnectionAvailable(context)) {
                    Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    return;
                }

                searchNumberBinding.senderDetailLay.setVisibility(View.GONE);
                searchNumberBinding.recyclerView.setVisibility(View.GONE);

                iePaySearchNoPresenter.getLast10MoneyTx();
            }
        });
        // Keeps the keyboard closed when the screen opens, even though the number field is on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        // Both views were set GONE above, so on create this branch always runs. The report is
        // loaded whenever the network is available; without a network, the return only skips the
        // load.
        if (searchNumberBinding.recyclerView.getVisibility() == View.GONE && searchNumberBinding.senderDetailLay.getVisibility() == View.GONE) {

            if (!NetworkState.isNetworkConnectionAvailable(context)) {
                Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                return;
            }

            searchNumberBinding.senderDetailLay.setVisibility(View.GONE);
            searchNumberBinding.recyclerView.setVisibility(View.GONE);
            iePaySearchNoPresenter.getLast10MoneyTx();
        }
    }

    //    Sender Register
    public void senderRegisterDialog() {

        dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_sender_register);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.mipmap.ic_launcher);
        dialog.setTitle("Sender Register");

        final EditText editUsername = dialog.findViewById(R.id.editUsername);
        final EditText editMobile = dialog.findViewById(R.id.editMobile);
        Button btnRegister = dialog.findViewById(R.id.btnRegister);

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMobile.getText().toString().equals("")) {
                    editMobile.setError(String.format(AllMessages.pleaseEnter, "Mobile No"));
                    editMobile.requestFocus();
                } else if (editUsername.getText().toString().equals("")) {
                    editUsername.setError(String.format(AllMessages.pleaseEnter, "Username"));
                    editUsername.requestFocus();
                } else {
                    // SenderMobileNo is stored before the request is sent because the OTP dialog
                    // opened by sendBenefResponse reads it. The dialog closes at once, whatever
                    // the server answers.
                    SenderMobileNo = editMobile.getText().toString().trim();
                    String FullName = editUsername.getText().toString().trim();

                    iePaySearchNoPresenter.senderRegistration(SenderMobileNo, FullName);
                    dialog.dismiss();

                }
            }
        });


        // Replaces the soft-input mode that onCreate set on the activity window just before the
        // dialog is shown.
        getWindow().setSoftInputMode(512);

        dialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void errorAlert(String errMsg) {
        // AdapterDialog is a static owned by BenifListAdapter; it exists only once a beneficiary
        // list has been shown. Every error path goes through this call, including the no-network
        // branch of SearchNumber.
        if (BenifListAdapter.AdapterDialog != null)
            BenifListAdapter.AdapterDialog.dismiss();
        pDialog.dismissPDialog();
        alert.errorAlert(errMsg);
    }

    @Override
    public void dismissPDialog() {
        pDialog.dismissPDialog();
    }

    /**
     * Shows the decrypted server text as the error. If decryption fails, the generic
     * wrong-response message is shown instead.
     */
    @Override
    public void deleteBenefFailResponse(String output) {

        BenifListAdapter.AdapterDialog.dismiss();
        pDialog.dismissPDialog();
        Cryptography_Android cry = new Cryptography_Android();
        try {
            String decry = cry.Decrypt(output);
            log.i("deleteBenefFailResponse", decry);

            errorAlert(decry);
        } catch (Exception e) {
            errorAlert(AllMessages.wrongResponce);
        }
    }

    @Override
    public void deleteBenefResponse(String output) {
        BenifListAdapter.AdapterDialog.dismiss();
        pDialog.dismissPDialog();
        Cryptography_Android cry = new Cryptography_Android();
        try {
            String decry = cry.Decrypt(output);
            log.i("deleteBenefResponse", decry);

            // Reuses SenderRegisterResPojo because otpDialog reads SenderID, BeneficiaryID and
            // Message from it, the same fields as the registration reply.
            Gson gson = new Gson();
            Type type = new TypeToken<SenderRegisterResPojo>() {
            }.getType();
            SenderRegisterResPojo pojo = gson.fromJson(decry, type);


            // Only an exact "SUCCESS" message moves on to the OTP step. Any other text shows the
            // generic wrong-response alert. A null message or a parse failure lands in the catch,
            // which shows the same alert.
            if (pojo.getMessage().equals("SUCCESS")) {
                deleteBeneResponse(pojo);
            } else {
                errorAlert(AllMessages.wrongResponce);
            }

        } catch (Exception e) {
            errorAlert(AllMessages.wrongResponce);
        }
    }


    /**
     * Sets itzRegistration to false so that Submit and Resend in the OTP dialog use
     * "DELETEBENEFICIARY". The sender number is the one from the current lookup.
     */
    public void deleteBeneResponse(SenderRegisterResPojo pojo) {
        BenifListAdapter.AdapterDialog.dismiss();
        itzRegistration = false;
        otpDialog(SenderMobileNo, pojo);
    }


    /**
     * Shows the decrypted server text. If decryption fails, only the dialogs dismissed above
     * change.
     */
    @Override
    public void verifyAccFailResponse(String output) {
        BenifListAdapter.AdapterDialog.dismiss();
        pDialog.dismissPDialog();
        Cryptography_Android cry = new Cryptography_Android();
        try {
            String decry = cry.Decrypt(output);
            log.i("verifyAccFailResponse", decry);

            errorAlert(decry);
        } catch (Exception e) {
        }
    }

    /**
     * Reacts to any request code. On RESULT_OK with a "SenderNo" extra, it refills the number
     * field, clears the list and looks the sender up again. A null data intent throws at
     * getStringExtra and is caught.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("SenderNo");
                if (result != null) {
                    // setText fires the number watcher, which calls validate itself when the text
                    // is longer than 9 characters, before the explicit call below.
                    searchNumberBinding.edtSenderNumber.setText(result);

                    searchNumberBinding.recyclerView.setAdapter(null);
                    iePaySearchNoPresenter.validate();

                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Parses the decrypted reply as verifyAccResponsePojo. A "SUCCESS" transfer status opens the
     * confirmation dialog. Any other status, a missing status or a parse failure shows "Please
     * check Account Number".
     */
    @Override
    public void verifyAccResponse(String result) {
        BenifListAdapter.AdapterDialog.dismiss();
        pDialog.dismissPDialog();
        Cryptography_Android cry = new Cryptography_Android();
        try {
            String decry = cry.Decrypt(result);
            log.i("verifyAccResponse", decry);
            Gson gson = new Gson();
            Type type = new TypeToken<verifyAccResponsePojo>() {
            }.getType();
            final verifyAccResponsePojo responsePojo = gson.fromJson(decry, type);

            if (responsePojo.getTransferStatus().equals("SUCCESS")) {
                VerifyDialog = new Dialog(context, R.style.ThemeWithCorners);
                VerifyDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                VerifyDialog.setContentView(R.layout.dialog_verify_acc);
                VerifyDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                        R.mipmap.ic_launcher);
                VerifyDialog.setTitle("Confirm Verify");

                TextView txtTrStatus = VerifyDialog.findViewById(R.id.txtTrnsStatus);
                TextView txtName = VerifyDialog.findViewById(R.id.txtName);
                Button btnCancel = VerifyDialog.findViewById(R.id.btnClose);
                Button btnComplaint = VerifyDialog.findViewById(R.id.btnComplaint);

                txtName.setText(responsePojo.getBeneficiaryName());
                txtTrStatus.setText(responsePojo.getTransferStatus());
                // Inside this branch the status is already "SUCCESS", so Cancel is hidden and the
                // complaint button is shown.
                if (responsePojo.getTransferStatus().equals("SUCCESS")) {
                    btnCancel.setVisibility(View.GONE);
                    btnComplaint.setVisibility(View.VISIBLE);
                } else {
                    btnCancel.setVisibility(View.VISIBLE);
                    btnComplaint.setVisibility(View.GONE);
                }

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        iePaySearchNoPresenter.validate();
                        searchNumberBinding.recyclerView.setAdapter(null);
                        VerifyDialog.dismiss();
                    }
                });

                // Without a network, nothing happens and the dialog stays open. Otherwise it sends
                // BeneficiaryID and BeneficiaryName as encrypted JSON, with the key from
                // KeyDataReader, to VerifyDeleteAccountModel, which gets this activity as its
                // IDeleteVerifyAccount listener.
                btnComplaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (NetworkState.isNetworkConnectionAvailable(context)) {
                            VerifyDialog.dismiss();
                            KeyDataReader keyDataReader = new KeyDataReader();
                            String encryptionKey = keyDataReader.get();
                            Cryptography_Android cryptography = new Cryptography_Android();


                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("BeneficiaryID", String.valueOf(responsePojo.getBeneficiaryID()));
                                jsonObject.put("BeneficiaryName", responsePojo.getBeneficiaryName());

                                String request = jsonObject.toString();
                                log.i("request", request);
                                String encrypted_request = cryptography.Encrypt(request);
                                log.i("encrypted String", encrypted_request);
                                // An empty encrypted string sends nothing and shows no progress
                                // dialog. The progress dialog appears only after
                                // UpdateAccountVerifyFlag returns.
                                if (!encrypted_request.equals("")) {
                                    VerifyDeleteAccountModel model = new VerifyDeleteAccountModel();
                                    model.iDeleteVerifyAccount = (IDeleteVerifyAccount) context;
                                    model.UpdateAccountVerifyFlag(encrypted_request, encryptionKey);
                                    pDialog.showPDialog();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }
                });
                VerifyDialog.show();
            } else {
                errorAlert("Please check Account Number");
            }

        } catch (Exception e) {
            errorAlert("Please check Account Number");
        }

    }

    /**
     * Shows a warning that cannot be cancelled. Its only button opens UpdateProfileActivity and
     * finishes this screen, so the user cannot stay here with the missing Aadhaar or PAN number.
     */
    private void showAlertDialog(String claimText) {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Message");
        sweetAlertDialog.setConfirmText("Profile");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setContentText(String.format("Please Update Your %s Number", claimText));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Intent intent = new Intent(context, UpdateProfileActivity.class);
                startActivity(intent);
                finish();
            }
        })
                .show();
        // The confirm button is looked up after show(). If it is not found, the button keeps its
        // default colour.
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        if (btn != null)
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

    }

    /**
     * On success, clears the list and calls validate so the beneficiaries reload with the new
     * verify flag, then shows the decrypted server text as a success.
     */
    @Override
    public void updateVerifyResponse(String result) {
        pDialog.dismissPDialog();
        Cryptography_Android cry = new Cryptography_Android();
        try {
            String decry = cry.Decrypt(result);
            log.i("updateVerifyResponse", decry);
            searchNumberBinding.recyclerView.setAdapter(null);
            iePaySearchNoPresenter.validate();
            alert.successAlert(decry);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the decrypted failure text. If decryption fails, only the progress dialog is
     * dismissed.
     */
    @Override
    public void updateVerifyFailResponse(String output) {
        pDialog.dismissPDialog();
        Cryptography_Android cry = new Cryptography_Android();
        try {
            String decry = cry.Decrypt(output);
            log.i("updateVerifyFailResponse", decry);

            errorAlert(decry);
        } catch (Exception e) {
        }
    }

    @Override
    public void showPDialog() {
        pDialog.showPDialog();
    }

    @Override
    public String mobileNumber() {
        return searchNumberBinding.edtSenderNumber.getText().toString();
    }

    @Override
    public void editMobileNumberError() {
        searchNumberBinding.edtSenderNumber.setError(String.format(AllMessages.pleaseEnter, "Mobile Number"));
        searchNumberBinding.edtSenderNumber.requestFocus();
    }

    /**
     * For an unknown sender, opens AddBeneficiaryActivity with type "SenderBenif" rather than
     * "Benif", on the same request code 1 that onActivityResult handles.
     */
    @Override
    public void senderNotExist() {

        SenderMobileNo = searchNumberBinding.edtSenderNumber.getText().toString();

        Intent intent = new Intent(ePaySearchNumberActivity.this.context, AddBeneficiaryActivity.class);
        Bundle args = new Bundle();
        args.putString("SenderMobileNo", SenderMobileNo);
        args.putString("Type", "SenderBenif");
        intent.putExtras(args);
        startActivityForResult(intent, 1);
    }

    /**
     * Shows the sender name and limit and locks the number field. It then opens
     * AddBeneficiaryActivity right away, because SenderMobileNo has just been copied from the
     * field and is non-empty whenever that field is.
     */
    @Override
    public void senderExist(String senderName, Double limit) {
        SenderMobileNo = searchNumberBinding.edtSenderNumber.getText().toString();
        searchNumberBinding.senderDetailLay.setVisibility(View.VISIBLE);
        searchNumberBinding.edtSenderNumber.setFocusable(false);
        searchNumberBinding.edtSenderNumber.setClickable(false);
        try {
            // Formats the limit to two decimals; for example, 2500.5 shows as "2500.50". A null
            // limit becomes the text "null", parseFloat throws, and the limit label is left
            // unchanged.
            float floatLimit = Float.parseFloat(String.valueOf(limit));
            searchNumberBinding.txtLimit.setText(String.format("%.02f", floatLimit));
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchNumberBinding.txtName.setText(senderName);
        searchNumberBinding.txtAddSender.setVisibility(View.GONE);
        searchNumberBinding.btnSearch.setVisibility(View.GONE);

        if (!SenderMobileNo.equals("")) {

            SenderMobileNo = searchNumberBinding.edtSenderNumber.getText().toString();

            Intent intent = new Intent(ePaySearchNumberActivity.this.context, AddBeneficiaryActivity.class);
            Bundle args = new Bundle();
            args.putString("SenderMobileNo", SenderMobileNo);
            args.putString("Type", "Benif");
            intent.putExtras(args);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Stores the full list for the filter, then looks only at the first record, because of the
     * unconditional break. A beneficiary ID of 0 means no beneficiary yet, so senderExist runs;
     * any other ID shows the list. An empty array shows nothing beyond dismissing the progress
     * dialog.
     */
    @Override
    public void detailsWithBenif(java.util.ArrayList<GetSenderDetPojo> pojoArray) {
        dismissPDialog();
        allDetails = pojoArray;
        SenderMobileNo = searchNumberBinding.edtSenderNumber.getText().toString();
        for (GetSenderDetPojo pojo : pojoArray) {
            if (pojo.getBeneficiaryID().equals(0)) {
                senderExist(pojo.getSenderName(), pojo.getLimit());
            } else {
                Double limit = pojo.getLimit();
                String name = pojo.getSenderName();
                showBenifList(limit, name);
            }
            break;
        }

    }

    /**
     * Switches the screen from the transfer report to the beneficiary list, fills in the sender
     * name and limit, and binds the whole allDetails list.
     */
    private void showBenifList(Double limit, String name) {

        // Hide the keyboard if a view has focus
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        searchNumberBinding.btnSearch.setVisibility(View.GONE);
        searchNumberBinding.searchLayout.setVisibility(View.VISIBLE);
        searchNumberBinding.senderDetailLay.setVisibility(View.VISIBLE);
        searchNumberBinding.recyclerView.setVisibility(View.VISIBLE);
        searchNumberBinding.recyclerViewLast10.setVisibility(View.GONE);
        searchNumberBinding.layoutMoneyTxReport.setVisibility(View.GONE);
        searchNumberBinding.edtSenderNumber.setFocusable(false);
        searchNumberBinding.edtSenderNumber.setClickable(false);
        searchNumberBinding.txtName.setText(name);
        try {
            float floatLimit = Float.parseFloat(String.valueOf(limit));
            searchNumberBinding.txtLimit.setText(String.format("%.02f", floatLimit));
            // A limit below 100, such as 99.5, also shows "Your Limit is over". A null limit has
            // already failed in parseFloat, so this check is skipped.
            if (limit < 100) {
                alert.errorAlert("Your Limit is over");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ePayBenifListAdapter = new BenifListAdapter(context, allDetails, SenderMobileNo);
        searchNumberBinding.recyclerView.setAdapter(ePayBenifListAdapter);
    }

    /**
     * Shows the server message. The list is cleared and reloaded only when the user confirms.
     */
    @Override
    public void verifyOtpResponse(VerifiOTPResPojo pojo) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Message");
        sweetAlertDialog.setContentText(pojo.getMessage());
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                iePaySearchNoPresenter.validate();
                searchNumberBinding.recyclerView.setAdapter(null);

            }
        })
                .show();
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        if (btn != null)
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

    }

    /**
     * Checks the network before asking the presenter to search. Without a network, errorAlert
     * shows the internet error.
     */
    @Override
    public void SearchNumber() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            iePaySearchNoPresenter.searchNumber();
        } else {
            errorAlert(AllMessages.internetError);
        }
    }

    /**
     * Handles the sender registration reply. On "SUCCESS" the OTP dialog opens and itzRegistration
     * becomes true afterwards. This order still works because the buttons read the flag only when
     * clicked. Other messages show nothing beyond dismissing the progress dialog.
     */
    @Override
    public void sendBenefResponse(String output) {
        dismissPDialog();
        Cryptography_Android cry = new Cryptography_Android();
        try {
            String decry = cry.Decrypt(output);
            log.i("senderRegist", decry);

            Gson gson = new Gson();
            Type type = new TypeToken<SenderRegisterResPojo>() {
            }.getType();
            SenderRegisterResPojo pojo1 = gson.fromJson(decry, type);

            if (pojo1.getMessage().equals("SUCCESS")) {
                otpDialog(SenderMobileNo, pojo1);
                itzRegistration = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only decrypts and logs the failure text; the user sees the progress dialog close and nothing
     * else.
     */
    @Override
    public void sendBenefFailResponse(String output) {
        dismissPDialog();
        Cryptography_Android cry = new Cryptography_Android();
        try {
            String decry = cry.Decrypt(output);
            log.i("senderResFail", decry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the sender and beneficiary IDs from the response into fields, then builds an OTP
     * dialog that cannot be cancelled. Only Submit with a non-empty OTP, or Resend, closes it.
     */
    private void otpDialog(String SenderMobNo, SenderRegisterResPojo pojo1) {

        SenderID = String.valueOf(pojo1.getSenderID());
        BenifID = String.valueOf(pojo1.getBeneficiaryID());

        OTPDialog = new Dialog(context, R.style.ThemeWithCorners);
        OTPDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        OTPDialog.setContentView(R.layout.dialog_otp);
        OTPDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.mipmap.ic_launcher);
        OTPDialog.setTitle("OTP");
        OTPDialog.setCancelable(false);

        final EditText editOTP = OTPDialog.findViewById(R.id.editOTP);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button btnSubmit = OTPDialog.findViewById(R.id.btnSubmit);
        final Button btnResend = OTPDialog.findViewById(R.id.btnResend);

        btnResend.setVisibility(View.GONE);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (editOTP.getText().toString().equals("")) {
                    editOTP.setError(String.format(AllMessages.pleaseEnter, "OTP"));
                    editOTP.requestFocus();
                } else {
                    // The purpose follows the flow that opened this dialog: a registration or a delete.
                    iePaySearchNoPresenter.verifyManualOTP(editOTP.getText().toString(), SenderID, BenifID, itzRegistration ? "REGISTRATION" : "DELETEBENEFICIARY");
                    OTPDialog.dismiss();
                }
            }
        });

        // Puts the SMS text it is given into the OTP field as it is, so the user can submit it
        // without typing.
        IncomingSms.forSmsListener(new ISmsListener() {
            @Override
            public void messageReceived(String message) {
                try {
                    String otp = message;
                    editOTP.setText(otp);
                } catch (Exception e) {
                }
            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the parameter while the request sends the field. At both shown
                // call sites the parameter is SenderMobileNo.
                if (!SenderMobNo.equals("")) {

                    iePaySearchNoPresenter.getManualOTP(SenderMobileNo, BenifID, itzRegistration ? "REGISTRATION" : "DELETEBENEFICIARY");
                    OTPDialog.dismiss();
                    btnResend.setVisibility(View.GONE);
                } else {
                    alert.errorAlert("Something Wrong");
                }
            }
        });
        try {
            // Resend stays hidden until a 30-second countdown (30000 ms, ticking every 1000 ms)
            // ends. The ticks do nothing; the timer starts when the dialog is built, before it is
            // shown.
            new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    btnResend.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception e) {
        }

        getWindow().setSoftInputMode(512);

        OTPDialog.show();

    }

    /**
     * Clears and reloads the beneficiary list immediately, then shows the result text as a
     * success. The confirm button only closes the alert.
     */
    @Override
    public void manualVerifyOTPResponse(String result) {


        iePaySearchNoPresenter.validate();
        searchNumberBinding.recyclerView.setAdapter(null);


        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Message");
        sweetAlertDialog.setContentText(result);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        })
                .show();
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        if (btn != null)
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));


    }

    /**
     * Fills the report only while recyclerViewLast10 is visible. After a beneficiary list has
     * hidden it, the report and its layout stay hidden.
     */
    @Override
    public void getTransferReport(java.util.ArrayList<TransferReportPojo> getList) {

        if (searchNumberBinding.recyclerViewLast10.getVisibility() == View.VISIBLE) {
            MoneyTransferReportAdapter adapter = new MoneyTransferReportAdapter(context, this, getList);
            searchNumberBinding.recyclerViewLast10.setAdapter(adapter);
        } else {
            searchNumberBinding.recyclerViewLast10.setVisibility(View.GONE);
            searchNumberBinding.layoutMoneyTxReport.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the same OTP dialog as otpDialog but does not reset SenderID or BenifID. Submit and
     * Resend therefore reuse the IDs from the last otpDialog call, and Resend checks the
     * SenderMobileNo field.
     */
    @Override
    public void manualOTPResponse(String output) {
        OTPDialog = new Dialog(context, R.style.ThemeWithCorners);
        OTPDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        OTPDialog.setContentView(R.layout.dialog_otp);
        OTPDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.mipmap.ic_launcher);
        OTPDialog.setTitle("OTP");
        OTPDialog.setCancelable(false);

        final EditText editOTP = OTPDialog.findViewById(R.id.editOTP);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button btnSubmit = OTPDialog.findViewById(R.id.btnSubmit);
        final Button btnResend = OTPDialog.findViewById(R.id.btnResend);

        btnResend.setVisibility(View.GONE);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (editOTP.getText().toString().equals("")) {
                    editOTP.setError(String.format(AllMessages.pleaseEnter, "OTP"));
                    editOTP.requestFocus();
                } else {
                    iePaySearchNoPresenter.verifyManualOTP(editOTP.getText().toString(), SenderID, BenifID, itzRegistration ? "REGISTRATION" : "DELETEBENEFICIARY");
                    OTPDialog.dismiss();
                }
            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!SenderMobileNo.equals("")) {

                    iePaySearchNoPresenter.getManualOTP(SenderMobileNo, BenifID, itzRegistration ? "REGISTRATION" : "DELETEBENEFICIARY");
                    OTPDialog.dismiss();
                    btnResend.setVisibility(View.GONE);
                } else {
                    alert.errorAlert("Something Wrong");
                }
            }
        });

        // Replaces the SMS listener set by an earlier OTP dialog, so incoming text fills this
        // dialog's field.
        IncomingSms.forSmsListener(new ISmsListener() {
            @Override
            public void messageReceived(String message) {
                try {
                    String otp = message;
                    editOTP.setText(otp);
                } catch (Exception e) {
                }
            }
        });

        try {
            // As in otpDialog, Resend appears after 30 seconds counted from when the dialog is
            // built.
            new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    btnResend.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception e) {
        }

        getWindow().setSoftInputMode(512);
        OTPDialog.show();
    }
}
