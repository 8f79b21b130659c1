package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IBalTransReport;
import com.lanbefen.epoketrechargeappnew.json.BalanceTransferReportPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Posts a date-range request to SingleDayReport.asmx/BalanceTransferReport and hands the parsed
 * list to delegate.getBalanceTransferReport, or an error text to delegate.getErrorMessage.
 *
 * Server call: POST SingleDayReport.asmx/BalanceTransferReport, form fields Type (PURCHASE or
 * SALE), fromDate, toDate (dd/MM/yyyy), RechargeID, RegIdNo.
 * Reply: a JSON array of BalanceTransferReportPojo, or the plain text "Data not available" when
 * there are no rows.
 */
public class BalanceTransferReportAsync extends AsyncTask<String, Void, String> {

    public IBalTransReport delegate = null;

    /**
     * var holds five values in this order: Type, fromDate, toDate, RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("SingleDayReport.asmx/BalanceTransferReport", new Uri.Builder()
                .appendQueryParameter("Type", var[0])
                .appendQueryParameter("fromDate", var[1])
                .appendQueryParameter("toDate", var[2])
                .appendQueryParameter("RechargeID", var[3])
                .appendQueryParameter("RegIdNo", var[4]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonreport(result);
    }

    ArrayList<BalanceTransferReportPojo> m_parts;


    void parsejsonreport(String response) {
        try {
            // The server signals no rows with the plain text "Data not available", which goes to
            // getErrorMessage like an unreadable reply. An empty reply parses to null, which is handed on
            // as a null list.
            if (response.equals("Data not available")) {
                delegate.getErrorMessage(response);
            } else {
                Type listType = new TypeToken<ArrayList<BalanceTransferReportPojo>>() {
                }.getType();
                m_parts = (new Gson()).fromJson(response, listType);
                delegate.getBalanceTransferReport(m_parts);
            }
        } catch (Exception e) {
            e.printStackTrace();
            delegate.getErrorMessage(response);
        }
    }
}
