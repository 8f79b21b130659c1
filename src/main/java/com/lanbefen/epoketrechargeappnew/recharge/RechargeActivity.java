/*
 * Runs a recharge screen for one of three kinds of service, picked by the "buttonname" intent
 * extra: "Mobile", "Dth" or "Postpaid". That value selects the layout, the operator list and the
 * recent-history list shown. A Recharge tap validates the inputs, stores number and amount in
 * fields, sets clicked and fetches the balance again. getCurrentBalance then either refuses
 * because the amount is too high or asks for confirmation, and only a confirmed dialog sends
 * RechargeAsync. Async tasks get this activity as their delegate and report back through the
 * interface callbacks implemented below, most of which dismiss the one shared progress dialog. For
 * postpaid, a bill lookup can fill in and lock the amount before recharging.
 */
package com.lanbefen.epoketrechargeappnew.recharge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IBSNLBillView;
import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.Interface.IComplaintResponce;
import com.lanbefen.epoketrechargeappnew.Interface.ILandLineBill;
import com.lanbefen.epoketrechargeappnew.Interface.ILastFiveResponce;
import com.lanbefen.epoketrechargeappnew.Interface.IRechargeResult;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.NewMessageAdapterList;
import com.lanbefen.epoketrechargeappnew.adapter.Report;
import com.lanbefen.epoketrechargeappnew.adapter.ReportListAdaptor;
import com.lanbefen.epoketrechargeappnew.arraylistData.LastRechargeListData;
import com.lanbefen.epoketrechargeappnew.asyncTasks.BsnlBillViewAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.CheckBalanceAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.LastFiveResponceAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.RechargeAsync;
import com.lanbefen.epoketrechargeappnew.json.BSNLBillViewPojo;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;
import com.lanbefen.epoketrechargeappnew.json.LandlineBillPojo;
import com.lanbefen.epoketrechargeappnew.json.LastFiveRechargePojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.json.ViewPostPaidBillPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.mainpackage.MainActivity;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UpdateProfileActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the callback interfaces of the async tasks started here. Each runner sets delegate =
 * this, so results come back through getCurrentBalance, getMobileBillView, getLandLineBill,
 * getRechargeResult, getLastFiveResponce, getComplaintResponce and the two error callbacks.
 */
public class RechargeActivity extends AppCompatActivity implements ICheckBalance, IBSNLBillView, ILandLineBill, IRechargeResult,ILastFiveResponce,IComplaintResponce {
    EditText edt_Amount, editAccNo, editstdCode;
    AutoCompleteTextView edt_Mobile;
    Spinner sp_Operator;
    Button btn_Recharge, btn_Cancel, btn_refresh, btnView;
    LinearLayout LayBillDetails,LayName,LayDate;
    /**
     * buttonname decides the layout branch in onCreate, which list getLastFiveResponce shows, and
     * the length rule in validation(). rechargetype comes from the intent and is passed unchanged
     * to RechargeAsync.
     */
    String rechargetype, type, OperatorName, buttonname;
    /**
     * Holds the operator items for the current kind. It is replaced in onCreate with the list from
     * Operator and given to the spinner adapter.
     */
    ArrayList<ItemData> list = new ArrayList<>();
    ProgressDialog pDialog;
    /**
     * mobno and amount are captured on a Recharge tap. They are read later in getCurrentBalance
     * and runRechargeAsync, after the input fields may already have been cleared. opcode is set at
     * send time. operator is set by the postpaid spinner listener.
     */
    String amount, opcode, operator, mobno, stdCode, LandLineNo;
    ListView LandLineListView;
    ListView MobileListView, DTHListView, PostpaidListView;
    ReportListAdaptor adapter;
    /**
     * The 10 passed here is only an initial capacity, not a size limit. These lists are cleared
     * and refilled on each non-empty history response, and the display cap of ten is applied later
     * with subList.
     */
    ArrayList<LastRechargeListData> DthRechageList = new ArrayList<>(10);
    ArrayList<LastRechargeListData> MobileRechargeList = new ArrayList<>(10);
    ArrayList<LastRechargeListData> PostpaidRechargeList = new ArrayList<>(10);
    ArrayList<LastRechargeListData> LandLineRechargeList = new ArrayList<>();
    ImageView imgPhnBook;
    String emailId = "support@contact.example";
    String contactNo = "0000000000";
    String contactName = "support";

