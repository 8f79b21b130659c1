/*
 * Collects a member ID, amount and bill number, checks that none is blank, and asks for
 * confirmation. On confirmation it builds a text starting with "BAL" from the three fields, joined
 * by dots, passes it to SMSMainActivity.sendMessage and clears the form. The dialog is built only
 * when validation returns true, and only its "OK" button builds and sends the text. sendMessage
 * reads preferences that SMSMainActivity.onCreate assigns, so this screen relies on that activity
 * having been created earlier in the process.
 */
package com.lanbefen.epoketrechargeappnew.SMSReecharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanbefen.epoketrechargeappnew.R;

public class SMSBalnceTransferActivity extends AppCompatActivity {
    Button btn_transfer;
    EditText editBillNo;
    EditText edtamount;
    EditText edtmemberid;
    /**
     * Set when the object is built, so the anonymous listeners can use the activity as the
     * dialog's context.
     */
    Context context = this;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_balance_transfer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar()!= null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Replaced a few lines below by a spannable copy whose color span covers the whole
            // text, from 0 to its length.
            getSupportActionBar().setTitle("Balance Transfer");
            SpannableString s = new SpannableString("Balance Transfer");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Balance Transfer".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }

        this.editBillNo = findViewById(R.id.editBillNo);
        this.edtmemberid = findViewById(R.id.edtmemberid);
        this.edtamount = findViewById(R.id.edtamount);

        this.btn_transfer = findViewById(R.id.btn_transfer);
        this.btn_transfer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // On a blank field nothing else happens; validation has already marked the first
                // blank field.
                if (validation()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Message Confirm");
                    builder.setIcon(R.mipmap.ic_launcher);
                    // The preview joins member ID and amount, untrimmed, with a space and leaves
                    // out the bill number. Because the dialog is not cancelable, back and outside
                    // taps don't close it. "OK" sits in the negative slot and "Cancel" in the
                    // positive slot, so the confirm action is the negative button.
                    builder.setMessage(String.format("Content: %s", new Object[]{SMSBalnceTransferActivity.this.edtmemberid.getText().toString() + " " + SMSBalnceTransferActivity.this.edtamount.getText().toString()})).setCancelable(false).setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Fields are joined with "." after trimming, e.g. member "M101",
                            // amount "50", bill "7" give "BALM101.50.7". Validation compares
                            // trimmed text, so a field of only spaces is rejected and no segment
                            // is empty.
                            StringBuilder sb = new StringBuilder();
                            sb.append("BAL");
                            sb.append(SMSBalnceTransferActivity.this.edtmemberid.getText().toString().trim());
                            sb.append(".");
                            sb.append(SMSBalnceTransferActivity.this.edtamount.getText().toString().trim());
                            sb.append(".");
                            sb.append(SMSBalnceTransferActivity.this.editBillNo.getText().toString().trim());
                            SMSMainActivity.sendMessage(sb.toString(), SMSBalnceTransferActivity.this);
                            clear();
                        }
                    }).setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                        // Empty on purpose: the button only closes the dialog and leaves the form
                        // as typed.
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    private void clear() {
        this.edtmemberid.setText("");
        this.edtamount.setText("");
        this.editBillNo.setText("");
    }

    /**
     * Checks member ID, then amount, then bill number, and returns false at the first
     * trimmed-empty field after giving it an error and focus. Later blank fields get no error
     * until that one is filled.
     */
    private boolean validation() {
        if (this.edtmemberid.getText().toString().trim().equals("")) {
            this.edtmemberid.setError("Plese enter memeber ID");
            this.edtmemberid.requestFocus();
            return false;
        } else if (this.edtamount.getText().toString().trim().equals("")) {
            this.edtamount.setError("Plese enter amount ");
            this.edtamount.requestFocus();
            return false;
        } else if (this.editBillNo.getText().toString().trim().equals("")) {
            this.editBillNo.setError("Plese enter Bill No");
            this.editBillNo.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate closes this screen; every item still goes on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
