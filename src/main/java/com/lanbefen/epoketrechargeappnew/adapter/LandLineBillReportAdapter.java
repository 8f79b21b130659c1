/*
 * Shows one report row per LastRechargeListData record, inflating landline_report_adapter for the
 * given position and filling in date, operator, amount, closing balance, consumer number, status
 * and transaction id. The status text sets the colour of the status badge and decides whether the
 * transaction-id row and the receipt button stay visible. The operator name chooses a logo through
 * a chain of keyword tests. Tapping the receipt button packs the row's fields into a Bundle and
 * opens GenerateReportPdf for that record.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.arraylistData.LastRechargeListData;
import com.lanbefen.epoketrechargeappnew.report.GenerateReportPdf;

import java.util.List;

public class LandLineBillReportAdapter extends ArrayAdapter<LastRechargeListData> implements Filterable {
    private final Context context;
    /**
     * These are reassigned on every getView call, so after binding they point at the views of the
     * row built most recently, not at any fixed position.
     */
    LinearLayout Layout, LayTxId;
    ProgressDialog pDialog;
    /**
     * The same list is handed to ArrayAdapter, so the row count comes from it while getView reads
     * records from this field; both must refer to the same list.
     */
    private List<LastRechargeListData> list;
    public static int i = 0;

    public LandLineBillReportAdapter(Context context, List<LastRechargeListData> list) {
        // getView is overridden and inflates its own layout, so the resource passed here is not
        // used to build these rows.
        super(context, R.layout.new_message_adapter_list, list);
        this.context = context;
        this.list = list;

    }

    @SuppressLint("ViewHolder")
    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated on every call and convertView is never reused, so each row
        // starts from the layout's defaults. That is why the status branches below only change
        // what differs and never reset visibility or colour.
        convertView = inflater.inflate(R.layout.landline_report_adapter, parent, false);


        TextView txtdate = convertView.findViewById(R.id.txtdate);
        TextView txtStatus = convertView.findViewById(R.id.txtStatus);
        TextView txtoperator = convertView.findViewById(R.id.txtoperator);
        TextView txtAmount = convertView.findViewById(R.id.txtamount);
        TextView txtTxid = convertView.findViewById(R.id.txtTxId);
        TextView txtbalance = convertView.findViewById(R.id.txtbalance);
        TextView txtmobno = convertView.findViewById(R.id.txtmobno);
        Button btnreceipt = convertView.findViewById(R.id.btnReceipt);
        // The cast requires btnReceipt to have a GradientDrawable (shape) background in the
        // layout; any other background type throws ClassCastException here.
        GradientDrawable drawable = (GradientDrawable) btnreceipt.getBackground();
        Layout = convertView.findViewById(R.id.Layout);
        LayTxId = convertView.findViewById(R.id.LayTxId);
        ImageView img_logo = convertView.findViewById(R.id.imageView);


        // The status badge has the same requirement: txtStatus needs a shape background, or this
        // cast fails.
        GradientDrawable drawableForStatus = (GradientDrawable) txtStatus.getBackground();
        // This is final so the click listener below captures the record for this position, not
        // whichever row is bound later.
        final LastRechargeListData last = list.get(position);
        drawable.setColor(Color.parseColor("#FF0A93C9"));
        btnreceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GenerateReportPdf.class);
                Bundle bundle = new Bundle();
                // Bundle keys are matched by exact string, so these keys must be the ones
                // GenerateReportPdf reads. The consumer number travels under ConsNo, and Url is
                // sent as an empty string.
                bundle.putString("txId", last.getTxid());
                bundle.putString("date", last.getDoc());
                bundle.putString("ConsNo", last.getMobilenovcno());
                bundle.putString("Amount", last.getAmount());
                bundle.putString("Url", "");
                bundle.putString("ReceiptName", "LandLine");

                intent.putExtras(bundle);
                // The adapter's context starts the activity directly with no
                // FLAG_ACTIVITY_NEW_TASK, so this works only when the adapter was built with an
                // Activity context.
                context.startActivity(intent);
            }
        });


        txtoperator.setText(last.getOperatorname());
        txtAmount.setText(last.getAmount());
        // An empty closing balance is shown as "0.00". Any other value is parsed as a float and
        // printed with two decimals, so "1520.5" becomes "1520.50".
        if (last.getClosingBal().equals("")) {
            txtbalance.setText("0.00");
        } else {
            txtbalance.setText(String.format("%.02f", Float.parseFloat(last.getClosingBal())));
        }

        txtmobno.setText(last.getMobilenovcno());

        txtStatus.setText(last.getStatus());
        // Status matching ignores case. SUCCESS turns the badge green and shows the receipt
        // button. The three failure-type statuses turn it red and hide both the transaction-id row
        // and the receipt button.
        if (last.getStatus().equalsIgnoreCase("SUCCESS")) {
            drawableForStatus.setColor(Color.parseColor("#FF4DB776"));
            btnreceipt.setVisibility(View.VISIBLE);

        } else if (last.getStatus().equalsIgnoreCase("FAILURE") ||
                last.getStatus().equalsIgnoreCase("WRONG NUMBER") ||
                last.getStatus().equalsIgnoreCase("REFUND")) {
            drawableForStatus.setColor(Color.RED);
            LayTxId.setVisibility(View.GONE);
            btnreceipt.setVisibility(View.GONE);
        } else if (last.getStatus().equalsIgnoreCase("PROCESS")) {
            drawableForStatus.setColor(Color.parseColor("#FF8C00"));
            LayTxId.setVisibility(View.GONE);
            btnreceipt.setVisibility(View.GONE);
        }

        txtTxid.setText(last.getTxid());
        // Each test lowercases both the operator name and the keyword and checks for containment,
        // so a match ignores case and may be partial. The chain stops at the first match, so a
        // name that contains two keywords gets the logo of whichever keyword is tested earlier.
        if (last.getOperatorname().toLowerCase().contains("AIRCEL".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.aircel);
        } else if (last.getOperatorname().toLowerCase().contains("AIRTEL".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.airtel);
        } else if (last.getOperatorname().toLowerCase().contains("BSNL".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.bsnl);
        } else if (last.getOperatorname().toLowerCase().contains("DOCOMO".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.docomo);
        } else if (last.getOperatorname().toLowerCase().contains("IDEA".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.idea);
        } else if (last.getOperatorname().toLowerCase().contains("RELIANCE".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.reliance);
        } else if (last.getOperatorname().toLowerCase().contains("UNINOR".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.uninor);
        } else if (last.getOperatorname().toLowerCase().contains("JIO".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.jioff);
        } else if (last.getOperatorname().toLowerCase().contains("VIDEOCON D2H".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.videocondth);
        } else if (last.getOperatorname().toLowerCase().contains("MTS".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.mts);
        } else if (last.getOperatorname().toLowerCase().contains("VODAFONE".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.vodafone);
        } else if (last.getOperatorname().toLowerCase().contains("RELIANCE BIG TV".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.big);
        } else if (last.getOperatorname().toLowerCase().contains("DISH".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.dishtv);
        } else if (last.getOperatorname().toLowerCase().contains("SUN TV".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.sundirect);
        } else if (last.getOperatorname().toLowerCase().contains("TATA SKY".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.tatasky);
        } else if (last.getOperatorname().toLowerCase().contains("VIDEOCON".toLowerCase())) {
            // Several keywords in this chain share one drawable, so the logo on its own does not
            // show which branch matched.
            img_logo.setImageResource(R.mipmap.videocon);
        } else if (last.getOperatorname().toLowerCase().contains("TELENOR".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.uninor);
        } else if (last.getOperatorname().toLowerCase().contains("MTNL".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.mtnl);
        } else if (last.getOperatorname().toLowerCase().contains("AJMER VIDYUT VITRAN".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.ajmervidyut);
        } else if (last.getOperatorname().toLowerCase().contains("APDCL-ASSAM".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.asaam);
        } else if (last.getOperatorname().toLowerCase().contains("BEST UNDERTAKING-MUMBAI".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.best);
        } else if (last.getOperatorname().toLowerCase().contains("BSES RAJDHANI - DELHI".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.bses);
        } else if (last.getOperatorname().toLowerCase().contains("BSES YAMUNA - DELHI".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.bses);
        } else if (last.getOperatorname().toLowerCase().contains("CESC - WEST BENGAL".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.westbengal);
        } else if (last.getOperatorname().toLowerCase().contains("CSPDCL - CHHATTISGARH".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.cspdl);
        } else if (last.getOperatorname().toLowerCase().contains("JAIPUR VIDYUT VITRAN NIGAM - R.J".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.jvvnl);
        } else if (last.getOperatorname().toLowerCase().contains("JAMSHEDPUR UTILITIES & SERVICES".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.jusco);
        } else if (last.getOperatorname().toLowerCase().contains("JODHPUR VIDYUT VITRAN NIGAM - R.J".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.jvvnl);
        } else if (last.getOperatorname().toLowerCase().contains("MADHYA KSHETRA VITARAN - M.P".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.madhyakshetra);
        } else if (last.getOperatorname().toLowerCase().contains("NOIDA POWER - NOIDA".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.npcl);
        } else if (last.getOperatorname().toLowerCase().contains("PASCHIM KSHETRA VITARAN - M.P".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.paschim);
        } else if (last.getOperatorname().toLowerCase().contains("RELIANCE ENERGY".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.relianceenergy);
        } else if (last.getOperatorname().toLowerCase().contains("TATA POWER - DELHI".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.tatapower);
        } else if (last.getOperatorname().toLowerCase().contains("TORRENT POWER".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.torrentpower);
        } else if (last.getOperatorname().toLowerCase().contains("TSECL - TRIPURA".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.tsecl);
        } else if (last.getOperatorname().toLowerCase().contains("BESCOM - BENGALURU".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.beng);
        } else if (last.getOperatorname().toLowerCase().contains("INDIA POWER".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.indiapower);
        } else if (last.getOperatorname().toLowerCase().contains("MSEB".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.mahavitaran);
        } else if (last.getOperatorname().toLowerCase().contains("Adani Gas".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.andhanigas);
        } else if (last.getOperatorname().toLowerCase().contains("Gujarat Gas".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.gujrat);
        } else if (last.getOperatorname().toLowerCase().contains("Indraprastha Gas".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.indraprashta);
        } else if (last.getOperatorname().toLowerCase().contains("Mahanagar Gas".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.mahanagar);
        } else if (last.getOperatorname().toLowerCase().contains("ICICI Prudential".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.icicpolicy);
        } else if (last.getOperatorname().toLowerCase().contains("Tata AIG".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.ttataig);
        } else if (last.getOperatorname().toLowerCase().contains("TIKONA".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.tikona);
        } else if (last.getOperatorname().toLowerCase().contains("Tata AIA Life Insurance".toLowerCase())) {
            img_logo.setImageResource(R.mipmap.ttataig);
        } else {
            img_logo.setImageResource(R.mipmap.operater);
        }

        // If getDoc returns null, split throws and the empty catch leaves txtdate with the
        // layout's text. Otherwise the whole getDoc value, date and time, is displayed.
        try {
            String date = last.getDoc().split(" ")[0];
            txtdate.setText((last.getDoc()));
        } catch (Exception e) {
        }

        return convertView;
    }


}
