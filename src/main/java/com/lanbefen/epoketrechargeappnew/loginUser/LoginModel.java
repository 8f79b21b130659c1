/*
 * Sends a login request with the user id, password and the stored device id through the shared
 * Retrofit service, and hands the result to the ILoginUser held in inject. A 200 reply is parsed
 * by a LoginUserAsync whose delegate is set to that same listener, so a successful login reaches
 * the listener through that parser. Any other status, an exception while reading the reply, or a
 * transport failure is reported to the listener as an error message instead.
 */
package com.lanbefen.epoketrechargeappnew.loginUser;

import com.lanbefen.epoketrechargeappnew.Interface.ILoginUser;
import com.lanbefen.epoketrechargeappnew.asyncTasks.LoginUserAsync;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginModel {

    IWebServices webObject = IWebServices.retrofit.create(IWebServices.class);
    /**
     * Must be set before LoginUser is called, because both callbacks call it without a null check.
     */
    public ILoginUser inject = null;
    LogWriter log = new LogWriter();
    Call<String> call;

    public void LoginUser(String Userid, String pass) {
        call = webObject.LoginUser(Userid, pass, UserInfo.IMEI);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                log.i("onResponseCode", "" + response.code());
                try {
                    if (response.code() == 200) {
                        log.i("response", response.body().toString());
                        // The reply is read as LoginUserAsync reads the same call's reply.
                        LoginUserAsync reply = new LoginUserAsync();
                        reply.delegate = inject;
                        reply.parseJSON(response.body());
                    } else {
                        inject.getLoginErrorMessage(AllMessages.wrongResponce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    inject.getLoginErrorMessage(AllMessages.wrongResponce);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                log.i("onFailure",t.toString());
                // A failure here means no HTTP reply arrived, so it is reported as a connectivity
                // problem rather than as a bad reply.
                inject.getLoginErrorMessage(AllMessages.internetError);
            }
        });
    }
}
