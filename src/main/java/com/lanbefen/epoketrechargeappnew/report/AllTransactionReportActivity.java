/*
 * Lets the logged-in user pick a date range and view a transaction report, fetched with Retrofit
 * and shown in a ListView. onCreate starts an asynchronous downline fetch whose result reaches
 * getBalTransDownlineList and fills the member autocomplete. Retailers and API users skip member
 * selection and get today's report at once; other users choose all members or one member through
 * the radio group and autocomplete. The date pickers keep request dates in strFromDate and
 * strToDate while the text fields show a readable form. The show button validates, clears the list
 * and calls runAllTransaction; the shared ProgressDialog is shown after each request is queued and
 * dismissed in either Retrofit callback.
 */
package com.lanbefen.epoketrechargeappnew.report;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IBalTransDownline;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.AllTransactionReportAdapter;
import com.lanbefen.epoketrechargeappnew.adapter.AutocompleteTextAdapter;
import com.lanbefen.epoketrechargeappnew.asyncTasks.BalTransDownlineAsync;
import com.lanbefen.epoketrechargeappnew.json.AllTrasanctionPojo;
import com.lanbefen.epoketrechargeappnew.json.BalTransDownlinePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.CustomDateFormate;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTransactionReportActivity extends AppCompatActivity  implements IBalTransDownline{

    /**
     * Frmdate and todate are assigned further down in onCreate, after the click listeners that use
     * them; this works because those listeners read the fields only when a date field is tapped.
     */
    DatePickerDialog.OnDateSetListener date,Frmdate,todate;
    Calendar myCalendar;
    NetworkState Ns=new NetworkState();
    AutoCompleteTextView AutoMemId;
    ProgressDialog pDialog;
    String strFromDate;
    /**
     * strFromDate and strToDate hold the dd/MM/yyyy form sent to the service. RegId is the member
     * id taken from a picked suggestion and is reset to null by any edit of the member text.
     */
    String strToDate,RegId;
    ListView listView;
    TextView edtFromDate,edtToDate,edtdate;
    LinearLayout AutoMemLay;
    TableRow ColumbName;
    String[] retailer_id;
    RadioGroup radioBtnGrp;
    Button btnshow;
    ArrayList<String> opList=new ArrayList<>();
    Context context=this;
    /**
     * Stays false until the all-members radio button is checked; runAllTransaction then receives
     * "0" instead of RegId, and Validation skips the member check.
     */
    Boolean AllMemeber=false;
    String sendDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_transaction_report);
        // Starts the downline fetch first; its list comes back through getBalTransDownlineList,
        // which is the only place the member autocomplete gets its adapter.
        runBalTranDownlineListAsync();
        edtFromDate=(TextView)findViewById(R.id.edtFromDate);
        edtToDate=(TextView)findViewById(R.id.edtToDate);
        pDialog=new ProgressDialog(this);
        pDialog.setMessage("Please Wait....");
        pDialog.setIndeterminate(true);
        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        pDialog.setCancelable(false);
        radioBtnGrp = (RadioGroup) findViewById(R.id.radioBtnGrp);
        AutoMemId = (AutoCompleteTextView) findViewById(R.id.AutoMemId);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        btnshow = (Button) findViewById(R.id.btnshow);
        listView = (ListView) findViewById(R.id.listView);
        AutoMemLay = (LinearLayout) findViewById(R.id.AutoMemLay);

        // The fields start with today's date in display form, while the request strings take the
        // other format from CustomDateFormate, so a user who never opens a picker still sends
        // today's range.
        edtFromDate.setText(CustomDateFormate.getCurrentDateToShow());
        edtToDate.setText(CustomDateFormate.getCurrentDateToShow());
        strFromDate=CustomDateFormate.getCurrentDate();
        strToDate=CustomDateFormate.getCurrentDate();

        // Retailers and API users have no member to choose: the member controls are hidden and
        // today's report is requested right away with "0" as the member id.
        if(UserInfo.usertype.equals(UserType.Retailer) || UserInfo.usertype.equals(UserType.ApiUser)){
            AutoMemId.setVisibility(View.GONE);
            radioBtnGrp.setVisibility(View.GONE);
            runAllTransaction(CustomDateFormate.getCurrentDate(),CustomDateFormate.getCurrentDate(),"0");
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The dialog is shown after the call is queued; it is not cancelable, so it stays up
            // until onResponse or onFailure dismisses it.
            pDialog.show();
        }
        else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("All Transaction");
            SpannableString s = new SpannableString("All Transaction");
            // The span covers the whole title, so the full text is drawn in the logo colour.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "All Transaction".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }

        edtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap opens the picker at the current date, not at the date picked earlier.
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(context, Frmdate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        edtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(context, todate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        /******************************************************<<< Date Picker>**********************************************************/

        /*****************************************  From Date *************************************************************************/
        Frmdate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1; day 5 and monthOfYear 2 give "0503"
                // followed by the four-digit year, which matches the ddMMyyyy pattern passed on
                // the next lines.
                String date = String.format("%02d" + "%02d"
                        + "%d", dayOfMonth, monthOfYear + 1, year);
                // The same string is converted twice, once to the dd/MM/yyyy pattern for the
                // request and once to the dd MMM yyyy pattern for the field.
                strFromDate = CustomDateFormate.getTime(date, "ddMMyyyy", "dd/MM/yyyy");
                String displayFromDate = CustomDateFormate.getTime(date, "ddMMyyyy", "dd MMM yyyy");
                edtFromDate.setText(displayFromDate);
                // Clears any error that Validation set on this field.
                edtFromDate.setError(null);
            }
        };

        /*****************************************  To Date ***************************************************************************/

        todate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String date = String.format("%02d" + "%02d"
                        + "%d", dayOfMonth, monthOfYear + 1, year);
                // Same conversion as the from-date listener, storing strToDate and the shown text;
                // both dates are sent as picked, with no check of their order.
                strToDate = CustomDateFormate.getTime(date, "ddMMyyyy", "dd/MM/yyyy");
                String displayFromDate = CustomDateFormate.getTime(date, "ddMMyyyy", "dd MMM yyyy");
                edtToDate.setText(displayFromDate);
                edtToDate.setError(null);
            }
        };




        /*********************************************************************************************************************/
        /*                                               Member Type on Click Listener
        /*********************************************************************************************************************/

        radioBtnGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Either choice makes the show button visible; only the single-member choice shows
                // the autocomplete row.
                switch (checkedId) {
                    case R.id.btnAllMember:
                        AllMemeber = true;
                        AutoMemLay.setVisibility(View.GONE);
                        btnshow.setVisibility(View.VISIBLE);
                        break;
                    case R.id.btnSinglrMember:
                        AllMemeber = false;
                        AutoMemLay.setVisibility(View.VISIBLE);
                        btnshow.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        /*********************************************************************************************************************/
        /*                                               Auto Complete Text item select
        /*********************************************************************************************************************/
        AutoMemId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The adapter holds BalTransDownlinePojo items, so the picked entry is cast back
                // to read its registration id.
                BalTransDownlinePojo pojo=(BalTransDownlinePojo)adapterView.getItemAtPosition(position);
                RegId=pojo.getRegid();
            }
        });
        AutoMemId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, even deleting one character, drops the id, so a single-member request
                // cannot go out with an id from an earlier pick whose text was then changed.
                RegId = null;
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent and no dialog is shown when validation fails; the failing field
                // shows the error instead.
                if(Validation()) {
                    // Clears the previous report first, so an error or empty response does not
                    // leave old rows on screen.
                    listView.setAdapter(null);
                    // Retailers and API users always ask for "0", as the automatic request in
                    // onCreate does.
                    if(UserInfo.usertype.equals(UserType.Retailer) || UserInfo.usertype.equals(UserType.ApiUser)){
                        runAllTransaction(strFromDate,strToDate,"0");
                    }
                    else {
                        // All members sends "0", as the sale summary does. Otherwise RegId changes
                        // only when a suggestion is picked, and typing clears it, so validation
                        // asks for a member until a suggestion is picked.
                        runAllTransaction(strFromDate, strToDate, AllMemeber ? "0" : RegId);
                    }
                    pDialog.show();
                }
            }
        });

    }


    /**
     * Sends the logged-in user's recharge_id and regid with the two dates and the target member
     * id, where "0" stands for every member; all results and errors come back through the callback
     * below.
     */
    private void runAllTransaction(String FromDate,String ToDate,String RegId){
        retrofit2.Call<ArrayList<AllTrasanctionPojo>>  AllTrasanction=IWebServices.retrofit.create(IWebServices.class).AllTransactionReport(UserInfo.recharge_id,UserInfo.regid,FromDate,ToDate,RegId);
        AllTrasanction.enqueue(new Callback<ArrayList<AllTrasanctionPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<AllTrasanctionPojo>> call, Response<ArrayList<AllTrasanctionPojo>> response) {
                pDialog.dismiss();
                Log.i("re",""+response.code());
                // Only HTTP 200 counts as success; any other code shows the same no-data dialog as
                // an explicit "Data not available" row.
                if(response.code()==200) {
                    // Every entry is checked in turn, and every entry that is not the no-data
                    // marker sets a new adapter over the whole body, so the list shows the full
                    // response. An empty list sets no adapter and shows no dialog.
                    for (AllTrasanctionPojo pojo : response.body()) {
                        try {
                            // If getStatus returns null, equals throws and the catch below shows
                            // the list, so rows without a status are treated as data.
                            if (pojo.getStatus().equals("Data not available")) {
                                SweetAlertDialog  builder=new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                builder.setTitleText("Message");
                                builder.setContentText(AllMessages.dataNot);
                                builder.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                }).show();
                                // The confirm button is looked up after show; the null check
                                // leaves the default colour when the dialog has no view with that
                                // id.
                                Button btn = (Button) builder.findViewById(R.id.confirm_button);
                                if (btn != null) {
                                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                                }
                            } else {

                                AllTransactionReportAdapter adapter=new AllTransactionReportAdapter(context,response.body());
                                listView.setAdapter(adapter);
                                // Hides the keyboard once results are on screen, since the member
                                // field may have had it open.
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            }
                        }
                        catch(Exception e){
                            // Same display path as the else branch, reached when reading a row's
                            // status throws.
                            AllTransactionReportAdapter adapter = new AllTransactionReportAdapter(context, response.body());
                            listView.setAdapter(adapter);
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                        }
                    }
                }
                else {
                    // Non-200 responses show the no-data message rather than a network error.
                    SweetAlertDialog  builder=new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                    builder.setTitleText("Message");
                    builder.setContentText(AllMessages.dataNot);
                    builder.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();
                    Button btn = (Button) builder.findViewById(R.id.confirm_button);
                    if (btn != null) {
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AllTrasanctionPojo>> call, Throwable t) {
                // A transport failure, such as no connection or a conversion error, ends the wait
                // and shows the internet error message.
                pDialog.dismiss();
                SweetAlertDialog  builder=new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                builder.setTitleText("Message");
                builder.setContentText(AllMessages.internetError);
                builder.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
                Button btn = (Button) builder.findViewById(R.id.confirm_button);
                if (btn != null) {
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                }

            }
        });

    }

    /**
     * Returns on the first failure and focuses that field. The date fields start filled with
     * today, so the first two checks fail only if their text is empty. The member check applies
     * only to distributors and admins.
     */
    private boolean Validation() {
        if (edtFromDate.getText().toString().equals(""))
        {
            edtFromDate.setError("Please Select from Date");
            edtFromDate.requestFocus();
            return false;
        }
        else if(edtToDate.getText().toString().equals(""))
        {
            edtToDate.setError("Please Select to Date");
            edtToDate.requestFocus();
            return false;
        }
        else if((UserInfo.usertype.equals(UserType.Distributer) || UserInfo.usertype.equals(UserType.Admin)))
        {
            // For example, choosing single member, typing a name and pressing show without picking
            // a suggestion leaves RegId null, so the error appears even though the field has text.
            if(!AllMemeber && (RegId == null || AutoMemId.getText().toString().equals(""))) {
                AutoMemId.setError("Please Select Member");
                AutoMemId.requestFocus();
                return false;
            }
        }
        return true;
    }


    public void runBalTranDownlineListAsync() {
        // Without a connection nothing is fetched, the autocomplete never gets an adapter, and
        // only the error dialog is shown.
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            BalTransDownlineAsync balTransDownlineAsync = new BalTransDownlineAsync();
            (balTransDownlineAsync).delegate = this;
            balTransDownlineAsync.execute(UserInfo.recharge_id, UserInfo.regid);
        } else {
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Message")
                    .setCustomImage(R.mipmap.ic_launcher)
                    .setContentText(AllMessages.internetError)
                    .show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen; the item is still passed to the
            // superclass afterwards.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void getBalTransDownlineList(ArrayList<BalTransDownlinePojo> balTransDownlinePojos) {
        retailer_id = new String[balTransDownlinePojos.size()];

        // Suggestions are built from the fetched pojos, which the item click listener casts back
        // to read the registration id.
        AutocompleteTextAdapter adapter2 = new AutocompleteTextAdapter(context, R.layout.autocomplete_adapter, balTransDownlinePojos);
        AutoMemId.setAdapter(adapter2);
        // Suggestions start after one typed character.
        AutoMemId.setThreshold(1);
    }
}
