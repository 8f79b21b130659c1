/*
 * Lists stock requests filtered by a status chosen in a spinner and a from/to date range picked in
 * date dialogs. onCreate fires one request straight away with empty dates and the default status
 * "Pending". The Show button sends a new request once both dates have been chosen. Each date
 * listener stores two forms of the picked day: dd/MM/yyyy in strFromDate or strToDate for the
 * request, and dd MMM yyyy in the text field for display. ViewStockReportAync reports back through
 * getStockReport or getErrorMsg, and both dismiss the shared progress dialog. getCount copies a
 * count into UserInfo.PendingReq.
 */
package com.lanbefen.epoketrechargeappnew.report;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IGetCount;
import com.lanbefen.epoketrechargeappnew.Interface.IViewStockResponse;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.ViewStockReportAdapter;
import com.lanbefen.epoketrechargeappnew.asyncTasks.ViewStockReportAync;
import com.lanbefen.epoketrechargeappnew.json.CountPojo;
import com.lanbefen.epoketrechargeappnew.json.ViewStockpojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.CustomDateFormate;
import com.lanbefen.epoketrechargeappnew.usercontent.SpinnerData;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;

public class ViewStockReportActivity extends AppCompatActivity implements IViewStockResponse, IGetCount {
    /**
     * Both listeners are assigned later in onCreate, after the click handlers that use them. This
     * works because those handlers read the fields only when a date field is tapped.
     */
    DatePickerDialog.OnDateSetListener todate;
    DatePickerDialog.OnDateSetListener Frmdate;

    TextView edtFromDate;
    TextView edtToDate;
    Spinner spStatus;
    Button btnshow;
    Context context = this;
    ProgressDialog pDialog;
    /**
     * The first request in onCreate uses these initial values: empty dates and "Pending" as the
     * status.
     */
    String strFromDate = "",strToDate = "", Status="Pending";
    ListView stockList;
    /**
     * Reset to now on every tap, so each picker opens on today rather than on the date chosen
     * before.
     */
    Calendar myCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_stock_report);
        // Runs before any view is bound and before pDialog exists, so no progress dialog is shown
        // for this first load.
        runViewStockReportAsync(strFromDate, strToDate);
        spStatus = (Spinner) findViewById(R.id.spStatus);
        stockList = (ListView) findViewById(R.id.StockList);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        edtFromDate = (TextView) findViewById(R.id.edtFromDate);
        edtToDate = (TextView) findViewById(R.id.edtToDate);
        btnshow = (Button) findViewById(R.id.btnshow);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Stock Request");

            Spannable text = new SpannableString("Stock Request");
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0,  "Stock Request".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(text);
        }

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);


        // Spinner positions index SpinnerData.StockStatus, and the selection listener reads the
        // same array by position.
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, SpinnerData.StockStatus);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spStatus.setAdapter(statusAdapter);
        spStatus.setSelection(0);

        edtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //to get current date
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(context, Frmdate,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        edtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //to get current date
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(context, todate,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        Frmdate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                // monthOfYear is zero-based, hence the +1. Day 5 and month index 2 give the prefix
                // "0503", and the year follows unpadded, forming the ddMMyyyy input that both
                // conversions below parse.
                String getDate = String.format("%02d%02d%d", dayOfMonth,monthOfYear + 1, year);
                strFromDate = CustomDateFormate.getTime(getDate, "ddMMyyyy", "dd/MM/yyyy");
                getDate = CustomDateFormate.getTime(getDate, "ddMMyyyy", "dd MMM yyyy");
                edtFromDate.setText(getDate);
                // Clears the error that Validation set when this field was still empty.
                edtFromDate.setError(null);

            }
        };
        todate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                String getDate = String.format("%02d%02d%d", dayOfMonth,monthOfYear + 1, year);
                strToDate = CustomDateFormate.getTime(getDate, "ddMMyyyy", "dd/MM/yyyy");
                getDate = CustomDateFormate.getTime(getDate, "ddMMyyyy", "dd MMM yyyy");
                edtToDate.setText(getDate);
                edtToDate.setError(null);

            }
        };

        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only updates the field; the new status takes effect on the next Show click.
                Status = SpinnerData.StockStatus[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation checks the displayed text, which is set together with strFromDate and
                // strToDate, so a non-empty field means its request date is set too.
                if (Validation()) {
                    stockList.setAdapter(null);
                    if(NetworkState.isNetworkConnectionAvailable(context)){
                        // The request is started before the dialog is shown. The inner network
                        // check repeats the one just made here.
                        runViewStockReportAsync(strFromDate,strToDate);
                        pDialog.show();
                    }
                    else {
                        Toast.makeText(context, "Internet connection is not available", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Reports only the first missing field, from-date before to-date. Whether the from-date falls
     * after the to-date is not checked.
     */
    private boolean Validation() {
        boolean flag = true;
        if (edtFromDate.getText().toString().equals("")) {
            flag = false;
            edtFromDate.setError("Please Select from Date");
            edtFromDate.requestFocus();
        } else if (edtToDate.getText().toString().equals("")) {
            flag = false;
            edtToDate.setError("Please Select to Date");
            edtToDate.requestFocus();
        }
        return flag;
    }

    /**
     * The parameters shadow the fields of the same name. The order sent is recharge_id, regid,
     * Status, from-date, to-date.
     */
    private void runViewStockReportAsync(String strFromDate, String strToDate) {
        // check connection
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            ViewStockReportAync vs = new ViewStockReportAync();
            vs.delegate = ViewStockReportActivity.this;
            vs.execute(UserInfo.recharge_id, UserInfo.regid, Status, strFromDate, strToDate);
        } else {
            Toast.makeText(context, "Internet connection is not available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void getStockReport(ArrayList<ViewStockpojo> viewStockpojo) {

        pDialog.dismiss();
        if (viewStockpojo != null) {
            ViewStockReportAdapter vs = new ViewStockReportAdapter(context, viewStockpojo);
            stockList.setAdapter(vs);
        } else {
            Toast.makeText(context, "Data Not Available please select From-To Date", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getErrorMsg(String errorCode) {
        pDialog.dismiss();
        SweetAlertDialog pDialog2 = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        pDialog2.setTitleText("Message...");
        pDialog2.setContentText(AllMessages.dataNot);
        pDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        }).show();
        Button btnCloseAlert = (Button) pDialog2.findViewById(R.id.confirm_button);
        if (btnCloseAlert != null) {
            btnCloseAlert.setBackgroundColor(btnCloseAlert.getResources().getColor(R.color.blue));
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
    public void getCount(ArrayList<CountPojo> countPojo) {
        for (CountPojo CP : countPojo) {
            UserInfo.PendingReq=CP.getColumn1();
        }
    }

    @Override
    public void errorResponse(String errorCode) {

    }

    @Override
    public void getNotificationMsgCount(ArrayList<CountPojo> countPojo) {

    }
}
