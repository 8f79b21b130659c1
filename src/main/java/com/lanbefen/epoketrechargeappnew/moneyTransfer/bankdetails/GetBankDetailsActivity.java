/*
 * Lets the user pick a bank from an autocomplete list and narrow its branches by state, city and
 * branch to find an IFSC, which is returned to the calling activity. onCreate starts the bank-name
 * request, and getBankName fills the autocomplete from the decrypted reply. Picking a name asks
 * the presenter for that bank's branch rows, which bankDetails stores in AllDetailsList before
 * filling the state spinner. Each spinner's selection rebuilds the next spinner by filtering
 * AllDetailsList on BankName, statenName and cityName, so these must be chosen in that order.
 * btnSetIFSC finishes with RESULT_OK, carrying IFSC and SenderNo.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.bankdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IGetBankName;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.adapter.AutocompleteForBankNameAdapter;
import com.lanbefen.epoketrechargeappnew.asyncTasks.GetBankNameWebservice;
import com.lanbefen.epoketrechargeappnew.databinding.ActivityGetBankDetailsBinding;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.Cryptography_Android;
import com.lanbefen.epoketrechargeappnew.encryptionDecryption.KeyDataReader;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.BankDetailsFromIFScPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetBankNamesPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.progressDialog.CustomProgressDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GetBankDetailsActivity extends AppCompatActivity implements IGetBankDetailsView,IGetBankName{

    /**
     * BankName holds only the text before the first '-' of the chosen suggestion and is used as a
     * substring filter on every branch row.
     */
    String btnClick,BankName,SenderNo;
    ActivityGetBankDetailsBinding getBankDetailsBinding;
    IGetBankDetailsPresenetr iGetBankDetailsPresenetr;
    CustomProgressDialog pDialog;
    /**
     * Reset to "" whenever a state or city is chosen; only the branch listener sets it to a real
     * code.
     */
    String ifsc="";
    String statenName,cityName,BaranchName;
    ArrayAdapter<String> cityAdapter;
    ArrayAdapter<String> stateAdapter;
    ArrayAdapter<String> bankNameAdapter;
    /**
     * The three lists are rebuilt on each selection, and each starts with a placeholder prompt
     * that the listeners treat as "nothing chosen".
     */
    ArrayList stateList=new ArrayList();
    ArrayList cityList=new ArrayList();
    ArrayList branchList=new ArrayList();

    LogWriter log=new LogWriter();
    Context context=this;
    /**
     * Null until the presenter delivers branch rows through bankDetails; the spinner listeners
     * read it inside try blocks.
     */
    ArrayList<BankDetailsFromIFScPojo> AllDetailsList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBankDetailsBinding= DataBindingUtil.setContentView(this,R.layout.activity_get_bank_details);
        iGetBankDetailsPresenetr=new GetBankDetailsPresenter(this);
        // The reply arrives later through getBankName, because this activity registers itself as
        // the IGetBankName callback.
        getBankNameWebservice();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Keeps the keyboard open so the bank name can be typed as soon as the screen appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Get Details");
            SpannableString s = new SpannableString("Get Details");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "Get Details".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }
        pDialog = new CustomProgressDialog(this);
        // The launching intent must carry extras with "SenderNo", because getExtras() is
        // dereferenced directly. The value is passed back unchanged in the result.
        SenderNo=getIntent().getExtras().getString("SenderNo");
        // The state, city and branch rows and the IFSC text stay hidden until there is data to
        // show.
        getBankDetailsBinding.LayspState.setVisibility(View.GONE);
        getBankDetailsBinding.LayspCityName.setVisibility(View.GONE);
        getBankDetailsBinding.LayspBranchName.setVisibility(View.GONE);
        getBankDetailsBinding.LayTxt.setVisibility(View.GONE);

        getBankDetailsBinding.editBankName.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast depends on AutocompleteForBankNameAdapter holding GetBankNamesPojo
                // items.
                GetBankNamesPojo data= (GetBankNamesPojo) parent.getItemAtPosition(position);
                BankName=data.getName();
                // keep only the part before the first '-'
                String[] bankname=BankName.split("-");
                BankName=bankname[0];
                // For example, a suggestion named "ABC Bank-Main" is sent as "ABC Bank". A name
                // with no '-' is sent whole.
                iGetBankDetailsPresenetr.getDetails(BankName);
            }
        });

        getBankDetailsBinding.spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                statenName= (String) getBankDetailsBinding.spState.getSelectedItem();
                ifsc="";
                getBankDetailsBinding.LayTxt.setVisibility(View.GONE);
                // Any state selection, including the placeholder, locks the bank-name field, so
                // the bank can no longer be changed from here.
                getBankDetailsBinding.editBankName.setFocusable(false);
                getBankDetailsBinding.editBankName.setClickable(false);
                // Setting a new adapter selects position 0, so the placeholder fires this listener
                // and returns before the city list is touched.
                if (statenName.equals("Select State"))
                {
                    return;
                }
                // Cities are added once per matching branch row without removing duplicates, so a
                // city with three branches appears three times.
                cityList.clear();
                cityList.add("Select City");
                try {
                    for (int bankT = 0; bankT < AllDetailsList.size(); bankT++) {
                        // Both checks use contains, so BankName "ABC" also matches rows for "ABC
                        // Bank" and "XABC", and the state test is a substring test too.
                        if (AllDetailsList.get(bankT).getBankName().contains(BankName) &&
                                (AllDetailsList.get(bankT).getState()).contains(statenName)){
                            cityList.add(AllDetailsList.get(bankT).getCity());
                        }
                    }

                } catch (Exception e) {
                }
                getBankDetailsBinding.LayspCityName.setVisibility(View.VISIBLE);
                stateAdapter = new ArrayAdapter<String>(GetBankDetailsActivity.this, android.R.layout.simple_spinner_item, cityList);
                stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                getBankDetailsBinding.spCityName.setAdapter(stateAdapter);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // This hides the spinner itself, not its surrounding layout.
                getBankDetailsBinding.spCityName.setVisibility(View.GONE);
            }
        });

        getBankDetailsBinding.spCityName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cityName= (String) getBankDetailsBinding.spCityName.getSelectedItem();
                ifsc="";
                getBankDetailsBinding.LayTxt.setVisibility(View.GONE);
                if (cityName.equals("Select City"))
                {
                    return;
                }
                // Branch names come only from rows that match the bank, state and city, each by
                // substring.
                branchList.clear();
                branchList.add("Select Branch");
                try {
                    for (int bankT = 0; bankT < AllDetailsList.size(); bankT++) {
                        if (AllDetailsList.get(bankT).getBankName().contains(BankName) &&
                                (AllDetailsList.get(bankT).getState()).contains(statenName) &&
                                (AllDetailsList.get(bankT).getCity()).contains(cityName)) {
                            branchList.add(AllDetailsList.get(bankT).getBranchName());
                        }
                    }

                } catch (Exception e) {
                }
                getBankDetailsBinding.LayspBranchName.setVisibility(View.VISIBLE);
                cityAdapter = new ArrayAdapter<String>(GetBankDetailsActivity.this, android.R.layout.simple_spinner_item, branchList);
                cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                getBankDetailsBinding.spBranchName.setAdapter(cityAdapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                getBankDetailsBinding.spBranchName.setVisibility(View.GONE);

            }
        });

        getBankDetailsBinding.spBranchName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                BaranchName= (String) getBankDetailsBinding.spBranchName.getSelectedItem();
                // The placeholder leaves ifsc as "", since the city listener cleared it.
                if (BaranchName.equals("Select Branch"))
                {
                    return;
                }
                try {
                // The branch name must match exactly. If several rows match, the IFSC of the last
                // one wins.
                for (int bankT = 0; bankT < AllDetailsList.size(); bankT++) {
                    if (AllDetailsList.get(bankT).getBankName().contains(BankName) &&
                            (AllDetailsList.get(bankT).getState()).contains(statenName) &&
                            (AllDetailsList.get(bankT).getCity()).contains(cityName)  &&
                            (AllDetailsList.get(bankT).getBranchName()).equals(BaranchName)
                            ) {
                        ifsc=AllDetailsList.get(bankT).getIFSC();
                    }
                }
                }catch (Exception e){}
                // If no row matched, the text shows "" and the result will carry an empty IFSC.
                getBankDetailsBinding.LayTxt.setVisibility(View.VISIBLE);
                getBankDetailsBinding.txtIFSC.setText(ifsc);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        getBankDetailsBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        getBankDetailsBinding.btnSetIFSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The launching intent is reused as the result, so its original extras go back
                    // along with IFSC and SenderNo. If no branch was chosen since the last state or
                    // city choice, IFSC is "".
                    Intent intent = getIntent();
                    intent.putExtra("IFSC",ifsc);
                    intent.putExtra("SenderNo",SenderNo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void callIntent() {

    }

    @Override
    public void bankDetails(ArrayList<BankDetailsFromIFScPojo> array) {
        pDialog.dismissPDialog();
        // Collects each row's state, removes duplicates with a HashSet, and puts the placeholder
        // first. For example, rows in A, B, A give ["Select State", A, B], where A and B follow
        // hash order rather than input order.
        AllDetailsList=array;
        stateList.clear();
        for (BankDetailsFromIFScPojo s : array) {
            stateList.add(s.getState());
        }
        Set<String> set=new HashSet<String>();
        set.addAll(stateList);
        stateList.clear();
        stateList.add("Select State");
        stateList.addAll(set);
        getBankDetailsBinding.LayspState.setVisibility(View.VISIBLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(GetBankDetailsActivity.this, android.R.layout.simple_spinner_item, stateList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter selects "Select State", which the state listener ignores.
        getBankDetailsBinding.spState.setAdapter(adapter);

    }

    /**
     * Errors from the bank-name request are ignored here, so the autocomplete simply gets no
     * suggestions.
     */
    @Override
    public void getErrorMsg(String errMsg) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving through the Up arrow sets no result, so the caller receives RESULT_CANCELED
        // without an IFSC.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getBankName(String encryptedString) {
        // Decrypts the reply, parses it as a JSON array of GetBankNamesPojo, and attaches it to
        // the autocomplete. A threshold of 1 shows suggestions after one typed character. If
        // decryption or parsing throws, no adapter is set.
        Cryptography_Android cA=new Cryptography_Android();
        try {
            String response = cA.Decrypt(encryptedString);
            log.i("getBankName",response);
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<GetBankNamesPojo>>(){}.getType();
            ArrayList<GetBankNamesPojo> yourList = gson.fromJson(response, listType);

            AutocompleteForBankNameAdapter adapter = new AutocompleteForBankNameAdapter(context, R.layout.autocomplete_adapter,yourList);
            getBankDetailsBinding.editBankName.setThreshold(1);
            getBankDetailsBinding.editBankName.setAdapter(adapter);
        }
        catch (Exception e){}
    }

    /**
     * The key from KeyDataReader is passed to the service, and the activity is registered as its
     * callback before the call is made.
     */
    private void getBankNameWebservice() {
        String key = new KeyDataReader().get();
        GetBankNameWebservice getBankNameWebservice = new GetBankNameWebservice();
        getBankNameWebservice.iGetBankName=this;
        getBankNameWebservice.bankNameService(key);
    }
}
