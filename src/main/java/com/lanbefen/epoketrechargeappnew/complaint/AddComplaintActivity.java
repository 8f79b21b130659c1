/*
 * Collects a complaint from the signed-in user and submits it through ComplaintAddManualAsync,
 * with the result coming back through the IStatusResponce callbacks. onCreate builds the subject
 * spinner for the user type. Selecting a subject then toggles which inputs are visible and sets
 * complaintType. On the button, Validation runs first, visible field values are copied into the
 * String fields, and a confirm dialog shows the progress dialog and calls runAddComplaintAsync.
 * getStatus or getErrorMsg later dismiss that progress dialog, and getStatus resets the form with
 * clear().
 */
package com.lanbefen.epoketrechargeappnew.complaint;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.ComplaintAddManualAsync;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.recharge.ItemData;
import com.lanbefen.epoketrechargeappnew.recharge.Operator;
import com.lanbefen.epoketrechargeappnew.recharge.SpinnerAdapter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.SpinnerData;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

import java.util.ArrayList;
import java.util.Calendar;

public class AddComplaintActivity extends AppCompatActivity implements IStatusResponce{

    Spinner spSubject,sp_operator;
    EditText editNumber,editTxId,editAmount,editDecs;
    Button btnAddComplaint;

    NetworkState Ns = new NetworkState();
    Context context = this;
    ProgressDialog pDialog;

    /**
     * Request values shared between the listeners and the send step: Subject is set on spinner
     * selection, SelectedOp at send time, and the rest when the button passes validation;
     * complaintType starts as "Manual" and the subject listeners switch it.
     */
    String Subject = "",SelectedOp="",Number="",TxId="",Amount="",Description="",complaintType="Manual";

