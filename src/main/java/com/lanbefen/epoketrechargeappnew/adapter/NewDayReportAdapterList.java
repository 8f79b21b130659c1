/*
 * Turns each DayReportPojo in a list into one row of a list view, showing status, operator,
 * amount, current balance, transaction id, mobile number and date. The adapter hands the same list
 * to ArrayAdapter and keeps its own reference, and getView reads rows straight from that reference
 * by position. Each call inflates a new row, colours the status badge by status, picks an icon by
 * searching the operator name for known keys, and formats the balance to two decimals. A private
 * helper can also send a complaint through RechargeReportComplaintAsync when the network is up,
 * with the context receiving the result as IComplaintResponce.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.Interface.IComplaintResponce;
import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.asyncTasks.RechargeReportComplaintAsync;
import com.lanbefen.epoketrechargeappnew.json.DayReportPojo;
import com.lanbefen.epoketrechargeappnew.mainpackage.NetworkState;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.List;

public class NewDayReportAdapterList extends ArrayAdapter<DayReportPojo> implements Filterable {

    public static int i;
    /**
     * Transaction id row of the most recently built row only; every getView call reassigns it
     * before using it, so it has no meaning outside that call.
     */
    LinearLayout LayTxId;
    private final Context context;

    /**
     * Same list given to the superclass; getView indexes it directly by position, so each position
     * the list view asks for must be valid for this list.
     */
    private List<DayReportPojo> list;


    /**
     * Rows come from R.layout.new_message_adapter_list; the context is kept for the inflater
     * lookup in getView and as the callback target in runComplaintAsync.
     */
    public NewDayReportAdapterList(Context context, List<DayReportPojo> list) {
        super(context, R.layout.new_message_adapter_list, list);
        this.context = context;
        this.list = list;

    }

    /**
     * Builds a fresh row on every call and never reuses convertView, which is what the ViewHolder
     * lint suppression covers. Status, operator and current balance must be non-null, since
     * methods are called on them without checks, and a non-numeric balance throws
     * NumberFormatException out of this method.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.new_message_adapter_list, parent, false);
        TextView txtDate = (TextView) rowView.findViewById(R.id.txtdate);
        TextView txtStatus = (TextView) rowView.findViewById(R.id.txtStatus);
        TextView txtoperator = (TextView) rowView.findViewById(R.id.txtoperator);
        TextView txtamount = (TextView) rowView.findViewById(R.id.txtamount);
        TextView txtbalance = (TextView) rowView.findViewById(R.id.txtbalance);
        TextView txtTxId = (TextView) rowView.findViewById(R.id.txtTxId);
        TextView txtmobno = (TextView) rowView.findViewById(R.id.txtmobno);
        LayTxId = (LinearLayout) rowView.findViewById(R.id.LayTxId);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView);
        // The status text's background must be a GradientDrawable, or this cast throws
        // ClassCastException; its colour is set below to mark the status.
        GradientDrawable gradientDrawable = (GradientDrawable) txtStatus.getBackground();
        // The new instance is replaced at once; the row's data is the list element at position.
        DayReportPojo message = new DayReportPojo();

        message = list.get(position);

        txtStatus.setText(message.getStatus());
        // Status comparison ignores case, so "success" and "Success" both match. A status outside
        // the listed ones keeps the layout's badge colour, and the transaction id row stays
        // visible.
        if (message.getStatus().equalsIgnoreCase("SUCCESS")) {
            gradientDrawable.setColor(Color.parseColor("#FF4DB776"));
        } else if (message.getStatus().equalsIgnoreCase("FAIL") || message.getStatus().equalsIgnoreCase("WRONG NUMBER") || message.getStatus().equalsIgnoreCase("REFUND") || message.getStatus().equalsIgnoreCase("FAILURE")) {
            gradientDrawable.setColor(Color.RED);
            LayTxId.setVisibility(View.GONE);
            txtamount.setTextColor(Color.parseColor("#f50300"));
        } else if (message.getStatus().equalsIgnoreCase("PROCESS")) {
            gradientDrawable.setColor(Color.parseColor("#FF8C00"));
            LayTxId.setVisibility(View.GONE);
            txtamount.setTextColor(Color.parseColor("#FF8C00"));

        }

        // Icon lookup lowercases both the operator name and each key, tests them with contains in
        // the written order, and stops at the first hit. A name holding two keys therefore takes
        // the icon of the key listed earlier, several keys share one icon, and a name matching no
        // key falls through to the generic operater icon.
        if (message.getOperator().toLowerCase().contains("AIRCEL".toLowerCase())) {
            imageView.setImageResource(R.mipmap.aircel);
        } else if (message.getOperator().toLowerCase().contains("AIRTEL".toLowerCase())) {
            imageView.setImageResource(R.mipmap.airtel);
        } else if (message.getOperator().toLowerCase().contains("BSNL".toLowerCase())) {
            imageView.setImageResource(R.mipmap.bsnl);
        } else if (message.getOperator().toLowerCase().contains("DOCOMO".toLowerCase())) {
            imageView.setImageResource(R.mipmap.docomo);
        } else if (message.getOperator().toLowerCase().contains("IDEA".toLowerCase())) {
            imageView.setImageResource(R.mipmap.idea);
        } else if (message.getOperator().toLowerCase().contains("RELIANCE".toLowerCase())) {
            imageView.setImageResource(R.mipmap.reliance);
        } else if (message.getOperator().toLowerCase().contains("UNINOR".toLowerCase())) {
            imageView.setImageResource(R.mipmap.uninor);
        } else if (message.getOperator().toLowerCase().contains("JIO".toLowerCase())) {
            imageView.setImageResource(R.mipmap.jioff);
        } else if (message.getOperator().toLowerCase().contains("VIDEOCON D2H".toLowerCase())) {
            imageView.setImageResource(R.mipmap.videocondth);
        } else if (message.getOperator().toLowerCase().contains("MTS".toLowerCase())) {
            imageView.setImageResource(R.mipmap.mts);
        } else if (message.getOperator().toLowerCase().contains("VODAFONE".toLowerCase())) {
            imageView.setImageResource(R.mipmap.vodafone);
        } else if (message.getOperator().toLowerCase().contains("RELIANCE BIG TV".toLowerCase())) {
            imageView.setImageResource(R.mipmap.big);
        } else if (message.getOperator().toLowerCase().contains("DISH".toLowerCase())) {
            imageView.setImageResource(R.mipmap.dishtv);
        } else if (message.getOperator().toLowerCase().contains("SUN TV".toLowerCase())) {
            imageView.setImageResource(R.mipmap.sundirect);
        } else if (message.getOperator().toLowerCase().contains("TATA SKY".toLowerCase())) {
            imageView.setImageResource(R.mipmap.tatasky);
        } else if (message.getOperator().toLowerCase().contains("VIDEOCON".toLowerCase())) {
            imageView.setImageResource(R.mipmap.videocon);
        } else if (message.getOperator().toLowerCase().contains("TELENOR".toLowerCase())) {
            imageView.setImageResource(R.mipmap.uninor);
        } else if (message.getOperator().toLowerCase().contains("MTNL".toLowerCase())) {
            imageView.setImageResource(R.mipmap.mtnl);
        } else if (message.getOperator().toLowerCase().contains("AJMER VIDYUT VITRAN".toLowerCase())) {
            imageView.setImageResource(R.mipmap.ajmervidyut);
        } else if (message.getOperator().toLowerCase().contains("APDCL-ASSAM".toLowerCase())) {
            imageView.setImageResource(R.mipmap.asaam);
        } else if (message.getOperator().toLowerCase().contains("BEST UNDERTAKING-MUMBAI".toLowerCase())) {
            imageView.setImageResource(R.mipmap.best);
        } else if (message.getOperator().toLowerCase().contains("BSES RAJDHANI - DELHI".toLowerCase())) {
            imageView.setImageResource(R.mipmap.bses);
        } else if (message.getOperator().toLowerCase().contains("BSES YAMUNA - DELHI".toLowerCase())) {
            imageView.setImageResource(R.mipmap.bses);
        } else if (message.getOperator().toLowerCase().contains("CESC - WEST BENGAL".toLowerCase())) {
            imageView.setImageResource(R.mipmap.westbengal);
        } else if (message.getOperator().toLowerCase().contains("CSPDCL - CHHATTISGARH".toLowerCase())) {
            imageView.setImageResource(R.mipmap.cspdl);
        } else if (message.getOperator().toLowerCase().contains("JAIPUR VIDYUT VITRAN NIGAM - R.J".toLowerCase())) {
            imageView.setImageResource(R.mipmap.jvvnl);
        } else if (message.getOperator().toLowerCase().contains("JAMSHEDPUR UTILITIES & SERVICES".toLowerCase())) {
            imageView.setImageResource(R.mipmap.jusco);
        } else if (message.getOperator().toLowerCase().contains("JODHPUR VIDYUT VITRAN NIGAM - R.J".toLowerCase())) {
            imageView.setImageResource(R.mipmap.jvvnl);
        } else if (message.getOperator().toLowerCase().contains("MADHYA KSHETRA VITARAN - M.P".toLowerCase())) {
            imageView.setImageResource(R.mipmap.madhyakshetra);
        } else if (message.getOperator().toLowerCase().contains("NOIDA POWER - NOIDA".toLowerCase())) {
            imageView.setImageResource(R.mipmap.npcl);
        } else if (message.getOperator().toLowerCase().contains("PASCHIM KSHETRA VITARAN - M.P".toLowerCase())) {
            imageView.setImageResource(R.mipmap.paschim);
        } else if (message.getOperator().toLowerCase().contains("RELIANCE ENERGY".toLowerCase())) {
            imageView.setImageResource(R.mipmap.relianceenergy);
        } else if (message.getOperator().toLowerCase().contains("TATA POWER - DELHI".toLowerCase())) {
            imageView.setImageResource(R.mipmap.tatapower);
        } else if (message.getOperator().toLowerCase().contains("TORRENT POWER".toLowerCase())) {
            imageView.setImageResource(R.mipmap.torrentpower);
        } else if (message.getOperator().toLowerCase().contains("TSECL - TRIPURA".toLowerCase())) {
            imageView.setImageResource(R.mipmap.tsecl);
        } else if (message.getOperator().toLowerCase().contains("BESCOM - BENGALURU".toLowerCase())) {
            imageView.setImageResource(R.mipmap.beng);
        } else if (message.getOperator().toLowerCase().contains("INDIA POWER".toLowerCase())) {
            imageView.setImageResource(R.mipmap.indiapower);
        } else if (message.getOperator().toLowerCase().contains("MSEB".toLowerCase())) {
            imageView.setImageResource(R.mipmap.mahavitaran);

        } else if (message.getOperator().toLowerCase().contains("TIKONA".toLowerCase())) {
            imageView.setImageResource(R.mipmap.tikona);
        } else if (message.getOperator().toLowerCase().contains("Adani Gas".toLowerCase())) {
            imageView.setImageResource(R.mipmap.andhanigas);
        } else if (message.getOperator().toLowerCase().contains("Gujarat Gas".toLowerCase())) {
            imageView.setImageResource(R.mipmap.gujrat);
        } else if (message.getOperator().toLowerCase().contains("Indraprastha Gas".toLowerCase())) {
            imageView.setImageResource(R.mipmap.indraprashta);
        } else if (message.getOperator().toLowerCase().contains("Mahanagar Gas".toLowerCase())) {
            imageView.setImageResource(R.mipmap.mahanagar);
        } else if (message.getOperator().toLowerCase().contains("ICICI Prudential".toLowerCase())) {
            imageView.setImageResource(R.mipmap.icicpolicy);
        } else if (message.getOperator().toLowerCase().contains("Tata AIG".toLowerCase())) {
            imageView.setImageResource(R.mipmap.ttataig);
        } else if (message.getOperator().toLowerCase().contains("Tata AIA Life Insurance".toLowerCase())) {
            imageView.setImageResource(R.mipmap.ttataig);
        } else {
            imageView.setImageResource(R.mipmap.operater);

        }

        txtoperator.setText(message.getOperator());

        txtTxId.setText(message.getTxId());
        txtamount.setText(message.getAmount());
        // An empty balance shows 0.00 without parsing. Otherwise the value is parsed as a float
        // and printed with two decimals, for example "250" becomes "250.00" and "99.5" becomes
        // "99.50"; String.format uses the default locale, so the decimal separator can differ by
        // device.
        if (message.getCurrentBalance().equals("")) {
            txtbalance.setText("0.00");
        } else {
            txtbalance.setText(String.format("%.02f", Float.parseFloat(message.getCurrentBalance())));
        }
        txtmobno.setText(message.getMobileNo());


        // a missing date leaves the field empty
        try {
            // The split result is discarded; the call only matters because it throws when the date
            // is null, which jumps past setText into the empty catch.
            message.getDateTime().split(" ");

            txtDate.setText(message.getDateTime());

        } catch (Exception ignored) {
        }

        return rowView;
    }


    /**
     * Sends a complaint for one recharge only when NetworkState reports a connection; otherwise
     * nothing is sent and no callback fires. The context must implement IComplaintResponce or the
     * cast throws ClassCastException. The task gets the static UserInfo recharge_id and regid
     * first, then the caller's seven arguments, then UserInfo.user_name and the literal
     * "Recharge", so this positional order must match what RechargeReportComplaintAsync reads.
     */
    private void runComplaintAsync(String RechargeId, String ComplaintTypeMessage, String RemarkSelectednew, String imgPath, String sIMEInumber, String midNumber, String flag) {
        if (NetworkState.isNetworkConnectionAvailable(context)) {
            RechargeReportComplaintAsync rechargeReportComplaintAsync = new RechargeReportComplaintAsync();
            rechargeReportComplaintAsync.delegate = (IComplaintResponce) context;
            rechargeReportComplaintAsync.execute(UserInfo.recharge_id, UserInfo.regid, RechargeId,
                    ComplaintTypeMessage, RemarkSelectednew, imgPath, sIMEInumber, midNumber, flag,
                    UserInfo.user_name, "Recharge");

        }
    }

}
