/*
 * Runs the "Add Money" screen, where a user asks a company or a distributor for balance and may
 * attach a photo of a payment slip. onCreate starts the lookups (company bank accounts, upline id,
 * bank names, pay modes) and wires the spinners. The user type and the pay mode decide which
 * layouts show and which fields must be filled. The Pay button runs Validation and the amount
 * limits, then confirmRequest sends either a plain request through StockRequestAsync or a slip
 * upload through saveImage and uploadImage. Replies come back through getStatus or getErrorMsg,
 * which close the shared pDialog, while the string fields carry the form's values across these
 * callbacks.
 */
package com.lanbefen.epoketrechargeappnew.balance;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IGetBankName;
import com.lanbefen.epoketrechargeappnew.Interface.IGetPayMode;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.Interface.IUplineId;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.AutocompleteForBankNameAdapter;
import com.lanbefen.epoketrechargeappnew.adapter.SpinnerBankAdapter;
import com.lanbefen.epoketrechargeappnew.adapter.SpinnerPayModeAdapter;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.asyncTasks.GetBankNameWebservice;
import com.lanbefen.epoketrechargeappnew.asyncTasks.GetPayModeAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.GetUplineIdAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.StockRequestAsync;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.json.BankDetailsPojo;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.PaymodePojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.json.UplinePojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetBankNamesPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.mainpackage.MainActivity;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.SpinnerData;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each implemented interface is a callback from one lookup: upline id, request status, pay modes
 * and bank names. Requests are sent from the UI with their replies delivered back into these
 * overrides.
 */
public class StockRequestActivity extends AppCompatActivity implements IUplineId, IStatusResponce, IGetPayMode, IGetBankName {
    /**
     * Request codes for the camera and gallery activities; onActivityResult tells the two apart by
     * these values only.
     */
    private static final int CAMERA_REQUEST = 1888;
    Button btnPay, btnClear, btnUpload;
    EditText edtAmount, edtTransID, edtRemark;
    Spinner spBanks, spPaymentMode, spRequestTo;
    /**
     * Set by the transaction-type radio group (true for IMPS, false for RTGS); Validation picks
     * its transaction-id rule from it, and it starts false.
     */
    boolean transType;
    TextView txtCompany;
    RadioButton rgImps;
    /**
     * Request values start as a single space rather than empty. Validation trims BankName, so a
     * bare space still counts as "no bank". UplineID is sent as it stands if the upline lookup
     * never answered.
     */
    String UplineID = " ";
    String BankName = " ";
    String Amount = " ";
    String UTRNo = " ";
    String StrRequest = " ";
    String StrPayMode = " ";
    String Remark = " ";

    private static final int Gal_REQUEST = 1;
    Bitmap photo;
    RadioGroup rgGrpTransType;
    AlertImpl alert;
    TextView txtChooseFile;
    private ImageView imageView;
    RadioGroup RgGroup;
    Context context = this;
    Boolean capture;
    LinearLayout DetailLayout, LayBank, LayReceiptImage, LayImage;
    ArrayAdapter<BankDetailsPojo> bankAdapter;
    ArrayList<BankDetailsPojo> bankList = new ArrayList<BankDetailsPojo>();
    ProgressDialog pDialog;
    ArrayAdapter<String> paymentAdapter;
    Boolean PickImage = false;
    AutoCompleteTextView editBankName;
    ArrayList<BankDetailsPojo> bankListName = new ArrayList<>();
    ArrayList<PaymodePojo> payMode = new ArrayList<PaymodePojo>();
    ArrayAdapter<PaymodePojo> PayModeAdapter;
    ArrayAdapter<String> requestToAdapter;
    /**
     * Passed as the pay-mode target for distributor requests, where company requests pass "Admin"
     * instead.
     */
    String requestTo = "";

    LogWriter log = new LogWriter();

