package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IDownlineList;
import com.lanbefen.epoketrechargeappnew.json.DownlineListPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fetches this user's downline members from DownlineList.asmx/GetDownlineList and hands the parsed
 * list to delegate.getDownlineList.
 *
 * Server call: POST DownlineList.asmx/GetDownlineList, form fields RechargeID, RegIdNo.
 * Reply: a JSON array of DownlineListPojo.
 */
public class DownlineListAsync extends AsyncTask<String, Void, String> {

    public IDownlineList delegate = null;

    /**
     * var holds two values in this order: RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("DownlineList.asmx/GetDownlineList", new Uri.Builder()
                .appendQueryParameter("RechargeID", var[0])
                .appendQueryParameter("RegIdNo", var[1]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsondownline(result);
    }

    ArrayList<DownlineListPojo> m_parts;


    void parsejsondownline(String response) {
        // An empty or unreadable reply reaches the delegate as a null list, which the screen
        // reports as no downline.
        try {
            Type listType = new TypeToken<ArrayList<DownlineListPojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        delegate.getDownlineList(m_parts);
    }
}
