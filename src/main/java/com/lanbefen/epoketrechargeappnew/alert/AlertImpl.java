/*
 * Implements IAlert with SweetAlertDialog popups titled "Message" whose single OK button only
 * dismisses the dialog. successAlert and errorAlert differ only in the dialog type passed to the
 * constructor. Both recolour the confirm button with the app's blue after showing the dialog.
 */
package com.lanbefen.epoketrechargeappnew.alert;

import android.content.Context;
import android.widget.Button;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.R;

public class AlertImpl implements IAlert {
    Context context;

    public AlertImpl(Context context) {
        this.context = context;
    }

    @Override
    public void successAlert(String msg) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText("Message");
        pDialog.setContentText(msg);
        pDialog.setConfirmText("OK");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).show();
        // The confirm button is looked up only after show(), which builds the dialog's content. If
        // the lookup still returns null, the library's default button colour stays.
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }

    @Override
    public void errorAlert(String msg) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("Message");
        pDialog.setContentText(msg);
        pDialog.setConfirmText("OK");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).show();
        // Same post-show lookup as in successAlert, so the error dialog's button gets the same
        // blue.
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }

    @Override
    public void warningAlert(String msg) {
    }
}
