package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.ICheckBalance;
import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Posts a balance request to GetBalance.asmx/getBalance and passes the parsed balance list to
 * delegate, which must be set before execute.
 *
 * Server call: POST GetBalance.asmx/getBalance, form fields RechargeID, RegIdNo.
 * Reply: a JSON array of GetBalancePojo, e.g.
 * [{"CURRENT_BALANCE":1500.0,"MIN_BAL":0,"MOBILE_NUMBER":"9800000001","UserType":"Retailer","CUR_TRANS_AMT":0.0}]
 */
public class CheckBalanceAsync extends AsyncTask<String, Void, String> {

    public ICheckBalance delegate = null;

    /**
     * var holds two values in this order: RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("GetBalance.asmx/getBalance", new Uri.Builder()
                .appendQueryParameter("RechargeID", var[0])
                .appendQueryParameter("RegIdNo", var[1]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonbalance(result);
    }

    ArrayList<GetBalancePojo> m_parts;


    void parsejsonbalance(String response) {
        // An empty or unreadable reply, or one without a balance row, goes to getErrorMessage.
        try {
            Type listType = new TypeToken<ArrayList<GetBalancePojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        if (m_parts != null && m_parts.size() != 0) {
            delegate.getCurrentBalance(m_parts);
        } else {
            delegate.getErrorMessage();
        }
    }
}
