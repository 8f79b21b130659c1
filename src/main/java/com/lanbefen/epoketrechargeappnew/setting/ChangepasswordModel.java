/*
 * Sends the OTP verification for a password change and reports the result to an IChangePassword
 * delegate. A 200 reply passes its body on, while other codes and transport failures become fixed
 * error texts.
 */
package com.lanbefen.epoketrechargeappnew.setting;

import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangepasswordModel {


    /**
     * Must be set before verifyOTP runs, since every callback calls through it.
     */
    public IChangePassword delegate = null;
LogWriter log=new LogWriter();
/**
 * Adds the stored recharge id and registration id to the call. enqueue returns at once, and the
 * result arrives later in one of the two callbacks.
 */
public void verifyOTP (String Oldpass,String Newpass,String OTP){

    IWebServices apiService =
            IWebServices.retrofit.create(IWebServices.class);
    Call<ArrayList<StatusResponcePojo>> call = apiService.verifyOTPForChangePass(Oldpass,Newpass, UserInfo.recharge_id, UserInfo.regid, OTP);
    call.enqueue(new Callback<ArrayList<StatusResponcePojo>>() {
        @Override
        public void onResponse(Call<ArrayList<StatusResponcePojo>> call, Response<ArrayList<StatusResponcePojo>> response) {
            log.i("reco",""+response.code());
            if(response.code()==200)
            {
                delegate.sendSuccessResponse(response.body());
            }else
            {
                delegate.errorAlert(AllMessages.wrongResponce);
            }
        }

        @Override
        public void onFailure(Call<ArrayList<StatusResponcePojo>> call, Throwable t) {
            delegate.errorAlert(AllMessages.internetError);
        }
    });
}
}
