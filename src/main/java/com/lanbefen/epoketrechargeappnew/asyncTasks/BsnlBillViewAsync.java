package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.lanbefen.epoketrechargeappnew.Interface.IBSNLBillView;
import com.lanbefen.epoketrechargeappnew.json.BSNLBillViewPojo;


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

    public IBSNLBillView delegate = null;

    /**
     * var holds four values in this order: Number, VendorType, RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("BSNLView.asmx/ViewMobileBill", new Uri.Builder()
                .appendQueryParameter("Number", var[0])
                .appendQueryParameter("VendorType", var[1])
                .appendQueryParameter("RechargeID", var[2])
                .appendQueryParameter("RegIdNo", var[3]));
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
