/*
 * Drives a two-step password change: the user enters old and new passwords, Saripaar annotations
 * check the new one, and ChangePasswordAsync sends the request. A status reply without the
 * wrong-old-password text leads to an OTP dialog with a 180-second countdown, which an incoming
 * SMS may fill. The code goes to ChangepasswordModel with the passwords saved in OldPass and
 * NewPass, and the result returns through IChangePassword. A success message opens LoginActivity,
 * and the OTP error text reopens the dialog. onValidationSucceeded must store the passwords before
 * any request or resend, and otpTimer is cancelled before each new countdown and on destroy.
 */
package com.lanbefen.epoketrechargeappnew.setting;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.ISmsListener;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.ChangePasswordAsync;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.loginUser.LoginActivity;
import com.lanbefen.epoketrechargeappnew.mainpackage.IncomingSms;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ChangePasswordActivity extends AppCompatActivity implements IStatusResponce, Validator.ValidationListener, IChangePassword {

    /**
     * Kept as a field so anonymous listeners can build dialogs and toasts without qualifying this.
     */
    Context context = this;
    EditText edtOldPass;
    /**
     * Saripaar checks this on validate(): at least 6 characters with the mixed case, digit and
     * symbol scheme, or the message is reported in onValidationFailed.
     */
    @Password(min = 6, scheme = Password.Scheme.ALPHA_NUMERIC_MIXED_CASE_SYMBOLS, message = "Password Should Contains Number,SplChar,CapsLater")
    private EditText passwordEditText;
    @ConfirmPassword
    private EditText confirmPasswordEditText;
    Button btnChange, btnCancel;
    Validator validator;
    /**
     * Set only in onValidationSucceeded and read later by runChangePasswordAsynk and
     * verifyOTPAsync, including on Resend, so they keep the last validated values.
     */
    String OldPass, NewPass, ConfirmPass;
    ProgressDialog progressDialog;
    AllMessages msg = new AllMessages();
    Dialog OTPDialog;
    EditText editOTP;
    CheckBox chkshow;
    /**
     * Shared by every OTPScreen call so a new countdown can cancel the old one.
     */
    CountDownTimer otpTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_change_password);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Change Password");
            SpannableString s = new SpannableString("Change Password");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Change Password".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }
        // The validator reads this activity's annotated fields and reports to
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);

        edtOldPass = (EditText) findViewById(R.id.edt_oldpass);
        passwordEditText = (EditText) findViewById(R.id.edt_newpass);
        confirmPasswordEditText = (EditText) findViewById(R.id.edt_confpass);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg.pleaseWait);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so it stays up until a callback dismisses it.
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        progressDialog.setCancelable(false);

        btnChange = (Button) findViewById(R.id.btn_change);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        chkshow = (CheckBox) findViewById(R.id.chk_show);
        ShowPassword();

        //////////////change password////////////////
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old password has no annotation, so it is checked here first. Only an exactly
                // empty field is rejected, and spaces are trimmed later in onValidationSucceeded.
                if (edtOldPass.getText().toString().equals("")) {
                    edtOldPass.setError(String.format(msg.pleaseEnter, "old password"));
                    edtOldPass.requestFocus();
                } else {
                    validator.validate();
                }
            }
        });
