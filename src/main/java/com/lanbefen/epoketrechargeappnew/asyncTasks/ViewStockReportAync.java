package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IViewStockResponse;
import com.lanbefen.epoketrechargeappnew.json.ViewStockpojo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fetches the stock requests sent to this user by the downline (TopupRequest.asmx/viewRequest) and
 * hands the parsed list to delegate.getStockReport, or an error text to delegate.getErrorMsg.
 *
 * Server call: POST TopupRequest.asmx/viewRequest, form fields RechargeID, RegIdNo, Status
 * ("Pending", "Aprove" or "Rejected"), fromDate, toDate (dd/MM/yyyy).
 * Reply: a JSON array of ViewStockpojo, or the plain text "Data not available" when there are no
 * rows.
 */
public class ViewStockReportAync extends AsyncTask<String, Void, String> {

    public IViewStockResponse delegate = null;

    /**
     * var holds five values in this order: RechargeID, RegIdNo, Status, fromDate, toDate.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("TopupRequest.asmx/viewRequest", new Uri.Builder()
                .appendQueryParameter("RechargeID", var[0])
                .appendQueryParameter("RegIdNo", var[1])
                .appendQueryParameter("Status", var[2])
                .appendQueryParameter("fromDate", var[3])
                .appendQueryParameter("toDate", var[4]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonreport(result);
    }

    ArrayList<ViewStockpojo> m_parts;


    void parsejsonreport(String response) {
        try {
            // The server signals no rows with the plain text "Data not available", which goes to
            // getErrorMsg like an unreadable reply. An empty reply parses to null, which is handed on
            // as a null list.
            if (response.equals("Data not available")) {
                delegate.getErrorMsg(response);
            } else {
                Type listType = new TypeToken<ArrayList<ViewStockpojo>>() {
                }.getType();
                m_parts = (new Gson()).fromJson(response, listType);
                delegate.getStockReport(m_parts);
            }
        } catch (Exception e) {
            e.printStackTrace();
            delegate.getErrorMsg(response);
        }
    }
}
