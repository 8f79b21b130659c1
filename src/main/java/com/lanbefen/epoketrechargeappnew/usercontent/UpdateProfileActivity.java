/*
 * Lets the user set their PAN and Aadhaar numbers and send each one to the server. The screen
 * fills all three fields from UserInfo and locks a PAN or Aadhaar that is already non-empty. Each
 * update button first runs its validation method, which stores the trimmed input in strPANNumber
 * or strAdharNumber. Only then does it start the matching Retrofit call, which sends that value
 * with UserInfo.recharge_id and UserInfo.regid. On a 200 reply the callback copies the value into
 * UserInfo and hides the button, so the field comes up locked the next time the screen opens.
 */
package com.lanbefen.epoketrechargeappnew.usercontent;

import android.databinding.DataBindingUtil;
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

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.alert.AlertImpl;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityUpdateProfileBinding;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileActivity extends AppCompatActivity {
    CustomProgressDialog pDialog;
    AlertImpl alert;

    /**
     * Filled by the validation methods and the PAN text watcher, and read by the web service
     * methods. A request sends whatever was last stored here, so validation must run before each
     * call.
     */
    String strPANNumber, strAdharNumber;
    ActivityUpdateProfileBinding updateProfileBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateProfileBinding = (ActivityUpdateProfileBinding) DataBindingUtil.setContentView(this, R.layout.activity_update_profile);
        alert = new AlertImpl(this);
        pDialog = new CustomProgressDialog(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Update");
            SpannableString s = new SpannableString("Update");
            // Colours the whole title, because the span runs from 0 to the length of "Update",
            // which is 6.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Update".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);

        }



        updateProfileBinding.editPan.setText(UserInfo.PanNumber);
        updateProfileBinding.editAdhar.setText(UserInfo.AadharNumber);
        updateProfileBinding.editGST.setText(UserInfo.GSTNumber);

        // A stored PAN is treated as final, so the field takes no focus or clicks and its button
        // is hidden. INVISIBLE keeps the button's space in the layout.
        if (!UserInfo.PanNumber.equals("")) {
            updateProfileBinding.editPan.setFocusable(false);
            updateProfileBinding.editPan.setClickable(false);
            updateProfileBinding.btnUpdatePAN.setVisibility(View.INVISIBLE);

        }
        if (!UserInfo.AadharNumber.equals("")) {
            updateProfileBinding.editAdhar.setFocusable(false);
            updateProfileBinding.editAdhar.setClickable(false);
            updateProfileBinding.btnUpdateAdhar.setVisibility(View.INVISIBLE);

        }


        updateProfileBinding.btnUpdateAdhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation fills strAdharNumber, which the request then sends. If validation
                // fails, the field shows an error and nothing is sent.
                if (adharValidation()) {
                    updateAdharWebservice();
                }
            }
        });
        updateProfileBinding.btnUpdatePAN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (panValidation()) {
                    updatePanWebservice();
                }
            }
        });

        updateProfileBinding.btnUpdateGST.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        updateProfileBinding.editPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // count is how many characters this edit inserted, not the length of the field. So
                // this branch runs only when ten characters arrive at once, as from a paste.
                // Typing one key at a time gives count 1 on every edit, and afterTextChanged does
                // the check instead.
                if (count == 10) {
                    strPANNumber = updateProfileBinding.editPan.getText().toString().trim();
                    // Five capital letters, four digits, then one capital letter, and matches()
                    // needs the whole string to fit. "ABCDE1234F" passes, while "abcde1234f" fails
                    // because lower case is not accepted.
                    Pattern p1 = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    Matcher m1 = p1.matcher(strPANNumber);

                    if (!m1.matches()) {
                        updateProfileBinding.editPan.setError(String.format(AllMessages.pleaseEnter, " Valid Pan number"));
                        updateProfileBinding.editPan.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // This check uses the full text length, so typing the tenth character triggers it.
                // A pasted ten-character value goes through both checks.
                if (s.length() == 10) {
                    strPANNumber = updateProfileBinding.editPan.getText().toString().trim();
                    Pattern p1 = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    Matcher m1 = p1.matcher(strPANNumber);

                    if (!m1.matches()) {
                        updateProfileBinding.editPan.setError(String.format(AllMessages.pleaseEnter, " Valid Pan number"));
                        updateProfileBinding.editPan.requestFocus();
                    }
                }
            }
        });

    }

    /**
     * Sends strPANNumber as panValidation left it, so calling this without a fresh validation
     * would send a stale value.
     */
    private void updatePanWebservice() {

        pDialog.showPDialog();
        new LogWriter();
        IWebServices iWebServices = IWebServices.retrofit.create(IWebServices.class);
        Call<ArrayList<StatusResponcePojo>> call = iWebServices.UpdatePanNumberWebservice(strPANNumber, UserInfo.recharge_id, UserInfo.regid);
        // enqueue runs the request in the background and returns at once. The result comes back
        // through one of the two callbacks below.
        call.enqueue(new Callback<ArrayList<StatusResponcePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<StatusResponcePojo>> call, Response<ArrayList<StatusResponcePojo>> response) {
                pDialog.dismissPDialog();

                try {
                    // Other status codes, and a null or empty body, show the generic error and
                    // change nothing.
                    if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                        ArrayList<StatusResponcePojo> statusResponsePojoArrayList = response.body();

                        // One success alert per element.
                        for (StatusResponcePojo statusResponsePojo : statusResponsePojoArrayList) {
                            alert.successAlert(statusResponsePojo.getStatus());
                            // Updating UserInfo makes onCreate lock the PAN field the next time
                            // this screen opens.
                            UserInfo.PanNumber = strPANNumber;
                            updateProfileBinding.btnUpdatePAN.setVisibility(View.INVISIBLE);

                        }
                    } else {
                        alert.errorAlert(AllMessages.wrongResponce);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StatusResponcePojo>> call, Throwable t) {
                pDialog.dismissPDialog();
                alert.errorAlert(AllMessages.wrongResponce);
            }
        });
    }

    private void updateAdharWebservice() {
        pDialog.showPDialog();
        new LogWriter();
        IWebServices iWebServices = IWebServices.retrofit.create(IWebServices.class);
        // Sends strAdharNumber as adharValidation set it, with the same two UserInfo ids as the
        // PAN request.
        Call<ArrayList<StatusResponcePojo>> call = iWebServices.UpdateAdhharNo(strAdharNumber, UserInfo.recharge_id, UserInfo.regid);
        call.enqueue(new Callback<ArrayList<StatusResponcePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<StatusResponcePojo>> call, Response<ArrayList<StatusResponcePojo>> response) {
                pDialog.dismissPDialog();

                try {
                    // This check has no isEmpty test. A 200 reply with an empty list loops zero
                    // times, so no alert appears and UserInfo.AadharNumber keeps its old value.
                    if (response.code() == 200 && response.body() != null) {
                        ArrayList<StatusResponcePojo> statusResponsePojoArrayList = response.body();

                        for (StatusResponcePojo statusResponsePojo : statusResponsePojoArrayList) {
                            alert.successAlert(statusResponsePojo.getStatus());
                            UserInfo.AadharNumber = strAdharNumber;
                            updateProfileBinding.btnUpdateAdhar.setVisibility(View.INVISIBLE);

                        }
                    } else {
                        alert.errorAlert(AllMessages.wrongResponce);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StatusResponcePojo>> call, Throwable t) {

                pDialog.dismissPDialog();
                alert.errorAlert(AllMessages.wrongResponce);
            }
        });
    }

    /**
     * Reads and trims the PAN text into strPANNumber even when the text turns out invalid. Returns
     * true only when all of it matches the PAN pattern. On false it marks the field with an error
     * and moves focus there.
     */
    boolean panValidation() {
        strPANNumber = updateProfileBinding.editPan.getText().toString().trim();
        Pattern p1 = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        Matcher m1 = p1.matcher(strPANNumber);
        if (!m1.matches()) {
            updateProfileBinding.editPan.setError(String.format(AllMessages.pleaseEnter, " Valid Pan number"));
            updateProfileBinding.editPan.requestFocus();

        } else {
            return true;
        }
        return false;
    }

    /**
     * Only the length is checked. Fewer than 12 characters fails with an error on the field, and
     * any text of 12 or more characters passes, whatever it contains.
     */
    boolean adharValidation() {
        strAdharNumber = updateProfileBinding.editAdhar.getText().toString().trim();
        if (strAdharNumber.length() < 12) {
            updateProfileBinding.editAdhar.setError(String.format(AllMessages.pleaseEnter, " Valid Aadhar number"));
            updateProfileBinding.editAdhar.requestFocus();
            return false;

        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen, and the item is still passed on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
