/*
 * Requests the last five recharge records for a user as a form POST and hands them to an
 * ILastFiveResponce delegate as a list. doInBackground posts Type, RechargeID and RegIdNo, in that
 * order, to LastFiveRecharge under UserInfo.COMMON_URL and returns the reply lines joined
 * together. onPostExecute runs on the UI thread and passes the text to parsejsonlastfive, which
 * calls the delegate with a non-null list whether or not parsing succeeds.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.ILastFiveResponce;
import com.lanbefen.epoketrechargeappnew.json.LastFiveRechargePojo;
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

public class LastFiveResponceAsync extends AsyncTask<String, Void, String> {

    /**
     * Kept as a field so the finally block can reach it. An AsyncTask instance runs only once, so
     * each execution gets its own connection.
     */
    HttpURLConnection urlConnection;

    /**
     * Must be set before execute; parsejsonlastfive calls it without a null check.
     */
    public ILastFiveResponce delegate = null;

    @Override
    protected String doInBackground(String... params) {


        StringBuilder result = new StringBuilder();

        try {

            URL url = new URL(UserInfo.COMMON_URL+"LastFiveRechargeDetails.asmx/LastFiveRecharge");
            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("Type", params[0])
                    .appendQueryParameter("RechargeID", params[1])
                    .appendQueryParameter("RegIdNo", params[2]);


            String query = builder.build().getEncodedQuery();

            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("urll",url.toString());

            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            // Turns on the request body; this must happen before getOutputStream.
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
            // The exception is only printed. Text appended before the error is still returned, so
            // a cut-off reply can reach the parser as partial JSON and end in an empty list.
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }


        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {

            Log.i("Result", result);
            parsejsonlastfive(result);

    }

    void parsejsonlastfive(String result)
    {
        Log.i("Last five Result", result);


        // result comes from StringBuilder.toString, so it is never null here. An empty body parses
        // to null with Gson, and the delegate then gets an empty list.
        if(result!=null)
        {
            try{
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the generic type
            // ArrayList<LastFiveRechargePojo>, which a plain class literal cannot express.
            Type listType = new TypeToken<ArrayList<LastFiveRechargePojo>>(){}.getType();

            // Each element of a JSON array maps to one pojo. An empty body returns null rather
            // than throwing.
            ArrayList<LastFiveRechargePojo> lastFiveDmtStatus_myarraylist  = gson.fromJson(result, listType);
            if (lastFiveDmtStatus_myarraylist == null)
                lastFiveDmtStatus_myarraylist = new ArrayList<LastFiveRechargePojo>();
            delegate.getLastFiveResponce(lastFiveDmtStatus_myarraylist);

        }
        catch (Exception e)
        {
            // Malformed JSON is logged, and the delegate receives an empty list as for an empty body.
            e.printStackTrace();
            delegate.getLastFiveResponce(new ArrayList<LastFiveRechargePojo>());
        }
        }
    }
}
