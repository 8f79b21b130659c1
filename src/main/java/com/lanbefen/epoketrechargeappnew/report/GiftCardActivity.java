/*
 * Collects a gift-card order (quantity, receiver name, receiver number, address, state, city, pin
 * code) from a data-bound form and sends it through AddGiftCardWebservice. Tapping Add runs
 * validation(). Only if every field is filled does a warning dialog appear, and its confirm button
 * calls addGiftCardWebservice(), which checks connectivity before sending the seven values. The
 * activity sets itself as the service's delegate and implements IStatusResponce, so replies can
 * arrive through getStatus, which shows success dialogs and clears the form, or through
 * getErrorMsg, which shows an error dialog. The toolbar Up button closes the screen.
 */
package com.lanbefen.epoketrechargeappnew.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.AddGiftCardWebservice;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityGiftCardBinding;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;

import java.util.ArrayList;

public class GiftCardActivity extends AppCompatActivity implements IStatusResponce {
/**
 * Generated binding that holds every form field; onCreate assigns it before any listener or
 * callback can read it.
 */
ActivityGiftCardBinding activityGiftCardBinding;
    /**
     * Keeps a reference to the activity for dialogs and toasts created inside anonymous listeners,
     * where `this` would mean the listener instead.
     */
    Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      activityGiftCardBinding= DataBindingUtil.setContentView(this,R.layout.activity_gift_card);

        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The keyboard is forced open on entry because the screen is a text-entry form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Gift Card");
            SpannableString s = new SpannableString("Gift Card");
            // The second setTitle replaces the plain title with a span coloured in logocolor,
            // covering characters 0 to 9 of "Gift Card".
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Gift Card".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }
        activityGiftCardBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    // The request is not sent here; it waits until the user confirms, and nothing
                    // is sent if the dialog is dismissed.
                    SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setTitleText("Confirm");
                    pDialog.setContentText(String.format("Are you sure to Add Gift Card?"));
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // The request starts before this confirmation dialog is dismissed.
                            addGiftCardWebservice();
                            sDialog.dismiss();
                        }
                    }).show();
                        // The button is looked up after show() so the dialog's content view
                        // already exists; the null check covers a layout without this id.
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        if (btn != null) {
                            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                        }

                }
            }
        });
    }

    private void addGiftCardWebservice() {
        boolean isNetworkAvaliable = NetworkState.isNetworkConnectionAvailable(context);
        if (isNetworkAvaliable) {
            // The delegate is set before the call so a reply can reach this activity's
            // IStatusResponce callbacks.
            AddGiftCardWebservice webservice=new AddGiftCardWebservice();
            webservice.delegate=this;
            // Argument order matters: quantity, name, number, address, state, city, pin. Only
            // quantity is trimmed; the other fields are passed exactly as typed.
            webservice.webserviceMethod(activityGiftCardBinding.editQuantity.getText().toString().trim(),
                    activityGiftCardBinding.editReceiverName.getText().toString(),
                    activityGiftCardBinding.editReceiverNumber.getText().toString(),
                    activityGiftCardBinding.editAddress.getText().toString(),
                    activityGiftCardBinding.editState.getText().toString(),
                    activityGiftCardBinding.editCity.getText().toString(),
                    activityGiftCardBinding.editPinCode.getText().toString());
        } else {
            // No request is sent and the form keeps its contents, so the user can retry after
            // reconnecting.
            Toast.makeText(context,"Internet connection not available",Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Checks the fields in form order and stops at the first empty one, setting its error text and
     * focus. For example, quantity "2" with an empty receiver name flags receiver name and returns
     * false. A value of only spaces is not equal to "" and passes.
     */
    private boolean validation()
    {
        if (activityGiftCardBinding.editQuantity.getText().toString().equals(""))
        {
            activityGiftCardBinding.editQuantity.setError("Please enter Quantity");
            activityGiftCardBinding.editQuantity.requestFocus();
            return false;
        }
        else if (activityGiftCardBinding.editReceiverName.getText().toString().equals(""))
        {
            activityGiftCardBinding.editReceiverName.setError("Please enter Receiver Name");
            activityGiftCardBinding.editReceiverName.requestFocus();
            return false;
        }
        else if (activityGiftCardBinding.editReceiverNumber.getText().toString().equals(""))
        {
            activityGiftCardBinding.editReceiverNumber.setError("Please enter Mobile No");
            activityGiftCardBinding.editReceiverNumber.requestFocus();
            return false;
        }
        else if (activityGiftCardBinding.editAddress.getText().toString().equals(""))
        {
            activityGiftCardBinding.editAddress.setError("Please enter Address");
            activityGiftCardBinding.editAddress.requestFocus();
            return false;
        }
        else if (activityGiftCardBinding.editState.getText().toString().equals(""))
        {
            activityGiftCardBinding.editState.setError("Please enter State");
            activityGiftCardBinding.editState.requestFocus();
            return false;
        }
        else if (activityGiftCardBinding.editCity.getText().toString().equals(""))
        {
            activityGiftCardBinding.editCity.setError("Please enter City");
            activityGiftCardBinding.editCity.requestFocus();
            return false;
        }
        else if (activityGiftCardBinding.editPinCode.getText().toString().equals(""))
        {
            activityGiftCardBinding.editPinCode.setError("Please enter Pin");
            activityGiftCardBinding.editPinCode.requestFocus();
            return false;
        }
        return true;
    }
    /**
     * Required by IStatusResponce; this screen does nothing with it.
     */
    @Override
    public void getForgetPassword(ArrayList<ForgetPasswordPojo> forgetPasswordPojos) {

    }

    @Override
    public void getStatus(ArrayList<StatusResponcePojo> statusResponcePojos) {
        // One success dialog opens for each status entry, so an empty list shows nothing and
        // leaves the form filled. Any exception while building the dialogs is logged and reported
        // with a toast.
        try {
            for (StatusResponcePojo statusResponcePojo : statusResponcePojos) {
                SweetAlertDialog sDialog = new SweetAlertDialog(GiftCardActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                sDialog.setTitleText("Confirm");
                sDialog.setContentText(statusResponcePojo.getStatus());
                sDialog.setConfirmText("Ok");
                sDialog.setConfirmClickListener(new SweetAlertDialog
                        .OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The form is cleared only when OK is pressed, not as soon as the status
                        // arrives.
                        clear();
                        sDialog.dismiss();
                    }
                })
                        .show();
                Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }
            }
        }
        catch (Exception e)
        {
            Log.e("GiftCardActivity", "Could not show gift card status", e);
            Toast.makeText(getApplicationContext(), "Unable to show gift card status", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empties all seven fields that validation() checks, so the next order starts blank.
     */
    private void clear()
    {
        activityGiftCardBinding.editQuantity.setText("");
        activityGiftCardBinding.editReceiverName.setText("");
        activityGiftCardBinding.editReceiverNumber.setText("");
        activityGiftCardBinding.editAddress.setText("");
        activityGiftCardBinding.editState.setText("");
        activityGiftCardBinding.editCity.setText("");
        activityGiftCardBinding.editPinCode.setText("");
    }
    @Override
    public void getErrorMsg(String err) {
        // The form is not cleared here, so the user can correct the entry and resend.
        SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sDialog.setTitleText("Confirm");
        sDialog.setContentText(err);
        sDialog.setConfirmText("Ok");
        sDialog.setConfirmClickListener(new SweetAlertDialog
                .OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        })
                .show();
        Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
