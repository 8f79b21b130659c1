/*
 * Shows one row per balance transfer with date and time, name, transfer id, mobile, amount and
 * closing balance, and lets some user types raise a complaint about a transfer. getView inflates a
 * fresh row each time and hides the complaint button for Retailer and ApiUser users. A complaint
 * tap either shows an error alert when the transfer is marked reversed, or opens a dialog that
 * collects a remark. When a network is available, that dialog then runs
 * BalanceTransferComplaintAsync with the context as its IStatusResponce delegate, so the hosting
 * context has to implement that interface.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.BalanceTransferComplaintAsync;
import com.lanbefen.epoketrechargeappnew.json.BalanceTransferReportPojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

import java.util.List;

public class BalanceTransferReportadapter extends ArrayAdapter<BalanceTransferReportPojo> {
    /**
     * Reassigned each time a complaint dialog opens; the submit listener dismisses whatever dialog
     * this field holds when it is clicked.
     */
    Dialog dialog;
    /**
     * Static, so one value is shared by every instance: it is set when a complaint dialog opens
     * and read again on submit, so the date sent is the one from the most recently opened dialog.
     */
    public static String txtDoc;
    Context context;
    List<BalanceTransferReportPojo> baltranlist;

    public BalanceTransferReportadapter(Context context, List<BalanceTransferReportPojo> baltranlist) {
        super(context, R.layout.activity_balance_transfer_reportadapter, baltranlist);
        this.context = context;
        this.baltranlist = baltranlist;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View rowView = inflater.inflate(R.layout.activity_balance_transfer_reportadapter, parent, false);
        TextView txtName = rowView.findViewById(R.id.txtName);
        TextView txtTxId = rowView.findViewById(R.id.txtTxId);
        TextView txtdate = rowView.findViewById(R.id.txtdate);
        TextView txtbalance = rowView.findViewById(R.id.txtbalance);
        TextView txtMobileNo = rowView.findViewById(R.id.txtMobileNo);
        TextView btnComplaint = rowView.findViewById(R.id.btnComplaint);
        TextView txtamount = rowView.findViewById(R.id.txtamount);
        // The button's background must be a GradientDrawable, or the cast throws before any row
        // data is set.
        GradientDrawable drawable = (GradientDrawable) btnComplaint.getBackground();
        drawable.setColor(Color.parseColor("#fa662b"));

        // 1. set data
        BalanceTransferReportPojo finalLast;
        finalLast = new BalanceTransferReportPojo();
        finalLast = baltranlist.get(position);

        // finalLast is assigned twice and so cannot be captured by the anonymous listener; this
        // final copy can.
        final BalanceTransferReportPojo finalLast1 = finalLast;
        txtdate.setText(finalLast.getDOC() + " " + finalLast.getTIME());
        txtName.setText(finalLast.getNAME());
        txtTxId.setText(finalLast.getBalanceTransferID());
        txtMobileNo.setText(finalLast.getMobileNumber());
        // If UserInfo.usertype is null, equals throws, the exception is swallowed and the button
        // stays visible.
        try {
            if (UserInfo.usertype.equals(UserType.Retailer) || UserInfo.usertype.equals(UserType.ApiUser)) {
                btnComplaint.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        btnComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "True" counts as reversed; "true" or any other value opens
                // the complaint dialog.
                if (finalLast1.getISReverse().equals("True")) {
                    errorRequest();
                } else {
                    // The raw TRANSAMT string is passed on, so the dialog shows "12.5" where the
                    // row shows "12.50".
                    runBalanceComplaintAsync(finalLast1.getNAME(), finalLast1.getTRANSAMT(), finalLast1.getBalanceTransferID(), finalLast1.getDOC());
                }
            }
        });


        // 2. Transaction amount and closing balance
        try {
            // Both values share one try, so if the amount fails to parse, the closing balance is
            // not set either.
            txtamount.setText(String.format("%.02f", Float.parseFloat(finalLast.getTRANSAMT())));
            txtbalance.setText(String.format("%.02f", Float.parseFloat(finalLast.getCLBAL())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Even positions get white backgrounds and odd ones grey, giving striped rows.
        if (position % 2 == 0) {
            rowView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            rowView.setBackgroundColor(getContext().getResources().getColor(R.color.grey));
        }

        return rowView;
    }

    /**
     * Shows a single-button error alert whose confirm action only closes it.
     */
    private void errorRequest() {

        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("Message");
        pDialog.setContentText("Balance Is Already Reverse");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        }).show();


        // The button lookup comes after show(), and the null check keeps the default colour when
        // no view has that id.
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }


    }


    /**
     * Builds and shows the complaint form for one transfer, filling name, amount, id and date from
     * the clicked row.
     */
    private void runBalanceComplaintAsync(String name, final String Amount, final String TxId, String txtDoc) {
        dialog = new Dialog(context, R.style.ThemeWithCorners);

        // Android requires requestWindowFeature before setContentView; the feature icon is set
        // only after the content view exists.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_balance_complaint);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        dialog.setTitle("Complaint");

        TextView txtName = dialog.findViewById(R.id.txtName);
        TextView txtAmount = dialog.findViewById(R.id.txtAmount);
        TextView txtTxId = dialog.findViewById(R.id.txtTxId);
        EditText editRemark = dialog.findViewById(R.id.editRemark);
        TextView txtDate = dialog.findViewById(R.id.txtDate);
        Button button = dialog.findViewById(R.id.btnComplaint);
        txtName.setText(name);
        txtAmount.setText(Amount);
        txtTxId.setText(TxId);
        txtDate.setText(txtDoc);
        BalanceTransferReportadapter.txtDoc = txtDoc;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty remark is rejected, so a remark of spaces alone is accepted.
                if (editRemark.getText().toString().equals("")) {
                    editRemark.setError(String.format(AllMessages.pleaseEnter, "Remark"));
                    editRemark.requestFocus();
                } else {

                    // Without a network nothing happens and the dialog stays open with the remark
                    // kept.
                    if (NetworkState.isNetworkConnectionAvailable(context)) {
                        dialog.dismiss();

                        BalanceTransferComplaintAsync asy = new BalanceTransferComplaintAsync();
                        // The cast throws ClassCastException unless the adapter's context
                        // implements IStatusResponce.
                        asy.delegate = (IStatusResponce) context;
                        // The arguments are positional strings: recharge id, reg id, amount,
                        // remark, transfer id, date, then "Balance Transfer" twice.
                        asy.execute(UserInfo.recharge_id, UserInfo.regid, Amount, editRemark.getText().toString(),
                                TxId, BalanceTransferReportadapter.txtDoc, "Balance Transfer", "Balance Transfer");

                    }


                }
            }
        });

        // The submit listener is attached before the dialog is shown, so the button works from its
        // first display.
        dialog.show();
    }


}
