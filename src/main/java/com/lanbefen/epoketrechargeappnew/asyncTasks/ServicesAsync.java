package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.lanbefen.epoketrechargeappnew.Interface.IServicesResponse;


/**
 * Fetches the description of one service for the registration screen from
 * ServiceActDeact.asmx/getServiceDetails and hands the reply text to
 * delegate.getServicesMessage without parsing it.
 *
 * Server call: POST ServiceActDeact.asmx/getServiceDetails, form field ServiceID.
 * Reply: plain text shown under the service's checkbox, e.g. "Mobile Recharge: commission 2.5%".
 */
public class ServicesAsync extends AsyncTask<String, Void, String> {

    public IServicesResponse delegate = null;

    /**
     * var holds the service id.
     */
    protected String doInBackground(String... var) {
        return FormPost.send("ServiceActDeact.asmx/getServiceDetails", new Uri.Builder()
                .appendQueryParameter("ServiceID", var[0]));
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Result", result);
        parsetext(result);
    }

    void parsetext(String response) {
        // The text goes on as it came, "" after a failed request.
        delegate.getServicesMessage(response);
    }
}
