package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IDayReport;
import com.lanbefen.epoketrechargeappnew.json.DayReportPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fetches one day's transactions from SingleDayReport.asmx/DayReport and hands the rows to
 * delegate.getDayReport, or a server message to delegate.getStatusResponse.
 *
 * Server call: POST SingleDayReport.asmx/DayReport, form fields Date (ddMMyyyy), RechargeID,
 * RegIdNo.
 * Reply: a JSON array of DayReportPojo; when there is nothing to list, a JSON array of one
 * StatusResponcePojo without TxId, e.g. [{"Status":"Data not available"}].
 */
public class DayReportAsync extends AsyncTask<String, Void, String> {

    public IDayReport delegate = null;

    /**
     * var holds three values in this order: Date, RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("SingleDayReport.asmx/DayReport", new Uri.Builder()
                .appendQueryParameter("Date", var[0])
                .appendQueryParameter("RechargeID", var[1])
                .appendQueryParameter("RegIdNo", var[2]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsondayreport(result);
    }

    ArrayList<DayReportPojo> m_parts;


    void parsejsondayreport(String response) {
        try {
            Type listType = new TypeToken<ArrayList<DayReportPojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        // A row without TxId is a status message, not a transaction. An empty or unreadable reply
        // reaches getDayReport as a null list.
        if (m_parts != null && m_parts.size() != 0 && m_parts.get(0).getTxId() == null) {
            Type statusType = new TypeToken<ArrayList<StatusResponcePojo>>() {
            }.getType();
            ArrayList<StatusResponcePojo> statusList = (new Gson()).fromJson(response, statusType);
            delegate.getStatusResponse(statusList);
        } else {
            delegate.getDayReport(m_parts);
        }
    }
}
