package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.ICommissionStructure;
import com.lanbefen.epoketrechargeappnew.json.CommissionStructurePojo;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fetches the signed-in user's commission structure (CommissionStructure.asmx/getCommissionStructure)
 * and hands the parsed rows to delegate.getCommissionStructure, or an error text to
 * delegate.getErrorMsg.
 *
 * Server call: POST CommissionStructure.asmx/getCommissionStructure, form fields RechargeID,
 * RegIdNo.
 * Reply: a JSON array of CommissionStructurePojo, one per operator: OPERTOR_ID, SERVICE_NAME,
 * OPERATOR_NAME, COMMSION, R_COMM_AMT (the user's own commission), Dist_Comm_Amt, Total_Comm,
 * commissionType ("P" for percent, else rupees), IsDiffe, IsActive ("True"/"False"), all strings;
 * or the plain text "Data not available" when there are no rows.
 */
public class CommissionStructureAsync extends AsyncTask<String, Void, String> {

    public ICommissionStructure delegate = null;

    /**
     * var holds two values in this order: RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("CommissionStructure.asmx/getCommissionStructure", new Uri.Builder()
                .appendQueryParameter("RechargeID", var[0])
                .appendQueryParameter("RegIdNo", var[1]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonreport(result);
    }

    ArrayList<CommissionStructurePojo> m_parts;


    void parsejsonreport(String response) {
        try {
            // An empty reply means the request failed. "Data not available" and an unreadable
            // reply go to getErrorMsg as they came.
            if (response.equals("")) {
                delegate.getErrorMsg(AllMessages.internetError);
            } else if (response.equals("Data not available")) {
                delegate.getErrorMsg(response);
            } else {
                Type listType = new TypeToken<ArrayList<CommissionStructurePojo>>() {
                }.getType();
                m_parts = (new Gson()).fromJson(response, listType);
                delegate.getCommissionStructure(m_parts);
            }
        } catch (Exception e) {
            e.printStackTrace();
            delegate.getErrorMsg(response);
        }
    }
}
