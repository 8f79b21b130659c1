package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IDownlineListSummary;
import com.lanbefen.epoketrechargeappnew.json.DownlinListSummaryPojo;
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
 * Fetches the number of downline members and the sum of their balances from
 * DownlineList.asmx/GetDownlineSummary and hands the parsed list to delegate.
 *
 * Server call: POST DownlineList.asmx/GetDownlineSummary, form fields RechargeID, RegIdNo.
 * Reply: a JSON array of DownlinListSummaryPojo, e.g. [{"DownlineCount":"3","SumOfBalance":"1234.5"}].
 */
public class DownlineListSummaryAsync extends AsyncTask<String, Void, String> {
    StringBuilder builder = new StringBuilder();
    HttpURLConnection urlConnection;

    public IDownlineListSummary delegate = null;

    /**
     * var holds two values in this order: RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        try {

            URL url = new URL(UserInfo.COMMON_URL+"DownlineList.asmx/GetDownlineSummary");
            Uri.Builder builder1 = new Uri.Builder()
                    .appendQueryParameter("RechargeID", var[0])
                    .appendQueryParameter("RegIdNo", var[1]);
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
        parsejsonsummary(result);
    }

    ArrayList<DownlinListSummaryPojo> m_parts;


    void parsejsonsummary(String response) {
        try {
            Type listType = new TypeToken<ArrayList<DownlinListSummaryPojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
            // An empty reply parses to null and, like malformed JSON, is only logged: the delegate
            // is not called.
            if (m_parts != null) {
                delegate.getDownlineListSummary(m_parts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