    @Override
    public void getUplineId(ArrayList<UplinePojo> uplinePojo) {
        // Every entry overwrites UplineID, so with several entries the last one wins; an empty
        // list leaves the previous value (initially " ").
        pDialog.dismiss();
        for (UplinePojo uplineIdList : uplinePojo) {
            UplineID = uplineIdList.getUplineId();
            log.i("UplineID", UplineID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_request);
        alert = new AlertImpl(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Add Money");

            // Replaces the plain title just set with a span coloured logocolor over all nine
            // characters of "Add Money".
            Spannable text = new SpannableString("Add Money");
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Add Money".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(text);
        }
        // saveImage writes the slip to the public Pictures directory, so write permission is asked
        // for before any upload can happen.
        CheckStoragePermission();


        // These lookups start before pDialog is built. Retrofit's enqueue delivers its callbacks
        // on the main thread after onCreate returns, so the pDialog.dismiss() in getBankDetails
        // finds the dialog in place.
        getBankDetails();

        //For Upline Id
        runAsyncToGetUplineId();
        getBankNameWebservice();

        // To DISPLAY PROGRESS DILOG
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);

        //Find view By Ids
        btnPay = (Button) findViewById(R.id.btnPay);
        edtRemark = (EditText) findViewById(R.id.edtRemark);
        edtTransID = (EditText) findViewById(R.id.edtTransId);
        edtAmount = (EditText) findViewById(R.id.edtAmount);
        spPaymentMode = (Spinner) findViewById(R.id.spPaymentMode);
        DetailLayout = (LinearLayout) findViewById(R.id.DetailLayout);
        LayBank = (LinearLayout) findViewById(R.id.LayBank);
        // Detail, bank, receipt, image and radio layouts start hidden; the request-to and pay-mode
        // spinners reveal them later.
        DetailLayout.setVisibility(View.GONE);
        spRequestTo = (Spinner) findViewById(R.id.spRequestTo);
        LayImage = (LinearLayout) findViewById(R.id.LayImage);
        LayImage.setVisibility(View.GONE);
        spBanks = (Spinner) findViewById(R.id.spBanks);
        txtCompany = (TextView) findViewById(R.id.txtCompany);
        txtChooseFile = (TextView) findViewById(R.id.txtChooseFile);
        txtCompany.setVisibility(View.GONE);
        //For initial
        LayBank.setVisibility(View.GONE);
        imageView = (ImageView) findViewById(R.id.imageView);
        editBankName = (AutoCompleteTextView) findViewById(R.id.editBankName);
        LayReceiptImage = (LinearLayout) findViewById(R.id.LayReceiptImage);
        LayReceiptImage.setVisibility(View.GONE);

        //For DisApearing Radio Button
        RgGroup = (RadioGroup) findViewById(R.id.RgGroup);
        rgGrpTransType = (RadioGroup) findViewById(R.id.rgGrpTransType);
        rgGrpTransType.setVisibility(View.GONE);
        RgGroup.setVisibility(View.GONE);
        editBankName.setVisibility(View.GONE);
        rgImps = (RadioButton) findViewById(R.id.rgImps);
        btnUpload = (Button) findViewById(R.id.btnUpload);
        editBankName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only picking a suggestion sets BankName; text typed without picking leaves
                // BankName as it was, and Validation then rejects a distributor bank request if it
                // is still blank.
                GetBankNamesPojo Banknames = (GetBankNamesPojo) parent.getItemAtPosition(position);
                BankName = Banknames.getName();

            }


        });


        try {
            // The user type fixes the recipient. Distributors, API users and retailers under an
            // admin request from "Company" with a fixed label and admin pay modes. Retailers under
            // a distributor keep the spinner and request from "Distributor". Any exception (for
            // example a null usertype) is swallowed, and if no branch matches, StrRequest stays "
            // ".
            if ((UserInfo.usertype.equals(UserType.Distributer)) || (UserInfo.usertype.equals(UserType.ApiUser))) {
                StrRequest = "Company";
                txtCompany.setVisibility(View.VISIBLE);
                spRequestTo.setVisibility(View.GONE);
                getPayMode("Admin");
            } else if (UserInfo.usertype.equals(UserType.Retailer) && UserInfo.ParentUserType.equals(UserType.Distributer)) {
                StrRequest = "Distributor";
                getPayMode(requestTo);
                txtCompany.setVisibility(View.GONE);
            } else if (UserInfo.usertype.equals(UserType.Retailer) && UserInfo.ParentUserType.equals(UserType.Admin)) {
                StrRequest = "Company";
                txtCompany.setVisibility(View.VISIBLE);
                spRequestTo.setVisibility(View.GONE);
                getPayMode("Admin");
            }
        } catch (Exception e) {

        }

        requestToAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SpinnerData.RequestTo);
        requestToAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spRequestTo.setAdapter(requestToAdapter);
        pDialog.show();
        spRequestTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The index is valid for RequestTo because the same array backs requestToAdapter.
                StrRequest = SpinnerData.RequestTo[position];
                // The company bank list is refetched on every recipient change, so spBanks always
                // holds the latest accounts.
                getBankDetails();

                // "Company" hides the free-text bank field and loads admin pay modes. Any other
                // recipient shows the bank-name autocomplete, hides the company bank panel and
                // receipt area, and loads pay modes for requestTo.
                if (SpinnerData.RequestTo[position].equals("Company")) {
                    DetailLayout.setVisibility(View.GONE);
                    spPaymentMode.setSelection(1);
                    LayBank.setVisibility(View.GONE);
                    getPayMode("Admin");
                    editBankName.setVisibility(View.GONE);

                } else {
                    LayReceiptImage.setVisibility(View.GONE);

                    spPaymentMode.setSelection(0);
                    editBankName.setVisibility(View.VISIBLE);
                    LayBank.setVisibility(View.GONE);
                    DetailLayout.setVisibility(View.GONE);
                    editBankName.setVisibility(View.VISIBLE);

                    getPayMode(requestTo);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rgGrpTransType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rgImps:
                        // IMPS ids are digits only, capped at 12 characters by the length filter;
                        // the key listener limits what the keyboard can enter.
                        edtTransID.setInputType(InputType.TYPE_NULL);
                        edtTransID.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        InputFilter[] filterArray = new InputFilter[1];
                        filterArray[0] = new InputFilter.LengthFilter(12);
                        edtTransID.setFilters(filterArray);

                        transType = true;
                        break;
                    case R.id.rgRtgs:
                        // RTGS ids accept capital letters, space and digits up to 16 characters;
                        // the watcher below checks a full 16-character entry against the UTR
                        // shape.
                        edtTransID.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                        edtTransID.setKeyListener(DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ 0123456789"));
                        InputFilter[] filterArray1 = new InputFilter[1];
                        filterArray1[0] = new InputFilter.LengthFilter(16);
                        edtTransID.setFilters(filterArray1);
                        transType = false;
                        edtTransID.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // count is the number of characters inserted in one change, so
                                // this fires only when 16 arrive at once, as with a paste. Typing
                                // one character at a time is caught by afterTextChanged instead.
                                if (count == 16) {
                                    UTRNo = edtTransID.getText().toString().trim();
                                    // The pattern wants four capitals then twelve digits:
                                    // "ABCD123456789012" matches, while "ABCD 12345678901" fails
                                    // because of the space.
                                    Pattern UTRPattern = Pattern.compile("[A-Z]{4}[0-9]{12}");
                                    if (!UTRPattern.matcher(UTRNo).matches()) {
                                        edtTransID.setError(String.format(AllMessages.pleaseEnter, " Valid UTR number"));
                                        edtTransID.requestFocus();
                                    }

                                }

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Checks the whole text once it reaches 16 characters, whatever
                                // the edits that got it there.
                                if (s.length() == 16) {
                                    UTRNo = edtTransID.getText().toString().trim();
                                    Pattern UTRPattern = Pattern.compile("[A-Z]{4}[0-9]{12}");
                                    if (!UTRPattern.matcher(UTRNo).matches()) {
                                        edtTransID.setError(String.format(AllMessages.pleaseEnter, " Valid UTR number"));
                                        edtTransID.requestFocus();
                                    }

                                }
                            }
                        });

                        break;
                }
            }
        });
        spPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each pay-mode change empties amount, bank name, transaction id and remark, so
                // values entered before switching mode are lost.
                clear();
                // PayModeAdapter is set before any selection can arrive, because getPayModes
                // builds it and gives it to this spinner.
                PaymodePojo paymode = PayModeAdapter.getItem(position);
                StrPayMode = paymode.getName();
                // Credit needs only amount and remark, so all bank controls hide.
                if (paymode.getName().equals("Credit")) {
                    edtRemark.setVisibility(View.VISIBLE);
                    editBankName.setVisibility(View.GONE);
                    DetailLayout.setVisibility(View.GONE);
                    LayBank.setVisibility(View.GONE);
                } else if (paymode.getName().equals("Bank Transfer")) {

                    edtTransID.setVisibility(View.VISIBLE);

                    // A bank transfer to the company refetches its accounts and shows the bank
                    // panel and receipt area. To a distributor, the bank is typed into the
                    // autocomplete and no receipt can be attached.
                    if (StrRequest.equals("Company")) {
                        getBankDetails();
                        LayReceiptImage.setVisibility(View.VISIBLE);
                        DetailLayout.setVisibility(View.VISIBLE);
                        LayBank.setVisibility(View.VISIBLE);
                        editBankName.setVisibility(View.GONE);
                    } else {
                        DetailLayout.setVisibility(View.GONE);
                        editBankName.setVisibility(View.VISIBLE);
                        LayBank.setVisibility(View.GONE);
                        LayReceiptImage.setVisibility(View.GONE);

                    }
                    edtRemark.setVisibility(View.VISIBLE);

                } else if (paymode.getName().equals("Cash Deposit In Bank")) {
                    // Cash deposit has no transaction id. Towards the company it shows the bank
                    // accounts but not the receipt area.
                    edtTransID.setVisibility(View.GONE);

                    if (StrRequest.equals("Company")) {
                        getBankDetails();
                        LayReceiptImage.setVisibility(View.GONE);
                        DetailLayout.setVisibility(View.VISIBLE);
                        LayBank.setVisibility(View.VISIBLE);
                        editBankName.setVisibility(View.GONE);
                    } else {
                        DetailLayout.setVisibility(View.GONE);
                        editBankName.setVisibility(View.VISIBLE);
                        LayBank.setVisibility(View.GONE);
                        LayReceiptImage.setVisibility(View.GONE);

                    }
                    edtRemark.setVisibility(View.VISIBLE);
                } else if (paymode.getName().equals("Cash")) {
                    // Cash hides every bank and id control; remark visibility stays as the
                    // previous mode left it, though Validation still demands a remark.
                    editBankName.setVisibility(View.GONE);
                    LayBank.setVisibility(View.GONE);
                    edtTransID.setVisibility(View.GONE);
                    rgGrpTransType.setVisibility(View.GONE);
                    DetailLayout.setVisibility(View.GONE);
                    LayReceiptImage.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //For spinner Value
        spBanks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a company account fills the detail panel and is how BankName gets set
                // for company requests.
                BankDetailsPojo bankDetails = bankAdapter.getItem(position);
                DetailLayout.setVisibility(View.VISIBLE);
                BankName = bankDetails.getBankName();
                //Text View for Detail of Bank
                TextView txtBankName = (TextView) findViewById(R.id.txtBankName);
                TextView txtAccNo = (TextView) findViewById(R.id.txtAccNo);
                TextView txtIFSC = (TextView) findViewById(R.id.txtIFSC);
                TextView txtAccName = (TextView) findViewById(R.id.txtAccName);
                TextView txtBranchName = (TextView) findViewById(R.id.txtBranchName);
                //Details of  Bank
                txtBankName.setText(bankDetails.getBankName());
                txtAccNo.setText(bankDetails.getAccountNo());
                txtIFSC.setText(bankDetails.getIFSCCode());
                txtAccName.setText(bankDetails.getAccountName());
                txtBranchName.setText(bankDetails.getBranchName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Submit The Amount
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation()) {

                    // The trimmed values are stored in fields because the slip upload reads them
                    // later from the media-scanner callback, not from the views.
                    Amount = edtAmount.getText().toString().trim();
                    UTRNo = edtTransID.getText().toString().trim();
                    Remark = edtRemark.getText().toString().trim();
                    // Example: 999 is refused here, while 1000 passes.
                    if (Integer.parseInt(Amount) < 1000) {
                        edtAmount.setError("Please Enter Amount More Than 1000");
                    } else {
                        // Cash modes also have a ceiling: 199999 goes to confirmation, 200000
                        // opens errorInAmountAlert. Bank Transfer and Credit have no upper bound
                        // here.
                        if (StrPayMode.equals("Cash") || StrPayMode.equals("Cash Deposit In Bank")) {
                            if (Integer.parseInt(Amount) > 199999) {
                                errorInAmountAlert();
                            } else {
                                confirmRequest();
                            }
                        } else {
                            confirmRequest();
                        }
                    }


                }

            }
        });

        // Uploading Receipt
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //Attach Receipt
        txtChooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attach link only reveals the camera/gallery choice; picking one launches the
                // matching activity below.
                RgGroup.setVisibility(View.VISIBLE);
            }
        });

        // Cliking on  Radio  Button
        RgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Each choice starts its activity with its own request code; onActivityResult
                    // stores the returned bitmap in photo and sets PickImage.
                    case R.id.radioCapture:
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                        capture = true;
                        break;
                    case R.id.radioGallery:
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, Gal_REQUEST);
                        capture = false;
                        break;
                    default:
                }

            }
        });

    }

    //To Validate UTR Number
    boolean UTRNumberValidation() {
        // Same UTR shape as the watcher and Validation use: four capitals followed by twelve
        // digits; on mismatch the error is shown and focus moved.
        Pattern UTRPattern = Pattern.compile("[A-Z]{4}[0-9]{12}");
        String UTRStr = edtTransID.getText().toString().trim();
        if (UTRPattern.matcher(UTRStr).matches()) {
            return true;
        } else {
            edtTransID.setError(String.format(AllMessages.pleaseEnter, " Valid UTR number"));
            edtTransID.requestFocus();
            return false;
        }
    }

    private void getBankNameWebservice() {
        // The key string from KeyDataReader goes to the service as is; the reply comes back
        // encrypted to getBankName, which decrypts it.
        KeyDataReader keyDataNew = new KeyDataReader();
        String keyData = keyDataNew.get();

        GetBankNameWebservice getBankNameWebservice = new GetBankNameWebservice();
        getBankNameWebservice.iGetBankName = this;
        getBankNameWebservice.bankNameService(keyData);
    }


    private void confirmRequest() {
        // The confirm click routes to the upload or plain request path; cancel closes both this
        // dialog and pDialog.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Confirm");
        sweetAlertDialog.setContentText("Are you sure to send request");
        sweetAlertDialog.setCancelText("Cancel");
        sweetAlertDialog.setConfirmText("Ok");
        sweetAlertDialog.showCancelButton(true);
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                pDialog.dismiss();
            }

        });
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // PickImage is set once a slip comes from the camera or the gallery. When it is
                // true the request goes through saveImage and uploadImage; otherwise it goes
                // through StockRequestAsync with no image.
                // Shown before the request starts. getStatus, getErrorMsg or an offline refusal
                // dismisses it.
                pDialog.show();
                if (PickImage) {
                    saveImage(photo);
                } else {
                    runStockRequestAsync();

                }
                sweetAlertDialog.dismiss();
            }

        }).show();
        // The buttons are found by the library's ids after show() so their colours replace the
        // library defaults; the null checks cover a layout without those ids.
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
        if (btn1 != null) {
            btn1.setBackgroundColor(btn.getResources().getColor(R.color.grey));
        }
    }

    private void errorInAmountAlert() {

        // Reached only for cash modes above 199999, before pDialog is shown, so there is no
        // progress dialog to close.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Message");
        sweetAlertDialog.setContentText("Amount Should be Less than 199999");
        sweetAlertDialog.setConfirmText("Ok");

        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }

        }).show();
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }

    }

    private boolean Validation() {

        // Checks run in a fixed order and stop at the first failure, which gets the error text and
        // the focus. First comes the bank for distributor bank modes, then the amount, then the
        // transaction id for Bank Transfer, then the remark for Cash and bank modes; Credit needs
        // only the amount.
        if (StrRequest.equals("Distributor") && (StrPayMode.equals("Bank Transfer") || StrPayMode.equals("Cash Deposit In Bank"))) {
            if (BankName.trim().equals("")) {
                editBankName.setError("Please Select Bank");
                editBankName.requestFocus();
                return false;
            }

        }
        if (edtAmount.getText().toString().equals("")) {
            edtAmount.setError("Please Enter Amount");
            edtAmount.requestFocus();
            return false;
        }

        if (StrPayMode.equals("Bank Transfer")) {

            // With transType true the id must match the UTR pattern; otherwise any text of at
            // least 12 characters passes, so "ABC123" fails while a 12-character id goes through.
            if (transType) {
                Pattern UTRPattern = Pattern.compile("[A-Z]{4}[0-9]{12}");
                String UTRStr = edtTransID.getText().toString().trim();
                if (!UTRPattern.matcher(UTRStr).matches()) {
                    edtTransID.setError(String.format(AllMessages.pleaseEnter, " Valid UTR number"));
                    edtTransID.requestFocus();
                    return false;
                }


            } else if (edtTransID.getText().toString().length() < 12) {
                edtTransID.setError(String.format(AllMessages.pleaseEnter, " Valid UTR number"));
                edtTransID.requestFocus();
                return false;
            }


        }
        if (StrPayMode.equals("Cash") || (StrPayMode.equals("Bank Transfer") || StrPayMode.equals("Cash Deposit In Bank"))) {
            if (edtRemark.getText().toString().equals("")) {
                edtRemark.setError("Please Enter Remark");
                edtRemark.requestFocus();
                return false;
            }
        }


        return true;
    }

    private void runAsyncToGetUplineId() {
        // Offline, a toast is shown and UplineID keeps its previous value, initially " ".
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            GetUplineIdAsync getUplineIdAsync = new GetUplineIdAsync();
            getUplineIdAsync.delegate = this;
            getUplineIdAsync.GetUplineIdApi(UserInfo.recharge_id, UserInfo.regid);
        } else {
            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
        }
    }

    private void runStockRequestAsync() {
        // The remark is read fresh from the view while the other values come from the fields set
        // by the Pay click and the spinners. Offline, the pDialog shown by confirmRequest is
        // dismissed here.
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            StockRequestAsync stockRequestAsync = new StockRequestAsync();
            stockRequestAsync.delegate = this;
            log.i("UplineID", UplineID);
            stockRequestAsync.StockRequestWebservice(" ", UserInfo.recharge_id, UserInfo.regid, UplineID, Amount, StrPayMode,
                    BankName, UTRNo, StrRequest, edtRemark.getText().toString().trim());
        } else {
            pDialog.dismiss();
            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void getStatus(ArrayList<StatusResponcePojo> statusResponcePojo) {
        pDialog.dismiss();
        for (StatusResponcePojo status : statusResponcePojo) {
            String message = status.getStatus();
            response(message);
        }
    }

    /**
     * The form is emptied as soon as the dialog opens. Pressing Ok then opens MainActivity with
     * type "GPRS" in its extras.
     */
    private void response(String message) {
        pDialog.dismiss();
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Message");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.setConfirmText("Ok");

        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                Intent intent = new Intent(context, MainActivity.class);
                Bundle b = new Bundle();
                b.putString("type", "GPRS");
                intent.putExtras(b);
                startActivity(intent);
                sweetAlertDialog.dismiss();
            }

        }).show();
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
        clear();
    }


    private void getBankDetails() {

        // Lists the company's receiving bank accounts for the logged-in user (recharge id and
        // registration id).
        IWebServices services = IWebServices.retrofit.create(IWebServices.class);
        services.BankDetails(UserInfo.recharge_id, UserInfo.regid).enqueue(new Callback<ArrayList<BankDetailsPojo>>() {

            @Override
            public void onResponse(Call<ArrayList<BankDetailsPojo>> call, Response<ArrayList<BankDetailsPojo>> response) {
                pDialog.dismiss();
                // Only a 200 reply rebuilds the spinner; other codes close the dialog with no
                // message. bankList is cleared first, so the spinner holds only the latest reply.
                if (response.code() == 200) {
                    bankList.clear();

                    for (BankDetailsPojo list : response.body()) {
                        Log.i("Bank info", list.getBankName());
                        bankList.add(list);
                    }
                    // Setting a new adapter resets the selection, and the spBanks listener fills
                    // the details from the chosen account.
                    bankAdapter = new SpinnerBankAdapter(context, R.layout.text_for_spinner, bankList);
                    bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spBanks.setAdapter(bankAdapter);

                }

            }

            @Override
            public void onFailure(Call<ArrayList<BankDetailsPojo>> call, Throwable t) {
                // A transport failure shows the generic dataNot message; the bank spinner keeps
                // whatever it last held.
                pDialog.dismiss();
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText("Message");
                sweetAlertDialog.setContentText(AllMessages.dataNot);


                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }

                }).show();
                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Cancelled or failed picks are ignored, keeping any earlier photo and PickImage value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    // Without an output URI the camera intent returns its picture as a small
                    // bitmap in the "data" extra; that bitmap is what gets saved and uploaded.
                    photo = (Bitmap) data.getExtras().get("data");


                    RgGroup.setVisibility(View.GONE);
                    LayReceiptImage.setVisibility(View.GONE);
                    LayImage.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(photo);
                    PickImage = true;
                    break;
                case Gal_REQUEST:
                    // The picked slip is shown and, like a camera photo, uploaded with the request.
                    Uri selectedImage = data.getData();
                    try {
                        // If the bitmap can't be read, the IOException is swallowed and photo,
                        // PickImage and the layouts stay as they were.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImage);
                        RgGroup.setVisibility(View.GONE);
                        LayImage.setVisibility(View.VISIBLE);
                        LayReceiptImage.setVisibility(View.GONE);
                        imageView.setImageBitmap(bitmap);
                        photo = bitmap;
                        PickImage = true;
                    } catch (IOException e) {
                    }
                    break;

            }
        }
    }

    /**
     * Sends the slip as the POST body and every request field as an HTTP header, then hands the
     * parsed reply to getStatus like the plain request path.
     */
    private void uploadImage(File imageFileToUpload, String recharge_id, String regid, String uplineId, String amount, String strPayMode, String bankName, String uTRNo, String strRequest, String remark) throws IOException {
        // The timestamp makes the header name unique per second, for example "Receipt" followed by
        // eight date digits, an underscore and six time digits; the file on disk keeps its fixed
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        MediaType MEDIA_TYPE = MediaType.parse("image/jpeg");


        // Only above API level 8 is anything sent.
        if (Build.VERSION.SDK_INT > 8) {

            // The call below runs synchronously on the UI thread, so StrictMode is relaxed to let
            // network I/O happen there; the UI waits until the reply arrives.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);


            Request request = new Request.Builder()
                    .url(UserInfo.COMMON_URL + "TopupRequest.asmx/balanceRequest")
                    .header("ImagePathName", "Receipt" + timeStamp)
                    .header("RechargeID", recharge_id)
                    .header("RegIdNo", regid)
                    .header("UplineId", uplineId)
                    .header("amount", amount)
                    .header("PayMode", strPayMode)
                    .header("BankName", bankName)
                    .header("UTRNO", uTRNo)
                    .header("CreditTo", strRequest)
                    .header("Remark", remark)
                    .post(RequestBody.create(MEDIA_TYPE, imageFileToUpload))
                    .build();
            // Create OkHttpClient
            OkHttpClient client = new OkHttpClient();

            // Send request...
            okhttp3.Response response = null;
            try {
                response = client.newCall(request).execute();

            } catch (IOException e) {
                e.printStackTrace();
                // The caller shows it, as it does the other failures of this upload.
                throw e;
            }
            // The reply is read whole and parsed as a JSON array of status objects; a parse error
            // propagates to the caller.
            String jsonData = response.body().string();
            log.i("jsonData", jsonData);
            Gson gson = new Gson();
            ArrayList<StatusResponcePojo> statusResponcePojo;
            statusResponcePojo = gson.fromJson(jsonData, new TypeToken<ArrayList<StatusResponcePojo>>() {
            }.getType());
            getStatus(statusResponcePojo);
        }


    }


    private void getPayMode(String target) {
        // Online, the pay modes load in the background and arrive in getPayModes. Offline, pDialog
        // closes and an internet-error alert is shown instead.
        boolean checkConnectivity = NetworkState.isNetworkConnectionAvailable(context);

        if (checkConnectivity == true) {
            GetPayModeAsync getPayModeAsync = new GetPayModeAsync();
            getPayModeAsync.delegate = this;
            // The three arguments are the user's recharge id, registration id and the target,
            // "Admin" or requestTo.
            getPayModeAsync.execute(UserInfo.recharge_id, UserInfo.regid, target);

        } else {
            pDialog.dismiss();
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText("Message");
            sweetAlertDialog.setContentText(AllMessages.internetError);


            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }

            }).show();
            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }


        }

    }

    /**
     * Writes the bitmap to Pictures/Receipt/Receipt.jpg, then uploads it once the media scanner
     * reports the path. The name is fixed, so each request overwrites the previous receipt. If
     * writing fails, the error is shown and nothing is uploaded.
     */
    private void saveImage(final Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/Receipt");
        // If the directory can't be made, opening the stream below throws and the catch reports it
        // through getErrorMsg.
        myDir.mkdirs();

        String fname = "Receipt.jpg";
        final File file = new File(myDir, fname);
        // The previous receipt is removed first, so the file holds only the latest slip.
        if (file.exists()) file.delete();
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();


            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Written as JPEG at quality 90; this is the file that uploadImage sends.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getErrorMsg(e.toString());
            return;
        }


        // Upload the saved receipt once the media scanner has indexed it
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {


                    @Override
                    public void onScanCompleted(final String path, Uri uri) {
                        // The scanner reports on its own thread; the upload shows its answer in
                        // dialogs, so it runs on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                File imageFileToUpload = new File(path);

                                try {
                                    uploadImage(imageFileToUpload, UserInfo.recharge_id, UserInfo.regid, UplineID, Amount, StrPayMode,
                                            BankName, UTRNo, StrRequest, Remark);
                                } catch (IOException | IllegalArgumentException e) {
                                    // IllegalArgumentException: a header value OkHttp refuses,
                                    // such as a remark outside printable ASCII.
                                    e.printStackTrace();
                                    getErrorMsg(e.toString());
                                }
                            }
                        });
                    }
                });

    }

    private void clear() {
        // Only the text views are emptied; BankName, UTRNo, Amount and the other string fields
        // keep their values until set again.
        edtAmount.setText("");
        editBankName.setText("");
        edtTransID.setText("");
        edtRemark.setText("");
    }

    @Override
    public void getPayModes(ArrayList<PaymodePojo> paymodePojo) {
        // The list is replaced, not appended to. Setting the new adapter makes the pay-mode
        // listener run for the first item, which clears the form and sets the layouts for that
        // mode.
        pDialog.dismiss();
        payMode.clear();
        for (PaymodePojo list : paymodePojo) {
            payMode.add(list);

        }

        PayModeAdapter = new SpinnerPayModeAdapter(context, R.layout.text_for_spinner, payMode);
        PayModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPaymentMode.setAdapter(PayModeAdapter);
    }

    @Override
    public void getBankName(String getBankNamesResponse) {
        Cryptography_Android cryptography = new Cryptography_Android();
        try {
            // The reply is decrypted first, then parsed as a JSON array of bank names.
            String getUpdatedBankNames = cryptography.Decrypt(getBankNamesResponse);
            log.i("getBankNamesResponse", getUpdatedBankNames);

            Gson gson = new Gson();
            ArrayList<GetBankNamesPojo> bankNameModelList = new ArrayList<>();
            bankNameModelList = gson.fromJson(getUpdatedBankNames, new TypeToken<ArrayList<GetBankNamesPojo>>() {
            }.getType());

            AutocompleteForBankNameAdapter autocompleteAdapter = new AutocompleteForBankNameAdapter(context, R.layout.autocomplete_adapter, bankNameModelList);
            // A threshold of 1 shows suggestions after the first typed character. Any decrypt or
            // parse exception is swallowed, leaving the autocomplete without suggestions.
            editBankName.setThreshold(1);
            editBankName.setAdapter(autocompleteAdapter);
        } catch (Exception e) {

        }

    }

    @Override
    public void getErrorMsg(String getErrorMsg) {
        // The detailed message goes only to the log; the user always sees the generic dataNot
        // text.
        pDialog.dismiss();
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Message");
        Log.i("Stock req error", getErrorMsg);
        sweetAlertDialog.setContentText(AllMessages.dataNot);


        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }

        }).show();
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }

    }

    @Override
    public void getForgetPassword(ArrayList<ForgetPasswordPojo> ForgetPasswordPojo) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow closes this screen instead of navigating elsewhere.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void CheckStoragePermission() {
        // Asks only when write permission is not yet granted; the answer is not handled in this
        // class.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestReadPhoneStatePermission();
        }
    }

    private void requestReadPhoneStatePermission() {
        // Both branches make the same request with code 0, so no separate rationale is ever shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);

        } else {

            // Request the permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);

        }
    }


}
