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
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetBankNamesPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank name suggestions. listMemebers is what is shown, listMemebers_All is the full source, and
 * each filtering pass builds its own list for filter output.
 */
public class AutocompleteForBankNameAdapter extends ArrayAdapter<GetBankNamesPojo> implements Filterable // will implement Filterable for Custom Filtering
{
    private final Context mContext;
    private final List<GetBankNamesPojo> listMemebers;
    private final List<GetBankNamesPojo> listMemebers_All;
    private final int mLayoutResourceId;

    public AutocompleteForBankNameAdapter(Context context, int resource, List<GetBankNamesPojo> listMembers) {
        super(context, resource, listMembers);
        this.mContext = context;
        this.mLayoutResourceId = resource;
        // getCount and getItem read these copies, so later changes to the caller's list never
        // reach the dropdown.
        this.listMemebers = new ArrayList<>(listMembers);
        this.listMemebers_All = new ArrayList<>(listMembers); // will have all the values of original listMembers
    }

    @Override
    public int getCount() {
        return listMemebers.size();
    }

    @Override
    public GetBankNamesPojo getItem(int position) {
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
            if (convertView == null) {
                // inflate the layout
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                // The context must be an Activity. Otherwise the cast fails, the exception is
                // caught, and a null view is returned for a new row.
                view = inflater.inflate(mLayoutResourceId, parent, false);
            }
            // object item based on the position
            GetBankNamesPojo objectItem = getItem(position);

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

                // This is the text placed in the field when a suggestion is picked.
                return ((GetBankNamesPojo) resultValue).getName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    List<GetBankNamesPojo> suggestions = new ArrayList<>();

                    for (GetBankNamesPojo customer : listMemebers_All) {
                        // A name matches if it contains the typed text as typed or upper-cased, so
                        // "sbi" matches "SBI BANK". The equalsIgnoreCase check also catches a
                        // whole name typed in any case. A null name throws and ends the pass.
                        if (customer.getName().contains(constraint.toString()) || customer.getName().contains(constraint.toString().toUpperCase()) ||
                             customer.getName().startsWith(constraint.toString()) || customer.getName().equalsIgnoreCase(constraint.toString())) {
                            suggestions.add(customer);
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    // The results hold a list owned by this pass only, so a later pass never
                    // changes it.
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;

                } else {
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list is cleared first. Text with no match empties the dropdown, and the full
                // list returns only when the constraint is null.
                listMemebers.clear();
                if (results != null && results.count > 0) {
                    // avoids an unchecked cast of results.values
                    for (Object object : (List<?>) results.values) {
                        if (object instanceof GetBankNamesPojo) {
                            listMemebers.add((GetBankNamesPojo) object);
                        }
                    }

                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    listMemebers.addAll(listMemebers_All);
                }

                notifyDataSetChanged();
            }
        };
    }

}
