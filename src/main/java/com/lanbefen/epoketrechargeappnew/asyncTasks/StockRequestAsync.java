package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.util.Log;

import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a stock request without a receipt image to the upline and reports the result to
 * delegate, which must be set before StockRequestWebservice.
 *
 * Server call: GET TopupRequest.asmx/balanceRequest (IWebServices.StockRequestWebservice), every
 * field as a request header: ImagePathName (blank: no image is sent), RechargeID, RegIdNo,
 * UplineId, amount, PayMode, BankName, UTRNO, CreditTo, Remark.
 * Reply: a JSON array of StatusResponcePojo, e.g. [{"Status":"Request sent successfully"}].
 */
public class StockRequestAsync {

    public IStatusResponce delegate = null;

    public void StockRequestWebservice(String imagePathName, String rechargeId, String regId, String uplineId,
                                       String amount, String payMode, String bankName, String utrNo,
                                       String creditTo, String remark) {

        IWebServices iWebServices = IWebServices.retrofit.create(IWebServices.class);
        Call<ArrayList<StatusResponcePojo>> call = iWebServices.StockRequestWebservice(imagePathName, rechargeId, regId,
                uplineId, amount, payMode, bankName, utrNo, creditTo, remark);
        call.enqueue(new Callback<ArrayList<StatusResponcePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<StatusResponcePojo>> call, Response<ArrayList<StatusResponcePojo>> response) {
                Log.i("responseCode", response.code() + "");
                // Only a 200 with a body reaches getStatus; anything else is wrongResponce.
                if (response.code() == 200 && response.body() != null) {
                    delegate.getStatus(response.body());
                } else {
                    delegate.getErrorMsg(AllMessages.wrongResponce);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StatusResponcePojo>> call, Throwable t) {
                Log.i("onFailure", t.toString());
                delegate.getErrorMsg(AllMessages.internetError);
            }
        });
    }
}
