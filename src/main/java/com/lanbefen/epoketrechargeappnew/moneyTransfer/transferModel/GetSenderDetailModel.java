package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up a sender with its beneficiaries, or the last money transfers, and hands the encrypted
 * reply body to iSenderDetailsEpay.
 */
public class GetSenderDetailModel {
    LogWriter log = new LogWriter();
    public ISenderDetailsEpay iSenderDetailsEpay = null;
    Call<WebserviceResponsePojo> call;

    public void SearchNoWebservice(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).SenderDetailsEPayWebservice(request, keydata);
        enqueue("SenderDetails");
    }

    public void Last10MoneyTxWebservice(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).Last10MoneyTxWebservice(request, keydata);
        enqueue("Last10MoneyTx");
    }

    private void enqueue(final String Tag) {
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus().equalsIgnoreCase("Success") && !response.body().getBody().equals("")) {
                            log.i("onResponseBody", response.body().getBody());
                            sendSuccessResponse(response.body().getBody(), Tag);
                        } else if (response.body().getStatus().equalsIgnoreCase("Fail") && !response.body().getBody().equals("")) {
                            sendFailureResponse(response.body().getBody(), Tag);
                        } else {
                            iSenderDetailsEpay.errorAlert(response.body().getStatus());
                        }
                    } else {
                        iSenderDetailsEpay.errorAlert(AllMessages.wrongResponce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                iSenderDetailsEpay.errorAlert(AllMessages.internetError);
            }
        });
    }

    private void sendSuccessResponse(String body, String tag) {
        switch (tag) {
            case "SenderDetails":
                iSenderDetailsEpay.senderDetailsResponse(body);
                break;
            case "Last10MoneyTx":
                iSenderDetailsEpay.Last10MoneyTxResponse(body);
                break;
        }
    }

    private void sendFailureResponse(String body, String tag) {
        switch (tag) {
            case "SenderDetails":
                iSenderDetailsEpay.senderDetailsFailResponse(body);
                break;
            case "Last10MoneyTx":
                iSenderDetailsEpay.Last10MoneyTxFailResponse(body);
                break;
        }
    }
}
