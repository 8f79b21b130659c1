package com.lanbefen.epoketrechargeappnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

import java.util.ArrayList;

/**
 * Adapter over the caller's Report list, kept by reference, so later changes to that list appear
 * once the adapter is notified.
 */
public class ReportListAdaptor extends BaseAdapter {

    Context context;
    public ArrayList<Report> report;


    public ReportListAdaptor(Context context, ArrayList<Report> reportList) {
        super();
        this.context = context;
        this.report = reportList;

    }

    @Override
    public int getCount() {
        return report.size();
    }

    @Override
    public Object getItem(int position) {
        return report.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Report item = report.get(position);
        // Recycled rows are reused as they are; a layout is inflated only when the list has no old
        // row to give back.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView= inflater.inflate(R.layout.listitems,null);
        }

        TextView txtNumber = (TextView) convertView.findViewById(R.id.txtMobileNumber);
        // Only the part before the first space is shown
        String[] result = item.getMobileNumber().split(" ");
        // Only the first space-separated part is shown, e.g. "12345 abc" shows "12345". A number
        // made only of spaces splits to an empty array; that exception is caught and the text is
        // cleared.
        try {
            txtNumber.setText(result[0]);
        }catch (Exception e){
            e.printStackTrace();
            txtNumber.setText("");
        }
        TextView txtOperator = (TextView) convertView.findViewById(R.id.txtOpearatorName);
        txtOperator.setText(item.getOperatorName());

        TextView txtTime = (TextView) convertView.findViewById(R.id.txtTime);

        return convertView;
    }

}
