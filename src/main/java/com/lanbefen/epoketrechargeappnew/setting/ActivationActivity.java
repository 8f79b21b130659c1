/*
 * Collects a new account's personal, shop, tax-ID and address details and a set of services,
 * validates them, and submits them through UserRegistrationAsync. Each returned status, username
 * and password is shown in a dialog. Ticking a service checkbox records its ID in checkList,
 * removes it from unCheckList, shows that service's summary TextView and asks ServicesAsync for
 * text to fill it; unticking reverses the list moves and hides the view. registration runs the
 * field checks, snapshots the form into member strings and, after YES in a confirm dialog, calls
 * runRegistrationAsync, which sends those strings, so they must be filled before that call. A
 * distributor user is fixed as upline and sees a shorter role list.
 */
package com.lanbefen.epoketrechargeappnew.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.epoketrechargeappnew.Interface.IRegistration;
import com.lanbefen.epoketrechargeappnew.Interface.IServicesResponse;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.ServicesAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.UserRegistrationAsync;
import com.lanbefen.epoketrechargeappnew.json.UserRegistrationPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.NetworkUtility;
import com.lanbefen.epoketrechargeappnew.usercontent.ServiceID;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivationActivity extends AppCompatActivity implements IRegistration, IServicesResponse {
    /**
     * Form inputs; registration trims their text into the matching str_* and location fields just
     * before submission, and the PAN and GST fields also carry live format watchers.
     */
    EditText edtname, edtshopname, edtemail, edtmobile, editPinCode, editGSTNo,
            edtpannumber, edtAdharNumber, edtaddress, editCityName, editDistrict, editStateName;
    /**
     * edtUpline shows the fixed upline for a distributor; the other TextViews are per-service
     * summaries, hidden in onCreate and shown only while their checkbox is ticked.
     */
    TextView edtUpline, txt_mobile, txt_dth, txt_postpaid, txtElectricity, txtLandLine, txtMoneyTrans,
            txtInsuransce, txtgasPay, txtDTHBook, txtDTHSub;
    CheckBox chk_dth, chk_mobile, chk_postpaid;
    CheckBox ChkElectricity, ChkMoneyTrans, ChklandLine, ChkgasPay, chkinsurance, chkdthBook, ChkdthSub, ChkgiftCard;
    /**
     * type holds the ID of the service checkbox checked most recently. runServicesAsync sends it
     * and keeps a copy with that request, which picks the summary view for its reply.
     */
    String str_name, str_shopname, str_email, str_mobile, str_role, state, city, District, type,
            str_address, str_Pan_Number, str_Adhdar_Number, str_uplineId, strUpline, pinCode;
    /**
     * Must be initialised before plantsList below, because field initialisers run in textual order
     * and plantsList reads msg.strrole; msg.logoutConfirm also supplies the confirm dialog text.
     */
    AllMessages msg = new AllMessages();
    /**
     * role_adapter always backs sprole; upline backs spUpline and is only created for users who
     * are not distributors.
     */
    ArrayAdapter<String> role_adapter, upline;
    Context context;
    Button register, reset;
    Spinner spUpline, sprole;
    ProgressDialog progressDialog;
    /**
     * Starts empty so the request has a value; validation never checks the GST field, so an empty
     * string may be sent.
     */
    String gstNumber = "";
    LogWriter log = new LogWriter();
    /**
     * Copied into a resizable ArrayList because a list from Arrays.asList alone is fixed-size, and
     * the distributor branch of onCreate removes entries, which would throw
     * UnsupportedOperationException on it.
     */
    List<String> plantsList = new ArrayList<>(Arrays.asList(msg.strrole));
    /**
     * String forms of checkList and unCheckList set by registration: a list holding "a" and "b"
     * becomes "[a, b]" and an empty one "[]"; runRegistrationAsync sends them unchanged.
     */
    String checkvalue = "", unCheckValue = "";
    /**
     * Upline choices for users who are not distributors: a prompt at index 0 and the logged-in
     * user's name. UserInfo.user_name is read once, when the activity object is constructed.
     */
    String[] strupline = new String[]{"Select Upline", UserInfo.user_name};
    /**
     * Service IDs currently ticked and unticked. The checkbox listeners keep each ID in at most
     * one of the two lists. Both lists are created in onCreate before addServices fills
     * unCheckList.
     */
    ArrayList<String> checkList, unCheckList;
    /**
     * Non-cancelable wait dialog, shown once the registration task starts and dismissed only in
     * getActivationMessage.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activation_layout);
        // The lists must exist before addServices fills them and before any checkbox click can
        // touch them.
        checkList = new ArrayList<>();
        unCheckList = new ArrayList<>();
        context = this;
        // Wires the checkbox listeners before the summary TextViews below are looked up. The
        // listeners read those fields only when clicked, so this order works as long as no click
        // is handled during onCreate.
        addListenerOnChkIos();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Registration");
            // The title is set again as a SpannableString so it is drawn in R.color.logocolor; the
            // span covers all twelve characters of "Registration".
            SpannableString s = new SpannableString("Registration");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Registration".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        // Uses the launcher icon as the spinning indicator. With setCancelable(false), back
        // presses cannot close the dialog, so only getActivationMessage takes it down.
        Drawable drawable = this.getResources().getDrawable(R.mipmap.ic_launcher);
        pDialog.setIndeterminateDrawable(drawable);
        pDialog.setCancelable(false);


        edtname = findViewById(R.id.edt_name);
        edtmobile = findViewById(R.id.edt_mobileno);
        edtshopname = findViewById(R.id.edt_shop);
        edtemail = findViewById(R.id.edt_email);
        edtpannumber = findViewById(R.id.edt_panno);
        // The soft keyboard capitalises the first letter of each word in the name.
        edtname.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        edtAdharNumber = findViewById(R.id.edt_adhar);
        register = findViewById(R.id.btn_submit);
        reset = findViewById(R.id.btn_cancel);

        spUpline = findViewById(R.id.sp_upline);
        sprole = findViewById(R.id.sp_role);
        edtaddress = findViewById(R.id.edt_address);
        editGSTNo = findViewById(R.id.editGSTNo);
        editStateName = findViewById(R.id.editStateName);
        editCityName = findViewById(R.id.editCityName);
        editDistrict = findViewById(R.id.editDistrict);
        editPinCode = findViewById(R.id.editPinCode);

        edtUpline = findViewById(R.id.edt_upline);
        txt_mobile = findViewById(R.id.txt_mobile);
        txt_dth = findViewById(R.id.txt_dth);
        txt_postpaid = findViewById(R.id.txt_postpaid);
        txtElectricity = findViewById(R.id.txtElectricity);
        txtLandLine = findViewById(R.id.txtLandLine);
        txtMoneyTrans = findViewById(R.id.txtMoneyTrans);
        txtInsuransce = findViewById(R.id.txtInsuransce);
        txtgasPay = findViewById(R.id.txtgasPay);
        txtDTHBook = findViewById(R.id.txtDTHBook);
        txtDTHSub = findViewById(R.id.txtDTHSub);

        // Every summary starts hidden; the matching checkbox listener shows it on tick and hides
        // it on untick.
        txt_mobile.setVisibility(View.GONE);
        txt_dth.setVisibility(View.GONE);
        txt_postpaid.setVisibility(View.GONE);
        txtElectricity.setVisibility(View.GONE);
        txtLandLine.setVisibility(View.GONE);
        txtMoneyTrans.setVisibility(View.GONE);
        txtInsuransce.setVisibility(View.GONE);
        txtgasPay.setVisibility(View.GONE);
        txtDTHBook.setVisibility(View.GONE);
        txtDTHSub.setVisibility(View.GONE);

        // Must come after the lists are created at the top of onCreate, or add would hit a null
        // list.
        addServices();
        if (UserInfo.usertype.equals(UserType.Distributer)) {
            // A distributor is always the upline; drop the roles it may not create
            strUpline = UserInfo.user_name;
            edtUpline.setVisibility(View.VISIBLE);
            edtUpline.setText(UserInfo.user_name);
            spUpline.setVisibility(View.GONE);
            // Drops index 2, then whatever is last after that shift. With five roles r0..r4,
            // remove(2) leaves r0, r1, r3, r4 and the second call leaves r0, r1, r3. A role list
            // shorter than three entries makes remove(2) throw IndexOutOfBoundsException.
            plantsList.remove(2);
            plantsList.remove(plantsList.size() - 1);
            role_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, plantsList);
            role_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sprole.setAdapter(role_adapter);
        } else {
            // Other users pick the upline from the spinner instead of the fixed text view, and
            // they see the full role list.
            edtUpline.setVisibility(View.GONE);
            role_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, plantsList);
            role_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sprole.setAdapter(role_adapter);
            upline = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, strupline);
            upline.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spUpline.setAdapter(upline);
        }
        spUpline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {

                // Stores the chosen label text; picking index 0 stores the prompt string itself.
                // upline is only built in the else branch above.
                strUpline = upline.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        edtpannumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here count is how many characters this one edit inserted, not the field length.
                // So this check fires when ten characters arrive at once, such as from a paste;
                // afterTextChanged covers typing one character at a time.
                int length = count;
                if (length == 10) {
                    str_Pan_Number = edtpannumber.getText().toString().trim();
                    // The whole text must be five uppercase letters, four digits and one uppercase
                    // letter: "ABCDE1234F" matches and "abcde1234f" does not.
                    Pattern patternPanNumber = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    Matcher matcherSismbol = patternPanNumber.matcher(str_Pan_Number);
                    boolean isStringContainsSismbol = matcherSismbol.matches();
                    if (!isStringContainsSismbol) {
                        // Only marks the field and moves focus to it; submission is gated
                        // separately by panValidation.
                        edtpannumber.setError(String.format(AllMessages.pleaseEnter, " Valid Pan number"));
                        edtpannumber.requestFocus();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the full length, so a PAN typed one character at a time is checked once it
                // reaches ten characters; no other length is checked here.
                int length = s.length();
                if (length == 10) {
                    str_Pan_Number = edtpannumber.getText().toString().trim();
                    Pattern patternPanNumber = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    Matcher matcherSismbol = patternPanNumber.matcher(str_Pan_Number);
                    boolean isStringContainsSismbol = matcherSismbol.matches();
                    if (!isStringContainsSismbol) {
                        edtpannumber.setError(String.format(AllMessages.pleaseEnter, " Valid Pan number"));
                        edtpannumber.requestFocus();

                    }
                }

            }
        });
        editGSTNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Checks the GST number prefix at each step of its format as it is typed
        editGSTNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the size of the latest insertion, so these prefix checks fire only when
                // that many characters arrive in one edit; afterTextChanged repeats the same
                // checks against the total length.
                if (count == 2) {
                    Pattern patternState = Pattern.compile("[0-9]{2}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (count == 7) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (count == 11) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (count == 12) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (count == 13) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[0-9]{1}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (count == 14) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[0-9]{1}[A-Z]{1}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (count == 15) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[0-9]{1}[A-Z]{1}[A-Z,0-9]{1}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each checkpoint length matches the whole text against a longer prefix of one
                // format: two digits, five uppercase letters, four digits, a letter, a digit, a
                // letter and one final character. Lengths 3 to 6, 8 to 10 and above 15 are not
                // checked. Typing "27ABCDE1234F1Z5", the check at length 7 tests "27ABCDE" against
                // [0-9]{2}[A-Z]{5} and passes.
                if (s.length() == 2) {
                    Pattern patternState = Pattern.compile("[0-9]{2}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (s.length() == 7) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (s.length() == 11) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (s.length() == 12) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (s.length() == 13) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[0-9]{1}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (s.length() == 14) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[0-9]{1}[A-Z]{1}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                } else if (s.length() == 15) {
                    Pattern patternState = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[0-9]{1}[A-Z]{1}[A-Z,0-9]{1}");
                    Matcher matcherSismbol = patternState.matcher(editGSTNo.getText().toString().trim());
                    boolean isStringContainsSismbolMobile = matcherSismbol.matches();
                    if (!isStringContainsSismbolMobile) {
                        editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
                        editGSTNo.requestFocus();
                    }
                }

            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All checks, the snapshot of the form and the confirm dialog happen in
                // registration; the network call only follows a YES.
                registration();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resets the form through the same clear used after a successful registration.
                clear();
            }
        });
    }

    // Every service starts out unchecked
    private void addServices() {
        // These nine IDs are unCheckList's starting contents, so until its box is ticked each ID
        // is reported as unchecked. Each checkbox listener moves its ID out when ticked and back
        // when unticked.
        unCheckList.add(ServiceID.MobileServiceID);
        unCheckList.add(ServiceID.DTHServiceID);
        unCheckList.add(ServiceID.PostpaidServiceID);
        unCheckList.add(ServiceID.ElectricityServiceID);
        unCheckList.add(ServiceID.InsuranceServiceID);
        unCheckList.add(ServiceID.LandLineServiceID);
        unCheckList.add(ServiceID.MoneyTransServiceID);
        unCheckList.add(ServiceID.GasServiceId);
        unCheckList.add(ServiceID.DTHBookServiceID);
    }

    public void runRegistrationAsync() {
        // Connectivity is tested here with NetworkState, separately from the NetworkUtility check
        // in the YES handler. Without a connection, only a toast appears.
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            UserRegistrationAsync userRegistrationAsync = new UserRegistrationAsync();
            // The activity gets the result through IRegistration.getActivationMessage, which also
            // dismisses pDialog.
            userRegistrationAsync.delegate = ActivationActivity.this;
            // The task gets these seventeen values as one String array in this order, so moving an
            // argument changes which slot it fills. Name, shop, mobile, address, email, role, the
            // location fields, gstNumber, checkvalue and unCheckValue come from registration; the
            // PAN and Aadhar values are stored by panValidation and adharValidation.
            // UserInfo.regid fills two slots.
            userRegistrationAsync.execute(
                    str_name,
                    str_shopname,
                    str_mobile,
                    str_address,
                    str_email,
                    str_role,
                    UserInfo.regid,
                    str_Pan_Number,
                    str_Adhdar_Number,
                    checkvalue,
                    gstNumber,
                    city,
                    state,
                    District,
                    pinCode,
                    unCheckValue,
                    UserInfo.regid
            );
        } else {
            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
        }
    }

    public void runServicesAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            ServicesAsync servicesAsync = new ServicesAsync();
            // Example: tick DTH, then tick mobile before DTH's reply arrives. type now holds the
            // mobile ID, but DTH's reply uses its own copy and still fills txt_dth.
            final String requestType = type;
            // A fresh anonymous delegate receives each reply instead of the activity, so the
            // activity's own getServicesMessage is not the path for these requests.
            servicesAsync.delegate = new IServicesResponse() {
                @Override
                public void getServicesMessage(String servicesData) {
                    showServicesMessage(requestType, servicesData);
                }
            };
            servicesAsync.execute(type);
        } else {
            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Checks fields top to bottom and stops at the first failure, setting its error and focus and
     * returning false; true means every listed field passed. The GST field is not among them.
     */
    public boolean validation() {
        if (edtname.getText().toString().trim().equals("")) {
            edtname.setError(String.format(AllMessages.pleaseEnter, "First Name"));
            edtname.requestFocus();
            return false;
        } else if (edtshopname.getText().toString().trim().equals("")) {
            edtshopname.setError(String.format(AllMessages.pleaseEnter, "shop name"));
            edtshopname.requestFocus();
            return false;
        } else if (edtaddress.getText().toString().trim().equals("")) {
            edtaddress.setError(String.format(AllMessages.pleaseEnter, "address"));
            edtaddress.requestFocus();
            return false;
        } else if (edtmobile.getText().toString().length() < 10) {
            edtmobile.setError(String.format(AllMessages.pleaseEnter, "valid mobile number"));
            edtmobile.requestFocus();
            return false;
        } else if (!isValidEmail(edtemail.getText().toString())) {
            edtemail.setError(String.format(AllMessages.pleaseEnter, "Correct Email Add"));
            edtemail.requestFocus();
            return false;
        } else if (edtpannumber.getText().toString().trim().equals("")) {
            edtpannumber.setError(String.format(AllMessages.pleaseEnter, " Pan number"));
            edtpannumber.requestFocus();
            return false;
        } else if (edtAdharNumber.getText().toString().trim().equals("")) {
            edtAdharNumber.setError(String.format(AllMessages.pleaseEnter, " Aadhar number"));
            edtAdharNumber.requestFocus();
            return false;
        } else if (edtaddress.getText().toString().trim().equals("")) {
            edtaddress.setError(String.format(AllMessages.pleaseEnter, "address"));
            edtaddress.requestFocus();
            return false;
        } else if (editStateName.getText().toString().trim().equals("")) {
            editStateName.setError(String.format(AllMessages.pleaseEnter, "State"));
            editStateName.requestFocus();
            return false;
        } else if (editDistrict.getText().toString().trim().equals("")) {
            editDistrict.setError(String.format(AllMessages.pleaseEnter, "District"));
            editDistrict.requestFocus();
            return false;
        } else if (editCityName.getText().toString().trim().equals("")) {
            editCityName.setError(String.format(AllMessages.pleaseEnter, "City"));
            editCityName.requestFocus();
            return false;
        } else if (editPinCode.getText().toString().trim().equals("")) {
            editPinCode.setError(String.format(AllMessages.pleaseEnter, "Pin"));
            editPinCode.requestFocus();
            return false;
        }
        return true;

    }

    public void registration() {
        // && short-circuits, so PAN and Aadhar are checked only after the form checks pass, and at
        // most one field gets an error per tap. panValidation and adharValidation also store the
        // trimmed PAN and Aadhar that runRegistrationAsync sends, so they must stay in this chain.
        if (validation() && panValidation() && adharValidation()) {
            // ArrayList.toString gives a bracketed list such as "[a, b]"; an empty checkList gives
            // exactly "[]", which the next check uses to require at least one ticked service.
            checkvalue = checkList.toString();
            unCheckValue = unCheckList.toString();
            if (!checkvalue.equals("[]")) {
                // Copies the form into member fields before the dialog, because
                // runRegistrationAsync reads these fields and not the views when YES is tapped.
                str_name = edtname.getText().toString().trim();
                str_shopname = edtshopname.getText().toString().trim();
                str_mobile = edtmobile.getText().toString().trim();
                str_address = edtaddress.getText().toString().trim();
                str_email = edtemail.getText().toString().trim();
                str_role = sprole.getSelectedItem().toString().trim();
                str_uplineId = sprole.getSelectedItem().toString().trim();
                gstNumber = editGSTNo.getText().toString().trim();
                state = editStateName.getText().toString().trim();
                city = editCityName.getText().toString().trim();
                District = editDistrict.getText().toString().trim();
                pinCode = editPinCode.getText().toString().trim();
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivationActivity.this);
                builder.setTitle("Confirm");
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setMessage(String.format(msg.logoutConfirm));
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The network is checked before starting. The progress dialog is shown
                        // right after the task is started, and the task's callback dismisses it.
                        if (new NetworkUtility().isNetworkAvailable(context)) {
                            runRegistrationAsync();
                            pDialog.show();
                        } else {
                            Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                        }
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                // Reached when every form check passed but no service is ticked.
                Toast.makeText(context, "Select One Service", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Returns false for null; otherwise the whole string must match Patterns.EMAIL_ADDRESS, with
     * no trimming done here.
     */
    boolean isValidEmail(String email) {
        if (email == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    /**
     * Stores the trimmed PAN in str_Pan_Number whether or not it matches, and registration relies
     * on that stored value. Returns true only for an exact match of five letters, four digits and
     * one letter, such as "ABCDE1234F".
     */
    boolean panValidation() {
        str_Pan_Number = edtpannumber.getText().toString().trim();
        Pattern patternPanNumber = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        Matcher matcherSismbol = patternPanNumber.matcher(str_Pan_Number);
        boolean isStringContainsSismbol = matcherSismbol.matches();
        if (isStringContainsSismbol) {
            return true;
        } else {
            edtpannumber.setError(String.format(AllMessages.pleaseEnter, " Valid Pan number"));
            edtpannumber.requestFocus();
            return false;
        }
    }

    /**
     * Stores the trimmed Aadhar text in str_Adhdar_Number and checks its length only: 11
     * characters fail, and 12 or more pass.
     */
    boolean adharValidation() {

        str_Adhdar_Number = edtAdharNumber.getText().toString().trim();
        if (str_Adhdar_Number.length() < 12) {
            edtAdharNumber.setError(String.format(AllMessages.pleaseEnter, " Valid Aadhar number"));
            edtAdharNumber.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Matches the whole trimmed text against the full fifteen-character pattern that the GST
     * watcher builds up in steps; on a mismatch it marks and focuses the field.
     */
    boolean GSTNumberValidation() {

        Pattern patternGstNumber = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[0-9]{1}[A-Z]{1}[A-Z,0-9]{1}");
        Matcher matcherSismbol = patternGstNumber.matcher(editGSTNo.getText().toString().trim());
        boolean isStringContainsSismbolMobile = matcherSismbol.matches();
        if (isStringContainsSismbolMobile) {
            return true;
        } else {
            editGSTNo.setError(String.format(AllMessages.pleaseEnter, " Valid GST number"));
            editGSTNo.requestFocus();
            return false;
        }

    }

    /**
     * Looks up the service checkboxes and gives each a click listener. On tick, a listener moves
     * its ID into checkList and out of unCheckList and requests a summary; on untick it reverses
     * the moves and hides the summary.
     */
    public void addListenerOnChkIos() {
        chk_mobile = findViewById(R.id.chk_mobile);
        chk_dth = findViewById(R.id.chk_dth);
        chk_postpaid = findViewById(R.id.chk_postpaid);
        ChkElectricity = findViewById(R.id.ChkElectricity);
        ChkMoneyTrans = findViewById(R.id.ChkMoneyTrans);
        ChklandLine = findViewById(R.id.ChklandLine);
        ChkgasPay = findViewById(R.id.ChkgasPay);
        chkinsurance = findViewById(R.id.chkinsurance);
        chkdthBook = findViewById(R.id.chkdthBook);
        ChkdthSub = findViewById(R.id.ChkdthSub);
        ChkgiftCard = findViewById(R.id.ChkgiftCard);
        // The OnClickListener runs after CheckBox has toggled, so isChecked already shows the new
        // state. setChecked called from code does not fire it.
        chk_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    txt_mobile.setVisibility(View.VISIBLE);
                    // type must be set before runServicesAsync, which sends it and keeps a copy
                    // to route the reply.
                    type = ServiceID.MobileServiceID;
                    // The guards keep each ID at most once per list. The constants are Strings, so
                    // remove resolves to remove(Object) and not remove(int index).
                    if (!checkList.contains(ServiceID.MobileServiceID)) {
                        checkList.add(ServiceID.MobileServiceID);
                    }
                    if (unCheckList.contains(ServiceID.MobileServiceID)) {
                        unCheckList.remove(ServiceID.MobileServiceID);
                    }
                    // Without a network, only the summary request is skipped; the ID stays in
                    // checkList and the summary view stays visible with whatever text it had.
                    if (new NetworkUtility().isNetworkAvailable(context)) {
                        runServicesAsync();
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Hiding keeps the view's last text, so ticking again shows it until a new
                    // reply replaces it.
                    txt_mobile.setVisibility(View.GONE);
                    if (!unCheckList.contains(ServiceID.MobileServiceID)) {
                        unCheckList.add(ServiceID.MobileServiceID);
                    }
                    if (checkList.contains(ServiceID.MobileServiceID)) {
                        checkList.remove(ServiceID.MobileServiceID);
                    }
                }

            }
        });
        // Same pattern as the mobile listener, for the DTH ID and txt_dth; each listener below
        // repeats it with its own ID and summary view.
        chk_dth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    txt_dth.setVisibility(View.VISIBLE);
                    type = ServiceID.DTHServiceID;
                    if (!checkList.contains(ServiceID.DTHServiceID)) {
                        checkList.add(ServiceID.DTHServiceID);
                    }
                    if (unCheckList.contains(ServiceID.DTHServiceID)) {
                        unCheckList.remove(ServiceID.DTHServiceID);
                    }
                    if (new NetworkUtility().isNetworkAvailable(context)) {
                        runServicesAsync();
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }
                } else {
                    txt_dth.setVisibility(View.GONE);
                    if (!unCheckList.contains(ServiceID.DTHServiceID)) {
                        unCheckList.add(ServiceID.DTHServiceID);
                    }
                    if (checkList.contains(ServiceID.DTHServiceID)) {
                        checkList.remove(ServiceID.DTHServiceID);
                    }
                }

            }
        });
        chk_postpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    txt_postpaid.setVisibility(View.VISIBLE);
                    type = ServiceID.PostpaidServiceID;
                    if (!checkList.contains(ServiceID.PostpaidServiceID)) {
                        checkList.add(ServiceID.PostpaidServiceID);
                    }
                    if (unCheckList.contains(ServiceID.PostpaidServiceID)) {
                        unCheckList.remove(ServiceID.PostpaidServiceID);
                    }
                    if (new NetworkUtility().isNetworkAvailable(context)) {
                        runServicesAsync();
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }
                } else {
                    txt_postpaid.setVisibility(View.GONE);
                    if (!unCheckList.contains(ServiceID.PostpaidServiceID)) {
                        unCheckList.add(ServiceID.PostpaidServiceID);
                    }
                    if (checkList.contains(ServiceID.PostpaidServiceID)) {
                        checkList.remove(ServiceID.PostpaidServiceID);
                    }
                }

            }

        });

        // Ticking shows txtElectricity, and showServicesMessage fills it only when the captured ID
        // matches that view's case.
        ChkElectricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    txtElectricity.setVisibility(View.VISIBLE);
                    type = ServiceID.ElectricityServiceID;
                    if (!checkList.contains(ServiceID.ElectricityServiceID)) {
                        checkList.add(ServiceID.ElectricityServiceID);
                    }
                    if (unCheckList.contains(ServiceID.ElectricityServiceID)) {
                        unCheckList.remove(ServiceID.ElectricityServiceID);
                    }
                    if (new NetworkUtility().isNetworkAvailable(context)) {
                        runServicesAsync();
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }

                } else {
                    txtElectricity.setVisibility(View.GONE);
                    if (!unCheckList.contains(ServiceID.ElectricityServiceID)) {
                        unCheckList.add(ServiceID.ElectricityServiceID);
                    }
                    if (checkList.contains(ServiceID.ElectricityServiceID)) {
                        checkList.remove(ServiceID.ElectricityServiceID);
                    }
                }

            }
        });
        ChklandLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    txtLandLine.setVisibility(View.VISIBLE);
                    type = ServiceID.LandLineServiceID;
                    if (!checkList.contains(ServiceID.LandLineServiceID)) {
                        checkList.add(ServiceID.LandLineServiceID);
                    }
                    if (unCheckList.contains(ServiceID.LandLineServiceID)) {
                        unCheckList.remove(ServiceID.LandLineServiceID);
                    }
                    if (new NetworkUtility().isNetworkAvailable(context)) {
                        runServicesAsync();
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }
                } else {
                    txtLandLine.setVisibility(View.GONE);
                    if (!unCheckList.contains(ServiceID.LandLineServiceID)) {
                        unCheckList.add(ServiceID.LandLineServiceID);
                    }
                    if (checkList.contains(ServiceID.LandLineServiceID)) {
                        checkList.remove(ServiceID.LandLineServiceID);
                    }
                }

            }
        });
        ChkMoneyTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    txtMoneyTrans.setVisibility(View.VISIBLE);
                    type = ServiceID.MoneyTransServiceID;
                    if (!checkList.contains(ServiceID.MoneyTransServiceID)) {
                        checkList.add(ServiceID.MoneyTransServiceID);
                    }
                    if (unCheckList.contains(ServiceID.MoneyTransServiceID)) {
                        unCheckList.remove(ServiceID.MoneyTransServiceID);
                    }
                    if (new NetworkUtility().isNetworkAvailable(context)) {
                        runServicesAsync();
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }
                } else {
                    txtMoneyTrans.setVisibility(View.GONE);
                    if (!unCheckList.contains(ServiceID.MoneyTransServiceID)) {
                        unCheckList.add(ServiceID.MoneyTransServiceID);
                    }
                    if (checkList.contains(ServiceID.MoneyTransServiceID)) {
                        checkList.remove(ServiceID.MoneyTransServiceID);
                    }
                }

            }
        });
        chkinsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    txtInsuransce.setVisibility(View.VISIBLE);
                    type = ServiceID.InsuranceServiceID;
                    if (!checkList.contains(ServiceID.InsuranceServiceID)) {
                        checkList.add(ServiceID.InsuranceServiceID);
                    }
                    if (unCheckList.contains(ServiceID.InsuranceServiceID)) {
                        unCheckList.remove(ServiceID.InsuranceServiceID);
                    }
                    if (new NetworkUtility().isNetworkAvailable(context)) {
                        runServicesAsync();
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }
                } else {
                    txtInsuransce.setVisibility(View.GONE);
                    if (!unCheckList.contains(ServiceID.InsuranceServiceID)) {
                        unCheckList.add(ServiceID.InsuranceServiceID);
                    }
                    if (checkList.contains(ServiceID.InsuranceServiceID)) {
                        checkList.remove(ServiceID.InsuranceServiceID);
                    }
                }

            }
        });
        ChkgasPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    txtgasPay.setVisibility(View.VISIBLE);
                    type = ServiceID.GasServiceId;
                    if (!checkList.contains(ServiceID.GasServiceId)) {
                        checkList.add(ServiceID.GasServiceId);
                    }
                    if (unCheckList.contains(ServiceID.GasServiceId)) {
                        unCheckList.remove(ServiceID.GasServiceId);
                    }
                    if (new NetworkUtility().isNetworkAvailable(context)) {
                        runServicesAsync();
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }
                } else {
                    txtgasPay.setVisibility(View.GONE);
                    if (!unCheckList.contains(ServiceID.GasServiceId)) {
                        unCheckList.add(ServiceID.GasServiceId);
                    }
                    if (checkList.contains(ServiceID.GasServiceId)) {
                        checkList.remove(ServiceID.GasServiceId);
                    }
                }

            }
        });
        // The DTH booking listener follows the same steps, with txtDTHBook as its summary view.
        chkdthBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    txtDTHBook.setVisibility(View.VISIBLE);
                    type = ServiceID.DTHBookServiceID;
                    if (!checkList.contains(ServiceID.DTHBookServiceID)) {
                        checkList.add(ServiceID.DTHBookServiceID);
                    }
                    if (unCheckList.contains(ServiceID.DTHBookServiceID)) {
                        unCheckList.remove(ServiceID.DTHBookServiceID);
                    }
                    if (new NetworkUtility().isNetworkAvailable(context)) {
                        runServicesAsync();
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }

                } else {
                    txtDTHBook.setVisibility(View.GONE);
                    if (!unCheckList.contains(ServiceID.DTHBookServiceID)) {
                        unCheckList.add(ServiceID.DTHBookServiceID);
                    }
                    if (checkList.contains(ServiceID.DTHBookServiceID)) {
                        checkList.remove(ServiceID.DTHBookServiceID);
                    }
                }

            }
        });
        // The gift-card box has no summary view, so only the lists and the request change. Its ID
        // is not in the starting unCheckList; it joins that list only when this box is unticked.
        ChkgiftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    type = ServiceID.GiftCardServiceId;
                    if (!checkList.contains(ServiceID.GiftCardServiceId)) {
                        checkList.add(ServiceID.GiftCardServiceId);
                    }
                    if (unCheckList.contains(ServiceID.GiftCardServiceId)) {
                        unCheckList.remove(ServiceID.GiftCardServiceId);
                    }
                    if (new NetworkUtility().isNetworkAvailable(context)) {
                        runServicesAsync();
                    } else {
                        Toast.makeText(context, AllMessages.internetError, Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (!unCheckList.contains(ServiceID.GiftCardServiceId)) {
                        unCheckList.add(ServiceID.GiftCardServiceId);
                    }
                    if (checkList.contains(ServiceID.GiftCardServiceId)) {
                        checkList.remove(ServiceID.GiftCardServiceId);
                    }
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow enabled in onCreate arrives as android.R.id.home and closes the screen; the
        // super call still runs for every item.
        if (id == android.R.id.home) {
            finish();

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getActivationMessage(ArrayList<UserRegistrationPojo> alldta) {
        // Dismisses the wait dialog first, so it comes down even when the list is empty. Each
        // entry gets its own dialog showing status, username and password. When several entries
        // arrive the dialogs stack, and each OK clears the form.
        pDialog.dismiss();
        for (Iterator<UserRegistrationPojo> iterator = alldta.iterator(); iterator.hasNext(); ) {
            UserRegistrationPojo test = iterator.next();
            AlertDialog alertDialog = new AlertDialog.Builder(ActivationActivity.this).create();
            alertDialog.setTitle("Message");
            String message = "Status : " + test.getStatus() + "\n" + "Username : " + test.getUserName() + "\n" + "Password : " + test.getPassword();
            alertDialog.setMessage(message);
            alertDialog.setIcon(R.mipmap.ic_launcher);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The form stays filled until this OK, so a dialog closed another way leaves
                    // it intact.
                    clear();

                }
            });
            alertDialog.show();
        }
    }

    /**
     * Empties every form text field, resets the role spinner to index 0 and clears errors on name,
     * mobile, PAN and address. Setting empty text fires the PAN and GST watchers, but length 0
     * hits none of their checkpoints. Only the mobile, DTH and postpaid summary texts are emptied,
     * and focus returns to the name field.
     */
    private void clear() {
        edtname.setText("");
        edtshopname.setText("");
        edtAdharNumber.setText("");
        edtemail.setText("");
        edtmobile.setText("");
        editStateName.setText("");
        editCityName.setText("");
        editDistrict.setText("");
        editPinCode.setText("");
        edtpannumber.setText("");
        edtaddress.setText("");
        editGSTNo.setText("");
        sprole.setSelection(0);
        edtname.setError(null);
        edtmobile.setError(null);
        edtpannumber.setError(null);
        edtaddress.setError(null);
        txt_mobile.setText("");
        txt_dth.setText("");
        txt_postpaid.setText("");
        edtname.requestFocus();

    }

    /**
     * Uses type as it is when the reply arrives, unlike the copy captured in runServicesAsync,
     * whose requests report to their own delegate instead.
     */
    @Override
    public void getServicesMessage(String servicesData) {
        showServicesMessage(type, servicesData);
    }

    /**
     * Null data is ignored. serviceType is compared with the string case labels by value, and an
     * ID with no case changes no view. A null serviceType makes the switch throw
     * NullPointerException, which the catch logs.
     */
    private void showServicesMessage(String serviceType, String servicesData) {
        if (servicesData != null) {
            try {
                switch (serviceType) {
                    case "1":
                        txt_mobile.setText(servicesData);
                        break;
                    case "2":
                        txt_dth.setText(servicesData);
                        break;
                    case "4":
                        txt_postpaid.setText(servicesData);
                        break;
                    case "5":
                        txtElectricity.setText(servicesData);
                        break;
                    case "9":
                        txtMoneyTrans.setText(servicesData);
                        break;
                    case "16":
                        txtgasPay.setText(servicesData);
                        break;
                    case "17":
                        txtDTHBook.setText(servicesData);
                        break;
                    case "18":
                        txtInsuransce.setText(servicesData);
                        break;
                    case "19":
                        txtLandLine.setText(servicesData);
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
