/*
 * Shows a stock report: the user picks a date range and a type, and the activity asks a
 * BalanceTransferReportAsync task for the matching entries, which are listed in a ListView. Two
 * sets of fields carry the range: the TextViews show "dd MMM yyyy" text, and strFromDate and
 * strToDate hold "dd/MM/yyyy" strings for the request. Both start as a seven-day range ending
 * today, and the date pickers keep the two in step. The task calls back through IBalTransReport
 * and IStatusResponce, and every callback dismisses the shared progress dialog or shows a
 * SweetAlertDialog.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IBalTransReport;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.BalanceTransferReportadapter;
import com.lanbefen.epoketrechargeappnew.asyncTasks.BalanceTransferReportAsync;
import com.lanbefen.epoketrechargeappnew.json.BalanceTransferReportPojo;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.CustomDateFormate;
import com.lanbefen.epoketrechargeappnew.usercontent.NetworkUtility;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class BalanceTransferReportActivity extends AppCompatActivity implements IBalTransReport, IStatusResponce {
    TextView edtFromDate, edtToDate;
    Spinner spType;
    Button btnShow;
    ListView listView;
    ProgressDialog pDialog;
    LinearLayout LayOption;
    AllMessages msg = new AllMessages();
    /**
     * Type code sent as the first task argument; the spinner replaces it with the code at the
     * selected position, and Retailer and ApiUser users keep "PURCHASE".
     */
    String baltype = "PURCHASE";
    TextView txtReceived;
    /**
     * Request dates in "dd/MM/yyyy" form, separate from the "dd MMM yyyy" text shown in
     * edtFromDate and edtToDate.
     */
    String strFromDate;
    String strToDate;
    /**
     * Assigned further down in onCreate; the click listeners read these fields only when a date
     * view is tapped, so they are set by then.
     */
    DatePickerDialog.OnDateSetListener Frmdate;
    DatePickerDialog.OnDateSetListener todate;
    Calendar myCalendar;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_transfer_report);
        edtFromDate = (TextView) findViewById(R.id.edtFromDate);
        edtToDate = (TextView) findViewById(R.id.edtToDate);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        LayOption = (LinearLayout) findViewById(R.id.LayOption);
        txtReceived = (TextView) findViewById(R.id.txtReceived);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Default range is six days back through today, seven days counting both ends, set in
        // display form and in request form.
        edtFromDate.setText(getPreviousDateToShow());
        edtToDate.setText(CustomDateFormate.getCurrentDateToShow());
        strFromDate = getPreviousDate();
        strToDate = CustomDateFormate.getCurrentDate();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Stock Report");
            SpannableString spannableString = new SpannableString("Stock Report");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Stock Report".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spannableString);
        }

        edtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on the date already chosen.
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(BalanceTransferReportActivity.this, Frmdate,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        edtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(BalanceTransferReportActivity.this, todate,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        Frmdate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Builds a ddMMyyyy string for conversion; day 5 with monthOfYear 2 gives "0503"
                // and then the four-digit year, since DatePicker months count from 0.
                final String str = String.format("%02d%02d%d", dayOfMonth, (monthOfYear + 1), year);
                strFromDate = CustomDateFormate.getTime(str, "ddMMyyyy", "dd/MM/yyyy");
                String strsetfrmDate = CustomDateFormate.getTime(str, "ddMMyyyy", "dd MMM yyyy");
                edtFromDate.setText(strsetfrmDate);
                // Clears any "Please select from date" error left by validation().
                edtFromDate.setError(null);
            }
        };
        todate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String str = String.format("%02d%02d%d", dayOfMonth, (monthOfYear + 1), year);
                strToDate = CustomDateFormate.getTime(str, "ddMMyyyy", "dd/MM/yyyy");
                String strsetToDate = CustomDateFormate.getTime(str, "ddMMyyyy", "dd MMM yyyy");
                edtToDate.setText(strsetToDate);
                edtToDate.setError(null);
            }
        };
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);

        spType = (Spinner) findViewById(R.id.sp_type);
        listView = (ListView) findViewById(R.id.list_lastfive);
        btnShow = (Button) findViewById(R.id.btnshow);
        // msg.array_type gives the spinner labels, and msg.array_typeCode, read by the same
        // position, gives the codes sent to the server, so the two arrays must stay aligned.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, msg.array_type);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(adapter);

        // Retailer and ApiUser users get no type choice: the option layout is hidden and a
        // PURCHASE report for the default range loads at once. If usertype is null, equals throws,
        // the catch logs it, and the views keep their layout defaults.
        try {
            if (UserInfo.usertype.equals(UserType.Retailer) || UserInfo.usertype.equals(UserType.ApiUser)) {
                txtReceived.setVisibility(View.VISIBLE);
                baltype = "PURCHASE";
                runBalanceTransferReportAsynk();
                LayOption.setVisibility(View.GONE);
            } else {
                txtReceived.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                baltype = msg.array_typeCode[position];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the old list before the new request so stale rows aren't shown while
                // waiting; the progress dialog is dismissed by whichever callback the task fires.
                if (validation()) {
                    boolean isNetworkConnectionAvailable = new NetworkUtility().isNetworkAvailable(context);
                    if (isNetworkConnectionAvailable) {
                        listView.setAdapter(null);
                        runBalanceTransferReportAsynk();
                        pDialog.show();
                    } else {
                        Toast.makeText(context, msg.internetError, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    /**
     * Calendar.add rolls across month and year starts, so a run on the 2nd of a month gives a date
     * in the month before.
     */
    private String getPreviousDate() {
        String fromDate;
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -6);
        fromDate = dateFormat.format(cal.getTime());
        return fromDate;
    }

    /**
     * Same date as getPreviousDate, formatted for display instead of for the request.
     */
    private String getPreviousDateToShow() {
        String fromDate;
        DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -6);
        fromDate = dateFormat.format(cal.getTime());
        return fromDate;
    }

    /**
     * Checks only that both date views have text, from first, putting the error and focus on the
     * first empty one.
     */
    public boolean validation() {
        if (edtFromDate.getText().toString().equals("")) {
            edtFromDate.setError("Please select from date");
            edtFromDate.requestFocus();
            return false;
        } else if (edtToDate.getText().toString().equals("")) {
            edtToDate.setError("Please select to date");
            edtToDate.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * With no connection per NetworkState this returns without starting a task or firing a
     * callback.
     */
    public void runBalanceTransferReportAsynk() {
        boolean isNetworkConnectionAvailable = NetworkState.isNetworkConnectionAvailable(context);
        if (isNetworkConnectionAvailable) {

            BalanceTransferReportAsync AapiBalanceTransferReport = new BalanceTransferReportAsync();
            AapiBalanceTransferReport.delegate = this;
            // Argument order is type code, from date, to date, then the two user identifiers from
            // UserInfo; the task reports back through delegate.
            AapiBalanceTransferReport.execute(baltype, strFromDate, strToDate, UserInfo.recharge_id, UserInfo.regid);

        }
    }


    @Override
    public void getForgetPassword(ArrayList<ForgetPasswordPojo> returnForgetPassword) {

    }

    @Override
    public void getBalanceTransferReport(ArrayList<BalanceTransferReportPojo> returnBalanceTransferReport) {
        // A null list leaves the ListView empty, since the button handler cleared the adapter
        // beforehand.
        pDialog.dismiss();
        if (returnBalanceTransferReport != null) {
            BalanceTransferReportadapter balanceTransferReportadapter = new BalanceTransferReportadapter(context, returnBalanceTransferReport);
            listView.setAdapter(balanceTransferReportadapter);
        }
    }

    @Override
    public void getErrorMessage(String getErrorMessage) {
        pDialog.dismiss();
        if (getErrorMessage != null) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText("Message");
            sweetAlertDialog.setContentText(msg.dataNot);
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();

                }
            }).show();
            // The confirm button is looked up only after show() and null-checked before its colour
            // is changed.
            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home closes the activity; the call still goes on to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getStatus(ArrayList<StatusResponcePojo> returnstatus) {
        for (StatusResponcePojo statusResponcePojo : returnstatus) {
            // Exact, case-sensitive match: only this text gets the error style, and any other
            // status is shown as a success.
            if (statusResponcePojo.getStatus().equals("Complaint not submitted")) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText("Message");
                sweetAlertDialog.setContentText(statusResponcePojo.getStatus());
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
            } else {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText("Message");
                sweetAlertDialog.setContentText(statusResponcePojo.getStatus());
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
    }

    @Override
    public void getErrorMsg(String getErrorMsg) {
        pDialog.dismiss();
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Message");
        sweetAlertDialog.setContentText(msg.dataNot);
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
