/*
 * Shows the commission structure as a list with one row per operator and service, giving the
 * retailer commission and its unit. For the ApiUser and Retailer user types, the distributor and
 * total columns are hidden. Inactive entries are drawn in a fixed warning color, and the unit
 * shows "%" or "Rs." depending on the commission type.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.json.CommissionStructurePojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

import java.util.List;

public class CommissionStructureAdapter extends ArrayAdapter<CommissionStructurePojo> {
    List<CommissionStructurePojo> list;
    Context context;
    NetworkState networkState = new NetworkState();

    public CommissionStructureAdapter(Context context, List<CommissionStructurePojo> list) {
        super(context, R.layout.adapter_commission_stucture, list);
        this.context = context;
        this.list = list;
    }


    @SuppressLint("ViewHolder")
    @Override
    public View getView(int pos, View convertview, ViewGroup parent) {
        View row;
        LayoutInflater i = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertview is never reused, which is why the
        // ViewHolder lint warning is suppressed.
        row = i.inflate(R.layout.adapter_commission_stucture, parent, false);


        TextView txtOperatorName = (TextView) row.findViewById(R.id.txtOperatorName);
        TextView txtService = (TextView) row.findViewById(R.id.txtService);
        TextView txtDist = (TextView) row.findViewById(R.id.txtDist);
        TextView txtRetailer = (TextView) row.findViewById(R.id.txtRetailer);
        TextView txtType = (TextView) row.findViewById(R.id.txtType);
        TextView txtTotal = (TextView) row.findViewById(R.id.txtTotal);

        // Reads the static UserInfo.usertype, so this must be set before the list is drawn. Other
        // user types, such as distributors, see all columns.
        if (UserInfo.usertype.equals(UserType.ApiUser) || UserInfo.usertype.equals(UserType.Retailer)) {
            txtDist.setVisibility(View.GONE);
            txtTotal.setVisibility(View.GONE);
        }

        // The new object is replaced right away by the list entry at pos.
        CommissionStructurePojo agent = new CommissionStructurePojo();
        agent = list.get(pos);
        // A case-insensitive match on "False" marks an entry as inactive. For example, "false" or
        // "FALSE" recolors the name, service, distributor, retailer and total texts, while txtType
        // keeps its default color.
        if (agent.getIsActive().equalsIgnoreCase("False") || agent.getIsActive().equals(false)) {
            txtOperatorName.setTextColor(Color.parseColor("#FFB70808"));
            txtService.setTextColor(Color.parseColor("#FFB70808"));
            txtDist.setTextColor(Color.parseColor("#FFB70808"));
            txtRetailer.setTextColor(Color.parseColor("#FFB70808"));
            txtTotal.setTextColor(Color.parseColor("#FFB70808"));

        }

        // Only an exact "P" selects the percent sign. Any other value, including "p" or an empty
        // string, shows "Rs.".
        if (agent.getCommissionType().equals("P")) {
            txtType.setText("%");
        } else {
            txtType.setText("Rs.");
        }
        txtOperatorName.setText(agent.getOPERATORNAME());
        txtService.setText(agent.getSERVICENAME());
        txtDist.setText(agent.getDistCommAmt());
        txtRetailer.setText(agent.getRCOMMAMT());
        txtTotal.setText(agent.getTotalComm());

        return row;
    }

}
