/*
 * Builds one row for each electricity bill report entry, showing transaction id, date and time,
 * consumer number, status, amount, closing balance and an operator image. getView inflates a new
 * row on every call, colours the status badge from the status text, and hides the transaction id
 * and receipt button for the failure, wrong number, refund and process statuses. The receipt
 * button starts GenerateReportPdf with the entry's transaction id, date, consumer number, amount
 * and a fixed receipt name. The image is chosen by matching the lower-cased operator name against
 * a fixed series of substrings, with a generic image when none match.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.json.ElectricityBillReportPojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.report.GenerateReportPdf;

import java.util.List;

public class ElectricityBillReportAdapter extends ArrayAdapter<ElectricityBillReportPojo> {

    Context context;
    List<ElectricityBillReportPojo> list;
    NetworkState Ns=new NetworkState();
    /**
     * Held as fields but reassigned on every getView call, so after a bind they refer to the views
     * of the row built last.
     */
    LinearLayout Layout,LayTxId;
    public ElectricityBillReportAdapter(Context context, List<ElectricityBillReportPojo> list1) {

        // The layout id passed to super is not used for rows, because getView inflates its own;
        // getView reads entries from the list kept in this.list.
        super(context, R.layout.adapter_eletricitybill, list1);

        this.context = context;
        this.list = list1;

    }


    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on each call and convertView is never reused; the suppression
        // annotation above covers this.
        View rowView = inflater.inflate(R.layout.adapter_eletricitybill, parent, false);

        TextView txtTxId = (TextView) rowView.findViewById(R.id.txtTxId);
        TextView txtDate = (TextView) rowView.findViewById(R.id.txtdate);
        TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
        TextView txtBalance = (TextView) rowView.findViewById(R.id.txtbalance);
        TextView txtMobNo = (TextView) rowView.findViewById(R.id.txtmobno);
        TextView txtStatus = (TextView) rowView.findViewById(R.id.txtStatus);
        TextView txtAmount = (TextView) rowView.findViewById(R.id.txtamount);
        Button btnReceipt = (Button) rowView.findViewById(R.id.btnReceipt);

        TextView txtOpName = (TextView) rowView.findViewById(R.id.txtOpname);
        Layout=(LinearLayout)rowView.findViewById(R.id.Layout);
        LayTxId=(LinearLayout)rowView.findViewById(R.id.LayTxId);
        ImageView imageView = (ImageView)rowView.findViewById(R.id.imageView);
        // Both backgrounds are cast to GradientDrawable, so the layout has to give the status text
        // and the receipt button shape drawables; setColor then tints them.
        GradientDrawable bgShape = (GradientDrawable) txtStatus.getBackground();
        GradientDrawable bgShape1 = (GradientDrawable) btnReceipt.getBackground();


        // Held in a final local so the click listener reads this row's entry when tapped.
        final ElectricityBillReportPojo finalReport = list.get(position);
        bgShape1.setColor(Color.parseColor("#FF0A93C9"));
        btnReceipt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, GenerateReportPdf.class);
                Bundle b = new Bundle();
                // The receipt screen reads these keys; "ReceiptName" is the fixed text
                // "Electricity" for every row.
                b.putString("txId",finalReport.getTxId());
                b.putString("date", finalReport.getDoc());
                b.putString("ConsNo", finalReport.getMobilenoVcno());
                b.putString("Amount", finalReport.getAmount());
                b.putString("ReceiptName", "Electricity");
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });

        txtOpName.setText(list.get(position).getOperatorName());
        try
        {
            // Status is compared ignoring case, e.g. "success" matches SUCCESS. A status outside
            // the five listed keeps the badge colour and visibility from the layout, and a null
            // status throws into the empty catch with the same result.
            if (list.get(position).getSTATUS().equalsIgnoreCase("SUCCESS")) {
                btnReceipt.setVisibility(View.VISIBLE);
                bgShape.setColor(Color.parseColor("#FF4DB776"));
            }
            else if(list.get(position).getSTATUS().equalsIgnoreCase("FAILURE"))
            {
                // Failure, wrong number and refund share the red badge and each hide both the
                // transaction id row and the receipt button.
                bgShape.setColor(Color.RED);
                LayTxId.setVisibility(View.GONE);
                btnReceipt.setVisibility(View.GONE);
            }
            else if(list.get(position).getSTATUS().equalsIgnoreCase("WRONG NUMBER"))
            {
                bgShape.setColor(Color.RED);
                LayTxId.setVisibility(View.GONE);
                btnReceipt.setVisibility(View.GONE);
            }
            else if(list.get(position).getSTATUS().equalsIgnoreCase("REFUND"))
            {
                bgShape.setColor(Color.RED);
                LayTxId.setVisibility(View.GONE);
                btnReceipt.setVisibility(View.GONE);

            }
            else if(list.get(position).getSTATUS().equalsIgnoreCase("PROCESS"))
            {
                // Process also hides the transaction id row and receipt button, but gives the
                // badge its own colour.
                LayTxId.setVisibility(View.GONE);
                btnReceipt.setVisibility(View.GONE);
                 bgShape.setColor(Color.parseColor("#FF8C00"));
            }

        }
        catch (Exception e)
        {

        }
        // The first substring that matches wins, so a name that contains two of the listed
        // substrings gets the earlier image; two pairs of entries share one image each. Both sides
        // are lower-cased, so the match ignores case.
        if(list.get(position).getOperatorName().trim().toLowerCase().contains("MSEB".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.mahavitaran);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("AJMER VIDYUT VITRAN".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.ajmervidyut);
        }
        else if(list.get(position).getOperatorName().trim().trim().toLowerCase().contains("APDCL-ASSAM".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.asaam);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("BEST UNDERTAKING-MUMBAI".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.best);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("BSES RAJDHANI - DELHI".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.bses);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("BSES YAMUNA - DELHI".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.bses);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("CESC - WEST BENGAL".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.westbengal);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("CSPDCL-CHHATTISGARH".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.cspdl);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("JAIPUR VIDYUT VITRAN NIGAM - R.J".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.jvvnl);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("JAMSHEDPUR UTILITIES & SERVICES".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.jusco);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("JODHPUR VIDYUT VITRAN NIGAM - R.J".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.jvvnl);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("MADHYA KSHETRA VITARAN - M.P".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.madhyakshetra);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("NOIDA POWER - NOIDA".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.npcl);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("PASCHIM KSHETRA VITARAN - M.P".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.paschim);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("RELIANCE ENERGY".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.relianceenergy);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("TATA POWER - DELHI".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.tatapower);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("TORRENT POWER".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.torrentpower);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("TSECL - TRIPURA".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.tsecl);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("BESCOM - BENGALURU".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.beng);
        }
        else if(list.get(position).getOperatorName().trim().toLowerCase().contains("INDIA POWER".toLowerCase()))
        {
            imageView.setImageResource(R.mipmap.indiapower);
        }
        else
        {
            // The generic image used when no substring matches, for example when the operator name
            // is empty.
            imageView.setImageResource(R.mipmap.operater);
        }
        txtTxId.setText(list.get(position).getTxId());
        // Date and time are joined by a comma with no space, e.g. date D and time T show "D,T".
        txtDate.setText(list.get(position).getDoc()+","+list.get(position).getDOCTime());
        txtMobNo.setText(list.get(position).getMobilenoVcno());
        txtStatus.setText(list.get(position).getSTATUS());
        // An unparseable closing balance leaves the layout's own text in the balance field.
        try
        {
            // Shown with two decimals, e.g. "250" becomes "250.00". Each value has its own try, so
            // if the closing balance fails to parse, the amount is still set.
            txtBalance.setText(String.format("%.02f", Float.parseFloat(list.get(position).getClBal())));
        }
        catch (Exception e)
        {

        }
        try
        {
            // The amount has its own try, so it is set even when the balance fails to parse; an
            // unparseable amount leaves the layout's text.
            txtAmount.setText(String.format("%.02f", Float.parseFloat(list.get(position).getAmount())));
        }
        catch (Exception e)
        {

        }


        return rowView;
    }
}
