/*
 * Submits a gift card entry through IWebServices and reports either the status list or an error
 * message to delegate. The service proxy is built once in the constructor and reused by every
 * webserviceMethod call. delegate must be assigned before the enqueued response arrives.
 */
package com.lanbefen.epoketrechargeappnew.asyncTasks;

import android.util.Log;

import com.lanbefen.epoketrechargeappnew.Interface.IStatusResponce;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel.IWebServices;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddGiftCardWebservice {
    IWebServices webObject;
    /**
     * Holds only the most recent request. A second webserviceMethod call replaces this reference,
     * but the first request still runs to completion.
     */
    Call<ArrayList<StatusResponcePojo>> call;
    public IStatusResponce delegate = null;

    public AddGiftCardWebservice() {
        webObject = IWebServices.retrofit.create(IWebServices.class);
    }

    public void webserviceMethod(String txtGiftCardName,String txtGiftCardCode,String txtGiftCardAmount,
                                 String txtMobile,String txtEmail,String txtCity,String txtAddress) {

        // GiftCardActivity passes quantity, receiver name, number, address, state, city and pin in
        // this method's parameter order; each goes to its own query parameter.
        call = webObject.AddGiftCardWebservice(UserInfo.recharge_id,UserInfo.regid,txtGiftCardName,txtGiftCardAmount,txtCity,txtAddress,txtGiftCardCode,txtMobile,txtEmail);
        // The call receives recharge id, registration id, name, amount, city, address, code,
        // mobile, email. That order differs from this method's parameter order.
        call.enqueue(new Callback<ArrayList<StatusResponcePojo>>() {
            @Override
            public void onResponse(Call<ArrayList<StatusResponcePojo>> call, Response<ArrayList<StatusResponcePojo>> response) {
                Log.i("onResponseCode", "" + response.code());
                // The try also covers exceptions thrown inside delegate.getStatus, which are then
                // reported as wrongResponce as well.
                try {
                    if (response.code() == 200) {
                        delegate.getStatus(response.body());
                    } else {
                        delegate.getErrorMsg(AllMessages.wrongResponce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    delegate.getErrorMsg(AllMessages.wrongResponce);

                }

            }

            @Override
            public void onFailure(Call<ArrayList<StatusResponcePojo>> call, Throwable t) {
                // The throwable is only logged; the delegate always gets the fixed internetError
                // text.
                Log.i("onFailure", t.toString());
                delegate.getErrorMsg(AllMessages.internetError);
            }
        });
    }
}
