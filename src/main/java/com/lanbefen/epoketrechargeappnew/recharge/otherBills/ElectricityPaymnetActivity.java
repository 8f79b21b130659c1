/*
 * Runs a screen for paying an electricity bill from the user's wallet balance. Choosing an
 * operator reshapes the form: its hint, its length limit, and an extra cycle or city field. One
 * operator instead needs its bill fetched by viewMSEBBill, which fills and locks the number,
 * amount and operator. Pay runs validation and numberValidation, stores any extra request values,
 * then refreshes the balance with clicked set. getCurrentBalance either refuses an amount above
 * the balance or asks Yes/No, and Yes calls billPayAsync, whose result is shown by getStatus or
 * getErrorMsg. A pull-to-refresh list shows recent payments loaded by runLastFiveResponseAsync.
 */
package com.lanbefen.epoketrechargeappnew.recharge.otherBills;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.ElectricityBillReportAdapter;
import com.lanbefen.epoketrechargeappnew.asyncTasks.CheckBalanceAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.ElectricityBillPayAsync;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityElectricityPaymnetBinding;
import com.lanbefen.epoketrechargeappnew.json.ElectricityBillReportPojo;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;
import com.lanbefen.epoketrechargeappnew.json.MsebViewPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;
import com.lanbefen.epoketrechargeappnew.recharge.ItemData;
import com.lanbefen.epoketrechargeappnew.recharge.Operator;
import com.lanbefen.epoketrechargeappnew.recharge.SpinnerAdapter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.SpinnerData;
import com.lanbefen.epoketrechargeappnew.usercontent.UpdateProfileActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * CheckBalanceAsync and ElectricityBillPayAsync both get this activity as their delegate, so their
 * results come back through the overridden callbacks further down. Balance lists go to
 * getCurrentBalance and payment statuses to getStatus. getErrorMessage and getErrorMsg also end
 * the shared progress dialog.
 */
