/*
 * Posts a landline bill lookup as a form-encoded request on a background thread and turns the text
 * reply into an ILandLineBill callback on the UI thread. doInBackground takes four strings in
 * order (STDCode, number, MobileNo, cName), sends them to the ViewBill endpoint under
 * UserInfo.LANDLINE_URL and returns the reply lines joined together. onPostExecute hands that text
 * to parseJSON, which chooses between an error message and a parsed LandlineBillPojo. The delegate
 * must be set before execute, since every branch calls it.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.ILandLineBill;
import com.lanbefen.epoketrechargeappnew.json.LandlineBillPojo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

public class LandLineBillViewAsync extends AsyncTask<String, Void, String> {
    /**
     * Reused as the read-loop variable; it holds null once the stream is exhausted.
     */
    String line;

    public ILandLineBill delegate = null;

    @Override
    protected String doInBackground(String... parms) {


        StringBuilder stringBuilder = new StringBuilder();
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(UserInfo.LANDLINE_URL + "BSNLView.asmx/ViewBill");

            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("STDCode", parms[0])
                    .appendQueryParameter("number", parms[1])
                    .appendQueryParameter("MobileNo", parms[2])
                    .appendQueryParameter("cName", parms[3]);



            // getEncodedQuery gives the percent-encoded pairs with no leading question mark, e.g.
            // STDCode=080&number=1234567&MobileNo=..., ready to write as the POST body.
            String query = builder.build().getEncodedQuery();

            httpURLConnection = (HttpURLConnection) url.openConnection();

            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpURLConnection.setRequestMethod("POST");
            // setDoOutput must be set before getOutputStream opens the request body.
            httpURLConnection.setDoOutput(true);


            DataOutputStream printout = new DataOutputStream(httpURLConnection.getOutputStream());
            // writeBytes keeps only the low byte of each char, which loses nothing here because
            // the encoded query is plain ASCII.
            printout.writeBytes(query);

            printout.flush();
            printout.close();


            InputStream inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            // Lines are joined without separators, so any newlines in the reply are dropped.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);

            }

        } catch (Exception exception) {
            // The failure is only printed, and whatever text was read before it is still returned.
            exception.printStackTrace();
        } finally {
            //close connection..
            httpURLConnection.disconnect();
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onPostExecute(String result) {

        Log.i("Login Details", result);
        parseJSON(result);

    }

    void parseJSON(String result)
    {
        try
        {
            // The raw text is checked for FAIL anywhere before parsing, and such a reply goes to
            // getErrorMsg with an empty message.
            if(result.contains("FAIL"))
            { delegate.getErrorMsg(""); }
        else {
            Gson gson = new Gson();
            Type listType = new TypeToken<LandlineBillPojo>() {
            }.getType();

            LandlineBillPojo list = gson.fromJson(result, listType);

            String status = list.getStatus();
            String desc = list.getDesc();

            // A FAIL status with that desc maps to a fixed message; any other pojo is delivered
            // through getLandLineBill.
            if (status.contains("FAIL") && desc.contains("No Latest Bill found")) {
                delegate.getErrorMsg("No Latest Bill found ");
            } else {
                delegate.getLandLineBill(list);
            }
        }
        }
        catch (Exception e)
        {
            // Malformed JSON, an empty reply (Gson returns null, so getStatus throws) and a null
            // status or desc all end here with an empty message.
            delegate.getErrorMsg("");
        }

    }

}
