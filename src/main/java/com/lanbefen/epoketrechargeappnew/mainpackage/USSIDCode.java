/*
 * Shows a table of dial codes and service numbers for a mobile operator picked from a spinner.
 * onCreate binds fourteen text views, hides the result layout, fills the spinner with ItemData
 * entries from Operator.getUSSID() and colours the toolbar title. Choosing a spinner entry stores
 * its opcode in SelectedOp. Pressing Show reveals the layout and calls the matching per-operator
 * method, which writes all fourteen views. The click handler compares SelectedOp directly, so the
 * selection listener must have run before Show is pressed.
 */
package com.lanbefen.epoketrechargeappnew.mainpackage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.recharge.ItemData;
import com.lanbefen.epoketrechargeappnew.recharge.Operator;
import com.lanbefen.epoketrechargeappnew.recharge.SpinnerAdapter;

import java.util.ArrayList;

public class USSIDCode extends AppCompatActivity {
    Spinner spOperator;
    LinearLayout LayCheckCode;

    /**
     * One view per row of the code table; each operator method below assigns all fourteen.
     */
    TextView txtOperator, txtTodaysOffer, txtCustomerCareNo, txtComplaintNO, txtYourMobileNo;
    TextView txtRechargeVoucher, txtBalanceCheck, txtYourCallRate, txt2GDataBalance, txt3GDataBalance;
    TextView txtSTDBalance, txtAToAMinute, txtAToASecond, txtPaidAmount;

    /**
     * Opcode of the current spinner item, written by onItemSelected and read by the Show click
     * handler; null until the first selection event.
     */
    String SelectedOp;
    Button btnOk;

