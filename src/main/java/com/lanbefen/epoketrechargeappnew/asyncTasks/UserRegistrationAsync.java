package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.IRegistration;
import com.lanbefen.epoketrechargeappnew.json.UserRegistrationPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Registers a new downline user with the chosen services through
 * UserRegistration.asmx/Registration and hands the parsed reply to delegate.getActivationMessage.
 *
 * Server call: POST UserRegistration.asmx/Registration, form fields Name, ShopName, MobileNo,
 * Address, EmailID, UserType, UplineID, PANNo, AadharNumber, Services (the checked service ids as
 * "[1, 2]"), GSTNo, City, State, District, PINCode, UnCheckServices (the unchecked ids, same form),
 * RegIdNo.
 * Reply: a JSON array of UserRegistrationPojo, e.g.
 * [{"Status":"User registered successfully","UserName":"R1001","Password":"x7Kp2q"}].
 */
public class UserRegistrationAsync extends AsyncTask<String, Void, String> {

    public IRegistration delegate = null;

    /**
     * var holds seventeen values in the order of the form fields above.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("UserRegistration.asmx/Registration", new Uri.Builder()
                .appendQueryParameter("Name", var[0])
                .appendQueryParameter("ShopName", var[1])
                .appendQueryParameter("MobileNo", var[2])
                .appendQueryParameter("Address", var[3])
                .appendQueryParameter("EmailID", var[4])
                .appendQueryParameter("UserType", var[5])
                .appendQueryParameter("UplineID", var[6])
                .appendQueryParameter("PANNo", var[7])
                .appendQueryParameter("AadharNumber", var[8])
                .appendQueryParameter("Services", var[9])
                .appendQueryParameter("GSTNo", var[10])
                .appendQueryParameter("City", var[11])
                .appendQueryParameter("State", var[12])
                .appendQueryParameter("District", var[13])
                .appendQueryParameter("PINCode", var[14])
                .appendQueryParameter("UnCheckServices", var[15])
                .appendQueryParameter("RegIdNo", var[16]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsejsonregistration(result);
    }

    ArrayList<UserRegistrationPojo> m_parts;


    void parsejsonregistration(String response) {
        try {
            Type listType = new TypeToken<ArrayList<UserRegistrationPojo>>() {
            }.getType();
            m_parts = (new Gson()).fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            m_parts = null;
        }
        // IRegistration has no error callback: an empty or unreadable reply is handed on as an
        // empty list, which only closes the progress dialog.
        if (m_parts == null) {
            m_parts = new ArrayList<>();
        }
        delegate.getActivationMessage(m_parts);
    }
}