public class ElectricityPaymnetActivity extends AppCompatActivity implements ICheckBalance,
        IStatusResponce {
    /**
     * Generated data binding for the layout. Every view except the toolbar balance text is reached
     * through it, so it must be set before any listener or callback runs, which onCreate does
     * first.
     */
    ActivityElectricityPaymnetBinding electricityPaymentBinding;
    /**
     * Entries for the operator spinner, replaced in onCreate by the operator list. validation
     * treats position 0 as no operator chosen, so the first entry acts as the placeholder.
     */
    ArrayList<ItemData> list = new ArrayList<>();
    /**
     * One progress dialog shared by every request on this screen. Each request shows it and its
     * callbacks dismiss it, so overlapping requests all drive the same single indicator.
     */
    CustomProgressDialog progressDialog;
    TextView txtToolBarBalance;
    /**
     * clicked is set by electricityBillPay and read, then reset, by getCurrentBalance. Because of
     * this, only a balance reply that follows a Pay press opens the confirmation. The startup
     * balance request leaves it false and just updates the toolbar.
     */
    boolean btnClick = false, clicked = false;
    Context context = this;
    /**
     * Adapter for the city spinner, built in onCreate from SpinnerData.CityName. Pay refuses the
     * entry that reads "Select City".
     */
    ArrayAdapter<String> spAdapter;
    /**
     * Extra request values sent by billPayAsync. They start empty and are filled only in the Pay
     * branches that need them, such as the viewed-bill branch or the cycle-number and city
     * branches. Any other operator sends whatever they still hold.
     */
    String consumerName = "", consumerNumber = "",
            billingUnit = "", PCycle = "", OptionalParam = "";
    String Cname = "SampleBrand", MobileNo = "9000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and makes it the content view in one step. The returned binding is
        // what the rest of the class uses to reach views by id.
        electricityPaymentBinding = DataBindingUtil.setContentView(this, R.layout.activity_electricity_paymnet);
        // Fills the operator spinner's data before the adapter is built further down, so the
        // spinner never shows an empty list.
        list = new Operator().getElectricityOperator();
        progressDialog = new CustomProgressDialog(this);

        Toolbar mainToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mainToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
            // The title is an empty spannable, so the toolbar shows no title text. The colour span
            // covers zero characters, from 0 to a length of 0.
            String strTitle = "";
            SpannableString spannableString = new SpannableString(strTitle);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, strTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spannableString);
        }
        // Asks for the soft keyboard to be shown when the screen opens, since the first thing the
        // user does is type a number.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Two requests start at once: a balance check, with clicked still false so it only updates
        // the toolbar, and the recent-payments list. Both show the same progress dialog.
        runCheckBalanceAsync();
        runLastFiveResponseAsync();
        txtToolBarBalance = (TextView) mainToolbar.findViewById(R.id.txtTollbarBalance);
        // Hides every optional view. The operator listener then shows just the ones the selected
        // operator needs, and viewBillResponse reveals the bill-details panel.
        electricityPaymentBinding.btnView.setVisibility(View.GONE);
        electricityPaymentBinding.editText.setVisibility(View.GONE);
        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
        electricityPaymentBinding.LayViewdetails.setVisibility(View.GONE);
        electricityPaymentBinding.edtAmount.setVisibility(View.GONE);

        SpinnerAdapter adapter = new SpinnerAdapter(ElectricityPaymnetActivity.this,
                R.layout.spinner_layout, R.id.txt, list);
        electricityPaymentBinding.spSelectOp.setAdapter(adapter);

        // Pay is hidden when either identity-number field on UserInfo is empty. The first field is
        // checked first, so the user is prompted about only one of them at a time. The dialog's
        // Profile button leaves this screen for the profile editor. The catch keeps any exception
        // here from aborting onCreate.
        try {
            if (UserInfo.AadharNumber.equals("")) {
                electricityPaymentBinding.btnPay.setVisibility(View.GONE);
                showAlertDialog("Aadhaar");
            } else {
                if (UserInfo.PanNumber.equals("")) {
                    showAlertDialog("PAN");
                    electricityPaymentBinding.btnPay.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clear resets only what clear() handles. The operator choice and any fetched bill details
        // stay on screen.
        electricityPaymentBinding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });

        // The spinner also reports its initial selection, so this listener runs once at startup as
        // well as on each later change, and again when getStatus resets the selection to 0.
        electricityPaymentBinding.spSelectOp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ItemData itemData = (ItemData) electricityPaymentBinding.spSelectOp.getSelectedItem();
                // Only this label gets the View button. Its amount field is hidden because the
                // amount is filled from the fetched bill, not typed. Every other operator gets a
                // visible amount field and no View button.
                if (itemData.getText().equals("MSEDC-MAHARASHTRA")) {
                    electricityPaymentBinding.btnView.setVisibility(View.VISIBLE);
                    electricityPaymentBinding.edtAmount.setVisibility(View.GONE);
                } else {
                    electricityPaymentBinding.btnView.setVisibility(View.GONE);
                    electricityPaymentBinding.edtAmount.setVisibility(View.VISIBLE);
                }
                // Runs before the new filters are set, so the consumer number starts empty under
                // the new length limit. It also unlocks fields that an earlier viewed bill may
                // have locked.
                clear();
                // Each case sets the hint for the identifier the operator uses and a LengthFilter
                // capping its length. numberValidation pairs each cap with a minimum. For example,
                // a cap of 11 and a minimum of 11 mean exactly 11 characters are accepted.
                switch (itemData.getText()) {
                    case "Tata Power-DELHI":
                        electricityPaymentBinding.editConsumerNo.setHint("Customer Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        break;
                    case "BSES Rajdhani-DELHI":
                        electricityPaymentBinding.editConsumerNo.setHint("Customer Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        break;
                    case "BSES Yamuna-DELHI":
                        electricityPaymentBinding.editConsumerNo.setHint("Customer Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        break;
                    case "MSEDC-MAHARASHTRA":
                        electricityPaymentBinding.editConsumerNo.setHint("Consumer Number");
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        break;
                    case "BEST Undertaking-MUMBAI":
                        electricityPaymentBinding.editConsumerNo.setHint("Consumer Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        break;
                    // This operator also needs a cycle number in the second text field. It is
                    // limited to 2 numeric characters, and the account number is capped at 9. Pay
                    // reads the cycle number into OptionalParam.
                    case "Reliance Energy":
                        electricityPaymentBinding.editText.setVisibility(View.VISIBLE);
                        electricityPaymentBinding.editText.setHint("Cycle Number");
                        electricityPaymentBinding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        electricityPaymentBinding.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        electricityPaymentBinding.editConsumerNo.setHint("Account Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        break;
                    // This operator needs a city, so the city row is shown. The service number may
                    // be up to 15 characters, and numberValidation also requires at least 15.
                    case "Torrent Power":
                        electricityPaymentBinding.editConsumerNo.setHint("Service Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.VISIBLE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        break;
                    case "BESCOM-BENGALURU":
                        electricityPaymentBinding.editConsumerNo.setHint("Consumer Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        break;
                    case "CESC-WEST BENGAL":
                        electricityPaymentBinding.editConsumerNo.setHint("Consumer ID");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        break;
                    case "APDCL-ASSAM":
                        electricityPaymentBinding.editConsumerNo.setHint("Consumer ID");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        break;
                    case "India Power":
                        electricityPaymentBinding.editConsumerNo.setHint("Consumer ID");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                        break;
                    // A cap of 12 here with a minimum of 10 in numberValidation accepts 10, 11 or
                    // 12 characters, unlike the exact-length operators.
                    case "Jaipur Vidyut Vitran Nigam-RAJASTHAN":
                        electricityPaymentBinding.editConsumerNo.setHint("K Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        break;
                    case "TSECL-TRIPURA":
                        electricityPaymentBinding.editConsumerNo.setHint("Consumer ID");
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        break;
                    case "Jamshedpur Utilities & Services (JUSCO)":
                        electricityPaymentBinding.editConsumerNo.setHint("Business Partner Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        break;
                    case "Noida Power-NOIDA":
                        electricityPaymentBinding.editConsumerNo.setHint("Consumer Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        break;
                    case "Madhya Kshetra Vitaran":
                        electricityPaymentBinding.editConsumerNo.setHint("Consumer Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        break;
                    case "Paschim Kshetra Vitaran-MADHYA PRADESH":
                        electricityPaymentBinding.editConsumerNo.setHint("Consumer Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        break;
                    case "Ajmer Vidyut Vitran Nigam-RAJASTHAN":
                        electricityPaymentBinding.editConsumerNo.setHint("K Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        break;
                    case "Jodhpur Vidyut Vitran Nigam-RAJASTHAN":
                        electricityPaymentBinding.editConsumerNo.setHint("K Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        break;
                    case "CSPDCL-CHHATTISGARH":
                        electricityPaymentBinding.editConsumerNo.setHint("BP Number");
                        electricityPaymentBinding.LatCityName.setVisibility(View.GONE);
                        electricityPaymentBinding.editText.setVisibility(View.GONE);
                        electricityPaymentBinding.editConsumerNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        break;
                    // Any label not listed only gets the generic hint. The other views and filters
                    // keep whatever state they already had.
                    default:
                        electricityPaymentBinding.editConsumerNo.setHint("Consumer Number");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Uses the platform's simple spinner layouts for both the closed view and the drop-down
        // rows.
        spAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, SpinnerData.CityName);
        spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        electricityPaymentBinding.spCityName.setAdapter(spAdapter);

        // Pay only moves on when both checks pass: an operator is chosen, and the number and
        // amount meet that operator's rules. Each check shows its own error and returns false
        // otherwise.
        electricityPaymentBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    if (numberValidation()) {
                        ItemData itemData = (ItemData) electricityPaymentBinding.spSelectOp.getSelectedItem();
                        // Every listed label ends in electricityBillPay, some after collecting
                        // extra values or refusing. A label with no case does nothing on Pay.
                        switch (itemData.getText()) {
                            case "Tata Power-DELHI":
                                electricityBillPay();
                                break;
                            case "BSES Rajdhani-DELHI":
                                electricityBillPay();
                                break;
                            case "BSES Yamuna-DELHI":
                                electricityBillPay();
                                break;
                            case "MSEDC-MAHARASHTRA":
                                // txtConsName is filled only by viewBillResponse, so an empty name
                                // means the bill was never viewed. The break inside the if leaves
                                // the switch without paying.
                                if (electricityPaymentBinding.txtConsName.getText().toString().equals("")) {
                                    Toast.makeText(context, "Please View Bill", Toast.LENGTH_SHORT).show();
                                    break;
                                } else {
                                    // Copies the fetched bill details into the request fields.
                                    // OptionalParam takes the billing unit as well, so
                                    // billPayAsync sends that value in two positions.
                                    consumerNumber = electricityPaymentBinding.editConsumerNo.getText().toString().trim();
                                    consumerName = electricityPaymentBinding.txtConsName.getText().toString();
                                    billingUnit = electricityPaymentBinding.txtBillingUnit.getText().toString();
                                    OptionalParam = electricityPaymentBinding.txtBillingUnit.getText().toString();
                                    PCycle = electricityPaymentBinding.txtPCycle.getText().toString();
                                    electricityBillPay();
                                    break;
                                }

                            case "BEST Undertaking-MUMBAI":
                                electricityBillPay();
                                break;
                            case "Reliance Energy":
                                // The cycle number is required for this operator. An empty field
                                // gets an inline error and focus instead of a payment.
                                if (electricityPaymentBinding.editText.getText().toString().equals("")) {
                                    electricityPaymentBinding.editText.setError("Please Enter Cycle No");
                                    electricityPaymentBinding.editText.requestFocus();
                                } else {
                                    OptionalParam = electricityPaymentBinding.editText.getText().toString();
                                    electricityBillPay();
                                    // Locks the operator spinner once payment starts, so the
                                    // confirmation refers to the operator chosen. clear(), or
                                    // Cancel in the confirmation when the number field is still
                                    // focusable, unlocks it.
                                    electricityPaymentBinding.spSelectOp.setEnabled(false);
                                    electricityPaymentBinding.spSelectOp.setClickable(false);
                                }
                                break;
                            case "Torrent Power":
                                // The city adapter holds Strings, so the selected item casts
                                // straight to String.
                                String cityname = (String) electricityPaymentBinding.spCityName.getSelectedItem();
                                if (cityname.equals("Select City")) {
                                    Toast.makeText(context, String.format(AllMessages.pleaseSelect, "City Name"), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The chosen city name travels to billPayAsync as
                                    // OptionalParam.
                                    OptionalParam = cityname;
                                    electricityBillPay();
                                    electricityPaymentBinding.spSelectOp.setEnabled(false);
                                    electricityPaymentBinding.spSelectOp.setClickable(false);
                                }
                                break;
                            case "BESCOM-BENGALURU":
                                electricityBillPay();
                                break;
                            case "CESC-WEST BENGAL":
                                electricityBillPay();
                                break;
                            case "APDCL-ASSAM":
                                electricityBillPay();
                                break;
                            case "India Power":
                                electricityBillPay();
                                break;
                            case "Jaipur Vidyut Vitran Nigam-RAJASTHAN":
                                electricityBillPay();
                                break;
                            case "TSECL-TRIPURA":
                                electricityBillPay();
                                break;
                            case "Jamshedpur Utilities & Services (JUSCO)":
                                electricityBillPay();
                                break;
                            case "Noida Power-NOIDA":
                                electricityBillPay();
                                break;
                            case "Madhya Kshetra Vitaran":
                                electricityBillPay();
                                break;
                            case "Paschim Kshetra Vitaran-MADHYA PRADESH":
                                electricityBillPay();
                                break;
                            case "Ajmer Vidyut Vitran Nigam-RAJASTHAN":
                                electricityBillPay();
                                break;
                            case "CSPDCL-CHHATTISGARH":
                                electricityBillPay();
                                break;
                            case "Jodhpur Vidyut Vitran Nigam-RAJASTHAN":
                                electricityBillPay();
                                break;
                        }

                    }
                }
            }
        });

        // Refresh keeps the indicator spinning for 3000 ms, then turns it off and reloads the
        // recent-payments list. The list is fetched only after that delay, not at the moment of
        // the pull.
        electricityPaymentBinding.swipeRefreshLayout.setColorScheme(R.color.green, R.color.red, R.color.blue);
        electricityPaymentBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                electricityPaymentBinding.swipeRefreshLayout.setRefreshing(true);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        electricityPaymentBinding.swipeRefreshLayout.setRefreshing(false);
                        runLastFiveResponseAsync();
                    }
                }, 3000);
                Log.d("Swipe", "Refreshing Number");
            }
        });

        // View demands a number of exactly 12 characters before fetching the bill, which matches
        // the 12-character cap this operator's case sets. An empty field and a wrong length get
        // separate messages.
        electricityPaymentBinding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("")) {
                    electricityPaymentBinding.editConsumerNo.setError("Please enter consumer number");
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                } else if (electricityPaymentBinding.editConsumerNo.getText().toString().length() == 12) {
                    // Closes the keyboard before the request so the bill-details panel shown by
                    // viewBillResponse is not covered by it.
                    hideKeypad();
                    viewMSEBBill(electricityPaymentBinding.editConsumerNo.getText().toString().trim());
                } else {
                    electricityPaymentBinding.editConsumerNo.setError("Please enter valid consumer number");
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                }
            }
        });
    }

    /**
     * Builds a warning dialog naming the missing number type, for example "Please Update Your PAN
     * Number". Cancel only dismisses, so Pay stays hidden. Profile opens UpdateProfileActivity and
     * finishes this screen, so returning from the profile screen rebuilds this one and its checks.
     */
    private void showAlertDialog(String alertType) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("Message");
        dialog.setCancelText("Cancel");
        dialog.setConfirmText("Profile");
        dialog.showCancelButton(true);
        dialog.setContentText(String.format("Please Update Your %s Number", alertType));
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Intent profile = new Intent(context, UpdateProfileActivity.class);
                startActivity(profile);
                finish();
            }
        }).show();
        // The buttons are looked up after show(), once the dialog has built its views. The null
        // checks skip colouring when a button id is not found.
        Button dBtnConfirm = (Button) dialog.findViewById(R.id.confirm_button);
        Button dBtnCancle = (Button) dialog.findViewById(R.id.cancel_button);
        if (dBtnConfirm != null) {
            dBtnConfirm.setBackgroundColor(dBtnConfirm.getResources().getColor(R.color.blue));
        }

        if (dBtnCancle != null) {
            dBtnCancle.setBackgroundColor(dBtnConfirm.getResources().getColor(R.color.grey));
        }
    }

    /**
     * Hides the keyboard using the window token of whichever view has focus. With no focused view
     * there is no token, so nothing is done.
     */
    private void hideKeypad() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Only the consumer number and amount are reset, and any field locks are released. The bill
     * details and the stored request values are left as they are.
     */
    private void clear() {
        electricityPaymentBinding.editConsumerNo.setText("");
        electricityPaymentBinding.edtAmount.setText("");
        electricityPaymentBinding.editConsumerNo.setError(null);
        electricityPaymentBinding.edtAmount.setError(null);
        electricityPaymentBinding.editConsumerNo.setFocusableInTouchMode(true);
        electricityPaymentBinding.editConsumerNo.setClickable(true);
        electricityPaymentBinding.edtAmount.setFocusableInTouchMode(true);
        electricityPaymentBinding.edtAmount.setClickable(true);
        electricityPaymentBinding.spSelectOp.setEnabled(true);
        electricityPaymentBinding.spSelectOp.setClickable(true);

    }

    // The balance response shows the payment confirmation while clicked is set
    private void electricityBillPay() {
        // The same balance request used at startup is reused here. Only the clicked flag makes its
        // reply open the confirmation.
        runCheckBalanceAsync();
        clicked = true;

    }

    /**
     * Sends the payment with positional arguments. Their order must match what
     * ElectricityBillPayAsync reads: ids, then consumer number, name, amount, billing unit, cycle,
     * operator code, the "E" argument, OptionalParam and two empty strings. The consumer number
     * and amount come straight from the fields. The name, unit and cycle come from the stored
     * request values.
     */
    private void billPayAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            ElectricityBillPayAsync billPayAsync = new ElectricityBillPayAsync();
            billPayAsync.delegate = this;
            billPayAsync.execute(UserInfo.recharge_id, UserInfo.regid,
                    electricityPaymentBinding.editConsumerNo.getText().toString(),
                    consumerName, electricityPaymentBinding.edtAmount.getText().toString(),
                    billingUnit, PCycle, ((ItemData) electricityPaymentBinding.spSelectOp.getSelectedItem()).getOpcode(), "E", OptionalParam, "", "");
            // The dialog is dismissed by getStatus or getErrorMsg when the result comes back. With
            // no connection nothing is sent, and only a toast appears.
            progressDialog.showPDialog();
        } else {
            Toast.makeText(context, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public so it can be called from outside as well as by onCreate and electricityBillPay.
     * Results come back through getCurrentBalance, and the progress dialog is shown only when a
     * request actually starts.
     */
    public void runCheckBalanceAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            CheckBalanceAsync async = new CheckBalanceAsync();
            async.delegate = this;
            async.execute(UserInfo.recharge_id, UserInfo.regid);
            progressDialog.showPDialog();
        } else {
            Toast.makeText(context, "Internet connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the recent electricity payments through Retrofit. Unlike the two async tasks, it shows
     * the progress dialog without checking the network first. Both callbacks dismiss it, so a
     * failure still clears the indicator.
     */
    public void runLastFiveResponseAsync() {
        progressDialog.showPDialog();
        Call<ArrayList<ElectricityBillReportPojo>> callBack =
                IWebServices.retrofit.create(IWebServices.class).ElectricityLastRecharge("E",
                        UserInfo.recharge_id, UserInfo.regid);
        callBack.enqueue(new Callback<ArrayList<ElectricityBillReportPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<ElectricityBillReportPojo>> call, Response<ArrayList<ElectricityBillReportPojo>> response) {
                progressDialog.dismissPDialog();
                // A new adapter is built on every reply, so each refresh replaces the whole list.
                // On Android, Retrofit delivers these callbacks on the main thread, so the list
                // view can be set directly.
                ElectricityBillReportAdapter electricityAdapter = new ElectricityBillReportAdapter(context, response.body());
                electricityPaymentBinding.itemListView.setAdapter(electricityAdapter);
            }

            @Override
            public void onFailure(Call<ArrayList<ElectricityBillReportPojo>> call, Throwable t) {
                progressDialog.dismissPDialog();
            }
        });
    }

    @Override
    public void getCurrentBalance(ArrayList<GetBalancePojo> getBalancePojos) {
        progressDialog.dismissPDialog();
        Double balanceAmount = null;
        // Each entry overwrites the toolbar text and balanceAmount, so with several entries the
        // last one wins. With an empty list balanceAmount stays null, and no dialog opens even
        // after a Pay press.
        for (GetBalancePojo balancePojo : getBalancePojos) {
            balanceAmount = balancePojo.getCURRENTBALANCE();
            String hd = String.valueOf(balanceAmount);
            txtToolBarBalance.setText(String.valueOf(balancePojo.getCURRENTBALANCE()));
        }
        if (clicked && balanceAmount != null) {
            // numberValidation has already rejected an empty amount. Commas are stripped from
            // viewed-bill amounts, so an amount such as "1,250.00" reaches here as "1250.00".
            Double amount = Double.valueOf(Double.parseDouble(electricityPaymentBinding.edtAmount.getText().toString()));
            // Worked case: an amount of "500" against a balance of 450.0 gives 500 > 450, so the
            // error dialog shows. A balance of 600.0 leads instead to the confirmation, reading
            // "Number: <consumer number>" and "Amount: 500". An amount equal to the balance is
            // allowed.
            if (amount > balanceAmount) {
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText("Your current balance is lower than bill amount.")
                        .show();
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(ElectricityPaymnetActivity.this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("Confirm");
                dialog.setContentText(String.format("Number: %s\nAmount: %s",
                        electricityPaymentBinding.editConsumerNo.getText().toString(),
                        electricityPaymentBinding.edtAmount.getText().toString()));
                dialog.setCancelText("No");
                dialog.setConfirmText("Yes");
                dialog.showCancelButton(true);
                dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // viewBillResponse makes the number field non-focusable. So after a viewed
                        // bill, Cancel leaves the operator locked to keep it matched to the
                        // fetched details. For typed numbers, Cancel re-enables the operator
                        // spinner locked by the cycle-number and city branches.
                        if (electricityPaymentBinding.editConsumerNo.isFocusable()) {
                            electricityPaymentBinding.spSelectOp.setEnabled(true);
                            electricityPaymentBinding.spSelectOp.setClickable(true);
                        }
                    }
                });
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Yes sends the payment before dismissing the dialog. The progress dialog
                        // shown by billPayAsync then stays up until the payment result arrives.
                        billPayAsync();
                        sweetAlertDialog.dismiss();
                    }
                }).show();
                Button dBtnConfirm = (Button) dialog.findViewById(R.id.confirm_button);
                Button dBtnCancle = (Button) dialog.findViewById(R.id.cancel_button);
                if (dBtnConfirm != null) {
                    dBtnConfirm.setBackgroundColor(dBtnConfirm.getResources().getColor(R.color.blue));
                }

                if (dBtnCancle != null) {
                    dBtnCancle.setBackgroundColor(dBtnConfirm.getResources().getColor(R.color.grey));
                }
            }
        }
        // Reset on every balance reply, whichever branch ran. Each Pay press therefore leads to at
        // most one confirmation, and later balance refreshes only update the toolbar.
        clicked = false;
    }

    @Override
    public void getErrorMessage() {
        progressDialog.dismissPDialog();
    }

    /**
     * Fetches the bill through the separate retrofitForElectricity instance, passing the consumer
     * number with the user's ids. Callbacks run on the main thread, so the views can be updated
     * directly.
     */
    private void viewMSEBBill(String ConsumerNumber) {
        progressDialog.showPDialog();
        Call<ArrayList<MsebViewPojo>> callviewwebservice = IWebServices.retrofitForElectricity.create(IWebServices.class).
                MSEBViewWebservice(ConsumerNumber, UserInfo.recharge_id, UserInfo.regid);
        callviewwebservice.enqueue(new Callback<ArrayList<MsebViewPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<MsebViewPojo>> call, Response<ArrayList<MsebViewPojo>> response) {
                progressDialog.dismissPDialog();
                // Only HTTP 200 is treated as a bill. Any other status shows
                // AllMessages.wrongResponce, and the form stays editable so the user can retry.
                if (response.code() == 200) {
                    viewBillResponse(response.body());
                } else {
                    new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Message")
                            .setCustomImage(R.mipmap.ic_launcher)
                            .setContentText(AllMessages.wrongResponce)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MsebViewPojo>> call, Throwable t) {
                progressDialog.dismissPDialog();
                // Every transport failure is reported as "Connection Timeout", whatever the
                // Throwable was.
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText("Connection Timeout")
                        .show();
            }
        });
    }

    /**
     * Uses only the first entry of the reply. A status of exactly "fail" means the consumer number
     * was not accepted. The user is told to check it, and focus returns to the field after the
     * dialog closes.
     */
    private void viewBillResponse(ArrayList<MsebViewPojo> msebViewPojos) {
        if (!msebViewPojos.get(0).getStatus().equals("fail")) {
            electricityPaymentBinding.LayViewdetails.setVisibility(View.VISIBLE);
            // The number is rewritten with the value returned by the service, so the request sends
            // the number the service reports.
            electricityPaymentBinding.editConsumerNo.setText(msebViewPojos.get(0).getConsumerNo());
            electricityPaymentBinding.txtConsName.setText(msebViewPojos.get(0).getConsumerName());
            electricityPaymentBinding.txtBillingUnit.setText(msebViewPojos.get(0).getBillingUnit());
            try {
                // Both the displayed and the editable amount drop commas, so getCurrentBalance can
                // parse them as a double. The catch leaves the amount fields unchanged if
                // formatting the value throws.
                electricityPaymentBinding.txtViewAmount.setText(String.valueOf(msebViewPojos.get(0).getAmount()).replace(",", ""));
                electricityPaymentBinding.edtAmount.setText(String.valueOf(msebViewPojos.get(0).getAmount()).replace(",", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            electricityPaymentBinding.txtPCycle.setText(msebViewPojos.get(0).getProcessingCycle());
            electricityPaymentBinding.txtDuedate.setText(msebViewPojos.get(0).getDOC());
            // Locks the amount, the number and the operator so the payment matches the fetched
            // bill, and hides View since the bill is shown. clear() undoes the locks, because
            // setFocusableInTouchMode(true) also makes a view focusable again.
            electricityPaymentBinding.edtAmount.setFocusable(false);
            electricityPaymentBinding.edtAmount.setClickable(false);
            electricityPaymentBinding.editConsumerNo.setFocusable(false);
            electricityPaymentBinding.editConsumerNo.setClickable(false);
            electricityPaymentBinding.spSelectOp.setEnabled(false);
            electricityPaymentBinding.spSelectOp.setClickable(false);
            electricityPaymentBinding.btnView.setVisibility(View.GONE);
        } else {
            SweetAlertDialog dialog = new SweetAlertDialog(ElectricityPaymnetActivity.this, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText("Message");
            dialog.setContentText("Please check consumer Number");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                }
            }).show();
        }
    }

    /**
     * Position 0 is the placeholder entry, and a negative position means nothing is selected. Both
     * block Pay with a toast, and focus moves to the spinner.
     */
    private boolean validation() {
        if (electricityPaymentBinding.spSelectOp.getSelectedItemPosition() <= 0) {
            Toast.makeText(context, "Select operator", Toast.LENGTH_SHORT).show();
            electricityPaymentBinding.spSelectOp.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Checks the number against each operator's minimum length, with an inline error naming that
     * operator's identifier. Labels with no case skip the number check. The amount check below
     * then applies to every operator.
     */
    private boolean numberValidation() {
        ItemData itemData = (ItemData) electricityPaymentBinding.spSelectOp.getSelectedItem();
        switch (itemData.getText()) {
            case "Tata Power-DELHI":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 11) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Customer Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "BSES Rajdhani-DELHI":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 9) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Customer Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "BSES Yamuna-DELHI":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 9) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Customer Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "MSEDC-MAHARASHTRA":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 12) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Consumer Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "BEST Undertaking-MUMBAI":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 10) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Consumer Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "Reliance Energy":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 9) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Account Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "Torrent Power":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 15) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Service Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "BESCOM-BENGALURU":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 10) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Consumer Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "CESC-WEST BENGAL":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 11) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Consumer ID"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "APDCL-ASSAM":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 12) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Consumer ID"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "India Power":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 13) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Consumer ID"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            // Minimum 10 against a filter of 12 lets 10 to 12 characters through. The other two
            // operators with the same hint require exactly 12.
            case "Jaipur Vidyut Vitran Nigam-RAJASTHAN":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 10) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid K Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "TSECL-TRIPURA":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 12) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Consumer ID"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "Jamshedpur Utilities & Services (JUSCO)":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 10) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Business Partner Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "Noida Power-NOIDA":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 10) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Consumer Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "Madhya Kshetra Vitaran":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 10) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Consumer Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "Paschim Kshetra Vitaran-MADHYA PRADESH":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 10) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid Consumer Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "Ajmer Vidyut Vitran Nigam-RAJASTHAN":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 12) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid K Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "CSPDCL-CHHATTISGARH":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 10) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid BP Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
            case "Jodhpur Vidyut Vitran Nigam-RAJASTHAN":
                if (electricityPaymentBinding.editConsumerNo.getText().toString().equals("") ||
                        electricityPaymentBinding.editConsumerNo.getText().toString().length() < 12) {
                    electricityPaymentBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter, "Valid K Number"));
                    electricityPaymentBinding.editConsumerNo.requestFocus();
                    return false;
                }
                break;
        }

        // An empty amount while the amount field is hidden means the bill has not been viewed yet
        // for the operator that needs one, so the user is told to view it. A visible empty amount
        // gets an inline error instead.
        if (electricityPaymentBinding.edtAmount.getText().toString().equals("")) {
            if (electricityPaymentBinding.edtAmount.getVisibility() != View.VISIBLE) {
                Toast.makeText(context, "Please View Bill", Toast.LENGTH_SHORT).show();
                return false;
            }
            electricityPaymentBinding.edtAmount.setError(String.format(AllMessages.pleaseEnter, "Amount"));
            electricityPaymentBinding.edtAmount.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes this screen. The call still falls through to the
        // superclass with the same item.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getStatus(ArrayList<StatusResponcePojo> responcePojos) {
        progressDialog.dismissPDialog();
        clear();
        electricityPaymentBinding.spSelectOp.setSelection(0);
        for (StatusResponcePojo responcePojo : responcePojos) {
            // A status is an error if it contains "not accepted" or "Please Enter Valid Amount",
            // as on the other bill screens. Each status in the list gets its own dialog.
            if (responcePojo.getStatus().contains("not accepted") ||
                    responcePojo.getStatus().contains("Please Enter Valid Amount")) {
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText(responcePojo.getStatus())
                        .show();
            } else {
                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText(responcePojo.getStatus())
                        .show();
            }
        }
    }

    /**
     * Handles a payment message that arrives as plain text. Error text clears the form and shows
     * an error dialog. Any other text shows a success dialog and leaves the form as it was.
     */
    @Override
    public void getErrorMsg(String msg) {
        progressDialog.dismissPDialog();
        if (msg.contains("not accepted") ||
                msg.contains("Please Enter Valid Amount")) {
            clear();
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Message")
                    .setCustomImage(R.mipmap.ic_launcher)
                    .setContentText(msg)
                    .show();
        } else {
            new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Message")
                    .setCustomImage(R.mipmap.ic_launcher)
                    .setContentText(msg)
                    .show();
        }
    }

    /**
     * Part of an implemented interface and left empty on this screen.
     */
    @Override
    public void getForgetPassword(ArrayList<ForgetPasswordPojo> forgetPasswordPojos) {
    }
}