////////////////////////////////////////////////////
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Clear();
            }
        });
    }

    /**
     * Returns false and flags the field when the trimmed old password is empty, otherwise true.
     */
    public boolean changepassvalidation() {
        if (edtOldPass.getText().toString().trim().equals("")) {
            edtOldPass.setError(String.format(msg.pleaseEnter, "old password"));
            edtOldPass.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * Toggling the checkbox switches all three fields together between visible text and masked
     * password input.
     */
    public void ShowPassword() {
        chkshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    edtOldPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    edtOldPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

/////////////OTP Authentication screen///////////

    private void OTPScreen() {
        try {
            // A new dialog replaces OTPDialog on each call. It is not cancelable, so only Submit
            // or Resend closes it.
            OTPDialog = new Dialog(context, R.style.ThemeWithCorners);
            OTPDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
            OTPDialog.setContentView(R.layout.dialog_otp);
            OTPDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
            OTPDialog.setTitle("OTP");
            OTPDialog.setCancelable(false);
            OTPDialog.show();
            editOTP = (EditText) OTPDialog.findViewById(R.id.editOTP);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            final Button btnSubmit = (Button) OTPDialog.findViewById(R.id.btnSubmit);
            final Button btnResend = (Button) OTPDialog.findViewById(R.id.btnResend);
            final TextView txtMessage = (TextView) OTPDialog.findViewById(R.id.txtMessage);

            // Resend stays hidden until the countdown's onFinish shows it.
            btnResend.setVisibility(View.GONE);


            // When IncomingSms reports a message, its whole text is written into the OTP field.
            // Errors, such as a discarded view, are ignored.
            IncomingSms.forSmsListener(new ISmsListener() {
                @Override
                public void messageReceived(String messageText) {
                    try {
                        editOTP.setText(messageText);
                    } catch (Exception e) {
                    }
                }
            });


            //////////////////////////////////// OTP count down//////////////////////////
            if (otpTimer != null) {
                // Cancelling first stops an earlier countdown from also updating the message and
                // revealing Resend.
                otpTimer.cancel();
            }
            // Ticks about once a second for three minutes. Integer division truncates, so 59500 ms
            // remaining shows as 59.
            otpTimer = new CountDownTimer(180000, 1000) { // adjust the milli seconds here

                public void onTick(long millisUntilFinished) {
                    txtMessage.setText("seconds remaining: " + ((millisUntilFinished / 1000)));

                }

                public void onFinish() {
                    txtMessage.setText("Please click on Resend button if OTP is not Received");
                    btnResend.setVisibility(View.VISIBLE);
                }
            }.start();

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editOTP.getText().toString().equals("")) {
                        editOTP.setError(String.format(msg.pleaseEnter, "OTP"));
                        editOTP.requestFocus();
                    } else {
                        // The timer is stopped before verifying so it cannot show Resend on a
                        // closed dialog. The trimmed code is sent with the stored passwords.
                        otpTimer.cancel();
                        verifyOTPAsync(editOTP.getText().toString().trim());
                        OTPDialog.dismiss();
                    }
                }
            });

            btnResend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resend repeats the full change request with the same stored passwords. A
                    // matching reply in getStatus then opens a fresh OTP dialog.
                    runChangePasswordAsynk();
                    OTPDialog.dismiss();
                }
            });
            getWindow().setSoftInputMode(512);
            OTPDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the OTP through ChangepasswordModel with this activity as delegate, so the outcome
     * arrives in sendSuccessResponse or errorAlert, which dismiss the progress dialog.
     */
    private void verifyOTPAsync(String OTP) {
        ChangepasswordModel changepasswordModel = new ChangepasswordModel();
        changepasswordModel.delegate = this;
        changepasswordModel.verifyOTP(OldPass, NewPass, OTP);
        progressDialog.show();
    }

    public void Clear() {
        edtOldPass.setText("");
        passwordEditText.setText("");
        confirmPasswordEditText.setText("");
        edtOldPass.requestFocus();
    }

    /**
     * Requires OldPass and NewPass to be set already. The task receives them in the order old,
     * new, recharge id, registration id, and reports to this activity as its delegate.
     */
    public void runChangePasswordAsynk() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            progressDialog.show();

            ChangePasswordAsync changePasswordAsync = new ChangePasswordAsync();
            changePasswordAsync.delegate = this;
            changePasswordAsync.execute(OldPass, NewPass, UserInfo.recharge_id, UserInfo.regid);
        } else {
            Toast.makeText(context, msg.internetError, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A null or empty list shows the generic wrong-response error. Otherwise only the last entry's
     * status is used.
     */
    @Override
    public void getStatus(ArrayList<StatusResponcePojo> status) {
        progressDialog.dismiss();


        if (status != null && !status.isEmpty()) {
            String statuss = null;
            for (StatusResponcePojo responcePojo : status) {
                statuss = responcePojo.getStatus();
            }

            // Only a reply containing the wrong-old-password text stays an error. Any other text
            // takes the success branch, which opens the OTP dialog when confirmed.
            if (statuss.contains("Please enter valid oldpassword data")) {
                SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText("Message");
                alertDialog.setContentText(statuss);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
                // The confirm button is looked up after show(), when the dialog has built its
                // views. If it is not found, the recolouring is skipped.
                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }
            } else {
                SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                alertDialog.setTitleText("Message");
                alertDialog.setContentText(statuss);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        OTPScreen();
                    }
                }).show();
                Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }
            }

        } else {
            progressDialog.dismiss();
            SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            alertDialog.setTitleText("Message");
            alertDialog.setCustomImage(R.mipmap.ic_launcher);
            alertDialog.setContentText(msg.wrongResponce).show();
        }
    }

    /**
     * Empties all three fields after a successful change, once the login screen has been started.
     */
    private void clear() {
        edtOldPass.setText("");
        passwordEditText.setText("");
        confirmPasswordEditText.setText("");
        edtOldPass.requestFocus();
    }
