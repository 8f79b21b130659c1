/*
 * Shows one stock request passed in through intent extras and lets the user either accept it with
 * a bill number or reject it with a reason chosen from a spinner, depending on the "PressBtn"
 * extra. onCreate reads the extras, picks the title and the visible input row, and wires the
 * confirm button through validation, a SweetAlert confirmation, then runAcceptRequestAsync or
 * runRejectRequestAsync. Those start an async task with this activity as delegate, so the result
 * returns through the IStatusResponce callbacks getStatus or getErrorMsg. The shared pDialog spans
 * the time from confirmation to that callback.
 */
package com.lanbefen.epoketrechargeappnew.report;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.AcceptStockRequestAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.RejectStockRequestAsync;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.MainActivity;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.SpinnerData;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

/**
 * Implements IStatusResponce so the async tasks can report back; only getStatus and getErrorMsg do
 * work here.
 */
public class AcceptRejectStockActivity extends AppCompatActivity implements IStatusResponce {
    TextView txtRequestId, txtSenderName, txtSenderNumber, txtAmount, txtPayMode;
    EditText edtBillNo;
    /**
     * Held as a field so the anonymous listeners below can reach the activity for dialogs, toasts
     * and the network check, where this would mean the listener.
     */
    Context context = this;
    NetworkState Ns = new NetworkState();
    LinearLayout layBillNo, layReason;
    Button btnConfirm, btnReject;
    Spinner spReason;
    /**
     * The str fields and pressBtn come from the launching extras; title is set in onCreate and
     * reused in the confirmation text; Reason is updated by the spinner listener and sent only on
     * reject.
     */
    String strRequestId, strSenderName, strSenderNumber, strAmount, strPayMode, pressBtn, title, strID, Reason;
    /**
     * Shared between the confirm listener, the no-network branches and the callbacks, which each
     * dismiss it.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_reject_stock);
        layBillNo = (LinearLayout) findViewById(R.id.layBillNo);
        layReason = (LinearLayout) findViewById(R.id.layReason);

        // The launching intent must carry these extras, since pressBtn is dereferenced right away
        // for the title and layout choice.
        Bundle b = getIntent().getExtras();
        strRequestId = b.getString("txtRequestId");
        strSenderName = b.getString("txtSenderName");
        strSenderNumber = b.getString("txtSenderNumber");
        strAmount = b.getString("txtAmount");
        strPayMode = b.getString("txtPayMode");
        pressBtn = b.getString("PressBtn");
        strID = b.getString("id");

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title is chosen by substring match, while the layout choice, validation and
            // dispatch below use exact equals.
            if (pressBtn.contains("btnAccept")) {
                title = "Accept Request";
            } else if (pressBtn.contains("btnReject")) {
                title = "Reject Request";
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
            // Replaces the plain title set just above with one colored in logocolor over its full
            // length, from 0 to title.length().
            SpannableString s = new SpannableString(title);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);

        }

        txtRequestId = (TextView) findViewById(R.id.txtRequestId);
        txtSenderName = (TextView) findViewById(R.id.txtSenderName);
        txtSenderNumber = (TextView) findViewById(R.id.txtSenderNumber);
        txtAmount = (TextView) findViewById(R.id.txtAmount);
        txtPayMode = (TextView) findViewById(R.id.txtPayMode);
        txtRequestId = (TextView) findViewById(R.id.txtRequestId);
        edtBillNo = (EditText) findViewById(R.id.edtBillNo);

        txtRequestId.setText(strRequestId);
        txtSenderName.setText(strSenderName);
        txtSenderNumber.setText(strSenderNumber);
        txtAmount.setText(strAmount);
        txtPayMode.setText(strPayMode);

        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        spReason = (Spinner) findViewById(R.id.spReason);

        // Any pressBtn other than exactly "btnAccept" shows the reason row, so reject mode is the
        // fallback for the layout and for validation.
        if (pressBtn.equals("btnAccept")) {
            layReason.setVisibility(View.GONE);
            layBillNo.setVisibility(View.VISIBLE);
        } else {
            layReason.setVisibility(View.VISIBLE);
            layBillNo.setVisibility(View.GONE);
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation appears only when validation passes; otherwise validation has
                // already shown an error and nothing else happens.
                if (validation()) {

                    SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    dialog.setTitleText("Confirm");
                    // The title fills the placeholder, for example "Are you sure to Accept Request
                    // ?".
                    dialog.setContentText(String.format("Are you sure to %s ?", title));
                    dialog.setCancelText("Cancel");
                    dialog.setConfirmText("OK");
                    dialog.showCancelButton(true);
                    dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // On this path pDialog has not been shown yet, because it is shown
                            // only in the confirm listener.
                            dialog.dismiss();
                            pDialog.dismiss();
                        }
                    });
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // Show progress dialog
                            if (pressBtn.equals("btnAccept")) {
                                // The progress dialog appears before the request task starts. The
                                // dialog is not cancelable and is dismissed in getStatus or
                                // getErrorMsg, or right away when there is no network.
                                pDialog.show();
                                runAcceptRequestAsync();
                            } else if (pressBtn.equals("btnReject")) {
                                pDialog.show();
                                runRejectRequestAsync();
                            }
                            // Runs after the task has started or after the no-network toast, so
                            // the progress dialog is already up or already closed.
                            dialog.dismiss();
                        }
                    }).show();

                    // Color the dialog buttons
                    Button ok_btn = (Button) dialog.findViewById(R.id.confirm_button);
                    // Looked up after show(), once the dialog's layout exists; the null checks
                    // skip coloring when a button is not found.
                    Button cancel_btn = (Button) dialog.findViewById(R.id.cancel_button);

                    if (ok_btn != null) {
                        ok_btn.setBackgroundColor(ok_btn.getResources().getColor(R.color.blue));
                    }
                    if (cancel_btn != null) {
                        cancel_btn.setBackgroundColor(ok_btn.getResources().getColor(R.color.grey));

                    }

                }
            }
        });
        //set adapter
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, SpinnerData.Reason);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spReason.setAdapter(adapter);

        spReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Keeps Reason equal to the visible item; validation checks the spinner itself,
                // while the reject task sends this field.
                Reason = SpinnerData.Reason[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Returns false and shows feedback on the first failed check. In accept mode the bill number
     * must be non-blank after trim, so "  " fails and focuses the field with an error; in every
     * other mode the selected reason must not be the "Reason" placeholder entry.
     */
    private boolean validation() {

        if (pressBtn.equals("btnAccept")) {
            if (edtBillNo.getText().toString().trim().equals("")) {
                edtBillNo.setError("Please enter bill number");
                edtBillNo.requestFocus();
                return false;
            }
        } else {
            // getSelectedItem returns the array element itself, so this compares against the
            // literal entry text.
            if (spReason.getSelectedItem().equals("Reason")) {
                Toast.makeText(context, "Please select reason", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Starts the accept task only with a connection. Its arguments are positional: recharge_id,
     * regid, request id, amount, trimmed bill number, then strID, so the order must match what
     * AcceptStockRequestAsync reads.
     */
    private void runAcceptRequestAsync() {
        if (Ns.isNetworkConnectionAvailable(context)) {
            AcceptStockRequestAsync acceptStockRequestAsync = new AcceptStockRequestAsync();
            acceptStockRequestAsync.delegate = this;
            acceptStockRequestAsync.execute(UserInfo.recharge_id, UserInfo.regid, strRequestId, strAmount, edtBillNo.getText().toString().trim(), strID);
        } else {
            // No task starts on this branch, so no callback will close the progress dialog; it is
            // closed here instead.
            pDialog.dismiss();
            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as the accept path, but the argument order differs: Reason comes before strID and
     * the amount is last.
     */
    private void runRejectRequestAsync() {
        if (Ns.isNetworkConnectionAvailable(context)) {
            RejectStockRequestAsync rejectStockRequestAsync = new RejectStockRequestAsync();
            rejectStockRequestAsync.delegate = this;
            rejectStockRequestAsync.execute(UserInfo.recharge_id, UserInfo.regid, strRequestId, Reason, strID, strAmount);
        } else {
            pDialog.dismiss();
            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow enabled in onCreate closes this screen; the super call still runs for every
        // item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getForgetPassword(ArrayList<ForgetPasswordPojo> forgetPasswordPojos) {

    }

    @Override
    public void getStatus(ArrayList<StatusResponcePojo> statusResponcePojos) {

        // Dismisses the progress dialog first, then shows one dialog per status entry, so two
        // entries stack two dialogs and an empty list shows none, leaving the user on this screen.
        pDialog.dismiss();
        for (StatusResponcePojo poj : statusResponcePojos) {
            String msg = poj.getStatus();

            // A substring match on the status text picks the error style; any other message,
            // whatever it says, is shown with the success style.
            if (msg.contains("Insufficient balance to complete")) {
                // show message
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                dialog.setTitleText("Message");
                dialog.setContentText(msg);
                dialog.setConfirmText("OK");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // OK opens MainActivity with type "GPRS"; this activity is not finished
                        // here.
                        Intent intent = new Intent(context, MainActivity.class);
                        Bundle b = new Bundle();
                        b.putString("type", "GPRS");
                        intent.putExtras(b);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).show();
                Button ok_btn = (Button) dialog.findViewById(R.id.confirm_button);

                if (ok_btn != null) {
                    ok_btn.setBackgroundColor(ok_btn.getResources().getColor(R.color.blue));
                }

            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText("Message");
                dialog.setContentText(msg);
                dialog.setConfirmText("OK");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // Same navigation as the error branch, so both outcomes lead back to
                        // MainActivity only when OK is pressed.
                        Intent intent = new Intent(context, MainActivity.class);
                        Bundle b = new Bundle();
                        b.putString("type", "GPRS");
                        intent.putExtras(b);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).show();
                Button ok_btn = (Button) dialog.findViewById(R.id.confirm_button);

                if (ok_btn != null) {
                    ok_btn.setBackgroundColor(ok_btn.getResources().getColor(R.color.blue));
                }
            }
        }
    }

    @Override
    public void getErrorMsg(String msg) {

        // On failure the progress dialog is closed and the message is shown to the user.
        pDialog.dismiss();
        // The message is shown as given, and the user stays on this screen with inputs intact to
        // retry.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
