package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IGetPayMode;
import com.lanbefen.epoketrechargeappnew.json.PaymodePojo;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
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
 * Fetches the pay modes a stock request to the given target may use and hands the parsed list to
 * delegate.getPayModes, or wrongResponce to delegate.getErrorMsg.
 *
 * Server call: POST paymode.asmx/getPayMode with the query string RechargeID, RegIdNo, RequestTo
 * and no body, the same request as IWebServices.PayModes.
 * Reply: a JSON array of PaymodePojo, e.g. [{"Name":"Cash"},{"Name":"NEFT"}].
 */
public class GetPayModeAsync extends AsyncTask<String, Void, String> {
    StringBuilder builder = new StringBuilder();
    HttpURLConnection urlConnection;

    public IGetPayMode delegate = null;

    /**
     * var holds three values in this order: RechargeID, RegIdNo, RequestTo.
     */
    protected String doInBackground(String... var) {
        try {

            Uri.Builder builder1 = new Uri.Builder()
                    .appendQueryParameter("RechargeID", var[0])
                    .appendQueryParameter("RegIdNo", var[1])
                    .appendQueryParameter("RequestTo", var[2]);
            String query = builder1.build().getEncodedQuery();
            URL url = new URL(UserInfo.COMMON_URL+"paymode.asmx/getPayMode?"+query);

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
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
        parsejsonpaymode(result);
    }

    ArrayList<PaymodePojo> m_parts;


    void parsejsonpaymode(String response) {
        try {
            Type listType = new TypeToken<ArrayList<PaymodePojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        // An empty or unreadable reply is reported as wrongResponce.
        if (m_parts != null) {
            delegate.getPayModes(m_parts);
        } else {
            delegate.getErrorMsg(AllMessages.wrongResponce);
        }
    }
}
