/*
 * Lists available bus trips, one row per AvailableTrip in the list given to the constructor. Each
 * getView call inflates a new row and copies the trip's name, bus type, free seats, duration,
 * departure and arrival times and net fare into its text views.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.json.busbooking.AvailableTrip;

import java.util.ArrayList;

public class ViewAvailableBusesAdapter extends ArrayAdapter<AvailableTrip> {
    private final Context context;
    ArrayList<AvailableTrip> baltranlist;
    /**
     * Reassigned on every getView call, so it always refers to the layout of the most recently
     * built row.
     */
    LinearLayout ListLayout;

    public ViewAvailableBusesAdapter(Context context, ArrayList<AvailableTrip> baltranlist) {
        super(context, R.layout.adapter_view_buses, baltranlist);
        this.context = context;
        this.baltranlist = baltranlist;

    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused: every call inflates a fresh row. Passing parent with
        // attachToRoot false gives the row its layout parameters without adding it to parent.
        View rowView = inflater.inflate(R.layout.adapter_view_buses, parent,
                false);

        TextView txtBusName = (TextView) rowView.findViewById(R.id.txtBusName);
        TextView txtBusType = (TextView) rowView.findViewById(R.id.txtBusType);
        TextView txtNoSeats = (TextView) rowView.findViewById(R.id.txtNoSeats);
        TextView txtDuration = (TextView) rowView.findViewById(R.id.txtDuration);
        TextView txtDeparturetime = (TextView) rowView.findViewById(R.id.txtDeparturetime);
        TextView txtArivaltime = (TextView) rowView.findViewById(R.id.txtArivaltime);
        TextView txtNetFare = (TextView) rowView.findViewById(R.id.txtNetFare);
        ListLayout=(LinearLayout)rowView.findViewById(R.id.ListLayout);

        // The new AvailableTrip is replaced at once by the list entry, so only the entry at this
        // position is displayed.
        AvailableTrip sh=new AvailableTrip();
        sh=baltranlist.get(position);

        txtBusName.setText(sh.getDisplayName());
        txtBusType.setText(sh.getBusType());
        txtNoSeats.setText(sh.getAvailableSeats());
        txtDuration.setText(sh.getDuration());
        txtDeparturetime.setText(sh.getDepartureTime());
        txtArivaltime.setText(sh.getArrivalTime());
        txtNetFare.setText(sh.getNetFares());

        ListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        return rowView;
    }
}
