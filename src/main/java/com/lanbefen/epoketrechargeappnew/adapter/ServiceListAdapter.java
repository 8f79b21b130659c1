/*
 * Lists services, each with a checkbox showing whether it is active for the user passed to the
 * constructor. Tapping a checkbox asks ActiveServiceWebservice to flip that state on the server.
 * The hosting context receives the result through ISetService, and a shared static progress dialog
 * is shown while the request runs. The dialog is built in onCreateViewHolder, so a holder must
 * exist before setService can show it.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.Interface.ISetService;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.ActiveServiceWebservice;
import com.lanbefen.epoketrechargeappnew.json.ActiveServicePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;

import java.util.ArrayList;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.MyViewHolder> {
    private Context mContext;
    ArrayList<ActiveServicePojo> list;
    String userId;
    LogWriter log = new LogWriter();

    /**
     * Static and shared by all instances. It is reassigned on every onCreateViewHolder call, so
     * setService shows whichever dialog was built last.
     */
    public static ProgressDialog AdapterDialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtServiceName, txtActDeact;
        CheckBox checkBox;

        public MyViewHolder(View view) {
            super(view);
            txtServiceName = (TextView) view.findViewById(R.id.txtServiceName);
            txtActDeact = (TextView) view.findViewById(R.id.txtActDeact);
            checkBox=(CheckBox) view.findViewById(R.id.checkBox);
        }
    }


    public ServiceListAdapter(Context mContext, ArrayList<ActiveServicePojo> list, String userId) {
        this.mContext = mContext;
        this.list = list;
        this.userId = userId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_service, parent, false);


        AdapterDialog = new ProgressDialog(mContext);
        AdapterDialog.setMessage("Please wait..");
        AdapterDialog.setIndeterminate(true);
        AdapterDialog.setCancelable(false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ActiveServicePojo pojo = list.get(position);
        holder.txtServiceName.setText(pojo.getServiceName());
        // Only the string "1" counts as active; any other value, including "0", shows "Deactive"
        // and an unchecked box.
        if (pojo.getIsActive().equals("1")) {
            holder.txtActDeact.setText("Active");
            holder.checkBox.setChecked(true);
        } else {
            holder.txtActDeact.setText("Deactive");
            holder.checkBox.setChecked(false);
        }

        // Toggles the service's active state on the server
        holder.checkBox.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The requested state comes from the bound item's isActive value, not from
                        // the checkbox, e.g. "0" requests "1". A value that is neither "0" nor "1"
                        // sends no request.
                        if (pojo.getIsActive().equals("0")) {
                            setService(pojo.getServiceID(), "1");

                        } else if (pojo.getIsActive().equals("1")) {
                            setService( pojo.getServiceID(),"0");
                        }
                    }
                });
    }

    private void setService(String serviceId, String isActive) {
        ActiveServiceWebservice task = new ActiveServiceWebservice();
        // The context given to the constructor must implement ISetService, or this cast throws
        // ClassCastException.
        task.iSetService = (ISetService) mContext;
        task.setService(serviceId, userId, isActive);
        AdapterDialog.show();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
