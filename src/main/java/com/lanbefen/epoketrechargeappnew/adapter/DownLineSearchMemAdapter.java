/*
 * Binds each downline member entry to a list row that shows name, mobile, balance, active state
 * and a backup API switch, and turns taps on those controls into server requests. getView fills a
 * ViewHolder, which is reused for recycled rows, and attaches fresh listeners on every bind. The
 * active switch opens a confirmation dialog before activationDeactivationWebService runs. The
 * backup switch calls setBakupAPi at once and flips the entry's stored flag. Both request methods
 * enqueue a Retrofit call and pass each returned status, or an error text, to the Context cast to
 * IActDeactResponse, so the adapter must be built with a Context that implements that interface.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanbefen.epoketrechargeappnew.Interface.IActDeactResponse;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.json.DownlineListPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.ServicesActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownLineSearchMemAdapter extends BaseAdapter {

    private ArrayList<DownlineListPojo> mOriginalValues; // Original Values
    /**
     * The constructor sets both fields to the same list object, so any edit made through one, such
     * as the IsBackupAPI update on tap, is seen through the other and in the list the caller
     * passed in.
     */
    private ArrayList<DownlineListPojo> mDisplayedValues;

    /**
     * Used to inflate rows, build dialogs and start ServicesActivity, and cast to
     * IActDeactResponse when a server reply arrives; a Context that does not implement that
     * interface throws ClassCastException inside the callbacks.
     */
    Context context;
    LayoutInflater inflater;
    /**
     * Keeps the caller's list without copying it, so getCount follows that list's size each time
     * it is called.
     */
    public DownLineSearchMemAdapter(Context context, ArrayList<DownlineListPojo> original) {
        this.mOriginalValues = original;
        this.mDisplayedValues = original;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDisplayedValues.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the DownlineListPojo at that position; the
        // entries are read from mDisplayedValues directly.
        return  position;
    }

    @Override
    public long getItemId(int position) {
        return position ;
    }
    /**
     * Caches a row's views so a recycled row skips findViewById. The three ColorStateList fields
     * keep the layout's own text colours, so an active row can undo the red that a deactivated row
     * applied to the same recycled view.
     */
    private class ViewHolder
    {
        TextView txtname,txtmobile,txtbalance,txtActDeact,txtBackupApi;
        Switch btnSwitch,btnBackupApi;
        Button btnService;
        ColorStateList nameColors,mobileColors,balanceColors;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View vi;
        // A row is inflated only when no recycled view is offered; otherwise the holder stored as
        // that view's tag is reused together with the view.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout attributes on the item's root are not
            // applied against the list.
            vi = inflater.inflate(R.layout.down_listitem, null);
            holder.txtname = vi.findViewById(R.id.txtName);
            holder.txtmobile = vi.findViewById(R.id.txtMobile);
            holder.txtbalance = vi.findViewById(R.id.txtBalance);
            // Read straight after inflation, before any colour change, so these hold the layout's
            // default colours.
            holder.nameColors = holder.txtname.getTextColors();
            holder.mobileColors = holder.txtmobile.getTextColors();
            holder.balanceColors = holder.txtbalance.getTextColors();
            holder.btnSwitch =vi.findViewById(R.id.btnSwitch);
            holder.txtActDeact =vi.findViewById(R.id.txtActDeact);
            holder.btnService =vi.findViewById(R.id.btnService);
            holder.txtBackupApi =vi.findViewById(R.id.txtBackupApi);
            holder.btnBackupApi =vi.findViewById(R.id.btnBackupApi);
            vi.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
            vi = convertView;
        }
        holder.txtname.setText(mDisplayedValues.get(position).getName());
        holder.txtmobile.setText(mDisplayedValues.get(position).getMobileNumber());
        // The raw isactive text is shown first; the block below replaces it with Active or
        // Deactivated only for the exact values True and False.
        holder.txtActDeact.setText(""+mDisplayedValues.get(position).getIsactive());
        holder.btnSwitch =(Switch)vi.findViewById(R.id.btnSwitch);
        // The old listener is cleared before the setChecked calls below, so restoring the state of
        // a recycled row does not fire the old listener and open a confirmation dialog.
        holder.btnSwitch.setOnCheckedChangeListener(null);
        try
        {
            // CURRENTBALANCE arrives as text and is shown with two decimals, e.g. "1234.5" becomes
            // "1234.50". If it does not parse, the raw text is shown instead.
            holder.txtbalance.setText(String.format("%.02f", Float.parseFloat(mDisplayedValues.get(position).getCURRENTBALANCE())));
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtbalance.setText(mDisplayedValues.get(position).getCURRENTBALANCE());
        }

        // The label shown in the dialog, e.g. name X and mobile 123 give "X(123)".
        String myString = String.format("%s(%s)", mDisplayedValues.get(position).getName(), mDisplayedValues.get(position).getMobileNumber());
        // The label and regid are stored on the switch as tags keyed by string resource ids, so
        // the listener reads them from the view it receives at click time.
        holder.btnSwitch.setTag(R.string.last, myString);
        holder.btnSwitch.setTag(R.string.first,mDisplayedValues.get(position).getRegid());

        try
        {
            // These comparisons are exact and case-sensitive. Any other value leaves the switch
            // and colours as they were. A null isactive value throws into the empty catch.
            if("True".equals(mDisplayedValues.get(position).getIsBackupAPI())){
                holder.txtBackupApi.setTextColor(Color.parseColor("#FF188F00"));
                holder.btnBackupApi.setChecked(true);
            }else if("False".equals(mDisplayedValues.get(position).getIsBackupAPI())){
                holder.txtBackupApi.setTextColor(Color.parseColor("#FFB70808"));
                holder.btnBackupApi.setChecked(false);
            }
            if(mDisplayedValues.get(position).getIsactive().equals("True")){
                holder.txtActDeact.setText("Active");
                holder.txtname.setTextColor(holder.nameColors);
                holder.txtmobile.setTextColor(holder.mobileColors);
                holder.txtbalance.setTextColor(holder.balanceColors);
                holder.btnSwitch.setChecked(true);
                holder.txtActDeact.setTextColor(Color.parseColor("#FF188F00"));
            }else if (mDisplayedValues.get(position).getIsactive().equals("False")){
                holder.txtActDeact.setText("Deactivated");
                holder.txtname.setTextColor(Color.parseColor("#FFB70808"));
                holder.txtmobile.setTextColor(Color.parseColor("#FFB70808"));
                holder.txtbalance.setTextColor(Color.parseColor("#FFB70808"));
                holder.btnSwitch.setChecked(false);
                holder.txtActDeact.setTextColor(Color.parseColor("#FFB70808"));
            }
        }catch (Exception e){

        }
        // The listener is set again on every bind. It asks for confirmation; "Yes" sends status
        // "1" to activate or "0" to deactivate. "No" dismisses the dialog and returns the switch
        // to its previous checked state.
        holder.btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

                // Kept so the cancel handlers can put this same listener back after the silent
                // revert.
                final CompoundButton.OnCheckedChangeListener self = this;
                String userN=buttonView.getTag(R.string.last).toString();
                final String rgid=buttonView.getTag(R.string.first).toString();

                // isChecked is the new state: true means the user switched the member on and is
                // asked to activate; false asks to deactivate.
                if(isChecked)
                {
                    SweetAlertDialog confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    confirmDialog.setTitleText("Confirm");
                    confirmDialog.setContentText(String.format(" Are you sure to Activate \n%s ?", userN));
                    confirmDialog.setCancelText("No");
                    confirmDialog.setConfirmText("Yes");
                    confirmDialog.showCancelButton(true);
                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Detaching the listener around setChecked stops the revert from
                            // firing onCheckedChanged and opening a second dialog for the opposite
                            // action.
                            buttonView.setOnCheckedChangeListener(null);
                            buttonView.setChecked(!isChecked);
                            buttonView.setOnCheckedChangeListener(self);
                            sDialog.dismiss();
                        }
                    });
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // The switch stays in its new position; the result of the request goes
                            // only to the IActDeactResponse callbacks.
                            activationDeactivationWebService(rgid,"1");
                            sDialog.dismiss();

                        }
                    });
                    confirmDialog.show();
                    // The buttons are looked up after show(), once the dialog has built its
                    // layout, and each is null-checked before it is recoloured.
                    Button btn = (Button) confirmDialog.findViewById(R.id.confirm_button);
                    Button btnCancel = (Button) confirmDialog.findViewById(R.id.cancel_button);
                    if(btn!=null){
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                    }
                    if(btnCancel!=null){
                        btnCancel.setBackgroundColor(btn.getResources().getColor(R.color.grey));
                    }
                }
                else
                {
                    // The same dialog as the activate branch, with the deactivate wording; Yes
                    // sends status "0".
                    SweetAlertDialog confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    confirmDialog.setTitleText("Confirm");
                    confirmDialog.setContentText(String.format("Are you sure to Deactivate \n%s ?", userN));
                    confirmDialog.setCancelText("No");
                    confirmDialog.setConfirmText("Yes");
                    confirmDialog.showCancelButton(true);
                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            buttonView.setOnCheckedChangeListener(null);
                            buttonView.setChecked(!isChecked);
                            buttonView.setOnCheckedChangeListener(self);
                            sDialog.dismiss();

                        }
                    });
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            activationDeactivationWebService(rgid,"0");
                            sDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    Button btn = (Button) confirmDialog.findViewById(R.id.confirm_button);
                    Button btnCancel = (Button) confirmDialog.findViewById(R.id.cancel_button);
                    if(btn!=null){
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                    }
                    if(btnCancel!=null){
                        btnCancel.setBackgroundColor(btn.getResources().getColor(R.color.grey));
                    }
                }

            }
        });
        // Opens ServicesActivity with the row's regid under the key "UserId"; the listener is
        // replaced on each bind, so position belongs to the current row.
        holder.btnService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ServicesActivity.class);
                Bundle b = new Bundle();
                b.putString("UserId", mDisplayedValues.get(position).getRegid());
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
        final ViewHolder finalHolder = holder;
        holder.btnBackupApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The choice follows the stored IsBackupAPI value, not the switch state. "True"
                // sends 0 and unchecks; "False" sends 1 and checks. The list entry takes the new
                // value, so the next tap sends the other one.
                if(mDisplayedValues.get(position).getIsBackupAPI().equals("True"))
                {
                    // The switch and the stored flag change at once, before any server reply, and
                    // neither callback changes them back.
                    setBakupAPi(mDisplayedValues.get(position).getRegid(), 0);
                    finalHolder.btnBackupApi.setChecked(false);
                    mDisplayedValues.get(position).setIsBackupAPI("False");
                }
                else if(mDisplayedValues.get(position).getIsBackupAPI().equals("False"))
                {
                    setBakupAPi(mDisplayedValues.get(position).getRegid(), 1);
                    finalHolder.btnBackupApi.setChecked(true);
                    mDisplayedValues.get(position).setIsBackupAPI("True");
                }
            }
        });
        return vi;
    }


    /**
     * Sends UserInfo.recharge_id, the downline's regid, the new flag (0 off, 1 on) and the
     * logged-in UserInfo.regid. enqueue runs the request off the main thread, and on Android
     * Retrofit delivers the callbacks on the main thread.
     */
    private void setBakupAPi(String downRegId,int backupApi){

        IWebServices api = IWebServices.retrofit.create(IWebServices.class);

        Call<ArrayList<StatusResponcePojo>>call=api.setDownlineBackupApi(UserInfo.recharge_id,downRegId,backupApi,UserInfo.regid);
        call.enqueue(new Callback<ArrayList<StatusResponcePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<StatusResponcePojo>> call, Response<ArrayList<StatusResponcePojo>> response) {
               Log.i("onResponse",""+ response.code());
                // Only HTTP 200 is read: each element of the body list produces one getResponse
                // call, so a body with two statuses reports twice. Any other code reports the
                // fixed text "error".
                if(response.code()==200)
                {
                    for (StatusResponcePojo res : response.body()) {

                        ((IActDeactResponse)context).getResponse(res.getStatus());
                    }
                }
                else
                {
                    ((IActDeactResponse)context).getErrorMsg("error");

                }

            }

            @Override
            public void onFailure(Call<ArrayList<StatusResponcePojo>> call, Throwable t) {
                // A network or conversion failure passes the throwable's message on, which can be
                // null.
                Log.i("onFailure",""+t.getMessage());
                ((IActDeactResponse)context).getErrorMsg(t.getMessage());

            }
        });

    }
    /**
     * Sends the member's regid, the status chosen in the dialog ("1" activate, "0" deactivate), a
     * fixed "0" third argument and the logged-in UserInfo.regid; replies go to the same
     * IActDeactResponse callbacks as in setBakupAPi.
     */
    private void activationDeactivationWebService(String regid,String status)
    {

        IWebServices api = IWebServices.retrofit.create(IWebServices.class);

        Call<ArrayList<StatusResponcePojo>>call=api.ActiveDeativateUser(regid,status,"0",UserInfo.regid);
        call.enqueue(new Callback<ArrayList<StatusResponcePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<StatusResponcePojo>> call, Response<ArrayList<StatusResponcePojo>> response) {
                Log.i("onResponse",""+ response.code());
                // Handled the same way as the backup request: one getResponse per returned status
                // on 200, otherwise the fixed text "error".
                if(response.code()==200)
                {
                    for (StatusResponcePojo res : response.body()) {

                        ((IActDeactResponse)context).getResponse(res.getStatus());
                    }
                }
                else
                {
                    ((IActDeactResponse)context).getErrorMsg("error");
                }

            }

            @Override
            public void onFailure(Call<ArrayList<StatusResponcePojo>> call, Throwable t) {
                Log.i("onFailure",""+t.getMessage());
                ((IActDeactResponse)context).getErrorMsg(t.getMessage());
            }
        });
    }

}
