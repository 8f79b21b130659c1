/*
 * Binds each stock request record to a freshly inflated row showing date and time, sender name and
 * number, amount, and a status coloured by its value. Only rows whose status is exactly "PENDING"
 * show the Accept and Reject buttons. Both buttons open AcceptRejectStockActivity with the same
 * record fields in a Bundle and differ only in the "PressBtn" extra. The list passed in is also
 * handed to the superclass, whose count decides which positions getView is asked for.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.json.ViewStockpojo;
import com.lanbefen.epoketrechargeappnew.report.AcceptRejectStockActivity;

import java.util.List;

public class ViewStockReportAdapter extends ArrayAdapter<ViewStockpojo> implements Filterable {

    private final Context context;
    /**
     * Same list reference given to ArrayAdapter; getView indexes it directly by position, so each
     * position it is asked for must be inside this list.
     */
    private List<ViewStockpojo> list = null;
    public static int i;
    /**
     * Reassigned on every getView call to the buttons of the row being built. The listeners are
     * attached before the method returns, so each row's handlers stay bound to that row's record
     * even after the fields move on.
     */
    Button btnAccept, btnReject;

    public ViewStockReportAdapter(Context context, List<ViewStockpojo> list) {
        super(context, R.layout.adapter_view_stock, list);
        this.context = context;
        this.list = list;
    }

    /**
     * Inflates a new row on every call and never reuses convertView, which is why the lint
     * ViewHolder warning is suppressed.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false gives the row the list's layout params without
        // adding it; the ListView attaches the returned view itself.
        View view = inflater.inflate(R.layout.adapter_view_stock, parent, false);

        TextView txtDate = (TextView) view.findViewById(R.id.txtDate);
        TextView txtSenderName = (TextView) view.findViewById(R.id.txtSenderName);
        TextView txtSenderNumber = (TextView) view.findViewById(R.id.txtSenderNumber);
        TextView txtAmount = (TextView) view.findViewById(R.id.txtAmount);
        TextView txtStatus = (TextView) view.findViewById(R.id.txtStatus);
        btnAccept = (Button) view.findViewById(R.id.btnAccept);
        btnReject = (Button) view.findViewById(R.id.btnReject);


        ViewStockpojo pojo = new ViewStockpojo();
        // Final so the anonymous click listeners below can capture this row's record.
        final ViewStockpojo finalDwonlist = list.get(position);

        // Date and time are joined with " , " between them.
        txtDate.setText(finalDwonlist.getDOC() + " , " + finalDwonlist.getDOCTime());
        txtSenderName.setText(finalDwonlist.getName());
        txtSenderNumber.setText(finalDwonlist.getMobileNumber());
        txtAmount.setText(finalDwonlist.getAmount());
        txtStatus.setText(finalDwonlist.getStatus());
        // If the status is null, equals throws and the catch swallows it. The text colour then
        // stays at its default and the buttons keep their layout visibility, while the click
        // listeners below are still attached.
        try {
            // The matches are case-sensitive and mixed in style: "APPROVED" and "PENDING" are
            // upper case, while "Rejected" is not. Any other spelling keeps the default colour.
            if (finalDwonlist.getStatus().equals("APPROVED")) {
                txtStatus.setTextColor(Color.parseColor("#FF4DB776"));
            } else if (finalDwonlist.getStatus().equals("Rejected")) {
                txtStatus.setTextColor(Color.RED);
            } else if (finalDwonlist.getStatus().equals("PENDING")) {
                txtStatus.setTextColor(Color.parseColor("#FF8C00"));
            }

            // Any status other than "PENDING" hides both buttons with GONE, so they also take no
            // space in the row.
            if (finalDwonlist.getStatus().equals("PENDING")) {
                btnAccept.setVisibility(View.VISIBLE);
                btnReject.setVisibility(View.VISIBLE);
            } else {
                btnAccept.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Sends request id, sender name and number, user id under the key "id", amount and pay
        // mode, with PressBtn set to "btnAccept".
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AcceptRejectStockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("txtRequestId", finalDwonlist.getRequestId());
                bundle.putString("txtSenderName", finalDwonlist.getName());
                bundle.putString("txtSenderNumber", finalDwonlist.getMobileNumber());
                bundle.putString("id", finalDwonlist.getUserId());
                bundle.putString("txtAmount",finalDwonlist.getAmount());
                bundle.putString("txtPayMode",finalDwonlist.getPayMode());
                bundle.putString("PressBtn","btnAccept");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Same extras as the Accept handler, with PressBtn set to "btnReject". The put order
        // differs, but a Bundle is keyed by name, so the order has no effect.
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AcceptRejectStockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("txtRequestId", finalDwonlist.getRequestId());
                bundle.putString("txtSenderName", finalDwonlist.getName());
                bundle.putString("txtSenderNumber", finalDwonlist.getMobileNumber());
                bundle.putString("txtAmount", finalDwonlist.getAmount());
                bundle.putString("id", finalDwonlist.getUserId());
                bundle.putString("txtPayMode",finalDwonlist.getPayMode());
                bundle.putString("PressBtn","btnReject");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return view;
    }
}