    Button btnShow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ussidcode);

        spOperator = (Spinner) findViewById(R.id.spOperator);

        txtOperator = (TextView) findViewById(R.id.txtOperator);
        txtTodaysOffer = (TextView) findViewById(R.id.txtTodaysOffer);
        txtCustomerCareNo = (TextView) findViewById(R.id.txtCustomerCareNo);
        txtComplaintNO = (TextView) findViewById(R.id.txtComplaintNO);
        txtYourMobileNo = (TextView) findViewById(R.id.txtYourMobileNo);
        txtRechargeVoucher = (TextView) findViewById(R.id.txtRechargeVoucher);
        txtYourCallRate = (TextView) findViewById(R.id.txtYourCallRate);
        txtBalanceCheck = (TextView) findViewById(R.id.txtBalanceCheck);
        txt2GDataBalance = (TextView) findViewById(R.id.txt2GDataBalance);
        txt3GDataBalance = (TextView) findViewById(R.id.txt3GDataBalance);
        txtSTDBalance = (TextView) findViewById(R.id.txtSTDBalance);
        txtAToAMinute = (TextView) findViewById(R.id.txtAToAMinute);
        txtAToASecond = (TextView) findViewById(R.id.txtAToASecond);
        txtPaidAmount = (TextView) findViewById(R.id.txtPaidAmount);

        LayCheckCode = (LinearLayout)findViewById(R.id.LayCheckCode);
        // Hidden until Show is pressed, so no empty table appears before an operator is chosen.
        LayCheckCode.setVisibility(View.GONE);


        SpinnerAdapter adapter;

        Operator op = new Operator();
        // Replaces the empty list from the field initializer with the operator entries; the
        // adapter is built over this list, so its order is the spinner's order.
        list = op.getUSSID();

        spOperator = (Spinner) findViewById(R.id.spOperator);

        // The adapter holds ItemData objects, which is why onItemSelected can cast the selected
        // item back to ItemData.
        adapter = new SpinnerAdapter(USSIDCode.this, R.layout.spinner_layout, R.id.txt, list);
        spOperator.setAdapter(adapter);
        btnShow = (Button) findViewById(R.id.btnShow);

        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            // With the up arrow enabled, its tap reaches onOptionsItemSelected as
            // android.R.id.home, which finishes the activity.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("USSD Code");

            // The title is rebuilt as a Spannable with one colour span from 0 to its length, 0 to
            // 9 for "USSD Code"; SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end
            // from taking the colour.
            Spannable text = new SpannableString(getSupportActionBar().getTitle());
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, getSupportActionBar().getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(text);
        }

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getSelectedItemPosition returns -1 only when nothing is selected, for example
                // when the list is empty; any selected entry gives 0 or more.
                if (spOperator.getSelectedItemPosition() < 0)
                {
                    Toast.makeText(USSIDCode.this, "Please select the operator", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The layout is made visible before the opcode is matched, so an opcode with
                    // no branch shows the table still holding the last operator's text, or the
                    // layout's own text if none was shown yet.
                    LayCheckCode.setVisibility(View.VISIBLE);
                    // Comparisons are exact and case-sensitive; each branch runs only when the
                    // stored opcode has exactly the spelling written here, including RELAINCE.
                    if(SelectedOp.equals("AIRCEL"))
                    {
                        AIRCEL();
                    }
                    else if(SelectedOp.equals("AIRTEL"))
                    {
                        AIRTEL();
                    }
                    else if(SelectedOp.equals("BSNL"))
                    {
                        BSNL();
                    }
                    else if(SelectedOp.equals("IDEA"))
                    {
                        IDEA();
                    }
                    else if(SelectedOp.equals("RELAINCE"))
                    {
                        RELAINCE();
                    }
                    else if(SelectedOp.equals("DOCOMO"))
                    {
                        DOCOMO();
                    }
                    else if(SelectedOp.equals("TELENOR"))
                    {
                        TELENOR();
                    }
                    else if(SelectedOp.equals("VODAFONE"))
                    {
                        VODAFONE();
                    }
                    else if(SelectedOp.equals("JIO"))
                    {
                        JIO();
                    }
                }

            }
        });

        spOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {


                // The item is read from the spinner rather than from position; the handler is
                // called for the entry that is now selected.
                ItemData itemData = (ItemData) spOperator.getSelectedItem();
                SelectedOp = itemData.getOpcode();
                // Logs each chosen opcode under the tag ss.
                Log.i("ss", SelectedOp);
            }

            // An empty handler leaves SelectedOp unchanged, so Show keeps using the last chosen
            // opcode.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }

    /**
     * Writes every row and uses empty strings where there is no code, so nothing from the
     * previously shown operator remains on screen.
     */
    private void AIRCEL()
    {
        txtOperator.setText("AIRCEL");
        txtTodaysOffer.setText("1288/*121*9#");
        txtCustomerCareNo.setText("121");
        txtComplaintNO.setText("198");
        txtYourMobileNo.setText("*1#");
        txtRechargeVoucher.setText("*124*VoucherPIN#Call");
        txtBalanceCheck.setText("*125#");
        txtYourCallRate.setText("");
        txt2GDataBalance.setText("*126*4#");
        txt3GDataBalance.setText("");
        txtSTDBalance.setText("*126*1#");
        txtAToAMinute.setText("*126*2#");
        txtAToASecond.setText("*123*121#");
        txtPaidAmount.setText("*126*2#");
    }

    /**
     * Some rows hold two entries in one string, separated by a comma.
     */
    private void AIRTEL()
    {

        txtOperator.setText("AIRTEL");
        txtTodaysOffer.setText("*121#");
        txtCustomerCareNo.setText("121");
        txtComplaintNO.setText("198 , 123");
        txtYourMobileNo.setText("*282# , *121*9#");
        txtRechargeVoucher.setText("*124*VoucherPIN#Call");
        txtBalanceCheck.setText("*123#");
        txtYourCallRate.setText("TARIFF send -121");
        txt2GDataBalance.setText("*123*7#");
        txt3GDataBalance.setText("*123*11#");
        txtSTDBalance.setText("*123*4#");
        txtAToAMinute.setText("*123*1#");
        txtAToASecond.setText("*123*121#");
        txtPaidAmount.setText("*121*2#");
    }

    /**
     * Alternatives in a row are separated by a slash within one string; rows without a code are
     * cleared.
     */
    private void BSNL()
    {
        txtOperator.setText("BSNL");
        txtTodaysOffer.setText("PLAN Send-52244");
        txtCustomerCareNo.setText("123 / 1503");
        txtComplaintNO.setText("198");
        txtYourMobileNo.setText("");
        txtRechargeVoucher.setText("*123*VoucherPIN#Call");
        txtBalanceCheck.setText("*123# / *112*1#");
        txtYourCallRate.setText("");
        txt2GDataBalance.setText("*112*2#");
        txt3GDataBalance.setText("*112*2#");
        txtSTDBalance.setText("");
        txtAToAMinute.setText("");
        txtAToASecond.setText("");
        txtPaidAmount.setText("");
    }

    /**
     * This method and the RELAINCE, DOCOMO, TELENOR, VODAFONE and JIO methods set only the
     * operator name and clear the other thirteen rows, so those operators show a table of blank
     * codes.
     */
    private void IDEA()
    {
        txtOperator.setText("IDEA");
        txtTodaysOffer.setText("");
        txtCustomerCareNo.setText("");
        txtComplaintNO.setText("");
        txtYourMobileNo.setText("");
        txtRechargeVoucher.setText("");
        txtBalanceCheck.setText("");
        txtYourCallRate.setText("");
        txt2GDataBalance.setText("");
        txt3GDataBalance.setText("");
        txtSTDBalance.setText("");
        txtAToAMinute.setText("");
        txtAToASecond.setText("");
        txtPaidAmount.setText("");
    }

    private void RELAINCE()
    {
        txtOperator.setText("RELAINCE");
        txtTodaysOffer.setText("");
        txtCustomerCareNo.setText("");
        txtComplaintNO.setText("");
        txtYourMobileNo.setText("");
        txtRechargeVoucher.setText("");
        txtBalanceCheck.setText("");
        txtYourCallRate.setText("");
        txt2GDataBalance.setText("");
        txt3GDataBalance.setText("");
        txtSTDBalance.setText("");
        txtAToAMinute.setText("");
        txtAToASecond.setText("");
        txtPaidAmount.setText("");
    }

    private void DOCOMO()
    {
        txtOperator.setText("DOCOMO");
        txtTodaysOffer.setText("");
        txtCustomerCareNo.setText("");
        txtComplaintNO.setText("");
        txtYourMobileNo.setText("");
        txtRechargeVoucher.setText("");
        txtBalanceCheck.setText("");
        txtYourCallRate.setText("");
        txt2GDataBalance.setText("");
        txt3GDataBalance.setText("");
        txtSTDBalance.setText("");
        txtAToAMinute.setText("");
        txtAToASecond.setText("");
        txtPaidAmount.setText("");
    }

    private void TELENOR()
    {
        txtOperator.setText("TELENOR");
        txtTodaysOffer.setText("");
        txtCustomerCareNo.setText("");
        txtComplaintNO.setText("");
        txtYourMobileNo.setText("");
        txtRechargeVoucher.setText("");
        txtBalanceCheck.setText("");
        txtYourCallRate.setText("");
        txt2GDataBalance.setText("");
        txt3GDataBalance.setText("");
        txtSTDBalance.setText("");
        txtAToAMinute.setText("");
        txtAToASecond.setText("");
        txtPaidAmount.setText("");
    }

    private void VODAFONE()
    {
        txtOperator.setText("VODAFONE");
        txtTodaysOffer.setText("");
        txtCustomerCareNo.setText("");
        txtComplaintNO.setText("");
        txtYourMobileNo.setText("");
        txtRechargeVoucher.setText("");
        txtBalanceCheck.setText("");
        txtYourCallRate.setText("");
        txt2GDataBalance.setText("");
        txt3GDataBalance.setText("");
        txtSTDBalance.setText("");
        txtAToAMinute.setText("");
        txtAToASecond.setText("");
        txtPaidAmount.setText("");
    }

    /**
     * Like the methods above it, this writes every view, so the table is fully reset when the user
     * switches to this operator.
     */
    private void JIO()
    {
        txtOperator.setText("JIO");
        txtTodaysOffer.setText("");
        txtCustomerCareNo.setText("");
        txtComplaintNO.setText("");
        txtYourMobileNo.setText("");
        txtRechargeVoucher.setText("");
        txtBalanceCheck.setText("");
        txtYourCallRate.setText("");
        txt2GDataBalance.setText("");
        txt3GDataBalance.setText("");
        txtSTDBalance.setText("");
        txtAToAMinute.setText("");
        txtAToASecond.setText("");
        txtPaidAmount.setText("");
    }

    /**
     * Initialised when the activity object is constructed, before onCreate runs, and then replaced
     * in onCreate by the operator entries.
     */
    ArrayList<ItemData> list = new ArrayList<>();
    /**
     * Only the home (up) item is handled here. It finishes the activity, and the method still
     * calls super and returns super's result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Take appropriate action for each action item click
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
