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
 * Pays an electricity bill through AndroidRecharge.asmx/ElectricityBillPay and passes the parsed
 * status list to delegate.getStatus, or the reply text to delegate.getErrorMsg.
 *
 * Server call: POST AndroidRecharge.asmx/ElectricityBillPay, form fields RechargeID, RegIdNo,
 * ConsumerNumber, ConsumerName, Amount, BillingUnit, PCycle, Operator (operator code), Type ("E"),
 * OptionalPara, Optional2, Optional3.
 * Reply: a JSON array of StatusResponcePojo, e.g. [{"Status":"Bill paid successfully"}]; a refused
 * payment answers with a status containing "not accepted".
 */
public class ElectricityBillPayAsync extends AsyncTask<String, Void, String> {

    public IStatusResponce delegate = null;

    /**
     * var holds twelve values in this order: RechargeID, RegIdNo, ConsumerNumber, ConsumerName,
     * Amount, BillingUnit, PCycle, Operator, Type, OptionalPara, Optional2, Optional3.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("AndroidRecharge.asmx/ElectricityBillPay", new Uri.Builder()
                .appendQueryParameter("RechargeID", var[0])
                .appendQueryParameter("RegIdNo", var[1])
                .appendQueryParameter("ConsumerNumber", var[2])
                .appendQueryParameter("ConsumerName", var[3])
                .appendQueryParameter("Amount", var[4])
                .appendQueryParameter("BillingUnit", var[5])
                .appendQueryParameter("PCycle", var[6])
                .appendQueryParameter("Operator", var[7])
                .appendQueryParameter("Type", var[8])
                .appendQueryParameter("OptionalPara", var[9])
                .appendQueryParameter("Optional2", var[10])
                .appendQueryParameter("Optional3", var[11]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonstatus(result);
    }

    ArrayList<StatusResponcePojo> m_parts;


    void parsejsonstatus(String response) {
        try {
            Type listType = new TypeToken<ArrayList<StatusResponcePojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        // A reply that is not a status list is shown as it came; an empty one as wrongResponce.
        if (m_parts != null) {
            delegate.getStatus(m_parts);
        } else if (response.equals("")) {
            delegate.getErrorMsg(AllMessages.wrongResponce);
        } else {
            delegate.getErrorMsg(response);
        }
    }
}
