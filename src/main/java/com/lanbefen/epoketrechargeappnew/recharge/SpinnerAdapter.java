/*
 * Renders ItemData entries as spinner rows that show each entry's image and text, both in the
 * closed spinner and in its drop-down. Each row is built from the groupid layout and filled by
 * position from the same list handed to the ArrayAdapter base.
 */
package com.lanbefen.epoketrechargeappnew.recharge;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<ItemData> {

    Activity context;
    int groupid;
    ArrayList<ItemData> list;
    LayoutInflater inflater;

    public SpinnerAdapter(Activity context, int groupid, int id, ArrayList<ItemData> list){
        super(context,id,list);
        this.list=list;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.groupid=groupid;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // A fresh row is inflated on every call. The groupid layout must contain views with ids
        // img and txt, or findViewById returns null and the following set calls throw.
        View ModeTypeView=inflater.inflate(groupid, parent,false);
        ImageView imgView=(ImageView)ModeTypeView.findViewById(R.id.img);
        imgView.setImageResource(list.get(position).getImageId());
        TextView textView=(TextView)ModeTypeView.findViewById(R.id.txt);
        textView.setText(list.get(position).getText());
        return ModeTypeView;
    }

    //This will get called when you expand the droplist spinner item
    @Override
    public View getDropDownView(int position, View convertView,  ViewGroup parent) {
        return getView(position, convertView, parent);
    }

}