/////////////////////////////Move To Login Page /////////////////////////////


    private void movToLogin() {
        // Opens LoginActivity with extra btnClick set to ChangePassword. This activity is not
        // finished, so it stays in the back stack.
        Intent logIntent = new Intent(this, LoginActivity.class);
        Bundle b = new Bundle();
        b.putString("btnClick", "ChangePassword");
        logIntent.putExtras(b);
        startActivity(logIntent);
    }

    /**
     * Left empty: this screen reacts only to getStatus among the IStatusResponce callbacks.
     */
    @Override
    public void getForgetPassword(ArrayList<ForgetPasswordPojo> pojo) {

    }

    @Override
    public void getErrorMsg(String error) {

    }


    /**
     * Cancelling the timer stops onTick and onFinish from touching dialog views after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow simply closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /////////// Implement Method ////////
    @Override
    public void onValidationSucceeded() {
        // These trimmed values are what every later request sends. The network is checked here and
        // again inside runChangePasswordAsynk.
        OldPass = edtOldPass.getText().toString().trim();
        NewPass = passwordEditText.getText().toString().trim();
        ConfirmPass = confirmPasswordEditText.getText().toString().trim();
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            runChangePasswordAsynk();
        } else {
            Toast.makeText(this, msg.internetError, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // getCollatedErrorMessage joins the messages of every failed rule on that view. Views that
        // are not EditTexts get a toast instead.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Receives the body of an HTTP 200 reply. Only the last entry's status counts, and an empty
     * list leaves it empty, so the error branch runs.
     */
    @Override
    public void sendSuccessResponse(ArrayList<StatusResponcePojo> object) {
        progressDialog.dismiss();
        String status = "";
        for (StatusResponcePojo st : object) {
            status = st.getStatus();
        }
        // Success is detected by substring. On confirm, the login screen opens and the fields are
        // cleared.
        if (status.contains("Your password has been changed successfully")) {
            SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            alertDialog.setTitleText("Message");
            alertDialog.setContentText(status);
            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    movToLogin();
                    clear();
                }
            }).show();
            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }

        } else {
            SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            alertDialog.setTitleText("Message");
            alertDialog.setContentText(status);
            // A final copy is needed because status is reassigned in the loop and the listener
            // below captures it.
            final String finalStatus = status;
            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Exact equality with the OTP error text reopens the OTP dialog for another
                    // attempt. Other errors just close the alert.
                    if (finalStatus.equals(msg.OTPErrorMsg)) {
                        OTPScreen();
                    }
                    sweetAlertDialog.dismiss();
                }
            }).show();

            Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
            if (btn != null) {
                btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
            }
        }

    }

    /**
     * Called by ChangepasswordModel with the wrong-response text for a non-200 reply or the
     * internet-error text on failure. It reopens the OTP dialog only when the text equals the OTP
     * error message.
     */
    @Override
    public void errorAlert(final String error) {
        progressDialog.dismiss();
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText("Message");
        alertDialog.setContentText(error);


        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (error.equals(msg.OTPErrorMsg)) {
                    OTPScreen();
                }
                sweetAlertDialog.dismiss();
            }
        }).show();
        Button btn = (Button) alertDialog.findViewById(R.id.confirm_button);
        if (btn != null) {
            btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
        }
    }
}
