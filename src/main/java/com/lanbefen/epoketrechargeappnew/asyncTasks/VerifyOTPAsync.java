package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.util.Log;

import com.lanbefen.epoketrechargeappnew.Interface.IVerifyOTP;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the login OTP typed for this device and reports the outcome to delegate, which must be
 * set before OTPWebservice.
 *
 * Server call: GET LoginUser.asmx/VerifyOTP (IWebServices.VerifyOTPWebservice), query IP (the
 * device id), OTP.
 * Reply: a JSON array of StatusResponcePojo. [{"Status":"OTP Verified"}] means the device is now
 * verified; any other status is shown to the user. A wrong OTP answers [{"Status":"Invalid OTP"}]
 * (AllMessages.OTPErrorMsg), which reopens the OTP screen.
 */
public class VerifyOTPAsync {

    public IVerifyOTP delegate = null;

    public void OTPWebservice(String otp, String deviceId) {

        IWebServices iWebServices = IWebServices.retrofit.create(IWebServices.class);
        Call<ArrayList<StatusResponcePojo>> call = iWebServices.VerifyOTPWebservice(deviceId, otp);
        call.enqueue(new Callback<ArrayList<StatusResponcePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<StatusResponcePojo>> call, Response<ArrayList<StatusResponcePojo>> response) {
                Log.i("re", "" + response.code());
                // Only a 200 with at least one status row is read; anything else is errorMsg.
                if (response.code() == 200 && response.body() != null && response.body().size() != 0) {
                    String status = "";
                    for (StatusResponcePojo statusResponcePojo : response.body()) {
                        status = statusResponcePojo.getStatus();
                    }
                    if ("OTP Verified".equals(status)) {
                        delegate.OTPVerified();
                    } else {
                        delegate.errorAlert(status);
                    }
                } else {
                    delegate.errorMsg();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StatusResponcePojo>> call, Throwable t) {
                Log.i("onFailure", t.toString());
                delegate.netWorkError();
            }
        });
    }
}
