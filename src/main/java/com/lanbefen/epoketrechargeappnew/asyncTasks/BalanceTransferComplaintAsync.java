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
 * Raises a balance-transfer (or other) complaint through Complaint.asmx/addBalanceComplaint and
 * passes the parsed status list to delegate.getStatus, or wrongResponce to delegate.getErrorMsg.
 *
 * Server call: POST Complaint.asmx/addBalanceComplaint, form fields RechargeID, RegIdNo, Amount,
 * Description, RefNo (the transfer's TxId or the member's regid), TransferDate, Subject,
 * ComplaintType.
 * Reply: a JSON array of StatusResponcePojo, e.g. [{"Status":"Complaint submitted"}]; a refused
 * complaint answers [{"Status":"Complaint not submitted"}].
 */
public class BalanceTransferComplaintAsync extends AsyncTask<String, Void, String> {

    public IStatusResponce delegate = null;

    /**
     * var holds eight values in this order: RechargeID, RegIdNo, Amount, Description, RefNo,
     * TransferDate, Subject, ComplaintType.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("Complaint.asmx/addBalanceComplaint", new Uri.Builder()
                .appendQueryParameter("RechargeID", var[0])
                .appendQueryParameter("RegIdNo", var[1])
                .appendQueryParameter("Amount", var[2])
                .appendQueryParameter("Description", var[3])
                .appendQueryParameter("RefNo", var[4])
                .appendQueryParameter("TransferDate", var[5])
                .appendQueryParameter("Subject", var[6])
                .appendQueryParameter("ComplaintType", var[7]));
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
