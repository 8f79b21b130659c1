/*
 * Lets a user move balance to a member of their downline. onCreate loads the current balance and
 * the downline list, and the member field suggests downline entries; picking one sets retid. A
 * transfer click validates the form, sets clicked and asks for the balance again.
 * getCurrentBalance, when clicked is set, compares the entered amount with that balance and either
 * refuses or shows a confirmation whose OK starts the transfer. getStatus then shows the returned
 * status and clears the form on OK. The shared pDialog is shown before each request and dismissed
 * in each callback and error path.
 */
package com.lanbefen.epoketrechargeappnew.balance;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IBalTransDownline;
import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.Interface.ILastFiveResponce;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.AutocompleteTextAdapter;
import com.lanbefen.epoketrechargeappnew.asyncTasks.BalTransDownlineAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.BalanceTransferAsync;
import com.lanbefen.epoketrechargeappnew.asyncTasks.CheckBalanceAsync;
import com.lanbefen.epoketrechargeappnew.json.BalTransDownlinePojo;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;
import com.lanbefen.epoketrechargeappnew.json.LastFiveRechargePojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.MainActivity;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.NetworkUtility;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class BalanceTransfer extends AppCompatActivity implements IBalTransDownline,IStatusResponce,ILastFiveResponce,ICheckBalance {

    EditText edtAmount, edtPerAmount, edtFinalAmount, edtPin;
    AutoCompleteTextView mem_id;
    Button btnCancel, btnTransfer;
    ProgressDialog pDialog;
    /**
     * Captured at transfer click and read later by getCurrentBalance and runBalanceTransferAsync,
     * so they keep the values the fields had at the click, not any later edits.
     */
    String Memberid, Pin, amount;

    /**
     * Set only when a suggestion is picked from the list. Any change to the member text clears
     * it, and a transfer is refused while it is empty.
     */
    String retid = "";
    /**
     * Receives one "regid name" string per downline entry each time getBalTransDownlineList runs;
     * it is appended to, never cleared.
     */
    ArrayList<String> opList = new ArrayList<>();
    Context context = this;
    AllMessages msg = new AllMessages();
    ListView listView;
    String[] retailer_id;
    TextView txtToolBarBalance;
    /**
     * Last base amount parsed by the percent watcher; it is overwritten on each change to the
     * percent field.
     */
    Double Amount;
    /**
     * Marks that the next balance result is a pre-transfer check rather than a plain refresh;
     * getCurrentBalance resets it on every result.
     */
    Boolean clicked = false;
    NetworkState Ns = new NetworkState();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_balance_transfer);
        // Keeps the soft keyboard open whenever the screen is shown, so typing can start at once.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        mem_id = (AutoCompleteTextView) findViewById(R.id.edtmemberid);
        edtAmount = (EditText) findViewById(R.id.edtamount);
        edtPerAmount = (EditText) findViewById(R.id.edtperamount);
        edtFinalAmount = (EditText) findViewById(R.id.edtfinalamount);
        edtPin = (EditText) findViewById(R.id.edtpin);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        // Not cancelable, so only the code's own dismiss calls close it, on each callback or error
        // path.
        pDialog.setCancelable(false);

        btnTransfer = (Button) findViewById(R.id.btn_transfer);
        btnCancel = (Button) findViewById(R.id.btn_clear);

        // First balance load, with clicked still false, so the result only fills the toolbar and
        // the main screen balance.
        runCheckBalanceAsync();


        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        txtToolBarBalance = (TextView) toolBar.findViewById(R.id.txtTollbarBalance);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
            // The title is set to an empty string, so the color span covers zero characters and
            // the bar shows no title text.
            String title = "";
            SpannableString s = new SpannableString(title);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }


        final NetworkUtility nu = new NetworkUtility();
        // Offline, only a toast is shown and no adapter is ever set, so no suggestion can be
        // picked and retid stays empty until the screen is reopened.
        if (nu.isNetworkAvailable(context)) {
            runBalTranDownlineListAsync();
        } else {
            Toast.makeText(context, msg.internetError, Toast.LENGTH_LONG).show();
        }


        mem_id.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter holds BalTransDownlinePojo items, so the picked row's regid becomes
                // the transfer target rather than whatever text the field shows.
                BalTransDownlinePojo downlinePojo = (BalTransDownlinePojo) adapterView.getItemAtPosition(i);
                Log.i("Ret id", downlinePojo.getRegid());
                retid = downlinePojo.getRegid();

            }
        });

        // The picked text is written before the item click listener runs, so this only clears an
        // id that no longer matches the field.
        mem_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                retid = "";
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validation only checks that the member, amount and PIN fields are non-empty; the
                // other checks follow here.
                if (validation()) {
                    Memberid = mem_id.getText().toString().trim();
                    amount = edtAmount.getText().toString().trim();
                    Pin = edtPin.getText().toString().trim();
                    // Amounts below 999 get the error dialog and go no further; for example 500 is
                    // stopped, while 999 or 1500 go on.
                    if (Integer.parseInt(amount) < 999) {
                        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Message")
                                .setCustomImage(R.mipmap.ic_launcher)
                                .setContentText("Amount Should be more then 1000/-")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        // Set before the network and id checks, so the next getCurrentBalance
                        // treats its result as a pre-transfer check.
                        clicked = true;
                        if (nu.isNetworkAvailable(context)) {
                            // A typed member id alone is refused; only an id picked from the
                            // suggestions passes.
                            if (!retid.equals("") && !retid.equals(null)) {
                               // The balance is fetched again so the comparison in
                               // getCurrentBalance uses a fresh value; the progress dialog stays
                               // up until that callback dismisses it.
                               runCheckBalanceAsync();
                                pDialog.show();
                            } else {
                                Toast.makeText(context, "Please Select Id from Downline", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, msg.internetError, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        // Final amount is the amount plus per percent of it, cut to an int: 1000 at 2.5 gives 1000
        // + 10 × 2.5 = 1025, and 1234 at 3 gives 1271.02, shown as 1271. It recomputes only when
        // the percent field changes, not when the amount does.
        edtPerAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    final Double per = Double.parseDouble(s.toString());
                    Amount = Double.parseDouble(edtAmount.getText().toString());
                    int result = (int) (Amount + ((Amount / 100) * per));
                    edtFinalAmount.setText(String.valueOf(result));
                    Log.i("User entered", String.format("Amount:%s, per:%s, Final:%s", edtAmount.getText().toString(), s.toString(), edtFinalAmount.getText()));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("State", e.getMessage());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.i("User before", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("User After ", s.toString());
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });
    }

    @Override
    public void getCurrentBalance(ArrayList<GetBalancePojo> currbal) {
        Double Bal = null;
        // If several entries come back, the toolbar ends up showing the last one, and Bal keeps
        // the last one for the checks below.
        for (GetBalancePojo getBalancePojo :currbal) {
            Bal = getBalancePojo.getCURRENTBALANCE();
            String amt = String.valueOf(Bal);
            txtToolBarBalance.setText(amt);
        }

        // An empty list leaves Bal null: the dialog closes, a pending transfer gets the no-data
        // message, and nothing is compared.
        if (Bal == null) {
            pDialog.dismiss();
            if (clicked) {
                Toast.makeText(context, msg.dataNot, Toast.LENGTH_LONG).show();
            }
            clicked = false;
            return;
        }

        // Also writes the balance into MainActivity's static balance view, so that screen shows
        // the new value.
        MainActivity.txt_Balance.setText(Bal.toString());

        if (clicked) {
            // Parsed as a double for the comparison; for example an amount of "1500" against a
            // balance of 1200.0 is refused, while 1200 against 1200.0 goes on.
            Double AmountEnter =Double.parseDouble(amount);
            Log.e("balance  :",Bal.toString());
            Log.e("amountEntered",AmountEnter.toString());

            // Only a strictly larger amount is refused; an amount equal to the balance may be
            // sent.
            if (AmountEnter > Bal) {
                pDialog.dismiss();
                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Message")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .setContentText("Your current balance is lower than transfer amount.")
                        .show();
            } else {
                pDialog.dismiss();
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("Confirm");
                // The dialog shows the member text as typed, while the request itself sends retid.
                dialog.setContentText(String.format("Number: %s\nAmount: %s", Memberid, amount));
                dialog.setCancelText("Cancel");

                dialog.setConfirmText("Ok");
                dialog.showCancelButton(true);
                dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        pDialog.dismiss();
                    }
                });
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The progress dialog is shown again and stays up until getStatus or
                        // getErrorMsg dismisses it.
                        pDialog.show();
                        runBalanceTransferAsync();
                        sDialog.dismiss();
                    }
                }).show();
                // The buttons are looked up only after show(); the lookups may return null, so
                // each recolor is guarded.
                Button btn_con = (Button) dialog.findViewById(R.id.confirm_button);
                Button btn_can = (Button) dialog.findViewById(R.id.cancel_button);
                if (btn_con != null) {
                    btn_con.setBackgroundColor(btn_con.getResources().getColor(R.color.blue));
                }
                if (btn_can != null) {
                    btn_can.setBackgroundColor(btn_con.getResources().getColor(R.color.grey));
                }
               }
        }
        // Reached for every non-null balance, so one click produces at most one confirmation.
        clicked = false;
    }

    @Override
    public void getErrorMessage() {
        // Only closes the progress dialog; no message is shown on this error path.
        pDialog.dismiss();
    }

    /*
  Validation Method
 */
    public boolean validation() {
        // Fields are checked in order, member, amount, then PIN; only the first empty one gets an
        // error and focus. Text is not trimmed here, so spaces alone pass.
        if (mem_id.getText().toString().equals("")) {
            mem_id.setError(String.format(msg.pleaseEnter, "Member ID"));
            mem_id.requestFocus();
            return false;
        } else if (edtAmount.getText().toString().equals("")) {
            edtAmount.setError(String.format(msg.pleaseEnter, "amount"));
            edtAmount.requestFocus();
            return false;
        } else if (edtPin.getText().toString().equals("")) {
            edtPin.setError(String.format(msg.pleaseEnter, "Bill No"));
            edtPin.requestFocus();
            return false;
        }
        return true;
    }



    /*
 Clear oll fields Method
  */
    public void clear() {

        // Clearing the member field also clears retid through its text watcher.
        mem_id.setText("");
        // clicked is left unchanged; only getCurrentBalance resets it.
        edtAmount.setText("");
        edtPerAmount.setText("");
        edtFinalAmount.setText("");
        edtPin.setText("");
        mem_id.requestFocus();

    }

    public void runBalTranDownlineListAsync() {
        // Offline, this returns silently; onCreate has already shown the internet toast in that
        // case.
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            BalTransDownlineAsync balTransDownlineAsync = new BalTransDownlineAsync();
            balTransDownlineAsync.delegate = this;
            balTransDownlineAsync.execute(UserInfo.recharge_id, UserInfo.regid);
        }
    }

    @Override
    public void getBalTransDownlineList(ArrayList<BalTransDownlinePojo> balTransDownlinePojoArrayList) {
        pDialog.dismiss();
        retailer_id = new String[balTransDownlinePojoArrayList.size()];
        for (BalTransDownlinePojo balTransDownlinePojo: balTransDownlinePojoArrayList) {
            String id = balTransDownlinePojo.getRegid() + " " + balTransDownlinePojo.getName();
            opList.add(id);
            Log.i("Oplist...", id);
        }
        // The adapter gets the pojo list itself, which is why the item click listener can cast
        // each item to BalTransDownlinePojo. A threshold of 1 shows suggestions after one typed
        // character.
        AutocompleteTextAdapter optA = new AutocompleteTextAdapter(context, R.layout.autocomplete_adapter, balTransDownlinePojoArrayList);
        mem_id.setThreshold(1);
        mem_id.setAdapter(optA);
    }

    /*
            Amount Transfer Method
     */
    private void runBalanceTransferAsync() {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            BalanceTransferAsync balanceTransferAsync = new BalanceTransferAsync();
            balanceTransferAsync.delegate = this;
            Log.i("regid", UserInfo.regid);
            // Sends the picked retid and the base amount from the amount field, not the typed
            // member text or the percent-adjusted final amount.
            balanceTransferAsync.execute(UserInfo.recharge_id, UserInfo.regid, retid, amount, Pin);

        } else {
            // The confirm handler showed the progress dialog just before this call, so it is
            // closed here when offline.
            pDialog.dismiss();
            Toast.makeText(context, msg.internetError, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void getStatus(ArrayList<StatusResponcePojo> balTransfer) {
        String responce = "";
        pDialog.dismiss();
        // An empty result shows the no-data message and keeps the form as it is, so the user can
        // retry.
        if (balTransfer.size() == 0) {
            Toast.makeText(this, msg.dataNot, Toast.LENGTH_LONG).show();
        } else {
            try {
                for (StatusResponcePojo balanceTransfer : balTransfer) {
                    // With several entries, only the last status is shown.
                    responce = balanceTransfer.getStatus();
                }
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText("Confirm");
                dialog.setContentText(responce);
                dialog.setConfirmText("Ok");

                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Clearing the form also clears retid, so another transfer needs a fresh
                        // pick from the list.
                        clear();
                        sDialog.dismiss();
                    }
                }).show();
                Button btn_con = (Button) dialog.findViewById(R.id.confirm_button);
                if (btn_con != null) {
                    btn_con.setBackgroundColor(btn_con.getResources().getColor(R.color.blue));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If building the dialog fails, the status read so far is shown as a toast
                // instead.
                Toast.makeText(context, responce, Toast.LENGTH_LONG).show();
            }

        }
    }


    @Override
    public void getErrorMsg(String s) {
        pDialog.dismiss();
        // Shares this path with failed requests: the progress dialog closes and the given text is
        // shown.
        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void getLastFiveResponce(ArrayList<LastFiveRechargePojo> lastFiveRechargePojoArrayList) {
        // Only closes the progress dialog and logs the list; nothing on screen changes.
        pDialog.dismiss();
        Log.e("list data", lastFiveRechargePojoArrayList.toString());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }


    /*
   Async for running check balance
     */



    public void runCheckBalanceAsync() {
        // Offline, no request is made and no message is shown here.
        if (NetworkState.isNetworkConnectionAvailable(context)) {

            CheckBalanceAsync checkBalanceAsync = new CheckBalanceAsync();
            checkBalanceAsync.delegate = BalanceTransfer.this;

            checkBalanceAsync.execute(UserInfo.recharge_id,UserInfo.regid);
        }
    }

    /**
     * Has an empty body, so any forget-password result is ignored on this screen.
     */
    @Override
    public void getForgetPassword(ArrayList<ForgetPasswordPojo> forgetPasswordPojoArrayList) {

    }


}
