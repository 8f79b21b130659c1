/*
 * Serves as the SMS menu. Four buttons open SMSRechargeActivity with extras naming the button and
 * a recharge type, two others open HelpActivity or SMSBalnceTransferActivity, and the profile
 * button opens a settings dialog. That dialog stores up to three receiver numbers as one
 * comma-joined preference string "serverno", plus the index "saveNum" of the chosen one. The
 * preferences and editor are static so that the static sendMessage, called from other screens, can
 * find the chosen number through getReceiver and getArray. Those static fields are assigned only
 * in onCreate, so sendMessage depends on this activity having been created first.
 */
package com.lanbefen.epoketrechargeappnew.SMSReecharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.mainpackage.HelpActivity;

public class SMSMainActivity extends AppCompatActivity {

    /**
     * Reassigned on every onCreate and shared by all instances and by the static methods below.
     */
    public static SharedPreferences myPreference;
    public static SharedPreferences.Editor myEditor;
    Button btnBalanceTransfer;
    Button btnCancel;
    Button btnChangePassword;
    Button btnDTH;
    Button btnElectricity;
    Button btnHelp;
    Button btnMobile;
    Button btnPostpaid;
    Button btnReceiverNumber;
    Button btnSave;
    Button btnUserProfile;
    CheckBox chkSave;
    CheckBox chkSave1;
    CheckBox chkSave2;
    Context context = this;
    Dialog dialog;
    EditText editReceiverNumber;
    /**
     * Holds the receiver number most recently found by sendMessage.
     */
    static String receiver;
    EditText serverNo;
    EditText serverNo1;
    EditText serverNo2;
    String type;

