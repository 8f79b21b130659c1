package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.lanbefen.epoketrechargeappnew.Interface.IBSNLBillView;
import com.lanbefen.epoketrechargeappnew.json.BSNLBillViewPojo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Looks up the amount due on a BSNL postpaid mobile through BSNLView.asmx/ViewMobileBill and hands
 * the parsed bill to delegate.getMobileBillView, or the reply text to delegate.getErrorMsg.
 *
 * Server call: POST BSNLView.asmx/ViewMobileBill, form fields Number, VendorType ("BSNL"),
 * RechargeID, RegIdNo.
 * Reply: one JSON object BSNLBillViewPojo, e.g. {"Amount":"349.00"}; a number without a bill
 * answers with an object without Amount, e.g. {"Status":"FAIL"}.
 */
public class BsnlBillViewAsync extends AsyncTask<String, Void, String> {
    StringBuilder builder = new StringBuilder();
    HttpURLConnection urlConnection;

    public IBSNLBillView delegate = null;

    /**
     * var holds four values in this order: Number, VendorType, RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        try {

            URL url = new URL(UserInfo.COMMON_URL+"BSNLView.asmx/ViewMobileBill");
            Uri.Builder builder1 = new Uri.Builder()
                    .appendQueryParameter("Number", var[0])
                    .appendQueryParameter("VendorType", var[1])
                    .appendQueryParameter("RechargeID", var[2])
                    .appendQueryParameter("RegIdNo", var[3]);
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
        parsejsonbill(result);
    }

    void parsejsonbill(String response) {
        BSNLBillViewPojo bill = null;
        try {
            bill = (new Gson()).fromJson(response, BSNLBillViewPojo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a bill with an amount is passed on; an empty or unreadable reply, or one without
        // Amount, goes to getErrorMsg.
        if (bill != null && bill.getAmount() != null) {
            delegate.getMobileBillView(bill);
        } else {
            delegate.getErrorMsg(response);
        }
    }
}
