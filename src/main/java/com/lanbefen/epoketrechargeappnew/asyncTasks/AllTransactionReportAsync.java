/*
 * Fetches the transaction report for a date range by POSTing form fields to
 * SingleDayReport.asmx/AllTransaction on a background thread. On the UI thread it hands either a
 * parsed list or an error text to delegate. Arguments must come in order: recharge id,
 * registration id, from date, to date, downline id. A stored network exception takes priority over
 * any text read. The plain reply "Data not available" is passed on as a message, and anything else
 * is parsed as a JSON array of transactions.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IAllTransactionReport;
import com.lanbefen.epoketrechargeappnew.json.AllTrasanctionPojo;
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

public class AllTransactionReportAsync extends AsyncTask<String, Void, String> {
    StringBuilder builder = new StringBuilder();
    HttpURLConnection urlConnection;
    /**
     * Written on the background thread and read in onPostExecute. AsyncTask guarantees the
     * background work is visible there, so no locking is needed.
     */
    private Exception error;

    public IAllTransactionReport delegate = null;

    protected String doInBackground(String... var) {
        try {

            URL url = new URL(String.format(UserInfo.COMMON_URL+"SingleDayReport.asmx/AllTransaction"));
            Uri.Builder builder1 = new Uri.Builder()
                    .appendQueryParameter("RechargeID", var[0])
                    .appendQueryParameter("RegIdNo", var[1])
                    .appendQueryParameter("fromDate", var[2])
                    .appendQueryParameter("toDate", var[3])
                    .appendQueryParameter("downlineId", var[4]);
            // Percent-encoded name=value pairs joined by '&', sent as the form body.
            String query = builder1.build().getEncodedQuery();

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            // The encoded query is ASCII, so writing the low byte of each char is enough.
            wr.writeBytes(query);
            wr.flush();
            wr.close();
            Log.i("url", url.toString());
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line;
            // Lines are joined without separators. After a failure, the error is reported to
            // the delegate instead of the text read so far.
            while ((line = reader.readLine()) != null)
                builder.append(line);

        } catch (Exception e) {
            e.printStackTrace();
            // Recording the exception makes onPostExecute report it and skip parsing any partial
            // text.
            error = e;
        } finally {
            urlConnection.disconnect();
        }
        return builder.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        if (error != null) {
            // toString gives the exception class name followed by its message, and that text is
            // what the user is shown.
            delegate.getErrorMsg(error.toString());
            return;
        }
        parsejsonlastfive(result);
    }

    ArrayList<AllTrasanctionPojo> m_parts;


    void parsejsonlastfive(String response) {
        try{

            // Exact, case-sensitive match on the whole joined reply. Extra spaces or quotes send
            // the text on to Gson instead.
            if(response.equals("Data not available")){
                delegate.getErrorMsg(response);
            }else {
                Type listType = new TypeToken<ArrayList<AllTrasanctionPojo>>() {
                }.getType();
                // An empty reply parses to null, which is passed to the delegate unchanged.
                m_parts = (new Gson()).fromJson(response, listType);
                delegate.getAllTransactionReport(m_parts);
            }
        }catch (Exception e){
            e.printStackTrace();
            // When parsing fails, the raw reply itself becomes the error message.
            delegate.getErrorMsg(response);
        }

    }
}