    TextView txtReceiverNuber;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticvity_sms_main);
        // MODE_PRIVATE limits the preference file to this app.
        myPreference = getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        myEditor = myPreference.edit();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar()!= null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("SMS Recharge");
            SpannableString s = new SpannableString("SMS Recharge");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logocolor)), 0, "SMS Recharge".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }

        // Each ID must exist in the layout; a null result would throw when its listener is set
        // below.
        this.btnMobile = findViewById(R.id.btnMobile);
        this.btnDTH = findViewById(R.id.btnDTH);
        this.btnPostpaid = findViewById(R.id.btnPostpaid);
        this.btnElectricity = findViewById(R.id.btnElectricity);
        this.btnBalanceTransfer = findViewById(R.id.btnBalanceTransfer);
        this.btnChangePassword = findViewById(R.id.btnChangePassword);
        this.btnUserProfile = findViewById(R.id.btnUserProfile);
        this.btnHelp = findViewById(R.id.btnHelp);
        this.btnMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four recharge buttons differ only in buttonname and rechargetype: Mobile,
                // Postpaid and Electricity send "M", and Dth sends "D". The "type" extra carries
                // whatever the field holds at click time.
                Intent intent = new Intent(context,SMSRechargeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("buttonname", "Mobile");
                bundle.putString("rechargetype","M");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        this.btnPostpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,SMSRechargeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("buttonname", "Postpaid");
                bundle.putString("rechargetype","M");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        this.btnDTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,SMSRechargeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("buttonname", "Dth");
                bundle.putString("rechargetype", "D");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        this.btnElectricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,SMSRechargeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("buttonname", "Electricity");
                bundle.putString("rechargetype", "M");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        this.btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HelpActivity.class);
                startActivity(intent);
            }
        });
        this.btnUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a new dialog and replaces the view fields from any earlier
                // opening.
                dialog = new  Dialog(SMSMainActivity.this);
                // requestWindowFeature has to come before setContentView or Android throws; the
                // icon drawable is set after the content.
                dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                dialog.setContentView(R.layout.dialog_set_number);
                dialog.setTitle("Setting");
                dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
                serverNo = dialog.findViewById(R.id.txt_reciverno);
                serverNo1 = dialog.findViewById(R.id.txt_reciverno1);
                serverNo2 = dialog.findViewById(R.id.txt_reciverno2);
                chkSave = dialog.findViewById(R.id.chksave);
                chkSave1 = dialog.findViewById(R.id.chksave1);
                chkSave2 = dialog.findViewById(R.id.chksave2);
                btnSave = dialog.findViewById(R.id.btn_save);
                btnCancel = dialog.findViewById(R.id.btn_cancel);
                dialog.show();
                // With nothing saved, "" splits into one empty piece, so all three boxes show
                // empty and saveNum defaults to 0.
                String serverNumbers = myPreference.getString("serverno", "");
                int saveNum = myPreference.getInt("saveNum", 0);
                Log.i("Server arr", serverNumbers);

                String[] serverNoCollection = getArray(serverNumbers);
                serverNo.setText(serverNoCollection[0].trim());
                serverNo1.setText(serverNoCollection[1].trim());
                serverNo2.setText(serverNoCollection[2].trim());
                // An index outside 0..2 checks the first box, the same fallback getReceiver uses.
                switch (saveNum) {
                    case 0:
                        chkSave.setChecked(true);
                        break;
                    case 1:
                        chkSave1.setChecked(true);
                        break;
                    case 2:
                        chkSave2.setChecked(true);
                        break;
                    default:
                        chkSave.setChecked(true);
                        break;
                }
                // Attached after the initial check above, so that setChecked does not fire it.
                // Checking a box unchecks the other two, which works like radio buttons.
                // Unchecking does nothing, so all three can end up unchecked, and save then stores
                // index 0.
                CompoundButton.OnCheckedChangeListener exclusiveListener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        if (isChecked) {
                            if (button != chkSave) chkSave.setChecked(false);
                            if (button != chkSave1) chkSave1.setChecked(false);
                            if (button != chkSave2) chkSave2.setChecked(false);
                        }
                    }
                };
                chkSave.setOnCheckedChangeListener(exclusiveListener);
                chkSave1.setOnCheckedChangeListener(exclusiveListener);
                chkSave2.setOnCheckedChangeListener(exclusiveListener);
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String[] serverNos = new String[]{serverNo.getText().toString().trim(), serverNo1.getText().toString().trim(), serverNo2.getText().toString().trim()};
                        int saveNum=0;
                        // Checking one box clears the others, so at most one is checked. If none
                        // is checked the index stays 0.
                        if (chkSave.isChecked()) {
                            saveNum=0;
                        } else if (chkSave1.isChecked()) {
                            saveNum=1;
                        } else if (chkSave2.isChecked()) {
                            saveNum=2;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        // Every number gets a trailing comma, e.g. "111", "", "333" become
                        // "111,,333,". split in getArray drops only trailing empty pieces, so an
                        // empty middle slot keeps its position. ",,," splits to no pieces and
                        // reads back as three empty slots.
                        for (String append : serverNos) {
                            stringBuilder.append(append.trim() + ",");
                        }
                        Log.i("Saved number", stringBuilder.toString());
                        myEditor.putString("serverno", stringBuilder.toString());
                        myEditor.putInt("saveNum", saveNum);
                        // commit writes to disk synchronously before the toast and dismissal, so
                        // getReceiver sees the new values at once.
                        myEditor.commit();
                        Toast.makeText(getApplicationContext(), "Saved successfully", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        this.btnBalanceTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SMSBalnceTransferActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns exactly three slots. split(",") drops trailing empty pieces, and missing slots stay
     * "". For example, "111,222," gives ["111","222",""]. Text that splits into more than three
     * pieces, such as a number typed with a comma, keeps only the first three pieces.
     */
    private static String[] getArray(String serverNumbers) {
        String[] serverNoCollection = new String[]{"", "", ""};
        String[] serverNos = serverNumbers.split(",");
        for (int i = 0; i < serverNos.length && i < serverNoCollection.length; i++) {
            serverNoCollection[i] = serverNos[i];
        }
        for (int i2 = serverNos.length; i2 < serverNoCollection.length; i2++) {
            serverNoCollection[i2] = "";
        }
        return serverNoCollection;
    }

    /**
     * Stores the number getReceiver finds in the static receiver field, then shows a fixed toast.
     * If SMSMainActivity.onCreate has not run in this process, myPreference is null; the resulting
     * NullPointerException is caught and shown as a toast.
     */
    public static void sendMessage(String textMessage, Context currentContext) {
        try{
            receiver =getReceiver();
            Toast.makeText(currentContext, "SMS function not working, due to Google policy", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(currentContext, "" + e, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Example: "111,222,333," with saveNum 1 gives "222", and with saveNum 5 it falls back to
     * "111". With no saved numbers the result is "". Reads the static myPreference, so onCreate
     * must have run first.
     */
    private static String getReceiver() {
        String serverNumbers = myPreference.getString("serverno", "");
        int saveNum = myPreference.getInt("saveNum", 0);
        String[] serverNoCollection = getArray(serverNumbers);
        String receiverNumber;
        switch (saveNum) {
            case 0:
                receiverNumber=serverNoCollection[0];
                break;
            case 1:
                receiverNumber=serverNoCollection[1];
                break;
            case 2:
                receiverNumber=serverNoCollection[2];
                break;
            default:
                receiverNumber=serverNoCollection[0];
                break;
        }
        Log.i("Server No", receiverNumber.trim());
        return receiverNumber.trim();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this menu; every item still goes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
