/*
 * Shows the user's complaints filtered by status and, for statuses other than Pending, by a date
 * range, fetched from a Retrofit service into a ListView. onCreate loads pending complaints for
 * the last six months straight away, then wires a status spinner, two date pickers and a Show
 * button. The spinner listener and the date listeners update the shared fields strStatus,
 * strFromDate and strToDate. The Show button passes those fields to runViewComplaint after
 * Validation and a network check. runViewComplaint's callbacks dismiss the shared progress dialog
 * and either fill the list with a ViewComplaintAdapter or show an error dialog.
 */
package com.lanbefen.epoketrechargeappnew.complaint;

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
import android.view.View.OnClickListener;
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
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.ViewComplaintAdapter;
import com.lanbefen.epoketrechargeappnew.json.ViewComplaintPojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.CustomDateFormate;
import com.lanbefen.epoketrechargeappnew.usercontent.SpinnerData;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewComplaintActivity extends AppCompatActivity {
    /**
     * Kept so the inner listeners and callbacks can pass the activity as a Context without
     * qualifying this.
     */
    Context context = this;
    /**
     * Assigned later in onCreate, after the click listeners that use them. This works because
     * those listeners read the fields only when a date view is tapped, and by then onCreate has
     * finished.
     */
    DatePickerDialog.OnDateSetListener Frmdate, todate;
    Calendar myCalendar;
    TextView edtFromDate, edtToDate;
    Spinner sp_type;
    Button btnshow;
    ProgressDialog pDialog;
    ListView listView;
    ArrayList<ViewComplaintPojo> complaintList;
    ArrayAdapter<String> SubjectAdapter;
    /**
     * Dates sent to the server in dd/MM/yyyy form. onCreate sets them to six months ago and today,
     * and the date pickers replace them.
     */
    String strFromDate, strToDate;
    LinearLayout dateLayout;
    /**
     * Status code of the current spinner selection, starting as "P". The spinner listener compares
     * it with the newly picked code to decide whether to reload pending complaints, and the Show
     * button sends it.
     */
    String strStatus="P";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_complaint);
        // Keeps the soft keyboard hidden when the screen opens.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("View Complaint");
            // The title is set again as a span so the whole text takes the logo colour; a span
            // from 0 to the title's length covers every character.
            String title = "View Complaint";
            SpannableString s = new SpannableString(title);
            s.setSpan(new ForegroundColorSpan(getResources().getColor( R.color.logocolor)), 0,
                    title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources()
                .getDrawable(R.mipmap.ic_launcher));
        // Not cancellable, so the user cannot dismiss it; only the request callbacks close it.
        pDialog.setCancelable(false);
        sp_type = (Spinner) findViewById(R.id.sp_type);
        btnshow = (Button) findViewById(R.id.btnshow);
        listView = (ListView) findViewById(R.id.listView);
        dateLayout=(LinearLayout)findViewById(R.id.dateLayout);
        edtToDate = (TextView) findViewById(R.id.edtToDate);
        edtFromDate = (TextView) findViewById(R.id.edtFromDate);

        // The initial range runs from six months before today to today, and the first pending list
        // is requested with status "P" before any widget is wired.
        strToDate = getCurrentDate();
        strFromDate = getPreviousDate();
        runViewComplaint("P", strFromDate, strToDate);
        edtFromDate.setText(CustomDateFormate.getPreviousDateToShow());
        edtToDate.setText(CustomDateFormate.getCurrentDateToShow());

        // The position the spinner reports is used below to index both ComplaintStatus and
        // ComplaintStatusCode.
        SubjectAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, SpinnerData.ComplaintStatus);
        SubjectAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_type.setAdapter(SubjectAdapter);
        sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // ComplaintStatusCode must run parallel to ComplaintStatus, in the same order and
                // length, or the wrong code is sent. A Spinner also reports its initial selection
                // here once it is laid out.
                // Coming back to "Pending" from another status loads the pending list again, over
                // the range loaded at start.
                if (SpinnerData.ComplaintStatus[position].equals("Pending") && !strStatus.equals(SpinnerData.ComplaintStatusCode[position])) {
                    // Clears the old rows so a list for another status is not left on screen while
                    // the request runs.
                    listView.setAdapter(null);
                    runViewComplaint(SpinnerData.ComplaintStatusCode[position], getPreviousDate(), getCurrentDate());
                }
                strStatus=SpinnerData.ComplaintStatusCode[position];
                // For "Pending" the date range and Show button are hidden, so the list shown is
                // the pending one.
                if(SpinnerData.ComplaintStatus[position].equals("Pending")){
                    dateLayout.setVisibility(View.GONE);
                    btnshow.setVisibility(View.GONE);
                }else{
                    dateLayout.setVisibility(View.VISIBLE);
                    btnshow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edtFromDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-created on each tap, so the picker opens on today rather than on the date
                // last chosen.
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(ViewComplaintActivity.this, Frmdate,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        edtToDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(ViewComplaintActivity.this, todate,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        Frmdate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, hence month + 1. Day 5 with month index 0
                // becomes "0501" followed by the year, which matches the ddMMyyyy input pattern.
                String stDay = String.format("%02d%02d%d", day,
                        month + 1, year);
                // The server copy uses dd/MM/yyyy and the text view shows dd MMMM yyyy, so both
                // are formatted separately from the same string.
                strFromDate = CustomDateFormate.getTime(stDay, "ddMMyyyy", "dd/MM/yyyy");
                String dobDate = CustomDateFormate.getTime(stDay, "ddMMyyyy", "dd MMMM yyyy");
                edtFromDate.setText(dobDate);
                // Clears the error that Validation may have set on this view.
                edtFromDate.setError(null);
            }
        };

        todate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Same conversion as the From picker, but it writes strToDate and the To text
                // view.
                String stDay = String.format("%02d%02d%d", day,
                        month + 1, year);
                strToDate = CustomDateFormate.getTime(stDay, "ddMMyyyy", "dd/MM/yyyy");
                String dobDate = CustomDateFormate.getTime(stDay, "ddMMyyyy", "dd MMMM yyyy");
                edtToDate.setText(dobDate);
                edtToDate.setError(null);
            }
        };

        btnshow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If Validation fails, it has already marked the field or shown a toast, and no
                // request is made.
                if (Validation()) {
                    // The list is emptied before the network check, so it stays empty when
                    // offline.
                    listView.setAdapter(null);
                    if (NetworkState.isNetworkConnectionAvailable(context)) {
                        runViewComplaint(strStatus, strFromDate, strToDate);
                        // Shown after enqueue. Retrofit posts its Android callbacks to the main
                        // thread, so they run after this handler returns and can dismiss the
                        // dialog.
                        pDialog.show();
                    } else {
                        SweetAlertDialog alertDialog = new SweetAlertDialog(context,
                                SweetAlertDialog.ERROR_TYPE);
                        alertDialog.setTitleText("Message");
                        alertDialog.setContentText(AllMessages.internetError);
                        alertDialog.
                                setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                        // The confirm button is looked up after show(), once the dialog's views
                        // exist. If it is not found, the button keeps its default colour.
                        Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                        if (btn != null) {
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the service from the shared IWebServices.retrofit instance and sends the user's ids
     * with the status and the dd/MM/yyyy dates. The reply is handled asynchronously. Earlier calls
     * are not cancelled, so whichever successful reply arrives last sets the list's adapter.
     */
    private void runViewComplaint(String Status, String frmdate, String todate) {
        IWebServices Service = IWebServices.retrofit.create(IWebServices.class);
        Call<ArrayList<ViewComplaintPojo>> ViewComplaint = Service.
                Complaint(UserInfo.recharge_id, UserInfo.regid, Status, frmdate, todate);
        ViewComplaint.enqueue(new Callback<ArrayList<ViewComplaintPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<ViewComplaintPojo>> call, Response<ArrayList<ViewComplaintPojo>> response) {
                // Dismissed before the finishing check, so the dialog closes even when the screen
                // is leaving.
                pDialog.dismiss();
                // A reply that comes after the screen is left shows nothing.
                if (isFinishing()) return;
                // Only HTTP 200 fills the list. Any other status, such as 404 or 500, shows the
                // dataNot message instead.
                if(response.code()==200) {
                    ViewComplaintAdapter adapter = new ViewComplaintAdapter(context, response.body());
                    listView.setAdapter(adapter);
                }else{
                    SweetAlertDialog alertDialog = new SweetAlertDialog(context,
                            SweetAlertDialog.ERROR_TYPE);
                    alertDialog.setTitleText("Message");
                    alertDialog.setContentText(AllMessages.dataNot);
                    alertDialog.
                            setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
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
            public void onFailure(Call<ArrayList<ViewComplaintPojo>> call, Throwable t) {
                // A transport failure, such as no connection or a body that cannot be parsed,
                // shows the same dataNot message as a non-200 reply.
                pDialog.dismiss();
                if (isFinishing()) return;
                SweetAlertDialog alertDialog = new SweetAlertDialog(context,
                        SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText("Message");
                alertDialog.setContentText(AllMessages.dataNot);
                alertDialog.
                        setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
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

    /**
     * Six months back from today. Calendar.add clamps the day, so a day past the end of the target
     * month becomes that month's last day. Formatting uses the device's default locale.
     */
    private String getPreviousDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar ctime = Calendar.getInstance();
        ctime.add(Calendar.MONTH, -6);
        return dateFormat.format(ctime.getTime());
    }

    /**
     * Today in dd/MM/yyyy, the same form the date pickers write to strToDate.
     */
    private String getCurrentDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cocal = Calendar.getInstance();
        return dateFormat.format(cocal.getTime());
    }

    /**
     * Checks the To date first, then From, then the spinner. The first failure sets an error or
     * shows a toast, and the method returns false.
     */
    private boolean Validation() {
        if (edtToDate.getText().toString().equals("")) {
            edtToDate.setError("Please Enter To Date");
            edtToDate.requestFocus();
            return false;
        } else if (edtFromDate.getText().toString().equals("")) {
            edtFromDate.setError("Please Enter From Date");
            edtFromDate.requestFocus();
            return false;
        } else if (sp_type.getSelectedItemPosition() < 0) {
            Toast.makeText(context, "Select Type", Toast.LENGTH_SHORT).show();
            sp_type.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity, returning to the previous screen; the
        // event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
