/*
 * Lets a distributor raise a complaint, either about a balance transfer to a downline member or of
 * another kind. On creation it asks the server for the downline list that feeds the member
 * autocomplete. The subject spinner decides whether the balance-transfer fields are shown and sets
 * complaintType. The add button runs validation(), asks for confirmation, shows the progress
 * dialog and sends the complaint through runAddComplaintAsync. Answers come back through the
 * IStatusResponce and IBalTransDownline callbacks; listeners write the shared fields Subject,
 * RegId, Amount, sendDate and complaintType, and the request reads them when it is built.
 */
package com.lanbefen.epoketrechargeappnew.complaint;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IBalTransDownline;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.AutocompleteTextAdapter;
import com.lanbefen.epoketrechargeappnew.asyncTasks.BalTransDownlineAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.BalanceTransferComplaintAsync;
import com.lanbefen.epoketrechargeappnew.json.BalTransDownlinePojo;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.SpinnerData;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;

public class DistributorComplaintActivity extends AppCompatActivity implements IStatusResponce,
        IBalTransDownline {
    EditText editAmount;
    TextView txDate;
    EditText editDecs;
    Button btnAddComplaint;

    AutoCompleteTextView AutoMemId;
    Spinner spSubject;
    /**
     * Text of the spinner entry last picked; validation() and the request both read it.
     */
    String Subject = "";
    String Amount = "";
    String Description = "";
    /**
     * Id of the downline member picked from the autocomplete suggestions; it stays empty for text
     * that is only typed in.
     */
    String RegId = "";
    /**
     * Date picked in the dialog in dd/MM/yyyy form, as sent with the request, while txDate shows a
     * longer form.
     */
    String sendDate = "";
    /**
     * OTHER for the Other Complaint subject; for any other subject it is the subject text itself.
     */
    String complaintType = "";
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    /**
     * Container of the member, amount and date fields, hidden when the subject is Other Complaint.
     */
    LinearLayout layBalanceComplaint;

    /**
     * Kept as a field so anonymous listeners, where this means the listener, can still pass the
     * activity to dialogs and toasts.
     */
    Context context = this;
    ArrayAdapter<String> SubjectAdapter;

    /**
     * Shown when the user confirms a complaint; the result callbacks or the offline branch dismiss
     * it.
     */
    CustomProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_complaint);

        pDialog = new CustomProgressDialog(this);

        editAmount = (EditText) findViewById(R.id.editAmount);
        txDate = (TextView) findViewById(R.id.txDate);
        editDecs = (EditText) findViewById(R.id.editDecs);
        btnAddComplaint = (Button) findViewById(R.id.btnAddComplaint);
        AutoMemId = (AutoCompleteTextView) findViewById(R.id.AutoMemId);
        layBalanceComplaint = (LinearLayout) findViewById(R.id.layBalanceComplaint);

        // Starts the downline request early; its result lands in getBalTransDownlineList, which
        // needs AutoMemId, so the view lookups above must come first.
        runBalTranDownlineListAsync();
        // Opens the soft keyboard when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Add Complaint");
            // The plain title set above is replaced by this span, which colours the whole "Add
            // Complaint" text with logocolor.
            SpannableString s1 = new SpannableString("Add Complaint");
            s1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)),
                    0, "Add Complaint".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s1);
        }

        spSubject = (Spinner) findViewById(R.id.spSubject);
        SubjectAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                SpinnerData.ComplaintSubjectDistri);
        SubjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSubject.setAdapter(SubjectAdapter);
        spSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Subject = SpinnerData.ComplaintSubjectDistri[position];
                // For example, picking "Other Complaint" hides the balance fields and sets
                // complaintType to OTHER, while picking "Balance Transfer" shows them and sets
                // complaintType to "Balance Transfer".
                if (SpinnerData.ComplaintSubjectDistri[position].equals("Other Complaint")) {
                    layBalanceComplaint.setVisibility(View.GONE);
                    complaintType = "OTHER";
                } else {
                    layBalanceComplaint.setVisibility(View.VISIBLE);
                    complaintType = Subject;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnAddComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    Description = editDecs.getText().toString().trim();
                    // Amount is read from its field only for the Balance Transfer subject.
                    if (Subject.equals("Balance Transfer")) {
                        Amount = editAmount.getText().toString().trim();
                    }
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText("Confirm");
                    sweetAlertDialog.setContentText(
                            String.format("Are You Sure To Raise This Complaint")
                    );
                    sweetAlertDialog.setCancelText("No");
                    sweetAlertDialog.setConfirmText("Yes");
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
                            // The progress dialog is shown before the request starts; getStatus or
                            // getErrorMsg dismisses it, or runAddComplaintAsync does so itself
                            // when there is no network.
                            pDialog.showPDialog();
                            runAddComplaintAsync();
                            sweetAlertDialog.dismiss();
                        }
                    });

                    sweetAlertDialog.show();
                    // Looked up after show(), once the dialog has built its views; a null check
                    // guards each button.
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    if (btn != null) {
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                    }
                    if (btn1 != null) {
                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.grey));
                    }
                }
            }
        });

        AutoMemId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // AutoCompleteTextView writes the chosen text into the field before it calls this
                // listener, so the text watcher clears RegId first and this line then sets it, and
                // the pick survives.
                BalTransDownlinePojo city = (BalTransDownlinePojo) parent.getItemAtPosition(position);
                RegId = city.getRegid();
            }
        });
        // A typed member text clears the picked id, so Validation() asks for a pick again.
        AutoMemId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RegId = "";
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The month from the picker counts from zero, hence the +1, and %02d pads to two
                // digits, so day 5 with month index 2 becomes "0503" followed by the four-digit
                // year, which UserInfo.getTime then turns into both display forms.
                String date = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                sendDate = UserInfo.getTime(date, "ddMMyyyy", "dd/MM/yyyy");
                String formatDate = UserInfo.getTime(date, "ddMMyyyy", "dd MMMM yyyy");
                txDate.setText(formatDate);
            }

        };

        txDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar on each click makes the picker open on the current day, not on
                // the date picked last time.
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(context, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Sends the user's recharge_id and regid; the list arrives in getBalTransDownlineList. When
     * offline it only shows the internet error, and the member field then has no suggestions.
     */
    public void runBalTranDownlineListAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            BalTransDownlineAsync async = new BalTransDownlineAsync();
            async.delegate = this;
            async.execute(UserInfo.recharge_id, UserInfo.regid);
        } else {
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Message")
                    .setCustomImage(R.mipmap.ic_launcher)
                    .setContentText(AllMessages.internetError)
                    .show();
        }
    }

    /**
     * Checks run in order and the first one that fails sets its error or toast and returns false.
     * For example, with the Balance Transfer subject and a member name typed but not picked, RegId
     * is empty, so the check fails with "Please Select Member From Downline" before the amount is
     * checked. A description is required for every subject.
     */
    private boolean validation() {

        // Position 0 counts as nothing picked, so the first entry of ComplaintSubjectDistri serves
        // as a prompt.
        if (spSubject.getSelectedItemPosition() < 1) {
            Toast.makeText(context, "Please Select Subject", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // The member, amount and date checks apply only when the subject text contains
            // "Balance Transfer".
            if (Subject.contains("Balance Transfer")) {
                if (AutoMemId.getText().toString().equals("")) {
                    AutoMemId.setError("Please Select Member");
                    return false;
                } else if (RegId.equals("")) {
                    AutoMemId.setError("Please Select Member From Downline");
                    return false;
                } else if (editAmount.getText().toString().equals("")) {
                    editAmount.setError("Please Enter Amount");
                    return false;
                } else if (txDate.getText().toString().equals("")) {
                    txDate.setError("Please Select Date");
                    return false;
                }
            }
            if (editDecs.getText().toString().equals("")) {
                editDecs.setError("Please Enter Description");
                return false;
            }

        }
        return true;
    }

    /**
     * Resets the on-screen fields; clearing the member field also clears RegId through its text
     * watcher. The stored sendDate and Amount keep their values.
     */
    private void clear() {
        spSubject.setSelection(0);
        AutoMemId.setText("");
        editAmount.setText("");
        txDate.setText("");
        editDecs.setText("");
    }

    /**
     * Sends eight strings in this order: recharge_id, regid, Amount, the description text read
     * fresh from its field, RegId, sendDate, Subject and complaintType.
     */
    private void runAddComplaintAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            BalanceTransferComplaintAsync async = new BalanceTransferComplaintAsync();
            async.delegate = this;
            async.execute(UserInfo.recharge_id,
                    UserInfo.regid,
                    Amount,
                    editDecs.getText().toString(),
                    RegId,
                    sendDate,
                    Subject,
                    complaintType
            );
        } else {
            // No callback will come when offline, so the progress dialog shown at confirmation is
            // dismissed here.
            pDialog.dismissPDialog();
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText("Message");
            sweetAlertDialog.setContentText(AllMessages.internetError);
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
            sweetAlertDialog.show();
            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        }
    }

    private void runOtherComplaintAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            BalanceTransferComplaintAsync async = new BalanceTransferComplaintAsync();
            async.delegate = this;
            async.execute(UserInfo.recharge_id,
                    UserInfo.regid,
                    "",
                    editDecs.getText().toString(),
                    "",
                    "",
                    Subject
            );
        } else {
            pDialog.dismissPDialog();
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText("Message");
            sweetAlertDialog.setContentText(AllMessages.internetError);
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
            sweetAlertDialog.show();
            Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        }
    }

    @Override
    public void getForgetPassword(ArrayList<ForgetPasswordPojo> list) {
    }

    @Override
    public void getStatus(final ArrayList<StatusResponcePojo> stats) {
        pDialog.dismissPDialog();
        if (stats != null) {
            for (StatusResponcePojo obj : stats) {
                // Only the exact text "Complaint not submitted" counts as a failure; any other
                // status text is shown as a success.
                if (obj.getStatus().equals("Complaint not submitted")) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                    sweetAlertDialog.setTitleText("Message");
                    sweetAlertDialog.setContentText(obj.getStatus());
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
                    sweetAlertDialog.show();
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    if (btn != null) {
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                    }
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                    sweetAlertDialog.setTitleText("Message");
                    sweetAlertDialog.setContentText(obj.getStatus());
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // The form is reset only after the user acknowledges the success
                            // message.
                            clear();
                        }
                    });
                    sweetAlertDialog.show();
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    if (btn != null) {
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                    }
                }
            }
        }
    }

    @Override
    public void getErrorMsg(String msg) {
        pDialog.dismissPDialog();
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Message");
        sweetAlertDialog.setContentText(AllMessages.wrongResponce);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialog.show();
        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }

    @Override
    public void getBalTransDownlineList(ArrayList<BalTransDownlinePojo> list) {
        // Fills the member autocomplete with the downline list, each row drawn with the
        // autocomplete_adapter layout.
        AutocompleteTextAdapter adapter = new AutocompleteTextAdapter(this, R.layout.autocomplete_adapter, list);
        AutoMemId.setAdapter(adapter);
        // A threshold of 1 makes suggestions appear from the first typed character.
        AutoMemId.setThreshold(1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
