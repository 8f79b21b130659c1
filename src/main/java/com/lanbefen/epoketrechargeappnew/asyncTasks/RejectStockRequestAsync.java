/*
 * Sends a reject for a top-up request as a form POST and reports either the server's status list
 * or an error message to an IStatusResponce delegate. doInBackground takes RechargeID, RegIdNo,
 * RequestId, Reason, ReceiverUserID and amount in that order and posts them to rejectRequest under
 * UserInfo.COMMON_URL. It clears the buffer when an exception occurs, so parsejsonlastfive can
 * treat an empty string as a failed request. The delegate must be set before execute.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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

public class RejectStockRequestAsync extends AsyncTask<String, Void, String> {

    HttpURLConnection urlConnection;

    public IStatusResponce delegate = null;

    @Override
    protected String doInBackground(String... params) {


        StringBuilder result = new StringBuilder();
        try {
            URL url = new URL(String.format(UserInfo.COMMON_URL+"TopupRequest.asmx/rejectRequest"));

            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("RechargeID", params[0])
                    .appendQueryParameter("RegIdNo", params[1])
                    .appendQueryParameter("RequestId", params[2])
                    .appendQueryParameter("Reason", params[3])
                    .appendQueryParameter("ReceiverUserID", params[4])
                    .appendQueryParameter("amount", params[5]);

            // The encoded pairs, e.g.
            // RechargeID=12&RegIdNo=34&RequestId=56&Reason=out%20of%20stock&..., become the POST
            // body written below.
            String query = builder.build().getEncodedQuery();

            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            // setDoOutput must be set before getOutputStream opens the request body.
            urlConnection.setDoOutput(true);


            DataOutputStream printout = new DataOutputStream(urlConnection.getOutputStream());
            printout.writeBytes(query);

            printout.flush();
            printout.close();


            Log.i("url",url.toString());

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            //appending recived data..
            String line;

            // Lines are joined without separators. After an exception, an empty string is
            // returned.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Discarding the partial text keeps the parser from working on half a response; the
            // empty string makes it report wrongResponce.
            result.setLength(0);
        } finally {
            urlConnection.disconnect();
        }
        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {

        Log.e("Result",result);
        parsejsonlastfive(result);

    }


    void parsejsonlastfive(String result) {


        // An empty reply from a failed request, and one that is not a JSON array, go to
        // getErrorMsg as wrongResponce.
        if(!result.equals("")) {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<StatusResponcePojo>>() {
            }.getType();

            // It starts as null, so after a JsonParseException it stays null and the code takes
            // the wrongResponce branch.
            ArrayList<StatusResponcePojo> myarraylist = null;
            try {
                // Gson throws JsonSyntaxException both for malformed text and for a JSON object
                // where an array is expected. That class extends JsonParseException, so both are
                // caught here.
                myarraylist = gson.fromJson(result, listType);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }

            // A valid empty array [] is not null, so it reaches getStatus as an empty list.
            if (myarraylist != null) {
                delegate.getStatus(myarraylist);
            } else {
                delegate.getErrorMsg(AllMessages.wrongResponce);
            }
        } else {
            delegate.getErrorMsg(AllMessages.wrongResponce);
        }

    }
}
