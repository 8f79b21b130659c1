package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Refunds a money transfer and hands the encrypted reply body to iRefundModel.
 */
public class RefundModel {
    LogWriter log = new LogWriter();
    public IRefundModel iRefundModel = null;
    Call<WebserviceResponsePojo> call;

    public void RefundWebservice(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).Refundapi(request, keydata);

        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus().equalsIgnoreCase("Success") && !response.body().getBody().equals("")) {
                            log.i("onResponseBody", response.body().getBody());
                            iRefundModel.refundResponse(response.body().getBody());
                        } else if (response.body().getStatus().equalsIgnoreCase("Fail") && !response.body().getBody().equals("")) {
                            iRefundModel.refundFailResponse(response.body().getBody());
                        } else {
                            iRefundModel.errorAlert(response.body().getStatus());
                        }
                    } else {
                        iRefundModel.errorAlert(AllMessages.wrongResponce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                iRefundModel.errorAlert(AllMessages.internetError);
            }
        });
    }
}
