package com.lanbefen.epoketrechargeappnew.progressDialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

/**
 * A "please wait" progress dialog that the user cannot cancel; it stays up until dismissPDialog.
 */
public class CustomProgressDialog implements IPDialog {

    ProgressDialog progressDialog;

    public CustomProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(AllMessages.pleaseWait);
        progressDialog.setCancelable(false);
    }

    @Override
    public void showPDialog() {
        progressDialog.show();
    }

    @Override
    public void dismissPDialog() {
        progressDialog.dismiss();
    }
}
