/*
 * Turns each LastRechargeListData in a list into one row of a list view, using the same row layout
 * as the day report list. getView takes the element at the given position from the adapter's own
 * list reference and fills operator, amount, closing balance, mobile number, status, transaction
 * id and date. It then colours the status badge by status and picks an icon by searching the
 * operator name for known keys. Nothing carries over between rows except the layout fields, which
 * each call overwrites before use.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.arraylistData.LastRechargeListData;

import java.util.List;

public class NewMessageAdapterList extends ArrayAdapter<LastRechargeListData> implements Filterable {

    public static int i;
    /**
     * Both refer to views of the most recently built row; each getView call reassigns them, so
     * they hold nothing useful outside that call.
     */
    LinearLayout LayTxId,Layout;
    private final Context context;

    /**
     * Same list passed to ArrayAdapter; getView indexes it directly, so each position asked for
     * must be valid for this list.
     */
    private List<LastRechargeListData> list;
    ProgressDialog pDialog;


    /**
     * The row layout is fixed here; the context is kept only to fetch the LayoutInflater in
     * getView.
     */
    public NewMessageAdapterList(Context context, List<LastRechargeListData> list) {
        super(context, R.layout.new_message_adapter_list, list);
        this.context = context;
        this.list = list;

    }

    /**
     * Inflates a new row on every call without reusing convertView, which the ViewHolder lint
     * suppression covers. Operator name, closing balance and status must be non-null, since
     * methods are called on them directly, and a null or non-numeric value makes getView throw.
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
        TextView txtTxId = (TextView) rowView.findViewById(R.id.txtTxId);
        TextView txtbalance = (TextView) rowView.findViewById(R.id.txtbalance);
        TextView txtmobno = (TextView) rowView.findViewById(R.id.txtmobno);
        Layout = (LinearLayout) rowView.findViewById(R.id.Layout);
        LayTxId = (LinearLayout) rowView.findViewById(R.id.LayTxId);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView);
        // The status text background must be a GradientDrawable for this cast to succeed; setColor
        // below paints the badge.
        GradientDrawable gradientDrawable = (GradientDrawable) txtStatus.getBackground();
        // Read from the adapter's own list reference rather than through getItem, so the row shows
        // whatever that list holds at position.
        LastRechargeListData message = list.get(position);


        txtoperator.setText(message.getOperatorname());
        txtamount.setText(message.getAmount());

        // An empty closing balance prints 0.00; anything else is parsed as a float and shown with
        // two decimals, for example "1200" becomes "1200.00". A value such as "1,200" is not a
        // valid float and throws NumberFormatException, and the output follows the device's
        // default locale.
        if (message.getClosingBal().equals("")) {
            txtbalance.setText("0.00");
        } else {
            txtbalance.setText(String.format("%.02f", Float.parseFloat(message.getClosingBal())));
        }

        txtmobno.setText(message.getMobilenovcno());
        txtStatus.setText(message.getStatus());
        // Status tests ignore case. FAILURE, WRONG NUMBER and REFUND give a red badge, PROCESS
        // gives its own colour, and both hide the transaction id row; any other status keeps the
        // row and the layout's badge colour. Only the badge changes colour here, and the amount
        // text keeps its layout colour.
        if (message.getStatus().equalsIgnoreCase("SUCCESS")) {
            gradientDrawable.setColor(Color.parseColor("#FF4DB776"));
        } else if (message.getStatus().equalsIgnoreCase("FAILURE") || message.getStatus().equalsIgnoreCase("WRONG NUMBER") || message.getStatus().equalsIgnoreCase("REFUND")) {
            gradientDrawable.setColor(Color.RED);
            LayTxId.setVisibility(View.GONE);
        } else if (message.getStatus().equalsIgnoreCase("PROCESS")) {
            gradientDrawable.setColor(Color.parseColor("#FF8C00"));
            LayTxId.setVisibility(View.GONE);
        }
        // Set for every status; when the row was hidden above, the text is filled but stays out of
        // view.
        txtTxId.setText(message.getTxid());
        // Each key is lowercased and searched for inside the lowercased operator name, trying keys
        // in the written order; the first match sets the icon and ends the chain. A name
        // containing two keys therefore gets the earlier key's icon, some keys share one icon, and
        // a name with no match gets the generic operater icon.
        if (message.getOperatorname().toLowerCase().contains("AIRCEL".toLowerCase())) {
            imageView.setImageResource(R.mipmap.aircel);
        } else if (message.getOperatorname().toLowerCase().contains("AIRTEL".toLowerCase())) {
            imageView.setImageResource(R.mipmap.airtel);
        } else if (message.getOperatorname().toLowerCase().contains("BSNL".toLowerCase())) {
            imageView.setImageResource(R.mipmap.bsnl);
        } else if (message.getOperatorname().toLowerCase().contains("DOCOMO".toLowerCase())) {
            imageView.setImageResource(R.mipmap.docomo);
        } else if (message.getOperatorname().toLowerCase().contains("IDEA".toLowerCase())) {
            imageView.setImageResource(R.mipmap.idea);
        } else if (message.getOperatorname().toLowerCase().contains("RELIANCE".toLowerCase())) {
            imageView.setImageResource(R.mipmap.reliance);
        } else if (message.getOperatorname().toLowerCase().contains("UNINOR".toLowerCase())) {
            imageView.setImageResource(R.mipmap.uninor);
        } else if (message.getOperatorname().toLowerCase().contains("JIO".toLowerCase())) {
            imageView.setImageResource(R.mipmap.jioff);
        } else if (message.getOperatorname().toLowerCase().contains("VIDEOCON D2H".toLowerCase())) {
            imageView.setImageResource(R.mipmap.videocondth);
        } else if (message.getOperatorname().toLowerCase().contains("MTS".toLowerCase())) {
            imageView.setImageResource(R.mipmap.mts);
        } else if (message.getOperatorname().toLowerCase().contains("VODAFONE".toLowerCase())) {
            imageView.setImageResource(R.mipmap.vodafone);
        } else if (message.getOperatorname().toLowerCase().contains("RELIANCE BIG TV".toLowerCase())) {
            imageView.setImageResource(R.mipmap.big);
        } else if (message.getOperatorname().toLowerCase().contains("DISH".toLowerCase())) {
            imageView.setImageResource(R.mipmap.dishtv);
        } else if (message.getOperatorname().toLowerCase().contains("SUN TV".toLowerCase())) {
            imageView.setImageResource(R.mipmap.sundirect);
        } else if (message.getOperatorname().toLowerCase().contains("TATA SKY".toLowerCase())) {
            imageView.setImageResource(R.mipmap.tatasky);
        } else if (message.getOperatorname().toLowerCase().contains("VIDEOCON".toLowerCase())) {
            imageView.setImageResource(R.mipmap.videocon);
        } else if (message.getOperatorname().toLowerCase().contains("TELENOR".toLowerCase())) {
            imageView.setImageResource(R.mipmap.uninor);
        } else if (message.getOperatorname().toLowerCase().contains("MTNL".toLowerCase())) {
            imageView.setImageResource(R.mipmap.mtnl);
        } else if (message.getOperatorname().toLowerCase().contains("AJMER VIDYUT VITRAN".toLowerCase())) {
            imageView.setImageResource(R.mipmap.ajmervidyut);
        } else if (message.getOperatorname().toLowerCase().contains("APDCL-ASSAM".toLowerCase())) {
            imageView.setImageResource(R.mipmap.asaam);
        } else if (message.getOperatorname().toLowerCase().contains("BEST UNDERTAKING-MUMBAI".toLowerCase())) {
            imageView.setImageResource(R.mipmap.best);
        } else if (message.getOperatorname().toLowerCase().contains("BSES RAJDHANI - DELHI".toLowerCase())) {
            imageView.setImageResource(R.mipmap.bses);
        } else if (message.getOperatorname().toLowerCase().contains("BSES YAMUNA - DELHI".toLowerCase())) {
            imageView.setImageResource(R.mipmap.bses);
        } else if (message.getOperatorname().toLowerCase().contains("CESC - WEST BENGAL".toLowerCase())) {
            imageView.setImageResource(R.mipmap.westbengal);
        } else if (message.getOperatorname().toLowerCase().contains("CSPDCL - CHHATTISGARH".toLowerCase())) {
            imageView.setImageResource(R.mipmap.cspdl);
        } else if (message.getOperatorname().toLowerCase().contains("JAIPUR VIDYUT VITRAN NIGAM - R.J".toLowerCase())) {
            imageView.setImageResource(R.mipmap.jvvnl);
        } else if (message.getOperatorname().toLowerCase().contains("JAMSHEDPUR UTILITIES & SERVICES".toLowerCase())) {
            imageView.setImageResource(R.mipmap.jusco);
        } else if (message.getOperatorname().toLowerCase().contains("JODHPUR VIDYUT VITRAN NIGAM - R.J".toLowerCase())) {
            imageView.setImageResource(R.mipmap.jvvnl);
        } else if (message.getOperatorname().toLowerCase().contains("MADHYA KSHETRA VITARAN - M.P".toLowerCase())) {
            imageView.setImageResource(R.mipmap.madhyakshetra);
        } else if (message.getOperatorname().toLowerCase().contains("NOIDA POWER - NOIDA".toLowerCase())) {
            imageView.setImageResource(R.mipmap.npcl);
        } else if (message.getOperatorname().toLowerCase().contains("PASCHIM KSHETRA VITARAN - M.P".toLowerCase())) {
            imageView.setImageResource(R.mipmap.paschim);
        } else if (message.getOperatorname().toLowerCase().contains("RELIANCE ENERGY".toLowerCase())) {
            imageView.setImageResource(R.mipmap.relianceenergy);
        } else if (message.getOperatorname().toLowerCase().contains("TATA POWER - DELHI".toLowerCase())) {
            imageView.setImageResource(R.mipmap.tatapower);
        } else if (message.getOperatorname().toLowerCase().contains("TORRENT POWER".toLowerCase())) {
            imageView.setImageResource(R.mipmap.torrentpower);
        } else if (message.getOperatorname().toLowerCase().contains("TSECL - TRIPURA".toLowerCase())) {
            imageView.setImageResource(R.mipmap.tsecl);
        } else if (message.getOperatorname().toLowerCase().contains("BESCOM - BENGALURU".toLowerCase())) {
            imageView.setImageResource(R.mipmap.beng);
        } else if (message.getOperatorname().toLowerCase().contains("INDIA POWER".toLowerCase())) {
            imageView.setImageResource(R.mipmap.indiapower);
        } else if (message.getOperatorname().toLowerCase().contains("MSEB".toLowerCase())) {
            imageView.setImageResource(R.mipmap.mahavitaran);
        } else if (message.getOperatorname().toLowerCase().contains("Adani Gas".toLowerCase())) {
            imageView.setImageResource(R.mipmap.andhanigas);
        } else if (message.getOperatorname().toLowerCase().contains("Gujarat Gas".toLowerCase())) {
            imageView.setImageResource(R.mipmap.gujrat);
        } else if (message.getOperatorname().toLowerCase().contains("Indraprastha Gas".toLowerCase())) {
            imageView.setImageResource(R.mipmap.indraprashta);
        } else if (message.getOperatorname().toLowerCase().contains("Mahanagar Gas".toLowerCase())) {
            imageView.setImageResource(R.mipmap.mahanagar);
        } else if (message.getOperatorname().toLowerCase().contains("ICICI Prudential".toLowerCase())) {
            imageView.setImageResource(R.mipmap.icicpolicy);
        } else if (message.getOperatorname().toLowerCase().contains("Tata AIG".toLowerCase())) {
            imageView.setImageResource(R.mipmap.ttataig);
        } else if (message.getOperatorname().toLowerCase().contains("Tata AIA Life Insurance".toLowerCase())) {
            imageView.setImageResource(R.mipmap.ttataig);
        } else if (message.getOperatorname().toLowerCase().contains("TIKONA".toLowerCase())) {
            imageView.setImageResource(R.mipmap.tikona);
        } else {
            imageView.setImageResource(R.mipmap.operater);
        }

        // a missing date leaves the field empty
        try {
            // Only the null check matters here: split throws on a null date and the catch skips
            // setText, while the split pieces are never used.
            message.getDoc().split(" ");

            txtDate.setText(message.getDoc());

        } catch (Exception ignored) {
        }

        return rowView;
    }
}
