/*
 * Shows a read-only receipt. onCreate binds the layout, gives the toolbar a colored title, then
 * copies each string extra into its own text view. Nothing is fetched or computed here; the screen
 * displays only what the launching adapter passed, and the up arrow closes it.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransferReport;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityReportReceiptBinding;

/**
 * Receipt of one successful money transfer. MoneyTransferReportAdapter passes every value as a
 * string extra: TransType, TxId, AccountNo, Amount, BankName, BenifName, PayDate and SenderName.
 */
public class ReportReceiptActivity extends AppCompatActivity {

    ActivityReportReceiptBinding reportReceiptBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil both sets the content view and returns the binding whose generated
        // fields, such as toolbar and the txt views, are used below, so it must run before any of
        // them.
        reportReceiptBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_receipt);
        setSupportActionBar(reportReceiptBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            SpannableString s = new SpannableString("Receipt");
            // The span runs from 0 to the title's length, so all of "Receipt" takes the logo
            // color.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }

        // getExtras gives null for an intent without extras, so this screen must be started with
        // its extras; a single missing key only makes getString return null, and a TextView shows
        // null as empty.
        Bundle bundle = getIntent().getExtras();
        reportReceiptBinding.txtTransType.setText(bundle.getString("TransType"));
        reportReceiptBinding.txtTxId.setText(bundle.getString("TxId"));
        reportReceiptBinding.txtPayDate.setText(bundle.getString("PayDate"));
        reportReceiptBinding.txtSenderName.setText(bundle.getString("SenderName"));
        reportReceiptBinding.txtBenifName.setText(bundle.getString("BenifName"));
        reportReceiptBinding.txtBankName.setText(bundle.getString("BankName"));
        reportReceiptBinding.txtAccountNo.setText(bundle.getString("AccountNo"));
        // The amount is shown exactly as passed, with no formatting or currency sign added here.
        reportReceiptBinding.txtAmount.setText(bundle.getString("Amount"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
