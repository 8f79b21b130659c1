/*
 * Runs one blocking form POST on the calling thread, which for every caller shown here is an
 * AsyncTask's doInBackground. The form goes out as the request body, the reply is read into a
 * local builder, and the connection is disconnected in finally whatever happened.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.util.Log;

import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The form POST of the tasks that came after AcceptStockRequestAsync: sends form to
 * UserInfo.COMMON_URL + path and returns the reply's lines joined without separators. After a
 * failure, whatever was read so far is returned, possibly "".
 */
final class FormPost {

    private FormPost() {
    }

    static String send(String path, Uri.Builder form) {
        StringBuilder builder = new StringBuilder();
        // Declared outside the try so that finally can reach it; it stays null when the URL is
        // malformed.
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(UserInfo.COMMON_URL + path);
            urlConnection = (HttpURLConnection) url.openConnection();
            Log.i("url", url.toString());
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            // After percent-encoding, getEncodedQuery holds only ASCII, e.g. "ServiceID=3", so
            // writeBytes loses nothing.
            wr.writeBytes(form.build().getEncodedQuery());
            wr.flush();
            wr.close();
            // This throws for a status of 400 or more, so the catch runs and send returns whatever
            // the builder holds, which is "" here.
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line;
            while ((line = reader.readLine()) != null)
                builder.append(line);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return builder.toString();
    }
}
