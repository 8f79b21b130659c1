package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IBalTransReport;
import com.lanbefen.epoketrechargeappnew.json.BalanceTransferReportPojo;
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
 * Posts a date-range request to SingleDayReport.asmx/BalanceTransferReport and hands the parsed
 * list to delegate.getBalanceTransferReport, or an error text to delegate.getErrorMessage.
 *
 * Server call: POST SingleDayReport.asmx/BalanceTransferReport, form fields Type (PURCHASE or
 * SALE), fromDate, toDate (dd/MM/yyyy), RechargeID, RegIdNo.
 * Reply: a JSON array of BalanceTransferReportPojo, or the plain text "Data not available" when
 * there are no rows.
 */
public class BalanceTransferReportAsync extends AsyncTask<String, Void, String> {
    StringBuilder builder = new StringBuilder();
    HttpURLConnection urlConnection;

    public IBalTransReport delegate = null;

    /**
     * var holds five values in this order: Type, fromDate, toDate, RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        try {

            URL url = new URL(UserInfo.COMMON_URL+"SingleDayReport.asmx/BalanceTransferReport");
            Uri.Builder builder1 = new Uri.Builder()
                    .appendQueryParameter("Type", var[0])
                    .appendQueryParameter("fromDate", var[1])
                    .appendQueryParameter("toDate", var[2])
                    .appendQueryParameter("RechargeID", var[3])
                    .appendQueryParameter("RegIdNo", var[4]);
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
