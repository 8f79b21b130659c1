/*
 * Feeds bank records to a spinner and shows each bank's name as plain black text. The closed view
 * and the dropdown rows are new TextViews built in code on every call, not inflated from the
 * layout ID passed to the constructor. Dropdown rows also get a larger minimum height.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.json.BankDetailsPojo;

import java.util.ArrayList;

public class SpinnerBankAdapter  extends ArrayAdapter<BankDetailsPojo> {

    private Context context;
    private ArrayList<BankDetailsPojo> values;

    public SpinnerBankAdapter(Context context, int viewID, ArrayList<BankDetailsPojo> values){
        super(context, viewID, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount(){
        return values.size();
    }

    @Override
    public BankDetailsPojo getItem(int position){

        return values.get(position);

    }

    @Override
    public long getItemId(int position){
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call allocates a new label, and the position is logged
        // every time.
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setTextSize(16);

        label.setText(values.get(position).getBankName());
        Log.i(" position",position+"");

        return label;
    }

    // And here is when the "chooser" is popped up
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setTextSize(16);
        // Minimum height is in pixels, which gives dropdown rows more room than the closed view,
        // which sets none.
        label.setMinHeight(80);
        label.setText(values.get(position).getBankName());

        return label;
    }
}
