package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Transfers balance to a downline member through StockTransfer.asmx/BalanceTransfer and passes the
 * parsed status list to delegate.getStatus, or wrongResponce to delegate.getErrorMsg.
 *
 * Server call: POST StockTransfer.asmx/BalanceTransfer, form fields RechargeID, RegIdNo,
 * ReceiverUserID (the member's regid), Amount, BillNo.
 * Reply: a JSON array of StatusResponcePojo, e.g. [{"Status":"Balance transferred successfully"}].
 */
public class BalanceTransferAsync extends AsyncTask<String, Void, String> {

    public IStatusResponce delegate = null;

    /**
     * var holds five values in this order: RechargeID, RegIdNo, ReceiverUserID, Amount, BillNo.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("StockTransfer.asmx/BalanceTransfer", new Uri.Builder()
                .appendQueryParameter("RechargeID", var[0])
                .appendQueryParameter("RegIdNo", var[1])
                .appendQueryParameter("ReceiverUserID", var[2])
                .appendQueryParameter("Amount", var[3])
                .appendQueryParameter("BillNo", var[4]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonstatus(result);
    }

    ArrayList<StatusResponcePojo> m_parts;


    void parsejsonstatus(String response) {
        // An empty or unreadable reply is reported as wrongResponce; any parsed list, even an
        // empty one, goes to getStatus.
        try {
            Type listType = new TypeToken<ArrayList<StatusResponcePojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        if (m_parts != null) {
            delegate.getStatus(m_parts);
        } else {
            delegate.getErrorMsg(AllMessages.wrongResponce);
        }
    }
}
