/*
 * Shows one adapter_last_five row per LastFiveRechargePojo, with operator, mobile or VC number,
 * status, opening balance, amount and closing balance. The amount and status text are coloured by
 * status. Because a new row is inflated on every call, any colour or text not set here stays as
 * the layout defines it.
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
import com.lanbefen.epoketrechargeappnew.json.LastFiveRechargePojo;

import java.util.List;

public class LastFiveAdapter extends ArrayAdapter<LastFiveRechargePojo> {

    private final Context context;
    /**
     * ArrayAdapter is given this same list, so the row count and the records read in getView come
     * from one source.
     */
    private List<LastFiveRechargePojo> list;
    public static int i = 0;

    public LastFiveAdapter(Context context, List<LastFiveRechargePojo> list) {
        super(context, R.layout.adapter_last_five, list);
        this.context = context;
        this.list = list;

    }

    @SuppressLint("ViewHolder")
    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is ignored and a new row is inflated each time, so no colour carries over
        // from another record.
        convertView = inflater.inflate(R.layout.adapter_last_five, parent, false);


        TextView txtStatus = convertView.findViewById(R.id.txtStatus);
        TextView txtProduct = convertView.findViewById(R.id.txtProduct);
        TextView txtAmount = convertView.findViewById(R.id.txtAmt);
        TextView txtOpBalance = convertView.findViewById(R.id.txtOpBal);
        TextView txtCloBalance = convertView.findViewById(R.id.txtClosBal);
        TextView txtMobileno = convertView.findViewById(R.id.txtMobileNo);



        LastFiveRechargePojo last = new LastFiveRechargePojo();
        last = list.get(position);

        txtProduct.setText(last.getOperatorName());
        txtMobileno.setText(last.getMobilenoVcno());
        txtStatus.setText(last.getSTATUS());

        // The opening balance is shown exactly as stored, while amount and closing balance are
        // reformatted to two decimals.
        txtOpBalance.setText(last.getOpBal());
        // Both values share one try block. If the amount fails to parse (an empty string throws
        // NumberFormatException), the closing balance is skipped too, and both keep the layout's
        // text. "12.5" shows as "12.50".
        try {
            txtAmount.setText(String.format("%.02f", Float.parseFloat(last.getAmount())));
            txtCloBalance.setText(String.format("%.02f", Float.parseFloat(last.getClBal())));
        }catch (Exception e){
        }

        // Comparisons ignore case. Besides FAILURE, this adapter also treats FAIL as a failure. A
        // status outside these lists keeps the layout's text colours.
        if (last.getSTATUS().equalsIgnoreCase("SUCCESS")) {
            txtAmount.setTextColor(Color.parseColor("#367113"));
            txtStatus.setTextColor(Color.parseColor("#367113"));

        } else if (last.getSTATUS().equalsIgnoreCase("FAIL") ||
                last.getSTATUS().equalsIgnoreCase("WRONG NUMBER") ||
                last.getSTATUS().equalsIgnoreCase("REFUND") ||
                last.getSTATUS().equalsIgnoreCase("FAILURE")) {
            txtAmount.setTextColor(Color.parseColor("#f50300"));
            txtStatus.setTextColor(Color.parseColor("#f50300"));
        } else if (last.getSTATUS().equalsIgnoreCase("PROCESS")) {
            txtAmount.setTextColor(Color.parseColor("#FF8C00"));
            txtStatus.setTextColor(Color.parseColor("#FF8C00"));
        }


        return convertView;
    }


}
