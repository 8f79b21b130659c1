package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IDownlineListSummary;
import com.lanbefen.epoketrechargeappnew.json.DownlinListSummaryPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fetches the number of downline members and the sum of their balances from
 * DownlineList.asmx/GetDownlineSummary and hands the parsed list to delegate.
 *
 * Server call: POST DownlineList.asmx/GetDownlineSummary, form fields RechargeID, RegIdNo.
 * Reply: a JSON array of DownlinListSummaryPojo, e.g. [{"DownlineCount":"3","SumOfBalance":"1234.5"}].
 */
public class DownlineListSummaryAsync extends AsyncTask<String, Void, String> {

    public IDownlineListSummary delegate = null;

    /**
     * var holds two values in this order: RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("DownlineList.asmx/GetDownlineSummary", new Uri.Builder()
                .appendQueryParameter("RechargeID", var[0])
                .appendQueryParameter("RegIdNo", var[1]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonsummary(result);
    }

    ArrayList<DownlinListSummaryPojo> m_parts;


    void parsejsonsummary(String response) {
        try {
            Type listType = new TypeToken<ArrayList<DownlinListSummaryPojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
            // An empty reply parses to null and, like malformed JSON, is only logged: the delegate
            // is not called.
            if (m_parts != null) {
                delegate.getDownlineListSummary(m_parts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
