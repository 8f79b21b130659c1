/*
 * Files a complaint about a recharge as a form POST and hands the server's status list to an
 * IComplaintResponce delegate. doInBackground takes eleven strings, from RechargeID to TicketType,
 * posts them to addComplaint under UserInfo.COMMON_URL and returns the reply lines joined
 * together. parseJSON parses the reply as a list of StatusResponcePojo and calls the delegate only
 * when that list has at least one element. An empty reply, an empty array or malformed JSON gets
 * no callback at all.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IComplaintResponce;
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

public class RechargeReportComplaintAsync extends AsyncTask<String, Void, String> {

    HttpURLConnection urlConnection;
    public IComplaintResponce delegate = null;

    @Override
    protected String doInBackground(String... params) {

        StringBuilder result = new StringBuilder();

        try {
            URL url = new URL(UserInfo.COMMON_URL+"Complaint.asmx/addComplaint");
            // The builder percent-encodes every value: an amount of 10.50 stays 10.50, while a
            // space in a user name becomes %20.
            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("RechargeID", params[0])
                    .appendQueryParameter("RegIdNo", params[1])
                    .appendQueryParameter("Number", params[2])
                    .appendQueryParameter("Operator", params[3])
                    .appendQueryParameter("TrxId", params[4])
                    .appendQueryParameter("Status", params[5])
                    .appendQueryParameter("Amount", params[6])
                    .appendQueryParameter("Closebal", params[7])
                    .appendQueryParameter("RechargeKey",params[8])
                    .appendQueryParameter("UserName",params[9])
                    .appendQueryParameter("TicketType",params[10]);







            String query = builder.build().getEncodedQuery();

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            // setDoOutput must come before getOutputStream. With POST, the query goes in the
            // request body rather than the URL.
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
            // The failure is only printed, so parseJSON then receives the empty or partial text.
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

        if (result != null) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<StatusResponcePojo>>(){}.getType();

                // An empty string gives null here, and the size check below then throws a
                // NullPointerException that the catch absorbs.
                ArrayList<StatusResponcePojo> StatusResponceArray = gson.fromJson(result, listType);

                // A zero-length array is treated like no reply, and no callback is made.
                if(StatusResponceArray.size()!=0) {
                    delegate.getComplaintResponce(StatusResponceArray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

}
