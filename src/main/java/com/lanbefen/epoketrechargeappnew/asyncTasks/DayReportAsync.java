package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IDayReport;
import com.lanbefen.epoketrechargeappnew.json.DayReportPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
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
    StringBuilder builder = new StringBuilder();
    HttpURLConnection urlConnection;

    public IDayReport delegate = null;

    /**
     * var holds three values in this order: Date, RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        try {

            URL url = new URL(UserInfo.COMMON_URL+"SingleDayReport.asmx/DayReport");
            Uri.Builder builder1 = new Uri.Builder()
                    .appendQueryParameter("Date", var[0])
                    .appendQueryParameter("RechargeID", var[1])
                    .appendQueryParameter("RegIdNo", var[2]);
            String query = builder1.build().getEncodedQuery();

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(query);
            wr.flush();
            wr.close();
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
