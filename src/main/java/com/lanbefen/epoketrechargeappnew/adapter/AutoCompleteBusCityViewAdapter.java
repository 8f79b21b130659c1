/*
 * Supplies bus city suggestions to an auto-complete field by matching the start of each city name.
 * Three lists work together: listMemebers is what getCount, getItem and getView show;
 * listMemebers_All keeps the full set given at construction; listMemebers_Suggestion is a buffer
 * refilled on every filtering pass. performFiltering runs on the Filter's worker thread and
 * matches against the full set, then publishResults runs on the UI thread, replaces the shown list
 * and notifies observers. getView reuses a recycled view when given one and writes the city name
 * into its autoText view.
 */
package com.lanbefen.epoketrechargeappnew.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.R;
import com.lanbefen.epoketrechargeappnew.json.busbooking.BusCityApi;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteBusCityViewAdapter extends ArrayAdapter<BusCityApi> implements Filterable // will implement Filterable for Custom Filtering
{
    private final Context mContext;
    private final List<BusCityApi> listMemebers;
    private final List<BusCityApi> listMemebers_All;
    private final List<BusCityApi> listMemebers_Suggestion;
    private final int mLayoutResourceId;

    /**
     * Both lists are copies, so later changes to the caller's list are not seen; the list given to
     * super is not read by the overridden getCount and getItem.
     */
    public AutoCompleteBusCityViewAdapter(Context context, int resource, List<BusCityApi> listMembers) {
        super(context, resource, listMembers);
        this.mContext = context;
        this.mLayoutResourceId = resource;
        this.listMemebers = new ArrayList<>(listMembers);
        this.listMemebers_All = new ArrayList<>(listMembers); // will have all the values of original listMembers
        this.listMemebers_Suggestion = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return listMemebers.size();
    }

    @Override
    public BusCityApi getItem(int position) {
        return listMemebers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            // Inflation happens only without a recycled view and needs mContext to be an Activity;
            // any exception here is printed and whatever view is held is returned.
            if (convertView == null) {
                // inflate the layout
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                view = inflater.inflate(mLayoutResourceId, parent, false);
            }
            // object item based on the position
            BusCityApi objectItem = getItem(position);

            // get the TextView and then set the item name
            TextView textViewItem = view.findViewById(R.id.autoText);
            textViewItem.setText(objectItem.getName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;

    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {

                // Gives the text put into the field when a suggestion is picked.
                return ((BusCityApi) resultValue).getName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint returns empty results with count 0, which publishResults turns
                // into the full list.
                if (constraint != null) {
                    listMemebers_Suggestion.clear();

                    for (BusCityApi customer : listMemebers_All) {
                        // The match is a case-sensitive prefix test: "De" matches "Delhi" but "de"
                        // and "elh" do not.
                        if (customer.getName().startsWith(constraint.toString())) {
                            listMemebers_Suggestion.add(customer);
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    // The results hold a copy of the shared buffer, because the next filtering
                    // pass clears it.
                    filterResults.values = new ArrayList<>(listMemebers_Suggestion);
                    filterResults.count = listMemebers_Suggestion.size();
                    return filterResults;

                } else {
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clearing first means a non-null constraint with no matches leaves the list
                // empty; only a null constraint restores every city.
                listMemebers.clear();
                if (results != null && results.count > 0) {
                    // avoids an unchecked cast of results.values
                    for (Object object : (List<?>) results.values) {
                        // Items of any other type are skipped, so the shown list holds only
                        // BusCityApi objects.
                        if (object instanceof BusCityApi) {
                            listMemebers.add((BusCityApi) object);
                        }
                    }

                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    listMemebers.addAll(listMemebers_All);
                }

                // Without this call the attached view would keep showing the old rows and count.
                notifyDataSetChanged();
            }
        };
    }

}
