/*
 * Shows one row per recharge summary record. Each getView call inflates a fresh row, reads the
 * record at that position from the list given to the constructor, and fills in the count, service
 * type, amount, commission and TDS. Service type codes become readable labels. The two money
 * figures are reformatted to two decimals when they parse.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.json.RecahrgeSummaryPojo;

import java.util.ArrayList;

public class SaleSummaryReportAdapter extends ArrayAdapter<RecahrgeSummaryPojo> {
    private final Context context;
    ArrayList<RecahrgeSummaryPojo> baltranlist;
    LinearLayout ListLayout;

    public SaleSummaryReportAdapter(Context context, ArrayList<RecahrgeSummaryPojo> baltranlist) {
        // The same list goes to ArrayAdapter, which serves getCount and getItem from it, and is
        // kept in baltranlist for getView, so both read the same entries.
        super(context, R.layout.adpter_sale_report, baltranlist);
        this.context = context;
        this.baltranlist = baltranlist;


    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and convertView is never reused; the ViewHolder lint
        // suppression above silences the warning about this.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.adpter_sale_report, parent,
                false);
        TextView txtCount = (TextView) rowView.findViewById(R.id.txtCount);
        TextView txtServiceType = (TextView) rowView.findViewById(R.id.txtServiceType);
        TextView txtrechargeamt = (TextView) rowView.findViewById(R.id.txtAmount);
        TextView txtcomission= (TextView) rowView.findViewById(R.id.txtCommi);
        TextView txtTDS= (TextView) rowView.findViewById(R.id.txtTDS);
        RecahrgeSummaryPojo sh=new RecahrgeSummaryPojo();
        sh=baltranlist.get(position);
        // Short codes map to labels, e.g. "D" shows "DTH" and "MT" shows "Money Transfer". Any
        // other code, such as "X", is shown unchanged.
        if(sh.getServiceType().equals("M"))
            txtServiceType.setText("Mobile");
        else if(sh.getServiceType().equals("D"))
            txtServiceType.setText("DTH");
        else if(sh.getServiceType().equals("P"))
            txtServiceType.setText("Postpaid");
        else if(sh.getServiceType().equals("E"))
            txtServiceType.setText("Electricity");
        else if(sh.getServiceType().equals("MT"))
            txtServiceType.setText("Money Transfer");
        else
            txtServiceType.setText(sh.getServiceType());
        txtrechargeamt.setText(sh.getAmount());
        txtCount.setText(sh.getRechargeCount());

        // Commission and TDS are shown with two decimals, e.g. "7.5" becomes "7.50". A value that
        // does not parse is shown as its raw text.
        try {
            txtcomission.setText(String.format("%.02f", Float.parseFloat(sh.getCommission())));
        }catch (Exception exx){
            txtcomission.setText(sh.getCommission());
        }
        try {
            txtTDS.setText(String.format("%.02f", Float.parseFloat(sh.getTDS())));
        }catch (Exception tdsEx){
            txtTDS.setText(sh.getTDS());
        }

        return rowView;
    }
}
