/*
 * Builds one freshly inflated report row per transaction, showing date, name, description, type,
 * amounts, an add/less label and alternating row backgrounds. getView reads the item at the given
 * position from the list passed to the constructor, formats five numeric string fields to two
 * decimals and colours the add/less label by its value. A click listener on each row's main layout
 * reveals that row's description section. The same list reference is also handed to ArrayAdapter,
 * which supplies the row count.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.json.AllTrasanctionPojo;

import java.util.List;

/**
 * One report row per transaction. The layName and LayoutMain fields are reassigned on every getView
 * call; each row keeps its own description.
 */
public class AllTransactionReportAdapter extends ArrayAdapter<AllTrasanctionPojo> {
    /**
     * Shared by all rows: the first tap on any row's main layout sets it to false, and nothing in
     * this class sets it back.
     */
    boolean flag = true;
    private final Context context;
    List<AllTrasanctionPojo> baltranlist;
    LinearLayout layName, LayoutMain;

    /**
     * The list is not copied, so edits to the caller's list change both the rows counted by
     * ArrayAdapter and the items read by getView.
     */
    public AllTransactionReportAdapter(Context context, List<AllTrasanctionPojo> baltranlist) {
        super(context, R.layout.adapte_all_transaction_report, baltranlist);
        this.context = context;
        this.baltranlist = baltranlist;
    }

    /**
     * Suppresses the lint warning for ignoring convertView: every call inflates a new row, so a
     * row scrolled back into view starts with its description hidden.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View rowView = inflater.inflate(R.layout.adapte_all_transaction_report, parent, false);
        TextView txtDate = rowView.findViewById(R.id.txtDate);
        TextView txtName = rowView.findViewById(R.id.txtName);
        TextView txtLapuNumber = rowView.findViewById(R.id.txtLapuNumber);
        TextView txtOpBalance = rowView.findViewById(R.id.txtOpBalance);
        TextView txtAmount = rowView.findViewById(R.id.txtAmount);
        TextView txtDeductAmt = rowView.findViewById(R.id.txtDeductAmt);
        TextView txtComm = rowView.findViewById(R.id.txtComm);
        TextView txtClBal = rowView.findViewById(R.id.ClBal);
        TextView txtAddLess = rowView.findViewById(R.id.txtAddLess);
        TextView txtTds = rowView.findViewById(R.id.txtTds);
        TextView txtDescription = rowView.findViewById(R.id.txtDescription);
        TextView txtType = rowView.findViewById(R.id.txtType);
        layName = rowView.findViewById(R.id.layName);
        final LinearLayout LayDescription = rowView.findViewById(R.id.LayDescription);
        LayoutMain = rowView.findViewById(R.id.LayoutMain);

        // The listener captures this row's own LayDescription, so a tap expands only the tapped
        // row; no code here hides it again.
        LayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayDescription.setVisibility(View.VISIBLE);
                flag = false;
            }
        });

        // The new instance is replaced at once by the list item; position must lie between 0 and
        // size minus 1.
        AllTrasanctionPojo finalLast = new AllTrasanctionPojo();
        finalLast = baltranlist.get(position);
        // Date and time are joined by a comma with no space, and on the next line name and mobile
        // by a hyphen.
        txtDate.setText(finalLast.getDOC() + "," + finalLast.getDOCTime());
        txtName.setText(finalLast.getName() + "-" + finalLast.getMobileNumber());
        txtDescription.setText(finalLast.getTransDesc());
        txtType.setText(finalLast.getDOCTYPE());
        txtAmount.setText(finalLast.getTransAmt());

        // One try wraps all five amounts, so a failed parse stops the rest: if getTDS returns
        // "abc", commission is set but TDS, opening, deducted and closing balance keep the
        // layout's default text. "12.5" shows as "12.50", using the default locale's decimal sign.
        try {
            txtComm.setText(String.format("%.02f", Float.parseFloat(finalLast.getDiscountAmt())));
            txtTds.setText(String.format("%.02f", Float.parseFloat(finalLast.getTDS())));
            txtOpBalance.setText(String.format("%.02f", Float.parseFloat(finalLast.getOpBal())));
            txtDeductAmt.setText(String.format("%.02f", Float.parseFloat(finalLast.getDeductAmt())));
            txtClBal.setText(String.format("%.02f", Float.parseFloat(finalLast.getClBal())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        txtAddLess.setText(finalLast.getAddLess());

        // If getAddLess returns null, equals throws and the catch skips both the label colour and
        // the striping below, leaving the row's default background.
        try {
            // Only the exact string "LESS" gets the first colour; "less" or any other value gets
            // the second.
            if (finalLast.getAddLess().equals("LESS")) {
                txtAddLess.setTextColor(Color.parseColor("#f50300"));
            } else {
                txtAddLess.setTextColor(Color.parseColor("#FF25a60b"));
            }

            // Even positions are white and odd ones grey, so rows 0, 1, 2 go white, grey, white.
            if (position % 2 == 0) {
                rowView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            } else {
                rowView.setBackgroundColor(getContext().getResources().getColor(R.color.grey));
            }


        } catch (Exception e) {

        }

        return rowView;
    }

}
