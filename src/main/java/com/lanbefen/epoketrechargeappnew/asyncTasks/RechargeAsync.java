/*
 * Submits a recharge as a form POST on a background thread and passes the raw reply text to an
 * IRechargeResult delegate on the UI thread. doInBackground expects eleven strings in a fixed
 * order, from Operator to Optional3, and posts them to the Recharge endpoint under
 * UserInfo.COMMON_URL. No parsing happens here. The delegate gets the reply string as it is, or an
 * empty or partial string when reading fails.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.lanbefen.epoketrechargeappnew.Interface.IRechargeResult;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class RechargeAsync extends AsyncTask<String, Void, String> {

    HttpURLConnection urlConnection;
    public IRechargeResult delegate = null;


    @Override
    protected String doInBackground(String... params) {

        StringBuilder result = new StringBuilder();

        try {
            URL url = new URL(UserInfo.COMMON_URL+"AndroidRecharge.ASMX/Recharge");
            // The positions matter: params[0] is Operator and params[10] is Optional3. The builder
            // percent-encodes each value, so spaces and symbols are escaped.
            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("Operator", params[0])
                    .appendQueryParameter("MobileNumber", params[1])
                    .appendQueryParameter("Amount", params[2])
                    .appendQueryParameter("Circle", params[3])
                    .appendQueryParameter("Type", params[4])
                    .appendQueryParameter("DeviceID", params[5])
                    .appendQueryParameter("RechargeID", params[6])
                    .appendQueryParameter("RegIdNo", params[7])
                    .appendQueryParameter("OptionalPara", params[8])
                    .appendQueryParameter("Optional2", params[9])
                    .appendQueryParameter("Optional3",params[10]);

            String query = builder.build().getEncodedQuery();

            urlConnection = (HttpURLConnection) url.openConnection();
            // The server reads the body as form fields, so this content type must match the
            // encoded query written below.
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);


            DataOutputStream printout = new DataOutputStream(urlConnection.getOutputStream());
            printout.writeBytes(query);
            printout.flush();
            printout.close();

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line;

            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

        } catch (Exception e) {
            // The stack trace is printed, and whatever was read before the error is still
            // returned.
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }


        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Recharge result", result);
        parseJSON(result);

    }

    void parseJSON(String result) {

        // doInBackground returns StringBuilder.toString, so result is not null here and the
        // delegate is called even with an empty string.
        if (result != null) {
            delegate.getRechargeResult(result);
        }
    }

}
