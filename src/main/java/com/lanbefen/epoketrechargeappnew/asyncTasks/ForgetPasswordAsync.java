package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Asks the server to send a new password to the registered mobile number and passes the parsed
 * reply to delegate.getForgetPassword, or an error text to delegate.getErrorMsg.
 *
 * Server call: POST LoginUser.asmx/ForgetPassword, form field MobileNo.
 * Reply: a JSON array of ForgetPasswordPojo with one status, e.g.
 * [{"Status":"Password sent to your registered mobile number."}]; an unknown number answers with a
 * status containing "Details", e.g. [{"Status":"Invalid Details"}].
 */
public class ForgetPasswordAsync extends AsyncTask<String, Void, String> {

    public IStatusResponce delegate = null;

    /**
     * params must supply the registered mobile number.
     */
    @Override
    protected String doInBackground(String... params) {
        return FormPost.send("LoginUser.asmx/ForgetPassword", new Uri.Builder()
                .appendQueryParameter("MobileNo", params[0]));
    }

    @Override
    protected void onPostExecute(String result) {

        Log.i("Forget Password", result);
        parseJSON(result);

    }

    void parseJSON(String result) {

        ArrayList<ForgetPasswordPojo> list = null;
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<ForgetPasswordPojo>>() {
            }.getType();
            list = gson.fromJson(result, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty, unreadable or row-less reply is reported as wrongResponce.
        if (list != null && list.size() != 0) {
            delegate.getForgetPassword(list);
        } else {
            delegate.getErrorMsg(AllMessages.wrongResponce);
        }
    }

}
