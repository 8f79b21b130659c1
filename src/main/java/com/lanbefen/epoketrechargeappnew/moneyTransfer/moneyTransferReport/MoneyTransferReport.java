/*
 * Activity that lets the user pick a from date and a to date, asks TransferReportPresenter to
 * fetch the money transfer report for that range, and lists the returned rows in a RecyclerView.
 * Each date picker writes two strings. A dd/MM/yyyy value is held in a field and handed to the
 * presenter through fromDate and toDate, and a dd MMM yyyy text is shown in the field. Pressing
 * the show button runs the presenter's validate, which calls back into this activity for field
 * errors, the progress dialog, alerts and getTransferReport. The activity also implements
 * IRefundModel and turns encrypted refund replies into alerts.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransferReport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.MoneyTransferReportAdapter;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityMoneyTransferReportBinding;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.RefundMoneyTransferSuccessPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.TransferReportPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IRefundModel;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.CustomDateFormate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class MoneyTransferReport extends AppCompatActivity implements ITransferReportView,IRefundModel {
    ActivityMoneyTransferReportBinding transferReportBinding;
    Context context = this;
    CustomProgressDialog pDialog;
    AlertImpl alert;
    LogWriter log = new LogWriter();
    ITransferReportPresenter iTransferReportPresenter;
    /**
     * Request-format dates, dd/MM/yyyy after a pick; an empty value makes validate flag that field
     * instead of sending a request.
     */
    String strFromDate = "", strToDate = "";
    Dialog VerifyDialog;
    /**
     * Recreated on each picker open so the dialog starts at the current day rather than at the
     * last selection.
     */
    Calendar myCalendar;
    /**
     * Assigned later in onCreate, after the click listeners that pass them to the pickers; a click
     * can only arrive after onCreate returns, so both are set by then.
     */
    DatePickerDialog.OnDateSetListener Frmdate, todate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates and binds the layout; every view access below goes through
        // transferReportBinding, so this must run first.
        transferReportBinding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_report);
        alert = new AlertImpl(this);
        pDialog = new CustomProgressDialog(this);
        // The presenter keeps this activity as its view, so validate and the reply handlers call
        // back into the methods below.
        iTransferReportPresenter = new TransferReportPresenter(this);
        // Both fields start on the current day: the shown text comes from getCurrentDateToShow and
        // the request values from getCurrentDate, so a report can be requested without picking any
        // date.
        transferReportBinding.edtFromDate.setText(CustomDateFormate.getCurrentDateToShow());
        transferReportBinding.edtToDate.setText(CustomDateFormate.getCurrentDateToShow());
        strFromDate = CustomDateFormate.getCurrentDate();
        strToDate = CustomDateFormate.getCurrentDate();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        transferReportBinding.recyclerView.setLayoutManager(mLayoutManager);
        transferReportBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());


        Toolbar toolbar = (Toolbar)
                findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Keeps the soft keyboard hidden when the window gets focus.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Transfer Report");

            // The plain title set above is replaced by a span covering the whole text, so the
            // title is drawn in R.color.logocolor.
            SpannableString spannableString = new SpannableString("Transfer Report");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Transfer Report".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spannableString);
        }

        transferReportBinding.edtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(context, Frmdate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        transferReportBinding.edtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(context, todate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        Frmdate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1; day and month are padded to
                // two digits so the string matches ddMMyyyy, e.g. day 5 and month index 2 give the
                // prefix 0503, followed by the year.
                String date_ship_time = String.format("%02d%02d%d", dayOfMonth, (month + 1), year);
                // The same ddMMyyyy string is parsed twice: once into the dd/MM/yyyy value sent in
                // the request, once into the dd MMM yyyy text shown in the field.
                strFromDate = CustomDateFormate.getTime(date_ship_time, "ddMMyyyy", "dd/MM/yyyy");
                String currentDate = CustomDateFormate.getTime(date_ship_time, "ddMMyyyy", "dd MMM yyyy");

                transferReportBinding.edtFromDate.setText(currentDate);
                // Clears any error set earlier by txtFromDateError once a date has been picked.
                transferReportBinding.edtFromDate.setError(null);
            }
        };
        todate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Same conversion as the from-date listener, writing strToDate and the to-date
                // field instead.
                String date_ship_time = String.format("%02d%02d%d", dayOfMonth, (month + 1), year);
                strToDate = CustomDateFormate.getTime(date_ship_time, "ddMMyyyy", "dd/MM/yyyy");
                String currentDate = CustomDateFormate.getTime(date_ship_time, "ddMMyyyy", "dd MMM yyyy");
                transferReportBinding.edtToDate.setText(currentDate);
                transferReportBinding.edtToDate.setError(null);

            }
        };

        transferReportBinding.btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All checking and the network call happen in the presenter; the from date is
                // checked before the to date.
                iTransferReportPresenter.validate();
            }
        });
    }

    @Override
    public void showPDialog() {
        pDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        pDialog.dismissPDialog();
    }

    /**
     * The refund reply is decrypted and parsed, and its message is shown through errorAlert. If
     * decryption or parsing fails, a generic message is shown instead.
     */
    @Override
    public void refundResponse(String response) {
        Cryptography_Android cryptography_android=new Cryptography_Android();
        try {
            String decrypt_refundResponse=cryptography_android.Decrypt(response);
            log.i("refundResponse", decrypt_refundResponse);
            RefundMoneyTransferSuccessPojo moneyTransferSuccessPojo = new Gson().fromJson(decrypt_refundResponse, RefundMoneyTransferSuccessPojo.class);
            alert.errorAlert(moneyTransferSuccessPojo.getMessage());
        }
        catch (Exception e){
            log.i("refundResponse", String.valueOf(e));
            alert.errorAlert("Unable to read the refund response.");
        }

    }

    /**
     * Same decryption and parsing as refundResponse, applied to the failure reply; the server
     * message, or the fallback text if decryption or parsing throws, goes to the error alert.
     */
    @Override
    public void refundFailResponse(String response) {
        Cryptography_Android cryptography_android=new Cryptography_Android();
        try {
            String decrypt_refundFailResponse=cryptography_android.Decrypt(response);
            log.i("refundFailResponse", decrypt_refundFailResponse);
            RefundMoneyTransferSuccessPojo moneyTransferSuccessPojo = new Gson().fromJson(decrypt_refundFailResponse, RefundMoneyTransferSuccessPojo.class);
            alert.errorAlert(moneyTransferSuccessPojo.getMessage());
        }
        catch (Exception e){
            log.i("refundFailResponse", String.valueOf(e));
            alert.errorAlert("Unable to read the refund response.");
        }

    }


    @Override
    public void errorAlert(String error) {
        alert.errorAlert(error);
    }

    @Override
    public void successAlert(String msg) {
        alert.successAlert(msg);
    }

    @Override
    public void txtFromDateError() {
        // AllMessages.pleaseSelect is used as a format pattern with the field label filled in;
        // focus moves to the field so its error is brought into view.
        transferReportBinding.edtFromDate.setError(String.format(AllMessages.pleaseSelect, "From Date"));
        transferReportBinding.edtFromDate.requestFocus();
    }

    @Override
    public void txtToDateError() {
        transferReportBinding.edtToDate.setError(String.format(AllMessages.pleaseSelect, "To Date"));
        transferReportBinding.edtToDate.requestFocus();
    }

    @Override
    public String fromDate() {
        // Returns the dd/MM/yyyy value from the last pick, or the getCurrentDate value set in
        // onCreate if no date was picked.
        String strdate = strFromDate;
        return strdate;
    }

    @Override
    public String toDate() {
        String strdate = strToDate;
        return strdate;
    }

    @Override
    public void getTransferReport(ArrayList<TransferReportPojo> moneyTransferPojoArrayList) {
        // A new adapter is built for each reply, so the previous list is replaced rather than
        // appended to; the activity itself is passed in addition to the context.
        MoneyTransferReportAdapter adapter = new MoneyTransferReportAdapter(context, this, moneyTransferPojoArrayList);
        transferReportBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen; super is still called
        // for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws the given text at (10, 10) on a single 100 by 100 page and writes it to sample.pdf in
     * a pdf/pdf folder under external storage.
     */
    public void stringtopdf(String transactionReportPojoArrayList) {
        String Root = Environment.getExternalStorageDirectory().toString();
        File Dir = new File(Root + "/pdf");
        File file = new File(Dir, "pdf");
        // mkdirs creates both the outer pdf folder and the nested pdf folder the file goes in.
        if (!file.exists()) {
            file.mkdirs();
        }
        FileOutputStream fOut = null;
        PdfDocument document = null;
        try {
            File myfile = new File(file, "sample" + ".pdf");
            // createNewFile does nothing if the file already exists; the stream opened next is not
            // in append mode, so it overwrites any earlier content.
            myfile.createNewFile();

            fOut = new FileOutputStream(myfile);

            document = new PdfDocument();

            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(100, 100, 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);

            Canvas canvas = page.getCanvas();

            Paint paint = new Paint();
            canvas.drawText(transactionReportPojoArrayList, 10, 10, paint);

            document.finishPage(page);

            document.writeTo(fOut);
        } catch (IOException e) {
            Log.i("error", e.getLocalizedMessage());
        } finally {
            // Both the document and the stream are closed in finally, even when writing fails;
            // either may still be null if an earlier step threw.
            if (document != null) {
                document.close();
            }
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    Log.i("error", String.valueOf(e));
                }
            }
        }

    }


    private void OTPDialog() {
    }
}
