/*
 * Shows a day report for one date and loads today's report as soon as the screen opens. The shown
 * date is in "dd MMM yyyy" form, while sendDate keeps the same day as ddMMyyyy for the
 * DayReportAsync request. The date picker updates both, and the show button checks the field and
 * the connection before fetching again. Results come back through IDayReport: getDayReport fills
 * the list, and getStatusResponse shows each status in an error dialog.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IDayReport;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.NewDayReportAdapterList;
import com.lanbefen.epoketrechargeappnew.asyncTasks.DayReportAsync;
import com.lanbefen.epoketrechargeappnew.json.BalTransDownlinePojo;
import com.lanbefen.epoketrechargeappnew.json.DayReportPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.CustomDateFormate;
import com.lanbefen.epoketrechargeappnew.usercontent.NetworkUtility;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DayReportActivity extends AppCompatActivity implements IDayReport {
    TextView edtDate;
    AutoCompleteTextView AutoMemId;
    Context context = this;
    ListView listView;
    AllMessages msg = new AllMessages();
    NetworkState Ns = new NetworkState();
    ProgressDialog pDialog;

    Button btnShow;
    DatePickerDialog.OnDateSetListener date;
    Calendar myCalendar;
    /**
     * Request date in ddMMyyyy form, set from today in onCreate and replaced by the picker.
     */
    String sendDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_dayreport);

        pDialog = new ProgressDialog(DayReportActivity.this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Day Report");
            SpannableString spannableString = new SpannableString("Day Report");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Day Report".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spannableString);
        }

        edtDate = (TextView) findViewById(R.id.edtdate);
        btnShow = (Button) findViewById(R.id.btnshow);
        listView = (ListView) findViewById(R.id.list_lastfive);

        edtDate.setText(CustomDateFormate.getCurrentDateToShow());
        // The first load sends today's date, which matches the date shown in edtDate.
        sendDate = getCurrentDateToSend();
        // Loads today's report immediately. The dialog is shown first and is dismissed by the
        // callback, or at once when there is no connection.
        pDialog.show();
        runDayReportAsynk();
        AutoMemId = (AutoCompleteTextView) findViewById(R.id.AutoMemId);

        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                 // The picker opens on today's date, not on the date already picked; it calls
                 // date, which is assigned further down but before any tap can happen.
                 new DatePickerDialog(DayReportActivity.this.context, date,
                         myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                         myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });



        AutoMemId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BalTransDownlinePojo getdata = (BalTransDownlinePojo) parent.getItemAtPosition(position);
            }
        });

        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Day 5 with monthOfYear 2 gives "0503" and then the year; both getTime calls take
                // this string as ddMMyyyy, and the request one also writes it back as ddMMyyyy.
                final String str = String.format("%02d%02d%d", dayOfMonth,(monthOfYear + 1), year);
                sendDate = UserInfo.getTime(str, "ddMMyyyy", "ddMMyyyy");
                String strsetfrmDate=UserInfo.getTime(str, "ddMMyyyy", "dd MMM yyyy");
                edtDate.setText(strsetfrmDate);
                edtDate.setError(null);
            }
        };


        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override


            public void onClick(View view) {
                // An empty field gets the pleaseEnter message with "date" filled in, and no
                // request starts.
                if (edtDate.getText().toString().equals("")) {
                    edtDate.setError(String.format(msg.pleaseEnter, "date"));
                    edtDate.requestFocus();
                } else {
                    boolean isNetworkConnectionAvailable = new NetworkUtility().isNetworkAvailable(context);
                    if (isNetworkConnectionAvailable) {
                        // This path does not show the progress dialog; the callbacks still dismiss
                        // it.
                        listView.setAdapter(null);
                        runDayReportAsynk();
                    } else {
                        Toast.makeText(context, msg.internetError, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Same ddMMyyyy pattern the date listener produces, so both ways of setting sendDate give the
     * server one format.
     */
    private String getCurrentDateToSend() {
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
        String formattedDate = df.format(Calendar.getInstance().getTime());
        return formattedDate;
    }

    public void runDayReportAsynk() {
        boolean isNetworkConnectionAvailable = Ns.isNetworkConnectionAvailable(context);
        if (isNetworkConnectionAvailable) {
            DayReportAsync AapiDayReport = new DayReportAsync();
            AapiDayReport.delegate = this;
            // The task gets the date first and then the two UserInfo identifiers; delegate
            // receives the result.
            AapiDayReport.execute(sendDate.toString(), UserInfo.recharge_id, UserInfo.regid);
        } else {
            // Offline, no callback will come, so the dialog shown in onCreate is dismissed here
            // before the alert appears.
            pDialog.dismiss();
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText("Message")
                    .setCustomImage(R.mipmap.ic_launcher)
                    .setContentText("")
                    .show();

        }
    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflates R.menu.main; selecting one of its items only reaches the super call in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public void getDayReport(ArrayList<DayReportPojo> returnDayReport) {
        pDialog.dismiss();
        // A null result only dismisses the dialog and leaves the list as it was.
        if (returnDayReport!=null){
            NewDayReportAdapterList dayReportAdapterList=new NewDayReportAdapterList(context,returnDayReport);
            listView.setAdapter(dayReportAdapterList);
        }

    }

    @Override
    public void getStatusResponse(ArrayList<StatusResponcePojo> returnResponTransferFund) {
        pDialog.dismiss();
        for (StatusResponcePojo statusResponcePojo : returnResponTransferFund) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DayReportActivity.this, SweetAlertDialog.ERROR_TYPE);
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
