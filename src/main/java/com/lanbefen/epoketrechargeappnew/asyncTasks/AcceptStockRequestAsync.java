/*
 * Posts an accept-stock-request call as a form-encoded body on a background thread, then parses
 * the reply on the UI thread. The reply is read as a JSON list of status objects and handed to
 * delegate. The six string arguments must come in order: recharge id, registration id, request id,
 * amount, bill number, receiver user id. delegate has to be set before execute, because
 * onPostExecute calls it without a null check.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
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

public class AcceptStockRequestAsync extends AsyncTask<String, Void, String> {
    /**
     * Collects the whole reply during doInBackground. Reuse would append to old text, but
     * AsyncTask lets an instance execute only once.
     */
    StringBuilder builder = new StringBuilder();
    HttpURLConnection urlConnection;

    public IStatusResponce delegate = null;

    protected String doInBackground(String... var) {
        try {

            URL url = new URL(String.format(UserInfo.COMMON_URL+"TopupRequest.asmx/acceptRequest"));
            Uri.Builder builder1 = new Uri.Builder()
                    .appendQueryParameter("RechargeID", var[0])
                    .appendQueryParameter("RegIdNo", var[1])
                    .appendQueryParameter("RequestId", var[2])
                    .appendQueryParameter("Amount", var[3])
                    .appendQueryParameter("BillNo", var[4])
                    .appendQueryParameter("ReceiverUserID", var[5]);
            // getEncodedQuery gives the percent-encoded name=value&name=value form, which is sent
            // as the POST body to match the form-urlencoded Content-Type.
            String query = builder1.build().getEncodedQuery();

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            // writeBytes keeps only the low byte of each char. That loses nothing here, because
            // the percent-encoded query is plain ASCII.
            wr.writeBytes(query);
            wr.flush();
            wr.close();
            Log.i("url", url.toString());
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line;
            // If an exception stops the read partway, the text read so far is still returned and
            // goes to the parser.
            while ((line = reader.readLine()) != null)
                builder.append(line);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releases the connection whether the read succeeded or not.
            urlConnection.disconnect();
        }
        return builder.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        // result is never null, since doInBackground always returns the builder's text, which may
        // be empty.
        Log.e("Result", result);
        parsejsonlastfive(result);
    }

    /**
     * Last parsed reply. It is set to null when Gson throws, so the error branch below is taken.
     */
    ArrayList<StatusResponcePojo> m_parts;


    void parsejsonlastfive(String response) {
        // An empty or unreadable response goes to getErrorMsg as wrongResponce.
        try {
            Type listType = new TypeToken<ArrayList<StatusResponcePojo>>() {}.getType();
            // A JSON array with one status object becomes a one-item list. A JSON object or plain
            // text reply makes Gson throw, because it expects an array.
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        if (m_parts != null) {
            delegate.getStatus(m_parts);
        } else {
            delegate.getErrorMsg(AllMessages.wrongResponce);
        }
    }
}
