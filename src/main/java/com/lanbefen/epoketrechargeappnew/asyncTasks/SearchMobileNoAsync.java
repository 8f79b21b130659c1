package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.ISearchTransaction;
import com.lanbefen.epoketrechargeappnew.json.SearchTransactionPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Searches this user's transactions for one mobile number through
 * SingleDayReport.asmx/SearchByMobileNo and hands the rows to delegate.getTransaction, or the reply
 * text to delegate.getErrorMsg.
 *
 * Server call: POST SingleDayReport.asmx/SearchByMobileNo, form fields MobileNo, RechargeID,
 * RegIdNo.
 * Reply: a JSON array of SearchTransactionPojo, or the plain text "Data not available" when
 * nothing matches.
 */
public class SearchMobileNoAsync extends AsyncTask<String, Void, String> {

    public ISearchTransaction delegate = null;

    /**
     * var holds three values in this order: MobileNo, RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("SingleDayReport.asmx/SearchByMobileNo", new Uri.Builder()
                .appendQueryParameter("MobileNo", var[0])
                .appendQueryParameter("RechargeID", var[1])
                .appendQueryParameter("RegIdNo", var[2]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonsearch(result);
    }

    ArrayList<SearchTransactionPojo> m_parts;


    void parsejsonsearch(String response) {
        try {
            Type listType = new TypeToken<ArrayList<SearchTransactionPojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        // "Data not available", an empty reply and an unreadable reply all go to getErrorMsg.
        if (m_parts != null) {
            delegate.getTransaction(m_parts);
        } else {
            delegate.getErrorMsg(response);
        }
    }
}
