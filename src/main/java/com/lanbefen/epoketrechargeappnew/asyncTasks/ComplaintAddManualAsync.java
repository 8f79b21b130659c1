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
 * Adds a complaint typed by the user through Complaint.asmx/addManualComplaint and passes the
 * parsed status list to delegate.getStatus, or wrongResponce to delegate.getErrorMsg.
 *
 * Server call: POST Complaint.asmx/addManualComplaint, form fields RechargeID, RegIdNo, Subject,
 * Number, Operator, TxId, Amount, Description, ComplaintType.
 * Reply: a JSON array of StatusResponcePojo, e.g. [{"Status":"Complaint submitted"}].
 */
public class ComplaintAddManualAsync extends AsyncTask<String, Void, String> {

    public IStatusResponce delegate = null;

    /**
     * var holds nine values in this order: RechargeID, RegIdNo, Subject, Number, Operator, TxId,
     * Amount, Description, ComplaintType.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("Complaint.asmx/addManualComplaint", new Uri.Builder()
                .appendQueryParameter("RechargeID", var[0])
                .appendQueryParameter("RegIdNo", var[1])
                .appendQueryParameter("Subject", var[2])
                .appendQueryParameter("Number", var[3])
                .appendQueryParameter("Operator", var[4])
                .appendQueryParameter("TxId", var[5])
                .appendQueryParameter("Amount", var[6])
                .appendQueryParameter("Description", var[7])
                .appendQueryParameter("ComplaintType", var[8]));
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