    /**
     * Marks a balance request that came from a Recharge tap. When it is false, getCurrentBalance
     * only refreshes the shown balance. When it is true, the callback also runs the amount check
     * and the confirmation dialog, then sets it back to false.
     */
    Boolean clicked = false;
    SwipeRefreshLayout swipeView;
    Activity ac;

    ArrayList<Report> reportList = new ArrayList<>();
    /**
     * Used as the Context for dialogs, toasts and the network checks throughout the class,
     * including inside anonymous listeners where this would refer to the listener.
     */
    Context context = this;
    TextView txtDueDate, txtName,txtToolBarBalance;


    NetworkState Ns = new NetworkState();
    LogWriter log = new LogWriter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the extras bundle to be present and buttonname to be one of the three handled
        // values. Later setup uses swipeView, btn_Recharge and btn_refresh, and only the three
        // layout branches assign them.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        buttonname = extras.getString("buttonname");
        rechargetype = extras.getString("rechargetype");
        log.i("GSTn:", UserInfo.GSTNumber+ "1234");
        // Sent before any layout is set. clicked is still false here, so when the result arrives
        // it only updates the toolbar and main-screen balance texts.
        runCheckBalanceAsync();

        // One progress dialog is shared by every request on this screen. It is not cancelable, so
        // once shown it stays up until a result or error callback calls dismiss().
        pDialog = new ProgressDialog(RechargeActivity.this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);

