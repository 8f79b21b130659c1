/*
 * Sends a login check as a form POST and sorts the text reply into one of the ILoginUser
 * callbacks: OTP sent, app update needed, login details, or an error message. doInBackground posts
 * userName, password, IP and AndroidVersion (params 0 to 3) to CheckUser and records any exception
 * in the error field. onPostExecute reports a connection error first and runs parseJSON only if
 * there was none. parseJSON checks the raw text for fixed phrases before parsing it as an
 * ArrayList<LoginDetailsPojo>, and errorReturn handles replies that cannot be used that way.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.epoketrechargeappnew.Interface.ILoginUser;
import com.lanbefen.epoketrechargeappnew.json.LoginDetailsPojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class LoginUserAsync extends AsyncTask<String, Void, String> {

    HttpURLConnection urlConnection;
    LogWriter log = new LogWriter();
    public ILoginUser delegate = null;
    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask runs onPostExecute after
     * doInBackground returns, so the UI thread sees the value.
     */
    Exception error;

    String line;


    @Override
    protected String doInBackground(String... params) {

        StringBuilder result = new StringBuilder();

        try {

            URL url = new URL(UserInfo.COMMON_URL+"LoginUser.asmx/CheckUser");
            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("userName", params[0])
                    .appendQueryParameter("password", params[1])
                    .appendQueryParameter("IP", params[2])
                    .appendQueryParameter("AndroidVersion", params[3]);


            String query = builder.build().getEncodedQuery();

            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);


            DataOutputStream printout = new DataOutputStream(urlConnection.getOutputStream());
            printout.writeBytes(query);

            printout.flush();
            printout.close();

            Log.i("url",url.toString());

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            //appending recived data..
            String line;

            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Recorded so that onPostExecute shows the internet error instead of parsing empty or
            // partial text.
            error = e;
        } finally {
            urlConnection.disconnect();
        }
        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {

        Log.i("Login Details", result);
        // Any exception during the request leads here, including an HTTP error status that makes
        // getInputStream throw.
        if (error != null) {
            delegate.getLoginErrorMessage(AllMessages.internetError);
            return;
        }
        parseJSON(result);

    }

    public void parseJSON(String result) {

        // These substring checks run before any JSON parsing, so the phrases are recognised
        // whether or not the reply is valid JSON.
        if(result.contains("Otp Sent to your mobile."))
        {
            delegate.OTPSuccessMsg(); //user exist..
        }
        else if(result.contains("Please Update latest android app from play store"))
        {
            delegate.updateVersionMsg("Please Update latest android app from play store");
        }
        else
        {
            try {


                if(result!=null)
                {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<LoginDetailsPojo>>() {
                    }.getType();

                    // An empty reply parses to null and an empty array has no element 0. In both
                    // cases the get(0) below throws into the catch, which calls errorReturn.
                    ArrayList<LoginDetailsPojo> list = gson.fromJson(result, listType);

                    String status = list.get(0).getStatus();


                    if(list.get(0).getStatus().equals("Otp Sent to your mobile."))
                    {
                        delegate.OTPSuccessMsg(); //user exist..
                    }
                    else if (status.length() > 0) {
                        // The message is cut from the raw text after its first colon, and a
                        // trailing }] is removed. Example: [{"Status":"Blocked"}] splits into
                        // [{"Status" and "Blocked"}], so the message is "Blocked" with its quotes.
                        // A reply with no colon throws here and goes to errorReturn.
                        String myString = result;
                        String[] parts = myString.split(":");
                        String part1 = parts[1];
                        delegate.getLoginErrorMessage(part1.replace("}]", ""));

                    } else {
                        delegate.getLoginDetails(list);
                    }

                }
                else
                {
                    errorReturn(result);
                }


            }
            catch (Exception e)
            {
                errorReturn(result);

            }
        }





    }

    /**
     * Fallback for replies that could not be handled as JSON: the update phrase still takes
     * priority, and anything else is reported as wrongUsernamePassword.
     */
    void errorReturn(String result){

        ArrayList<LoginDetailsPojo> list=new ArrayList<>();
        LoginDetailsPojo loginDetailsPojo=new LoginDetailsPojo();
        loginDetailsPojo.setStatus("invalid user");
        list.add(loginDetailsPojo);
        if (result.contains("Please Update latest android app from play store"))
        {
            delegate.updateVersionMsg("Please Update latest android app from play store");
        }
        else
            {
            delegate.getLoginErrorMessage(AllMessages.wrongUsernamePassword);
        }

    }

}