    ArrayAdapter<String> SubjectAdapter, OpAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_complaint);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Add Complaint");
            SpannableString ss = new SpannableString("Add Complaint");
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(ss);
        }

        // Shared progress dialog, shown on confirm and dismissed by whichever of the offline
        // branch, getStatus or getErrorMsg ends the request; it is not cancelable, so the user
        // waits for one of them.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);




        spSubject = findViewById(R.id.spSubject);

        sp_operator = findViewById(R.id.sp_operator);
        editNumber = findViewById(R.id.editNumber);
        editAmount= findViewById(R.id.editAmount);
        editTxId = findViewById(R.id.editTxId);
        editDecs = findViewById(R.id.editDecs);
        txDate=findViewById(R.id.txDate);

        // Kept in a field so the txDate click handler can pass it to each new DatePickerDialog;
        // each pick updates both sendDate and the txDate text.
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // Picked date as ddMMyyyy, converted once for sending and once for display
                String fromDate = String.format("%02d%02d%d",dayOfMonth,monthOfYear+ 1,year);
                // monthOfYear is zero-based, hence the + 1: day 5 with monthOfYear 0 builds "0501"
                // followed by the year digits, which is passed to UserInfo.getTime together with
                // the ddMMyyyy pattern.
                sendDate = UserInfo.getTime(fromDate,"ddMMyyyy","dd/MM/yyyy");
                String showDate = UserInfo.getTime(fromDate,"ddMMyyyy","dd MMMM yyyy");
                txDate.setText(showDate);

            }

        };


        txDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh Calendar on each click opens the picker at the current date, not at the
                // last picked one.
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(context, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });


        btnAddComplaint = findViewById(R.id.btnAddComplaint);


        // Retailers and API users get the full subject list and Distributers get their own list
        // below. Any other user type gets no adapter, so getSelectedItemPosition returns -1 and
        // Validation's subject check never passes.
        if(UserInfo.usertype.equals(UserType.Retailer) || UserInfo.usertype.equals(UserType.ApiUser)) {

            SubjectAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SpinnerData.ComplaintSubject);
            SubjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spSubject.setAdapter(SubjectAdapter);


            spSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The position indexes straight into the array that backs the adapter, so the
                    // adapter and the array must stay in the same order.
                    Subject = SpinnerData.ComplaintSubject[i];
                    // Subjects containing either phrase show the number, operator, amount and TxId
                    // inputs and are sent as "Manual"; the operator list is reloaded only on an
                    // exact match below.
                    if (Subject.contains("Postpaid Complaint") || Subject.contains("Electricity Complaint")) {
                        sp_operator.setVisibility(View.VISIBLE);
                        editAmount.setVisibility(View.VISIBLE);
                        editTxId.setVisibility(View.VISIBLE);
                        editNumber.setVisibility(View.VISIBLE);
                        sp_operator.setVisibility(View.VISIBLE);
                        complaintType = "Manual";

                        if (SpinnerData.ComplaintSubject[i].equals("Postpaid Complaint")) {

                            // A new adapter is set on every such selection, with list holding the
                            // operators for the chosen category.
                            list = new Operator().getPostpaidOpertor();
                            sp_operator = findViewById(R.id.sp_operator);
                            SpinnerAdapter spAdapter = new SpinnerAdapter(AddComplaintActivity.this, R.layout.spinner_layout, R.id.txt, list);
                            sp_operator.setAdapter(spAdapter);
                        } else if (SpinnerData.ComplaintSubject[i].equals("Electricity Complaint")) {
                            list = new Operator().getElectricityOperator();
                            sp_operator = findViewById(R.id.sp_operator);
                            SpinnerAdapter spAdapter = new SpinnerAdapter(AddComplaintActivity.this, R.layout.spinner_layout, R.id.txt, list);
                            sp_operator.setAdapter(spAdapter);
                        }
                    } else {
                        // All other subjects hide the four inputs, so the send step submits them
                        // as "" and marks the complaint "OTHER".
                        editAmount.setVisibility(View.GONE);
                        editTxId.setVisibility(View.GONE);
                        editNumber.setVisibility(View.GONE);
                        sp_operator.setVisibility(View.GONE);
                        complaintType = "OTHER";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        else if(UserInfo.usertype.equals(UserType.Distributer)){

            // Distributers never enter a number or operator, so Number is sent as "" and
            // SelectedOp stays "".
            sp_operator.setVisibility(View.GONE);
            editNumber.setVisibility(View.GONE);

            SubjectAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, SpinnerData.ComplaintSubjectDistri);
            SubjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spSubject.setAdapter(SubjectAdapter);

            spSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Subject = SpinnerData.ComplaintSubjectDistri[position];

                    // Only the exact "Other Complaint" entry hides amount and TxId; every other
                    // Distributer subject keeps them and is sent as "Manual".
                    if(SpinnerData.ComplaintSubjectDistri[position].equals("Other Complaint")){
                        editAmount.setVisibility(View.GONE);
                        editTxId.setVisibility(View.GONE);
                        complaintType = "OTHER";
                    }else{
                        editAmount.setVisibility(View.VISIBLE);
                        editTxId.setVisibility(View.VISIBLE);
                        complaintType = "Manual";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }



        btnAddComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is read or confirmed unless Validation passes; it reports the first
                // problem it finds and stops.
                if(Validation()){
                    // These fields are read only while visible; a hidden field is sent as "".
                    Number = editNumber.getVisibility() == View.VISIBLE ? editNumber.getText().toString().trim() : "";
                    Amount = editAmount.getVisibility() == View.VISIBLE ? editAmount.getText().toString().trim() : "";
                    TxId = editTxId.getVisibility() == View.VISIBLE ? editTxId.getText().toString().trim() : "";
                    Description = editDecs.getText().toString().trim();


                    // No only dismisses the dialog; Yes dismisses it, shows pDialog and then
                    // starts the request, so pDialog is already visible before any callback can
                    // dismiss it.
                    SweetAlertDialog sd = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    sd.setTitleText("Confirm");
                    sd.setContentText(String.format("Are You Sure To Raise This Complaint"));
                    sd.setCancelText("No");
                    sd.setConfirmText("Yes");
                    sd.showCancelButton(true);
                    sd.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            pDialog.show();

                            runAddComplaintAsync();

                        }
                    }).show();
                    // The buttons are looked up after show() and are recolored only when found.
                    Button btn = (Button) sd.findViewById(R.id.confirm_button);
                    Button btn1 = (Button) sd.findViewById(R.id.cancel_button);
                    if (btn != null) {
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                    }
                    if (btn1 != null) {
                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.grey));
                    }

                }
            }


        });

    }

    /**
     * Sends the request only when NetworkState reports a connection; otherwise it dismisses the
     * progress dialog opened by the confirm step and shows the internet error.
     */
    private void runAddComplaintAsync() {

        if (Ns.isNetworkConnectionAvailable(context)) {



            // SelectedOp is read from the operator spinner only here, and only for Retailers with
            // a postpaid or electricity subject. If reading fails, the error is ignored and
            // SelectedOp keeps its earlier value, which is "" until first set.
            if (Subject.equals("Postpaid Complaint") || Subject.equals("Electricity Complaint")) {
                try {
                    if (UserInfo.usertype.equals(UserType.Retailer)) {
                        SelectedOp = ((ItemData) sp_operator.getSelectedItem()).getText();
                    }
                }catch (Exception e){

                }

            }

            ComplaintAddManualAsync pm = new ComplaintAddManualAsync();
                // The delegate must be set before execute so the task can report back through
                // getStatus or getErrorMsg.
                pm.delegate = this;
                // Arguments are positional: the two UserInfo IDs, then subject, number, operator,
                // TxId, amount, description and type; any input hidden at submit time goes as "".
                pm.execute(UserInfo.recharge_id,UserInfo.regid,Subject,Number,SelectedOp,TxId,Amount,Description,complaintType);
        }
        else {
            pDialog.dismiss();
            SweetAlertDialog sd = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            sd.setTitleText("Message");
            sd.setContentText(AllMessages.internetError);

            sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    sweetAlertDialog.dismiss();
                }
            })
                    .show();
            Button btn = (Button)sd.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }}
    }


    /**
     * Returns false at the first failing check, showing a toast or an inline field error; position
     * 0 of a spinner counts as no selection.
     */
    private boolean Validation() {

        if(spSubject.getSelectedItemPosition() < 1){
            Toast.makeText(context, "Please Select Subject", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Number and operator are required only for Retailers, matching runAddComplaintAsync,
        // which reads the operator only for them; amount and TxId are required for every user type
        // with such a subject.
        if (Subject.contains("Postpaid Complaint") || Subject.contains("Electricity Complaint")) {
            if (UserInfo.usertype.equals(UserType.Retailer)){
                if (editNumber.getText().toString().equals("")) {
                    editNumber.setError("Please Enter Number");
                    return false;
                } else if (sp_operator.getSelectedItemPosition() < 1) {
                    Toast.makeText(context, "Please Select Operator", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

            if (editAmount.getText().toString().equals("")){
                editAmount.setError("Please Enter Amount");
                return false;
            }else if(editTxId.getText().toString().equals("")){
                editTxId.setError("Please Enter TxId");
                return false;
            }
        }


        // Subjects containing "Balance Transfer" also require amount and TxId, whichever user type
        // picked them.
        if(Subject.contains("Balance Transfer")){

            if (editAmount.getText().toString().equals("")){
                editAmount.setError("Please Enter Amount");
                return false;
            }else if(editTxId.getText().toString().equals("")){
                editTxId.setError("Please Enter TxId");
                return false;
            }
        }

        // A remark is required for every subject.
        if(editDecs.getText().toString().equals("")){
            editDecs.setError("Please Enter Remark");
            return false;
        }

        return true;
    }


    /**
     * Called by the async task with the parsed responses: pDialog is dismissed first, then each
     * entry gets its own success dialog with its status text, and the form is cleared after each
     * entry.
     */
    @Override
    public void getStatus(ArrayList<StatusResponcePojo> obj) {
        pDialog.dismiss();

        for (StatusResponcePojo smsSendPojoObj : obj
        ) {
            SweetAlertDialog sd = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            sd.setTitleText("Message");
            sd.setContentText(smsSendPojoObj.getStatus());

            sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            }).show();

            Button btn = (Button) sd.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        clear();
        }

    }

    /**
     * Putting spSubject back on position 0 selects the entry Validation rejects, so the next
     * submit needs a fresh subject choice.
     */
    private void clear() {
        spSubject.setSelection(0);
        sp_operator.setSelection(0);
        editNumber.setText("");
        editTxId.setText("");
        editAmount.setText("");
        editDecs.setText("");
    }

    /**
     * Required by IStatusResponce; this screen takes no action on it.
     */
    @Override
    public void getForgetPassword(ArrayList<ForgetPasswordPojo> obj) {

    }

    /**
     * Failure path: the received message is not displayed; the user sees the fixed
     * AllMessages.wrongResponce text instead.
     */
    @Override
    public void getErrorMsg(String msgObj) {
        pDialog.dismiss();
        SweetAlertDialog sd = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sd.setTitleText("Message");
        sd.setContentText(AllMessages.wrongResponce);

        sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        })
                .show();
        Button btn = (Button)sd.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }

    /**
     * Date-picker state: txDate shows the picked date, sendDate holds its dd/MM/yyyy form, and
     * myCalendar is replaced on each click.
     */
    TextView txDate;
    DatePickerDialog.OnDateSetListener date;
    Calendar myCalendar;
    String sendDate;
    /**
     * Operators for the current postpaid or electricity subject, replaced on each such selection
     * and passed to the spinner adapter.
     */
    ArrayList<ItemData> list = new ArrayList<ItemData>();

    /**
     * The toolbar up arrow finishes this screen; every item, including that one, is still passed
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