        // Each branch inflates its own layout and then looks up views with the same ids. The
        // common code after the branches can therefore wire the Recharge, refresh and swipe views
        // whichever kind was chosen.
        if (buttonname.equals("Mobile")) {
            setContentView(R.layout.new_recharge_layout);
            // Asks for recent recharges right after the layout is set. The response fills
            // MobileListView, which is looked up a few lines further down.
            runLastFiveResponseAsync();
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            txtToolBarBalance = (TextView) toolbar.findViewById(R.id.txtTollbarBalance);

            setSupportActionBar(toolbar);
            // The keyboard is forced visible when the screen opens. The spinner listener switches
            // it to hidden once an operator is picked.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (getSupportActionBar()!=null){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("");
                // The span covers zero characters of an empty string, so the toolbar ends up
                // showing no title text.
                SpannableString s = new SpannableString("");
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                getSupportActionBar().setTitle(s);

            }
            MobileListView = (ListView) findViewById(R.id.MobileList);
            edt_Mobile = (AutoCompleteTextView) findViewById(R.id.edt_mobileno);
            edt_Amount = (EditText) findViewById(R.id.edt_amount);
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            imgPhnBook = (ImageView) findViewById(R.id.imgphonebook);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);


            // Operator supplies the items for this kind. The spinner then shows them through
            // SpinnerAdapter using the spinner_layout row and its txt view.
            Operator o = new Operator();
            list = o.getMobileOpertor();
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            SpinnerAdapter adapter = new SpinnerAdapter(RechargeActivity.this, R.layout.spinner_layout, R.id.txt, list);
            sp_Operator.setAdapter(adapter);
            sp_Operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Opens the system phone-number picker with request code 1. The chosen number is
            // handled in onActivityResult.
            imgPhnBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Log.e("phone number", "Clicked");
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        Toast.makeText(context, "Number is not in format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            });
            btn_Recharge = (Button) findViewById(R.id.btn_recharge);
            btn_Cancel = (Button) findViewById(R.id.btn_cancel);
            btn_refresh = (Button) findViewById(R.id.btn_refresh);

        } else if (buttonname.equals("Dth")) {
            setContentView(R.layout.new_dth_layout);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
            runLastFiveResponseAsync();
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            txtToolBarBalance = (TextView) toolbar.findViewById(R.id.txtTollbarBalance);

            setSupportActionBar(toolbar);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (getSupportActionBar()!=null){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);

                getSupportActionBar().setTitle("");
                SpannableString s = new SpannableString("");
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                getSupportActionBar().setTitle(s);

            }
            DTHListView = (ListView) findViewById(R.id.DTHList);
            edt_Mobile = (AutoCompleteTextView) findViewById(R.id.edt_mobileno);
            edt_Amount = (EditText) findViewById(R.id.edt_amount);
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            btn_Recharge = (Button) findViewById(R.id.btn_recharge);
            btn_Cancel = (Button) findViewById(R.id.btn_cancel);
            btn_refresh = (Button) findViewById(R.id.btn_refresh);


            Operator o = new Operator();
            list = o.getDthOperator();
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            SpinnerAdapter adapter = new SpinnerAdapter(RechargeActivity.this, R.layout.spinner_layout, R.id.txt, list);
            sp_Operator.setAdapter(adapter);
            sp_Operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else if (buttonname.equals("Postpaid")) {


            // The postpaid branch adds a View bill button. It starts hidden and is shown only for
            // operators whose bill can be looked up.
            setContentView(R.layout.new_activity_postpaid);

            runLastFiveResponseAsync();
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            txtToolBarBalance = (TextView) toolbar.findViewById(R.id.txtTollbarBalance);

            setSupportActionBar(toolbar);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
            if (getSupportActionBar()!=null){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);

                getSupportActionBar().setTitle("");
                SpannableString s = new SpannableString("");
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                getSupportActionBar().setTitle(s);

            }

            PostpaidListView = (ListView) findViewById(R.id.PostpaidList);
            edt_Mobile = (AutoCompleteTextView) findViewById(R.id.edt_mobileno);
            edt_Amount = (EditText) findViewById(R.id.edt_amount);
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            imgPhnBook = (ImageView) findViewById(R.id.imgphonebook);
            btn_Recharge = (Button) findViewById(R.id.btn_recharge);
            btn_Cancel = (Button) findViewById(R.id.btn_cancel);
            btn_refresh = (Button) findViewById(R.id.btn_refresh);


            Operator o = new Operator();
            list = o.getPostpaidOpertor();

            txtName = (TextView) findViewById(R.id.txtName);
            btnView = (Button) findViewById(R.id.btnView);
            btnView.setVisibility(View.GONE);
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            SpinnerAdapter adapter = new SpinnerAdapter(RechargeActivity.this, R.layout.spinner_layout, R.id.txt, list);
            sp_Operator.setAdapter(adapter);
            sp_Operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only two spinner labels reveal the View button. Each one also sets operator
                    // to the type string that viewPostpaidBill sends. When any other label is
                    // chosen, operator keeps its previous value.
                    ItemData selected = (ItemData) sp_Operator.getSelectedItem();
                    if (selected.getText().equals("DOCOMO POSTPAID") || selected.getText().equals("BSNL Mobile Bill")) {
                        btnView.setVisibility(View.VISIBLE);
                        if (selected.getText().equals("DOCOMO POSTPAID"))
                            operator = "DOCOMO POSTPAID";
                        else if (selected.getText().equals("BSNL Mobile Bill"))
                            operator = "BSNL POSTPAID";
                    } else
                        btnView.setVisibility(View.GONE);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only emptiness is checked before a bill lookup; the 10-character rule of
                    // validation() does not apply here.
                    if (edt_Mobile.getText().toString().equals("")) {
                        edt_Mobile.setError("Please Enter Mobile No");
                        edt_Mobile.requestFocus();
                    } else {
                        final ItemData dataBean = (ItemData) sp_Operator.getSelectedItem();
                        if (dataBean.getText().equals("DOCOMO POSTPAID")) {
                            // The Retrofit lookup always gets a callback, either onResponse or
                            // onFailure. Both dismiss the progress dialog, so it is shown without
                            // a network check.
                            viewPostpaidBill(edt_Mobile.getText().toString(), operator);
                            hideKeypad();
                            pDialog.show();
                        } else if (dataBean.getText().equals("BSNL Mobile Bill")) {
                            // The async-task lookup sends nothing when offline, and then no
                            // callback would dismiss the dialog. So the dialog is shown only when
                            // online, and a toast is shown otherwise.
                            viewBSNLPostpaidBill(edt_Mobile.getText().toString());
                            hideKeypad();
                            if (NetworkState.isNetworkConnectionAvailable(context)) {
                                pDialog.show();
                            } else {
                                Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            });
            imgPhnBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Log.e("phone number", "Clicked");
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        Toast.makeText(context, "Number is not in format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            });
        }
        // Sets the three colours the pull-to-refresh spinner cycles through.
        swipeView.setColorScheme(R.color.green, R.color.red, R.color.blue);

        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the refresh spinner visible for 3000 ms. It then hides the spinner and
                // only after that requests the history again, so the spinner does not follow the
                // real request.
                swipeView.setRefreshing(true);
                Log.d("Swipe", "Refreshing Number");
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeView.setRefreshing(false);
                        runLastFiveResponseAsync();
                    }
                }, 3000);

            }
        });
        // Hides Recharge and shows a prompt when the Aadhaar number is empty, or otherwise when
        // the PAN number is empty, so at most one prompt appears. Any exception here, such as from
        // a null field, is swallowed and the button stays visible.
        try {
            if (UserInfo.AadharNumber.equals("")) {
                btn_Recharge.setVisibility(View.GONE);
                showAlertDialog("Aadhaar");
            } else if (UserInfo.PanNumber.equals("")) {
                showAlertDialog("PAN");
                btn_Recharge.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runLastFiveResponseAsync();
            }
        });
        // The recharge is not sent from this click. The click only re-fetches the balance, and
        // getCurrentBalance, seeing clicked set, carries the flow on to confirmation.
        btn_Recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validation()) {
                    final ItemData selectedData = (ItemData) sp_Operator.getSelectedItem();
                    // An opcode of "-1" marks the spinner entry that is not a real operator.
                    // Picking it stops the flow with a toast even after validation() has passed.
                    if (selectedData.getOpcode().equals("-1")) {
                        Toast.makeText(context, "Select opertor", Toast.LENGTH_SHORT).show();
                        sp_Operator.requestFocus();
                    } else {
                        // clicked, mobno, amount and OperatorName must all be set before the
                        // balance request, because the balance callback reads them.
                        clicked = true;
                        mobno = edt_Mobile.getText().toString().trim();
                        amount = edt_Amount.getText().toString().trim();
                        final ItemData opertorSpinnerData = (ItemData) sp_Operator.getSelectedItem();
                        OperatorName = opertorSpinnerData.getText();

                        if (NetworkState.isNetworkConnectionAvailable(context)) {
                            runCheckBalanceAsync();
                        } else {
                            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * The argument is only the label put into the message: "PAN" gives "Please Update Your PAN
     * Number". Confirm opens the profile screen and finishes this one, and Cancel only closes the
     * dialog.
     */
    private void showAlertDialog(String aadharNumber) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Message");
        sweetAlertDialog.setCancelText("Cancel");
        sweetAlertDialog
                .setConfirmText("Profile");
        sweetAlertDialog.showCancelButton(true);
        sweetAlertDialog.setContentText(String.format("Please Update Your %s Number", aadharNumber));
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });

        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();

                Intent intent = new Intent(RechargeActivity.this, UpdateProfileActivity.class);
                startActivity(intent);
                finish();
            }
        })
                .show();
        // The dialog's buttons are looked up after show() and null-checked before they are
        // recoloured.
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        Button cancelBtn = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
        if (cancelBtn != null) {
            cancelBtn.setBackgroundColor(btn.getResources().getColor(R.color.grey));
        }
    }

    /**
     * Uses the focused view's window token to hide the soft keyboard. When nothing has focus it
     * does nothing.
     */
    private void hideKeypad() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sends the number, a fixed vendor type and the user's ids to the bill-view task. When offline
     * nothing is sent, which is why the caller shows the dialog only when online.
     */
    private void viewBSNLPostpaidBill(String number) {

        if (NetworkState.isNetworkConnectionAvailable(context)) {
            String VendorType = "BSNL";
            BsnlBillViewAsync async = new BsnlBillViewAsync();
            async.delegate = this;
            async.execute(number, VendorType, UserInfo.recharge_id, UserInfo.regid);
        }
    }

    private void viewPostpaidBill(String number, String type) {
        // Builds the service from the shared Retrofit instance and enqueues the request
        // asynchronously. On Android, Retrofit delivers onResponse and onFailure on the main
        // thread, so the views can be touched directly.
        IWebServices service = IWebServices.getRetrofit.create(IWebServices.class);
        Call<ViewPostPaidBillPojo> call = service.ViewPostpaidBill(number, type);
        call.enqueue(new Callback<ViewPostPaidBillPojo>() {
            @Override
            public void onResponse(Call<ViewPostPaidBillPojo> call, Response<ViewPostPaidBillPojo> response) {
                pDialog.dismiss();
                Log.i("ResponseCode", "" + response.code());
                // Codes 400 and 500, or a missing body, are treated as a failed response; any
                // other response goes on to read the body.
                if ((response.code() != 400 && response.code() != 500) && response.body() != null) {
                    // An amount of "fail" in the body means the bill could not be fetched. The
                    // user is asked to type the details and focus goes back to the number field.
                    if (response.body().getAmount().equals("fail")) {
                        final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                        alertDialog.setTitleText("Message");
                        alertDialog.setContentText("Please Fill Details Manually");
                        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                edt_Mobile.requestFocus();
                            }
                        })
                                .show();
                        Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                        if (btn != null) {
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                        }
                    } else {
                        // Fills the amount and number from the bill and makes both fields
                        // non-focusable, so the recharge uses the looked-up values.
                        edt_Amount.setText(response.body().getAmount());
                        edt_Mobile.setText(response.body().getCustomerNumber());
                        edt_Amount.setFocusable(false);
                        edt_Amount.setClickable(false);
                        edt_Mobile.setFocusable(false);
                        edt_Mobile.setClickable(false);
                    }
                } else {

                    final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                    alertDialog.setTitleText("Message");
                    alertDialog.setContentText(AllMessages.wrongResponce);
                    alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                            .show();
                    Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                    if (btn != null) {
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewPostPaidBillPojo> call, Throwable t) {
                // Reached when no HTTP response arrived at all, for example on a network error, so
                // the message shown is the internet error.
                pDialog.dismiss();
                final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText("Message");
                alertDialog.setContentText(AllMessages.internetError);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                        .show();
                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Handles any request code, though request code 1 is the only one started here. A
        // cancelled pick does not give RESULT_OK and leaves the number field as it was.
        if (resultCode == Activity.RESULT_OK) {
            Cursor cursor = null;
            // getData() method will have the Content Uri of the selected contact
            Uri uri = data.getData();
            //Query the content uri
            cursor = managedQuery(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                // column which has phone number.
                String hasNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Brackets, dashes, spaces and plus signs are removed before the length cut below,
                // so only the remaining characters are counted.
                String removeExtraChar = removeExtraCharacters(hasNumber);
                // Keeps the last 10 characters, so a country prefix is dropped: "+00 (123)
                // 456-7890" becomes "001234567890" and then "1234567890". A number with fewer
                // than 10 characters after stripping is kept whole.
                String mobileNumber = removeExtraChar.length() > 10 ? removeExtraChar.substring(removeExtraChar.length() - 10) : removeExtraChar;
                edt_Mobile.setText(mobileNumber);
            }
        }
    }

    // Strips brackets, dashes, spaces and plus signs from a phone number.
    private String removeExtraCharacters(String hasPhoneNumber) {
        // Two variables take turns, each step reading the other's latest value, and the final
        // result is in removeHyphen. For example "+00 (12) 3-4" goes through "+00 12) 3-4", "+00
        // 12 3-4", "+00 12 34" and "+00123 4"... ending as "001234". If the input is null, the
        // first replace throws, the exception is logged, and null is returned.
        String removeHyphen = hasPhoneNumber;
        try {
            removeHyphen = hasPhoneNumber.replace("(", "");
            hasPhoneNumber = removeHyphen.replace(")", "");
            removeHyphen = hasPhoneNumber.replace("-", "");
            hasPhoneNumber = removeHyphen.replace(" ", "");
            removeHyphen = hasPhoneNumber.replace("+", "");
        } catch (Exception e) {
            Log.e("Cal Receiver", e.toString());
        }
        return removeHyphen;
    }

    /**
     * Mobile and postpaid numbers must have at least 10 characters, so "12345" is rejected. DTH
     * numbers only need to be non-empty. The amount must be non-empty, and the spinner position is
     * below zero only when nothing is selected. The first rule that fails sets an error or shows a
     * toast, moves focus there and returns false.
     */
    private boolean validation() {
        if ((buttonname.equalsIgnoreCase("mobile") || buttonname.equalsIgnoreCase("postpaid")) && edt_Mobile.getText().toString().length() < 10) {
            edt_Mobile.setError("Please enter valid number");
            edt_Mobile.requestFocus();
            return false;
        } else if (edt_Mobile.getText().toString().equals("")) {
            edt_Mobile.setError("Please enter valid number");
            edt_Mobile.requestFocus();
            return false;
        } else if (edt_Amount.getText().toString().length() <= 0) {
            edt_Amount.setError("Please enter amount");
            edt_Amount.requestFocus();
            return false;
        } else if (sp_Operator.getSelectedItemPosition() < 0) {
            Toast.makeText(context, "Select operator", Toast.LENGTH_SHORT).show();
            sp_Operator.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Fetches the balance for the stored user ids. When offline nothing is sent and no callback
     * follows.
     */
    public void runCheckBalanceAsync() {

        if (NetworkState.isNetworkConnectionAvailable(context)) {
            CheckBalanceAsync async = new CheckBalanceAsync();
            async.delegate = this;
            async.execute(UserInfo.recharge_id,UserInfo.regid);
        }
    }

    /**
     * Reads the opcode from the spinner at send time. The caller must therefore run this before
     * clear() resets the spinner to position 0. Number and amount come from the fields captured on
     * the Recharge tap.
     */
    public void runRechargeAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            RechargeAsync async = new RechargeAsync();
            async.delegate = this;
            ItemData opertorSpinnerData = (ItemData) sp_Operator.getSelectedItem();
            opcode = opertorSpinnerData.getOpcode();
            // Arguments are passed by position: opcode, number, amount, a fixed "1", rechargetype,
            // IMEI, the two ids and three empty strings.
            async.execute(opcode, mobno, amount, "1", rechargetype, UserInfo.IMEI, UserInfo.recharge_id, UserInfo.regid, "", "", "");
        }
    }

    @Override
    public void getCurrentBalance(ArrayList<GetBalancePojo> GetBalancePojo) {
        Double balance = null;
        // Each entry overwrites balance, so the last entry's CURRENTBALANCE is the one kept. An
        // empty list leaves balance null, and then nothing further is updated.
        for (GetBalancePojo getBalancePojo1 : GetBalancePojo) {
            balance = getBalancePojo1.getCURRENTBALANCE();
            String balanceString = String.valueOf(balance);
            txtToolBarBalance.setText(balanceString);
        }
        // Nothing was received, so the flag is dropped and a later refresh cannot start a recharge
        // that is still pending.
        if (balance == null) {
            clicked = false;
            return;
        }
        // Also writes into the static balance view of MainActivity, so the main screen shows the
        // new value without fetching it again.
        MainActivity.txt_Balance.setText(balance.toString());
        if (clicked) {
            pDialog.dismiss();
            // Compares the parsed entered amount with the balance. With an amount of "150" and a
            // balance of 100.0 the error dialog appears. With "50" the confirmation dialog appears
            // instead.
            if (Double.valueOf(Double.parseDouble(amount)) > balance) {
                final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText("Your current balance is lower than recharge amount.")
                        .show();
            } else {
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("Confirm");
                sweetAlertDialog.setContentText(String.format("Number: %s\nAmount: %s", mobno, amount));
                sweetAlertDialog.setCancelText("No");
                sweetAlertDialog
                        .setConfirmText("Yes");
                sweetAlertDialog.showCancelButton(true);
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Network state is read before sending because runRechargeAsync sends
                        // nothing when offline. The dialog should only be shown when a result
                        // callback will later dismiss it.
                        boolean online = NetworkState.isNetworkConnectionAvailable(context);
                        runRechargeAsync();
                        runLastFiveResponseAsync();
                        // clear() comes after runRechargeAsync, which has already read the opcode
                        // from the spinner. Number and amount were copied into fields earlier, so
                        // clearing the inputs does not change the request that was sent.
                        clear();
                        sweetAlertDialog.dismiss();
                        // When a request was sent, the progress dialog stays up until a result
                        // callback dismisses it.
                        if (online) {
                            pDialog.show();
                        }
                    }
                })
                        .show();
                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                Button cancelBtn = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }
                if (cancelBtn != null) {
                    cancelBtn.setBackgroundColor(btn.getResources().getColor(R.color.grey));
                }
            }
        }
        // Reset on every path so that balance refreshes after this one only update the shown
        // balance.
        clicked = false;
    }

    @Override
    public void getErrorMessage() {
        // The error callback only closes the progress dialog, so the user gets no message from
        // here.
        pDialog.dismiss();
    }

    @Override
    public void getRechargeResult(String result) {
        pDialog.dismiss();
        // Failure is detected by substring matches on the result text. Any other text is shown as
        // a success. Only the failure dialog clears the inputs, because on success they were
        // already cleared when the recharge was confirmed.
        if (result.contains("payment not accepted") || result.contains("Please Enter Valid Amount")) {
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText("Message");
            sweetAlertDialog.setContentText(result);
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    runLastFiveResponseAsync();
                    clear();
                    sweetAlertDialog.dismiss();
                }
            })
                    .show();
            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        } else {
            final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            alertDialog.setTitleText("Message");
            alertDialog.setContentText(result);
            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    runLastFiveResponseAsync();
                    sweetAlertDialog.dismiss();
                }
            })
                    .show();
            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        }

    }

    /**
     * Resets the inputs for a new recharge. Position 0 is the first operator entry, and focus goes
     * back to the number field.
     */
    private void clear() {
        edt_Mobile.setText("");
        edt_Amount.setText("");
        sp_Operator.setSelection(0);
        edt_Mobile.requestFocus();
    }

    /**
     * Unlike the other runners, this one shows an error dialog when offline. Its callers include
     * the swipe refresh, the refresh button and the recharge confirmation, so each of those can
     * show that dialog while offline.
     */
    public void runLastFiveResponseAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            LastFiveResponceAsync async = new LastFiveResponceAsync();
            async.delegate = this;
            // "M" is sent as the first argument together with the two ids. The response is handled
            // in getLastFiveResponce.
            async.execute("M", UserInfo.recharge_id, UserInfo.regid);
        } else {
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText("Message")
                    .setCustomImage(R.mipmap.ic_launcher)
                    .setContentText(AllMessages.internetError)
                    .show();
        }
    }

    @Override
    public void getLastFiveResponce(ArrayList<LastFiveRechargePojo> lastFiveRechargePojos) {
        // An empty response leaves the old lists and adapters as they were, so the shown history
        // does not disappear.
        if (lastFiveRechargePojos.size()!=0){
            DthRechageList.clear();
            MobileRechargeList.clear();
            PostpaidRechargeList.clear();
            for (LastFiveRechargePojo data : lastFiveRechargePojos) {
                // The order of the checks matters: any id containing "2" goes to DTH first, so
                // "24" counts as DTH. Only exactly "1" counts as mobile, and other ids containing
                // "4", such as "14", count as postpaid. Anything else is dropped. The landline
                // list is never filled here.
                if (data.getServiceId().contains("2")) {
                    DthRechageList.add(new LastRechargeListData(data.getMobilenoVcno(), data.getAmount(), data.getSTATUS(), data.getTxId(), data.getDoc() + "," + data.getDOCTime(), data.getRechargeId(), data.getOperatorName(), data.getClBal()));
                } else if (data.getServiceId().equals("1")) {
                    MobileRechargeList.add(new LastRechargeListData(data.getMobilenoVcno(), data.getAmount(), data.getSTATUS(), data.getTxId(), data.getDoc() + "," + data.getDOCTime(), data.getRechargeId(), data.getOperatorName(), data.getClBal()));
                } else if (data.getServiceId().contains("4")) {
                    PostpaidRechargeList.add(new LastRechargeListData(data.getMobilenoVcno(), data.getAmount(), data.getSTATUS(), data.getTxId(), data.getDoc() + "," + data.getDOCTime(), data.getRechargeId(), data.getOperatorName(), data.getClBal()));
                }
            }

            // Only the list for the current kind is shown. Any list above ten entries is shown
            // through a subList view of its first ten, so 13 mobile entries show entries 0 to 9.
            if (buttonname.equals("Dth")) {
                if (DthRechageList.size() > 10) {
                    List<LastRechargeListData> list = DthRechageList.subList(0, 10);
                    NewMessageAdapterList adapterList = new NewMessageAdapterList(context, list);
                    DTHListView.setAdapter(adapterList);
                } else {
                    NewMessageAdapterList adapterList = new NewMessageAdapterList(context, DthRechageList);
                    DTHListView.setAdapter(adapterList);

                }
            } else if (buttonname.equals("Mobile")) {
                if (MobileRechargeList.size() > 10) {
                    List<LastRechargeListData> list = MobileRechargeList.subList(0, 10);
                    NewMessageAdapterList adapterList = new NewMessageAdapterList(context, list);
                    MobileListView.setAdapter(adapterList);
                    adapterList.notifyDataSetChanged();
                } else {
                    NewMessageAdapterList adapterList = new NewMessageAdapterList(context, MobileRechargeList);
                    MobileListView.setAdapter(adapterList);
                    adapterList.notifyDataSetChanged();

                }
            } else if (buttonname.equals("Postpaid")) {
                if (PostpaidRechargeList.size() > 10) {
                    List<LastRechargeListData> list = PostpaidRechargeList.subList(0, 10);
                    NewMessageAdapterList adapterList = new NewMessageAdapterList(context, list);
                    PostpaidListView.setAdapter(adapterList);
                    adapterList.notifyDataSetChanged();
                } else {
                    NewMessageAdapterList adapterList = new NewMessageAdapterList(context, PostpaidRechargeList);
                    PostpaidListView.setAdapter(adapterList);
                    adapterList.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen. The switch has no break, and the item is then
        // also passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
  
    @Override
    public void getComplaintResponce(ArrayList<StatusResponcePojo> statusResponcePojos) {
        // Shows one dialog for each status entry. A status containing "already raised" uses the
        // error style and any other status uses the success style.
        for (StatusResponcePojo data:statusResponcePojos) {

            if (data.getStatus().contains("already raised")) {

                final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText("Message");
                alertDialog.setContentText(data.getStatus());
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                        .show();
                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }
            } else {final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                alertDialog.setTitleText("Message");
                alertDialog.setContentText(data.getStatus());
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                        .show();
                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }
            }
        }
    }

    @Override
    public void getLandLineBill(LandlineBillPojo landlineBillPojo) {

        pDialog.dismiss();
        LayBillDetails.setVisibility(View.VISIBLE);
        btnView.setVisibility(View.GONE);
        txtName.setText(landlineBillPojo.getName());
        edt_Amount.setVisibility(View.VISIBLE);
        edt_Amount.setText(String.valueOf(landlineBillPojo.getDueAmount()));
        edt_Mobile.setText(LandLineNo);
        txtDueDate.setText(landlineBillPojo.getDueDate());
        editstdCode.setFocusable(false);
        editstdCode.setClickable(false);
        edt_Amount.setFocusable(false);
        edt_Amount.setClickable(false);
        edt_Mobile.setFocusable(false);
        edt_Mobile.setClickable(false);
    }


    @Override
    public void getMobileBillView(BSNLBillViewPojo bsnlBillViewPojo) {
        pDialog.dismiss();
        btnView.setVisibility(View.GONE);
        edt_Amount.setText(bsnlBillViewPojo.getAmount());
        edt_Amount.setFocusable(false);
        edt_Amount.setClickable(false);
        edt_Mobile.setFocusable(false);
        edt_Mobile.setClickable(false);

    }


    @Override
    public void getErrorMsg(String msg) {
        pDialog.dismiss();
        if (buttonname.equals("LandLine")) {
            LayBillDetails.setVisibility(View.VISIBLE);

            LayDate.setVisibility(View.GONE);
            LayName.setVisibility(View.GONE);
        }
        final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText("Message");
        alertDialog.setContentText("Please Fill Details Manually");
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                edt_Mobile.requestFocus();
            }
        })
                .show();
        Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }
}
