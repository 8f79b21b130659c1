/*
 * Supplies downline member suggestions to an auto-complete field, matching typed text against
 * either the name part or the mobile part of each entry. Each entry's name is expected as name,
 * hyphen, mobile, and the filter splits it on the hyphen to test both parts. listMemebers holds
 * what is shown, listMemebers_All keeps the full set from construction, and
 * listMemebers_Suggestion is a buffer refilled on every filtering pass. performFiltering builds
 * results on the Filter's worker thread; publishResults replaces the shown list on the UI thread
 * and notifies observers, while getView writes the full hyphenated name into the autoText view.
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
import com.lanbefen.epoketrechargeappnew.json.BalTransDownlinePojo;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteTextAdapter extends ArrayAdapter<BalTransDownlinePojo> implements Filterable // will implement Filterable for Custom Filtering
{
    private final Context mContext;
    private final List<BalTransDownlinePojo> listMemebers;
    private final List<BalTransDownlinePojo> listMemebers_All;
    private final List<BalTransDownlinePojo> listMemebers_Suggestion;
    private final int mLayoutResourceId;

    public AutocompleteTextAdapter(Context context, int resource, List<BalTransDownlinePojo> listMembers) {
        super(context, resource, listMembers);
        this.mContext = context;
        this.mLayoutResourceId = resource;
        // Both lists are copies, so changes to the caller's list later are not seen; getCount and
        // getItem read only listMemebers.
        this.listMemebers = new ArrayList<>(listMembers);
        this.listMemebers_All = new ArrayList<>(listMembers); // will have all the values of original listMembers
        this.listMemebers_Suggestion = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return listMemebers.size();
    }

    @Override
    public BalTransDownlinePojo getItem(int position) {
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
            // A new view is inflated only when none is recycled, which needs mContext to be an
            // Activity; any exception is printed and the held view is returned.
            if (convertView == null) {
                // inflate the layout
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                view = inflater.inflate(mLayoutResourceId, parent, false);
            }
            // object item based on the position
            BalTransDownlinePojo objectItem = getItem(position);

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

                // The whole hyphenated string, name and mobile together, is what goes into the
                // field on selection.
                return ((BalTransDownlinePojo) resultValue).getName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint yields empty results with count 0, which publishResults treats
                // as a request for the full list.
                if (constraint != null) {
                    listMemebers_Suggestion.clear();

                    for (BalTransDownlinePojo customer : listMemebers_All) {

                        // Each name must contain a hyphen followed by non-empty text, or index 1
                        // is out of range and an ArrayIndexOutOfBoundsException is thrown.
                        // "Name-12345" gives "Name" and "12345"; for "A-B-C" only "A" and "B" are
                        // tested.
                        String userName = customer.getName().split("-")[0];
                        String mobile= customer.getName().split("-")[1];

                        // Both tests are case-sensitive substring checks, so "234" matches mobile
                        // "12345", and "am" matches "Name" while "AM" does not.
                        if (userName.contains(constraint.toString())|| mobile.contains(constraint.toString()) ) {
                            listMemebers_Suggestion.add(customer);
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    // The results hold a copy of the shared buffer, which the next filtering pass
                    // clears.
                    filterResults.values = new ArrayList<>(listMemebers_Suggestion);
                    filterResults.count = listMemebers_Suggestion.size();
                    return filterResults;

                } else {
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clearing first means a typed constraint with no match shows an empty list, not
                // the previous one.
                listMemebers.clear();
                if (results != null && results.count > 0) {
                    // avoids an unchecked cast of results.values
                    for (Object object : (List<?>) results.values) {
                        // Items of another type are dropped, so the shown list holds only
                        // BalTransDownlinePojo objects.
                        if (object instanceof BalTransDownlinePojo) {
                            listMemebers.add((BalTransDownlinePojo) object);
                        }
                    }

                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    listMemebers.addAll(listMemebers_All);
                }

                // Tells the attached view that count and items have changed so it redraws the
                // suggestions.
                notifyDataSetChanged();
            }
        };
    }

}
