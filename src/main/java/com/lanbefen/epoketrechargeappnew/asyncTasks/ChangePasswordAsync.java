package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Asks changepassword.asmx/ChangePassword to check the old password and send an OTP, and passes
 * the parsed status list to delegate.getStatus. The OTP itself is checked afterwards by
 * setting.ChangepasswordModel (changepassword.asmx/VerifyOTP).
 *
 * Server call: POST changepassword.asmx/ChangePassword, form fields OldPassword, NewPassword,
 * RechargeID, RegIdNo.
 * Reply: a JSON array of StatusResponcePojo: [{"Status":"Otp Sent to your mobile."}] when the old
 * password is right, [{"Status":"Please enter valid oldpassword data"}] when it is not.
 */
public class ChangePasswordAsync extends AsyncTask<String, Void, String> {

    public IStatusResponce delegate = null;

    /**
     * var holds four values in this order: OldPassword, NewPassword, RechargeID, RegIdNo.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("changepassword.asmx/ChangePassword", new Uri.Builder()
                .appendQueryParameter("OldPassword", var[0])
                .appendQueryParameter("NewPassword", var[1])
                .appendQueryParameter("RechargeID", var[2])
                .appendQueryParameter("RegIdNo", var[3]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonstatus(result);
    }

    ArrayList<StatusResponcePojo> m_parts;


    void parsejsonstatus(String response) {
        // An empty or unreadable reply reaches getStatus as null, which the screen reports as
        // wrongResponce.
        try {
            Type listType = new TypeToken<ArrayList<StatusResponcePojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        delegate.getStatus(m_parts);
    }
}
