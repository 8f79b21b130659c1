/*
 * Lists complaints, one freshly inflated row per ViewComplaintPojo. Each row shows the sender,
 * complaint and recharge dates with times, number, operator, statuses, remarks and amount. Refund
 * status and recharge status text are coloured orange, red or green by value. The sender row is
 * hidden when the user type held in UserInfo is Retailer.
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
import com.lanbefen.epoketrechargeappnew.json.ViewComplaintPojo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserType;

import java.util.ArrayList;

public class ViewComplaintAdapter extends ArrayAdapter<ViewComplaintPojo> {
    private final Context context;
    ArrayList<ViewComplaintPojo> baltranlist;
    LinearLayout ListLayout;

    public ViewComplaintAdapter(Context context, ArrayList<ViewComplaintPojo> baltranlist) {
        super(context, R.layout.adapter_view_complaint, baltranlist);
        this.context = context;
        this.baltranlist = baltranlist;

    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call; convertView is never reused.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.adapter_view_complaint, parent,
                false);
        TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
        TextView txtDateofComplaint = (TextView) rowView.findViewById(R.id.txtDateofComplaint);
        TextView txtDateofRecharge = (TextView) rowView.findViewById(R.id.txtDateofRecharge);
        TextView txtOperator = (TextView) rowView.findViewById(R.id.txtOperator);
        TextView txtRechargeStatus = (TextView) rowView.findViewById(R.id.txtRechargeStatus);
        TextView txtComplaintStatus = (TextView) rowView.findViewById(R.id.txtComplaintStatus);
        TextView txtThrough = (TextView) rowView.findViewById(R.id.txtThrough);
        LinearLayout layoutName=(LinearLayout)rowView.findViewById(R.id.nameLay);
        LinearLayout layoutAllRemark=(LinearLayout)rowView.findViewById(R.id.layoutAllRemark);
        TextView txtRemarks=(TextView)rowView.findViewById(R.id.txtRemarks);
        TextView txtActionRemark=(TextView)rowView.findViewById(R.id.txtActionRemark);

        // Retailers do not see the sender name row, and View.GONE also removes the space it would
        // take.
        if(UserInfo.usertype.equals(UserType.Retailer)){

            layoutName.setVisibility(View.GONE);
        }


        ViewComplaintPojo sh=new ViewComplaintPojo();
        sh=baltranlist.get(position);
        // Status matching ignores case, e.g. "pending" and "PENDING" both turn orange. A status
        // outside the listed values keeps the layout's default colour. A null refund status throws
        // inside this try, which then skips the recharge status colouring as well.
        try{
            if (sh.getRefundStatus().equalsIgnoreCase("PENDING")){
                txtComplaintStatus.setTextColor(Color.parseColor("#FFFA9521"));
            }
            else if (sh.getRefundStatus().equalsIgnoreCase("REJECTED")){
                txtComplaintStatus.setTextColor(Color.RED);
            }
            else if (sh.getRefundStatus().equalsIgnoreCase("REFUNDED")||sh.getRefundStatus().equalsIgnoreCase("SUCCESS")){
                txtComplaintStatus.setTextColor(Color.parseColor("#FF4DB776"));
            }
            if(sh.getSTATUS().equalsIgnoreCase("PROCESS")){
                txtRechargeStatus.setTextColor(Color.parseColor("#FFFA9521"));
            }
            else if(sh.getSTATUS().equalsIgnoreCase("FAIL")){
                txtRechargeStatus.setTextColor(Color.RED);
            }
            else if(sh.getSTATUS().equalsIgnoreCase("REFUND")||sh.getSTATUS().equalsIgnoreCase("SUCCESS")){
                txtRechargeStatus.setTextColor(Color.parseColor("#FF4DB776"));
            }
        }catch (Exception e){

        }
        TextView txtNumber=(TextView)rowView.findViewById(R.id.txtNumber);



        txtName.setText(sh.getSENDER());
        // Date and time are joined with one space. A null part appears as the text "null" through
        // string concatenation.
        txtDateofComplaint.setText(sh.getDOC1()+" "+sh.getDOCTime());
        txtNumber.setText(sh.getMOBILENOVCNO());
        txtDateofRecharge.setText(sh.getDOR()+" "+sh.getRDOCTime());
        txtOperator.setText(sh.getOPERATORNAME());
        txtRechargeStatus.setText(sh.getSTATUS());
        txtRemarks.setText(sh.getREMARKS());
        txtActionRemark.setText(sh.getActionRemark());
        // The amount is shown with two decimals, e.g. "100" becomes "100.00". If it does not
        // parse, txtThrough keeps its layout text.
        try {
            txtThrough.setText(String.format("%.02f", Float.parseFloat(sh.getAMOUNT())));
        }catch (Exception exx){
        }

        // The complaint status text is the refund status coloured above.
        txtComplaintStatus.setText(sh.getRefundStatus());




        return rowView;
    }
}
