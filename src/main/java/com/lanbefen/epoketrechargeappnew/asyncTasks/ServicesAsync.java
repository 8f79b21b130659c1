package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.lanbefen.epoketrechargeappnew.Interface.IServicesResponse;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the description of one service for the registration screen from
 * ServiceActDeact.asmx/getServiceDetails and hands the reply text to
 * delegate.getServicesMessage without parsing it.
 *
 * Server call: POST ServiceActDeact.asmx/getServiceDetails, form field ServiceID.
 * Reply: plain text shown under the service's checkbox, e.g. "Mobile Recharge: commission 2.5%".
 */
public class ServicesAsync extends AsyncTask<String, Void, String> {
    StringBuilder builder = new StringBuilder();
    HttpURLConnection urlConnection;

    public IServicesResponse delegate = null;

    /**
     * var holds the service id.
     */
    protected String doInBackground(String... var) {
        try {

            URL url = new URL(UserInfo.COMMON_URL+"ServiceActDeact.asmx/getServiceDetails");
            Uri.Builder builder1 = new Uri.Builder()
                    .appendQueryParameter("ServiceID", var[0]);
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
        parsetext(result);
    }

    void parsetext(String response) {
        // The text goes on as it came, "" after a failed request.
        delegate.getServicesMessage(response);
    }
}
