package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IDownlineList;
import com.lanbefen.epoketrechargeappnew.json.DownlineListPojo;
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
 * Fetches this user's downline members from DownlineList.asmx/GetDownlineList and hands the parsed
 * list to delegate.getDownlineList.
 *
 * Server call: POST DownlineList.asmx/GetDownlineList, form fields RechargeID, RegIdNo.
 * Reply: a JSON array of DownlineListPojo.
 */
public class DownlineListAsync extends AsyncTask<String, Void, String> {
    StringBuilder builder = new StringBuilder();
    HttpURLConnection urlConnection;

    public IDownlineList delegate = null;

    /**
     * var holds two values in this order: RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        try {

            URL url = new URL(UserInfo.COMMON_URL+"DownlineList.asmx/GetDownlineList");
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
        parsejsondownline(result);
    }

    ArrayList<DownlineListPojo> m_parts;


    void parsejsondownline(String response) {
        // An empty or unreadable reply reaches the delegate as a null list, which the screen
        // reports as no downline.
        try {
            Type listType = new TypeToken<ArrayList<DownlineListPojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        delegate.getDownlineList(m_parts);
    }
}
