package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.ISaleSummary;
import com.lanbefen.epoketrechargeappnew.json.RecahrgeSummaryPojo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches the recharge summary of one downline member for a date range and hands the parsed rows
 * to delegate.getSaleSummary, or an error text to delegate.getErrorMsg.
 *
 * Server call: GET SingleDayReport.asmx/RechargeSummary with the query string RechargeID, RegIdNo,
 * ChildID (the member's regid), FromDate, ToDate (dd/MM/yyyy), the same request as
 * IWebServices.SelfSummary.
 * Reply: a JSON array of RecahrgeSummaryPojo; when there are no rows, one element whose Status is
 * "Data not available".
 */
public class SaleSummaryReportAsync extends AsyncTask<String, Void, String> {
    StringBuilder builder = new StringBuilder();
    HttpURLConnection urlConnection;

    public ISaleSummary delegate = null;

    /**
     * var holds five values in this order: RechargeID, RegIdNo, ChildID, FromDate, ToDate.
     */
    protected String doInBackground(String... var) {
        try {

            Uri.Builder builder1 = new Uri.Builder()
                    .appendQueryParameter("RechargeID", var[0])
                    .appendQueryParameter("RegIdNo", var[1])
                    .appendQueryParameter("ChildID", var[2])
                    .appendQueryParameter("FromDate", var[3])
                    .appendQueryParameter("ToDate", var[4]);
            String query = builder1.build().getEncodedQuery();
            URL url = new URL(UserInfo.COMMON_URL+"SingleDayReport.asmx/RechargeSummary?"+query);

            urlConnection = (HttpURLConnection) url.openConnection();
            Log.i("url", url.toString());
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line;
            while ((line = reader.readLine()) != null)
                builder.append(line);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        return builder.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonsummary(result);
    }

    ArrayList<RecahrgeSummaryPojo> m_parts;


    void parsejsonsummary(String response) {
        try {
            Type listType = new TypeToken<ArrayList<RecahrgeSummaryPojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        // An empty or unreadable reply, and the server's "Data not available" row, go to
        // getErrorMsg.
        if (m_parts == null) {
            delegate.getErrorMsg(response);
        } else if (m_parts.size() != 0 && "Data not available".equals(m_parts.get(0).getStatus())) {
            delegate.getErrorMsg(m_parts.get(0).getStatus());
        } else {
            delegate.getSaleSummary(m_parts);
        }
    }
}
