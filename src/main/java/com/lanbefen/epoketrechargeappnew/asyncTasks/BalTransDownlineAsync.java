/*
 * Loads the list of downline users for stock transfer. It sends a background POST to
 * StockTransfer.asmx/GetDownline with the recharge id and registration id as form fields. On the
 * UI thread the reply is parsed into BalTransDownlinePojo objects and given to delegate. There is
 * no error callback: a failed request leaves the reply empty, and that reaches the delegate as an
 * empty list.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IBalTransDownline;
import com.lanbefen.epoketrechargeappnew.json.BalTransDownlinePojo;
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

public class BalTransDownlineAsync extends AsyncTask<String, Void, String> {
    StringBuilder builder = new StringBuilder();
    HttpURLConnection urlConnection;

    public IBalTransDownline delegate = null;

    /**
     * var[0] must be the recharge id and var[1] the registration id.
     */
    protected String doInBackground(String... var) {
        try {

            URL url = new URL(UserInfo.COMMON_URL+"StockTransfer.asmx/GetDownline");
            Uri.Builder builder1 = new Uri.Builder()
                    .appendQueryParameter("RechargeID", var[0])
                    .appendQueryParameter("RegIdNo", var[1]);
            // Percent-encoded form body, ASCII only, so writeBytes below sends it intact.
            String query = builder1.build().getEncodedQuery();

            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("urll", url.toString());
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(query);
            wr.flush();
            wr.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line;
            while ((line = reader.readLine()) != null)
                builder.append(line);

        } catch (Exception e) {
            // The exception is only printed; the caller learns of it only through the empty
            // result.
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        // Returns whatever was read; after a failure before any line was read, this is "".
        return builder.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonlastfive(result);
    }

    /**
     * Last parsed list; it is replaced on every parse and handed to the delegate by reference.
     */
    ArrayList<BalTransDownlinePojo> m_parts;


    void parsejsonlastfive(String response) {
        // doInBackground returns builder.toString(), so this check lets "" through. Gson turns ""
        // into null, which is replaced by an empty list before reaching the delegate.
        if (response != null) {
            Type listType = new TypeToken<ArrayList<BalTransDownlinePojo>>() {
            }.getType();
            // A JSON array of two objects becomes a two-item list. The element type comes from the
            // TypeToken because generic types are erased at runtime.
            m_parts = (new Gson()).fromJson(response, listType);
            if (m_parts == null)
                m_parts = new ArrayList<BalTransDownlinePojo>();
            delegate.getBalTransDownlineList(m_parts);

        }
    }
}
