/*
 * Shows a sale summary report for a chosen date range and a chosen set of members. On create it
 * loads the downline member list into the member autocomplete and sets both dates to today. For
 * Retailer and ApiUser accounts it hides member selection and requests their own summary at once.
 * Other accounts choose self, all members or a single member, and the show button routes to one of
 * three requests. Every path fills listView with a SaleSummaryReportAdapter and reveals the header
 * row, or shows an error dialog. The requests share strFromDate, strToDate, the three mode flags
 * and RegId.
 */
package com.lanbefen.epoketrechargeappnew.report;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IBalTransDownline;
import com.lanbefen.epoketrechargeappnew.Interface.ISaleSummary;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.AutocompleteTextAdapter;
import com.lanbefen.epoketrechargeappnew.adapter.SaleSummaryReportAdapter;
import com.lanbefen.epoketrechargeappnew.asyncTasks.BalTransDownlineAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.SaleSummaryReportAsync;
import com.lanbefen.epoketrechargeappnew.json.BalTransDownlinePojo;
import com.lanbefen.epoketrechargeappnew.json.RecahrgeSummaryPojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.CustomDateFormate;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class SaleSummaryReportActivity extends AppCompatActivity implements IBalTransDownline, ISaleSummary {
    /**
     * Checked before every request; when it reports no connection, most paths skip the request
     * without any message.
     */
    NetworkState Ns = new NetworkState();
    TextView edtFromDate, edtToDate,edtdate;
    RadioGroup radioBtnGrp;
    TableRow ColumbName;
    Calendar myCalendar;
    /**
     * Assigned later in onCreate, after the click listeners that pass them to the pickers, which
     * is fine because those listeners run only on a later tap.
     */
    DatePickerDialog.OnDateSetListener Frmdate, todate;
    ProgressDialog pDialog;

    /**
     * Mode flags set by btnSelf and the radio group, at most one true at a time. If the user picks
     * nothing, all stay false and the show button takes the single-member branch with RegId as it
     * stands.
     */
    Boolean selfComm = false, AllMemeber = false, singleMem = false;
    String sendDate;

    ArrayList<String> opList = new ArrayList<String>();
    String[] retailer_id;
    AutoCompleteTextView AutoMemId;
    /**
     * Registration id of the member picked from the suggestions. The empty string means no member
     * is picked.
     */
    String RegId = "";
    Activity activity;
    RadioButton btnSelf, btnAllMember, btnSinglrMember;
    Button btnshow;
    ListView listView;
    /**
     * Initialised to the activity itself so anonymous listeners and dialogs can use it as their
     * Context.
     */
    Context context = this;
    LinearLayout AutoMemLay;
    /**
     * Dates sent to the server. Picker choices store them as dd/MM/yyyy, while the TextViews show
     * the dd MMM yyyy form.
     */
    String strFromDate, strToDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_summary_report);

        // Starts loading the downline list before the views are looked up. The result arrives
        // later through getBalTransDownlineList, which fills AutoMemId's suggestions.
        runBalTranDownlineListAsync();


        edtFromDate = (TextView) findViewById(R.id.edtFromDate);
        edtToDate = (TextView) findViewById(R.id.edtToDate);
        radioBtnGrp = (RadioGroup) findViewById(R.id.radioBtnGrp);
        AutoMemId = (AutoCompleteTextView) findViewById(R.id.AutoMemId);
        ColumbName = (TableRow) findViewById(R.id.ColumbName);
        android.support.v7.widget.Toolbar mTopToolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        btnshow = (Button) findViewById(R.id.btnshow);

        listView = (ListView) findViewById((R.id.listView));


        // The header row stays hidden until a request returns rows.
        ColumbName.setVisibility(View.GONE);
        AutoMemLay = (LinearLayout) findViewById((R.id.AutoMemLay));
        btnSelf = (RadioButton) findViewById((R.id.btnSelf));


        // Both ranges start at today, so Validation's empty-text checks pass until the user
        // changes them.
        edtFromDate.setText(CustomDateFormate.getCurrentDateToShow());
        edtToDate.setText(CustomDateFormate.getCurrentDateToShow());
        // These must be set before the Retailer/ApiUser block below, because runRetailerSummary
        // reads them at once.
        strFromDate = CustomDateFormate.getCurrentDate();
        strToDate = CustomDateFormate.getCurrentDate();
        btnAllMember = (RadioButton) findViewById((R.id.btnAllMember));
        btnSinglrMember = (RadioButton) findViewById((R.id.btnSinglrMember));

        // The member field appears only when the single-member option is checked.
        AutoMemLay.setVisibility(View.GONE);

        setSupportActionBar(mTopToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Sale Summary");
            SpannableString s = new SpannableString("Sale Summary");
            // The span covers the whole title, and this second setTitle replaces the plain one set
            // just above with the coloured text.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Sale Summary".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);

        }

        // Retailer and ApiUser accounts see only their own figures. Member selection is hidden and
        // today's summary is requested without waiting for the button.
        if(UserInfo.usertype.equals(UserType.Retailer)||UserInfo.usertype.equals(UserType.ApiUser)){
            AutoMemId.setVisibility(View.GONE);
            radioBtnGrp.setVisibility(View.GONE);
            btnSelf.setVisibility(View.GONE);
            runRetailerSummary();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        edtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on today's date, not on the date chosen earlier.
                myCalendar = java.util.Calendar.getInstance();
                DatePickerDialog d = new DatePickerDialog(context, Frmdate,
                        myCalendar.get(java.util.Calendar.YEAR), myCalendar.get(java.util.Calendar.MONTH),
                        myCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                d.show();
            }
        });

        edtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCalendar = java.util.Calendar.getInstance();
                DatePickerDialog d = new DatePickerDialog(context, todate,
                        myCalendar.get(java.util.Calendar.YEAR), myCalendar.get(java.util.Calendar.MONTH),
                        myCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                d.show();
            }
        });


        Frmdate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String day;
                // The date is rebuilt as a ddMMyyyy string and parsed back. For example, day 5
                // with monthOfYear 2, which is zero-based so March, gives "0503" followed by the
                // four-digit year. The two getTime calls then turn that into the request form and
                // the display form.
                day = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                String olddate = "ddMMyyyy";
                String newdate = "dd/MM/yyyy";
                String newdate1 = "dd MMM yyyy";
                strFromDate = CustomDateFormate.getTime(day, olddate, newdate);
                String fromDateToshow = CustomDateFormate.getTime(day, olddate, newdate1);
                edtFromDate.setText(fromDateToshow);
                // Clears any error Validation put on this field.
                edtFromDate.setError(null);
            }
        };

        todate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String day;
                day = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                String olddate = "ddMMyyyy";
                String newdate = "dd/MM/yyyy";
                String newdate1 = "dd MMM yyyy";
                strToDate = CustomDateFormate.getTime(day, olddate, newdate);
                String toDateToshow = CustomDateFormate.getTime(day, olddate, newdate1);
                edtToDate.setText(toDateToshow);
                edtToDate.setError(null);
            }
        };

        // Unchecks the two group buttons by hand and takes self mode, hiding the member field.
        btnSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAllMember.setChecked(false);
                btnSinglrMember.setChecked(false);
                selfComm = true;
                AllMemeber = false;
                AutoMemLay.setVisibility(View.GONE);
                btnSelf.setChecked(true);
                singleMem = false;
            }
        });

        radioBtnGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Any id other than the two member buttons leaves the flags as they were.
                switch (checkId) {
                    case R.id.btnAllMember:
                        AllMemeber = true;
                        btnSelf.setChecked(false);
                        AutoMemLay.setVisibility(View.GONE);
                        selfComm = false;
                        singleMem = false;
                        // The show button is made visible here for both member modes.
                        btnshow.setVisibility(View.VISIBLE);
                        break;
                    case R.id.btnSinglrMember:
                        singleMem = true;
                        AllMemeber = false;
                        AutoMemLay.setVisibility(View.VISIBLE);
                        btnshow.setVisibility(View.VISIBLE);
                        btnSelf.setChecked(false);
                        selfComm = false;
                        break;
                }
            }
        });

        // RegId is set only when a suggestion is picked, and any change to the member text clears
        // it, so Validation() rejects a typed name in single-member mode.
        AutoMemId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast holds because getBalTransDownlineList fills the adapter with
                // BalTransDownlinePojo items.
                BalTransDownlinePojo st = (BalTransDownlinePojo) adapterView.getItemAtPosition(i);
                RegId = st.getRegid();
            }
        });
        AutoMemId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When a suggestion is picked, the widget replaces the text before calling the
                // item click listener. This clears RegId first and then lets onItemClick set it.
                RegId = "";
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation()) {
                    // Removes the previous results before the new request, so an empty or failed
                    // reply leaves no old rows.
                    listView.setAdapter(null);
                    // Retailer and ApiUser take the same request. Other accounts are routed by
                    // mode, and all members is sent as member id "0".
                    if(UserInfo.usertype.equals(UserType.Retailer)){
                        if (Ns.isNetworkConnectionAvailable(context)) {
                            runRetailerSummary();
                        }
                    }else if(UserInfo.usertype.equals(UserType.ApiUser)){
                        if (Ns.isNetworkConnectionAvailable(context)) {
                            runRetailerSummary();
                        }
                    }else{
                        if (Ns.isNetworkConnectionAvailable(context)) {
                            if (selfComm) {
                                runAsyncForSelfComm();
                            } else if (AllMemeber) {
                                runSaleSummaryAsync("0", strFromDate, strToDate);
                            } else {
                                runSaleSummaryAsync(RegId, strFromDate, strToDate);
                            }
                        }
                    }

                }
            }
        });

    }

    /**
     * Requests the signed-in user's own summary through Retrofit, whose callbacks run on the main
     * thread so they can touch views. For a 200 reply, each row is checked in turn. A "Data not
     * available" status shows the error dialog, and any other row sets an adapter over the whole
     * body. With n data rows the same list is therefore set n times. An empty list shows nothing.
     * A non-200 reply or a failed call shows the same error dialog.
     */
    private void runAsyncForSelfComm() {
        Call<ArrayList<RecahrgeSummaryPojo>> bankList = IWebServices.retrofit.create(IWebServices.class).SelfSummary(UserInfo.recharge_id, UserInfo.regid, UserInfo.UserId, strFromDate, strToDate);
        bankList.enqueue(new retrofit2.Callback<ArrayList<RecahrgeSummaryPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<RecahrgeSummaryPojo>> call, retrofit2.Response<ArrayList<RecahrgeSummaryPojo>> response) {
                Log.i("re", "" + response.code());
                if (response.code() == 200) {
                    List<RecahrgeSummaryPojo> its = response.body();
                    for (RecahrgeSummaryPojo it : its) {
                        try {
                            if (it.getStatus().equals("Data not available")) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                pDialog.setTitleText("Message");
                                pDialog.setContentText(AllMessages.dataNot);
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog ssDialog) {
                                        ssDialog.dismiss();
                                    }
                                }).show();
                                // The confirm button is looked up after show(), once the dialog
                                // has built its layout. The null check skips the recolouring if
                                // the id is not found.
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);

                                if (btn != null) {
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

                                }
                            } else {
                                ColumbName.setVisibility(View.VISIBLE);
                                SaleSummaryReportAdapter madapter = new SaleSummaryReportAdapter(context, response.body());
                                listView.setAdapter(madapter);
                                madapter.notifyDataSetChanged();
                                hideKeypad();
                            }
                        } catch (Exception ex) {
                            ColumbName.setVisibility(View.VISIBLE);
                            SaleSummaryReportAdapter madapter = new SaleSummaryReportAdapter(context, response.body());
                            listView.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                            hideKeypad();
                        }
                    }
                } else {


                    SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText("Message");
                    pDialog.setContentText(AllMessages.dataNot);
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog ssDialog) {
                            ssDialog.dismiss();
                        }
                    }).show();
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);

                    if (btn != null) {
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

                    }


                }


            }

            @Override
            public void onFailure(Call<ArrayList<RecahrgeSummaryPojo>> call, Throwable t) {

                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("Message");
                pDialog.setContentText(AllMessages.dataNot);
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog ssDialog) {
                        ssDialog.dismiss();
                    }
                }).show();
                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);

                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

                }
            }
        });
    }

    /**
     * Returns false at the first failing check, setting an error on that field and focusing it.
     * Member checks apply only to Distributer and Admin in single-member mode. They reject an
     * empty field first, then text that was typed rather than picked, because RegId is still empty
     * in that case.
     */
    private boolean Validation() {
        if (edtFromDate.getText().toString().equals("")) {
            edtFromDate.setError("Please Select from Date");
            edtFromDate.requestFocus();
            return false;
        } else if (edtToDate.getText().toString().equals("")) {
            edtToDate.setError("Please Select to Date");
            edtToDate.requestFocus();
            return false;
        } else {
            if (UserInfo.usertype.equals(UserType.Distributer) || UserInfo.usertype.equals(UserType.Admin)) {
                if (singleMem) {
                    if (AutoMemId.getText().toString().equals("")) {
                        AutoMemId.setError("Please Select MemberId");
                        AutoMemId.requestFocus();
                        return false;
                    } else if (RegId.equals("")) {
                        AutoMemId.setError("Please Select Member From Downline");
                        AutoMemId.requestFocus();
                        return false;
                    }

                }

            }
        }
        return true;
    }

    /**
     * The delegate must be set before execute so the task can hand its list back to this activity.
     * With no connection the autocomplete never gets an adapter, RegId can never be set, and
     * single-member mode cannot pass Validation.
     */
    public void runBalTranDownlineListAsync() {
        if (Ns.isNetworkConnectionAvailable(context)) {
            BalTransDownlineAsync async = new BalTransDownlineAsync();
            async.delegate = SaleSummaryReportActivity.this;
            async.execute(UserInfo.recharge_id, UserInfo.regid);
        } else {
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Message")
                    .setCustomImage(R.mipmap.ic_launcher)
                    .setContentText(AllMessages.internetError)
                    .show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate closes the screen. Every item still goes on to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The delegate callback for the downline task. Threshold 1 makes suggestions appear after the
     * first typed character.
     */
    @Override
    public void getBalTransDownlineList(ArrayList<BalTransDownlinePojo> downlineMemberList) {
        retailer_id = new String[downlineMemberList.size()];

        AutocompleteTextAdapter adapter = new AutocompleteTextAdapter(context, R.layout.autocomplete_adapter, downlineMemberList);

        AutoMemId.setAdapter(adapter);
        AutoMemId.setThreshold(1);
    }

    /**
     * Used for the all-member and single-member modes with member id "0" or RegId. The task
     * reports back through getSaleSummary or getErrorMsg on this activity.
     */
    private void runSaleSummaryAsync(String singlMemId, String frmDate, String tDate) {
        if (Ns.isNetworkConnectionAvailable(context)) {
            SaleSummaryReportAsync async = new SaleSummaryReportAsync();
            async.delegate = SaleSummaryReportActivity.this;
            async.execute(UserInfo.recharge_id, UserInfo.regid, singlMemId, frmDate, tDate);
        } else {
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Message")
                    .setCustomImage(R.mipmap.ic_launcher)
                    .setContentText(AllMessages.internetError)
                    .show();
        }
    }
    /**
     * Same reply handling as runAsyncForSelfComm, but it calls RetailerSummary with no user id. It
     * runs both from onCreate and from the show button.
     */
    private void runRetailerSummary(){
        Call<ArrayList<RecahrgeSummaryPojo>> bankList = IWebServices.retrofit.create(IWebServices.class).RetailerSummary(UserInfo.recharge_id, UserInfo.regid,strFromDate,strToDate);
        bankList.enqueue(new retrofit2.Callback<ArrayList<RecahrgeSummaryPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<RecahrgeSummaryPojo>> call, retrofit2.Response<ArrayList<RecahrgeSummaryPojo>> response) {
                Log.i("re", "" + response.code());
                if (response.code() == 200) {
                    List<RecahrgeSummaryPojo> its = response.body();
                    for (RecahrgeSummaryPojo it : its) {
                        try {
                            if (it.getStatus().equals("Data not available")) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                pDialog.setTitleText("Message");
                                pDialog.setContentText(AllMessages.dataNot);
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog ssDialog) {
                                        ssDialog.dismiss();
                                    }
                                }).show();
                                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);

                                if (btn != null) {
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

                                }
                            } else {
                                ColumbName.setVisibility(View.VISIBLE);
                                SaleSummaryReportAdapter madapter = new SaleSummaryReportAdapter(context, response.body());
                                listView.setAdapter(madapter);
                                madapter.notifyDataSetChanged();
                                hideKeypad();
                            }
                        } catch (Exception ex) {
                            ColumbName.setVisibility(View.VISIBLE);
                            SaleSummaryReportAdapter madapter = new SaleSummaryReportAdapter(context, response.body());
                            listView.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                            hideKeypad();
                        }
                    }
                } else {


                    SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText("Message");
                    pDialog.setContentText(AllMessages.dataNot);
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog ssDialog) {
                            ssDialog.dismiss();
                        }
                    }).show();
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);

                    if (btn != null) {
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

                    }


                }


            }

            @Override
            public void onFailure(Call<ArrayList<RecahrgeSummaryPojo>> call, Throwable t) {

                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("Message");
                pDialog.setContentText(AllMessages.dataNot);
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog ssDialog) {
                        ssDialog.dismiss();
                    }
                }).show();
                Button btn = (Button) pDialog.findViewById(R.id.confirm_button);

                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

                }
            }
        });
    }


    /**
     * An empty list shows the error dialog instead of rows. Unlike the Retrofit paths, this one
     * does not hide the keyboard.
     */
    @Override
    public void getSaleSummary(ArrayList<RecahrgeSummaryPojo> recahrgeSummaryList) {
        if (recahrgeSummaryList.size() != 0) {
            ColumbName.setVisibility(View.VISIBLE);
            SaleSummaryReportAdapter madapter = new SaleSummaryReportAdapter(context, recahrgeSummaryList);
            listView.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        } else {
            SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText("Message...");
            pDialog.setContentText(AllMessages.dataNot);
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog ssDialog) {
                    ssDialog.dismiss();
                    // Clears the member field, and with it RegId, so another member can be picked.
                    AutoMemId.setText("");
                }
            }).show();
            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);

            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

            }

        }
    }

    /**
     * The message passed in is not shown. The dialog always uses the generic no-data text, and
     * confirming it clears the member field and so RegId.
     */
    @Override
    public void getErrorMsg(String msg) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("Message");
        pDialog.setContentText(AllMessages.dataNot);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog ssDialog) {
                AutoMemId.setText("");
                ssDialog.dismiss();
            }
        }).show();
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);

        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));

        }
    }
    /**
     * Asks the window to hide the soft keyboard by changing its soft-input mode.
     */
    private void hideKeypad() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
