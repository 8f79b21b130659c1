/*
 * Builds a recharge SMS of the form "operator code, number, amount" and hands it to
 * SMSMainActivity.sendMessage once the user confirms it. onCreate reads the "buttonname" extra and
 * picks one of four layouts (Mobile, Dth, Electricity, Postpaid). Each branch binds the shared
 * fields edt_Mobile, edt_Amount, sp_Operator and btn_Recharge to that layout's views and fills the
 * spinner from an Operator list. The recharge click runs validation(), formats and confirms the
 * message, then sends it and resets the form with clear(). In the Mobile and Postpaid layouts a
 * phone-book icon opens a contact picker, and onActivityResult writes the cleaned number back into
 * edt_Mobile.
 */
package com.lanbefen.epoketrechargeappnew.SMSReecharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.recharge.ItemData;
import com.lanbefen.epoketrechargeappnew.recharge.Operator;
import com.lanbefen.epoketrechargeappnew.recharge.SpinnerAdapter;

import java.util.ArrayList;

public class SMSRechargeActivity extends AppCompatActivity {
    /**
     * Replaced in onCreate by the operator list for the chosen screen, and the spinner adapter is
     * built on it, so each spinner row is one ItemData.
     */
    ArrayList<ItemData> list = new ArrayList<>();
    Spinner sp_Operator;
    /**
     * In the Electricity layout, edt_Mobile and edt_Amount are bound to the consumer-number and
     * amount views, so every later use reads those views instead.
     */
    EditText edt_Mobile, edt_Amount, txtConsNo, txtAmount;
    ImageView imgPhnBook;
    Button btn_Recharge, btn_Cancel, btnView;
    /**
     * buttonname decides both the layout and the validation rules; onCreate compares it
     * case-sensitively, while validation() ignores case.
     */
    String type, buttonname;
    static String receiver;
    ListView MobileListView, DTHListView, PostpaidListView;
    SwipeRefreshLayout swipeView;
    String MobileNumber, Amount;
    /**
     * Kept as a field so the dialog's OK listener can read, at click time, the text built by the
     * recharge click.
     */
    String msgstring;
    /**
     * Holds the activity for Toasts and the dialog builder inside anonymous listeners, where
     * "this" would be the listener.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras with a "buttonname" string; if a value matches
        // none of the four branches, btn_Recharge stays null when its listener is set below.
        Bundle b = getIntent().getExtras();
        type = b.getString("type");
        buttonname = b.getString("buttonname");

        //set layout according to button name
        if (buttonname.equals("Mobile")) {
            // setContentView must come before any findViewById in each branch, because lookups
            // search only the current content view.
            setContentView(R.layout.new_recharge_layout);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("Mobile Recharge");
                // The plain title is replaced by a SpannableString whose single span covers the
                // whole text, from index 0 to its length, in the logocolor colour.
                SpannableString s = new SpannableString("Mobile Recharge");
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getSupportActionBar().setTitle(s);
            }
            MobileListView = (ListView) findViewById(R.id.MobileList);
            edt_Mobile = (EditText) findViewById(R.id.edt_mobileno);
            edt_Amount = (EditText) findViewById(R.id.edt_amount);
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            imgPhnBook = (ImageView) findViewById(R.id.imgphonebook);
            swipeView = findViewById(R.id.swipe_refresh_layout);
            Operator operator = new Operator();
            // Each ItemData in this list supplies the operator code that the recharge click puts
            // first in the SMS.
            list = operator.getMobileSMSOpertor();
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            SpinnerAdapter adapter = new SpinnerAdapter(this, R.layout.spinner_layout, R.id.txt, list);
            sp_Operator.setAdapter(adapter);
            imgPhnBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Log.e("phone number", "Clicked");
                        // Picks one row from the phone-number table with request code 1; the
                        // chosen row arrives in onActivityResult.
                        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(contactPickerIntent, 1);
                    } catch (Exception ex) {

                        // Shown when the picker cannot be started, for example when no installed
                        // app handles the pick intent.
                        Toast.makeText(context, "Number is not in format" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
            btn_Recharge = (Button) findViewById(R.id.btn_recharge);
            btn_Cancel = (Button) findViewById(R.id.btn_cancel);
        } else if (buttonname.equals("Dth")) {
            // The DTH layout has no phone-book icon wired up, so its number is always typed by
            // hand.
            setContentView(R.layout.new_dth_layout);
            swipeView = findViewById(R.id.swipe_refresh_layout);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("DTH Recharge");
                SpannableString s = new SpannableString("DTH Recharge");
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getSupportActionBar().setTitle(s);
            }
            DTHListView = (ListView) findViewById(R.id.DTHList);
            edt_Mobile = (EditText) findViewById(R.id.edt_mobileno);
            edt_Amount = (EditText) findViewById(R.id.edt_amount);
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);

            btn_Recharge = (Button) findViewById(R.id.btn_recharge);
            btn_Cancel = (Button) findViewById(R.id.btn_cancel);
            Operator operator = new Operator();
            list = operator.getDthSMSOperator();
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            SpinnerAdapter adapter = new SpinnerAdapter(this, R.layout.spinner_layout, R.id.txt, list);
            sp_Operator.setAdapter(adapter);
        } else if (buttonname.equals("Electricity")) {
            setContentView(R.layout.activity_electricity_sms);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("Electricity");
                SpannableString s = new SpannableString("Electricity");
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getSupportActionBar().setTitle(s);
            }
            // The consumer-number view is stored in edt_Mobile, so clear(), validation() and the
            // SMS text all use it as the number field.
            edt_Mobile = (EditText) findViewById(R.id.txtConsNo);
            edt_Amount = (EditText) findViewById(R.id.txtAmount);
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            btn_Recharge = (Button) findViewById(R.id.btn_recharge);
            Operator operator = new Operator();
            // No cancel button is bound in this layout.
            list = operator.getElectricity();
            SpinnerAdapter adapter = new SpinnerAdapter(this, R.layout.spinner_layout, R.id.txt, list);
            sp_Operator.setAdapter(adapter);
        } else if (buttonname.equals("Postpaid")) {
            setContentView(R.layout.new_activity_postpaid);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            swipeView = findViewById(R.id.swipe_refresh_layout);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("Postpaid Recharge");
                SpannableString s = new SpannableString("Postpaid Recharge");
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getSupportActionBar().setTitle(s);
            }
            PostpaidListView = (ListView) findViewById(R.id.PostpaidList);
            edt_Mobile = (EditText) findViewById(R.id.edt_mobileno);
            edt_Amount = (EditText) findViewById(R.id.edt_amount);
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            imgPhnBook = (ImageView) findViewById(R.id.imgphonebook);
            btn_Recharge = (Button) findViewById(R.id.btn_recharge);
            btn_Cancel = (Button) findViewById(R.id.btn_cancel);
            Operator operator = new Operator();
            list = operator.getPostpaidSMSOpertor();
            btnView = (Button) findViewById(R.id.btnView);
            // The view button exists in the postpaid layout but is hidden here.
            btnView.setVisibility(View.GONE);
            sp_Operator = (Spinner) findViewById(R.id.sp_operator);
            SpinnerAdapter adapter = new SpinnerAdapter(this, R.layout.spinner_layout, R.id.txt, list);
            sp_Operator.setAdapter(adapter);
            imgPhnBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Log.e("phone number", "Clicked");
                        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(contactPickerIntent, 1);
                    } catch (Exception ex) {

                        Toast.makeText(context, "Number is not in format" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

        // build the SMS text and send it after the user confirms
        btn_Recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validation()) {
                    // The number is trimmed but the amount is not, so spaces around the amount go
                    // into the SMS as typed.
                    MobileNumber = edt_Mobile.getText().toString().trim();
                    Amount = edt_Amount.getText().toString();
                    ItemData item;
                    String operatorcode;
                    // The spinner holds ItemData rows from the adapter built above; validation()
                    // checks that a row is selected for three of the screens, but not for
                    // Electricity.
                    item = (ItemData) sp_Operator.getSelectedItem();
                    operatorcode = item.getOpcode();
                    // For example, opcode "XX", number "9876543210" and amount "100" give "XX
                    // 9876543210 100".
                    msgstring = String.format("%s %s %s", operatorcode, MobileNumber, Amount);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Message Confirm");
                    builder.setIcon(R.mipmap.ic_launcher);
                    // setCancelable(false) stops the back key and outside touches from closing the
                    // dialog, so the user must press one of the two buttons.
                    builder.setMessage(String.format("Content: %s", msgstring)).setCancelable(false)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // clear() runs as soon as sendMessage returns, so the form is
                                    // reset whatever that call does.
                                    SMSMainActivity.sendMessage(msgstring, SMSRechargeActivity.this);
                                    clear();
                                }
                            }).setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            }
        });
    }

    private void clear() {
        edt_Mobile.setText("");
        edt_Amount.setText("");
        // Position 0 is the first operator in the spinner list, and focus goes back to the number
        // field for the next entry.
        sp_Operator.setSelection(0);
        edt_Mobile.requestFocus();
    }

    //get number from address book
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // A cancelled pick leaves the field as it was; the request code is not checked, since the
        // only request started here uses code 1.
        if (resultCode == Activity.RESULT_OK) {

            Uri contactData = data.getData();
            // Returns the single phone row chosen in the picker, and the activity manages the
            // cursor.
            Cursor c = managedQuery(contactData, null, null, null, null);
            if (c.moveToFirst()) {
                // For phone rows, DATA1 holds the number as it was stored, which may include
                // spaces, dashes, brackets or a plus sign.
                String number = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DATA1));
                number = removeExtraCharacters(number);
                //keep only the last 10 digits, dropping any country code
                if (number.length() > 10) {
                    // For example, "+91 98765-43210" is cleaned to "919876543210" (12 characters),
                    // and substring(2) leaves "9876543210". Numbers of 10 characters or fewer are
                    // kept whole.
                    number = number.substring(number.length() - 10);
                }
                edt_Mobile.setText(number);

            }
        }
    }

    //Remove Extra Char
    private String removeExtraCharacters(String number) {
        // Only these five characters are removed; letters, dots and other symbols stay. If number
        // is null, the first replace throws, the exception is logged, and the input is returned
        // unchanged.
        try {
            number = number.replace("(", "");
            number = number.replace(")", "");
            number = number.replace("-", "");
            number = number.replace(" ", "");
            number = number.replace("+", "");
        } catch (Exception ex) {
            Log.e("Cal Reciever_R", ex.toString());
        }
        return number;
    }
//VALIDATIONS

    private boolean validation() {
        // Checks run in order, and the first failure sets an error or Toast, moves focus and
        // returns false. Mobile and postpaid numbers need at least 10 characters of untrimmed
        // text, with no upper limit and no digit check.
        if (buttonname.equalsIgnoreCase("mobile") || buttonname.equalsIgnoreCase("postpaid")) {
            if (edt_Mobile.getText().toString().length() < 10) {
                edt_Mobile.setError("Please enter valid number");
                edt_Mobile.requestFocus();
                return false;
            } else if (edt_Mobile.getText().toString().length() <= 0) {

                edt_Mobile.setError("Please enter valid number");
                edt_Mobile.requestFocus();
                return false;
            }

        }

        // The amount only has to be non-empty; this method checks neither its value nor its
        // format.
        if (edt_Amount.getText().toString().length() <= 0) {
            edt_Amount.setError("Please enter amount");
            edt_Amount.requestFocus();
            return false;
        } else if (buttonname.equalsIgnoreCase("mobile") || buttonname.equalsIgnoreCase("postpaid") || buttonname.equalsIgnoreCase("Dth")) {
            // getSelectedItemPosition returns -1 when nothing is selected, for example when the
            // operator list is empty.
            if (sp_Operator.getSelectedItemPosition() < 0) {
                Toast.makeText(context, "Select opertor", Toast.LENGTH_SHORT).show();
                sp_Operator.requestFocus();
                return false;
            }
            // DTH numbers have no length rule; they only need to be non-blank after trimming.
            if (buttonname.equalsIgnoreCase("Dth") && edt_Mobile.getText().toString().trim().equals("")) {
                edt_Mobile.setError("Please enter valid number");
                edt_Mobile.requestFocus();
                return false;
            }
        } else if (buttonname.equalsIgnoreCase("Electricity")) {
            // For electricity, the consumer number only has to be non-blank, with no length rule.
            if (edt_Mobile.getText().toString().trim().equals("")) {
                edt_Mobile.setError("Please Enter Cons Number");
                edt_Mobile.requestFocus();

                return false;
            }
        }
        // Reaching here means every check for the current screen has passed; the Electricity
        // spinner selection is never checked.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item is still passed to the superclass,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
