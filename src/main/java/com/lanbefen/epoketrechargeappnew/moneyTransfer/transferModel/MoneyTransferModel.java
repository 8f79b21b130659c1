package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransfer.IMoneyTransEpayPresenter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a money transfer and hands the encrypted reply body to the transfer presenter.
 */
public class MoneyTransferModel {
    LogWriter log = new LogWriter();
    public IMoneyTransEpayPresenter iMoneyTransEpayPresenter = null;
    Call<WebserviceResponsePojo> call;

    public void MoneyTransferWebservice(String request, String keydata, final String Tag) {
        switch (Tag) {
            case "TransferEPay":
                call = IWebServices.retrofit.create(IWebServices.class).TransferEPayapi(request, keydata);
                break;
        }

        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                dismissDialog(Tag);
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus().equalsIgnoreCase("Success") && !response.body().getBody().equals("")) {
                            log.i("onResponseBody", response.body().getBody());
                            sendSuccessResponse(response.body().getBody(), Tag);
                        } else if (response.body().getStatus().equalsIgnoreCase("Fail") && !response.body().getBody().equals("")) {
                            sendFailureResponse(response.body().getBody(), Tag);
                        } else {
                            errorMsg(Tag, response.body().getStatus());
                        }
                    } else {
                        errorMsg(Tag, AllMessages.wrongResponce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                dismissDialog(Tag);
                errorMsg(Tag, AllMessages.internetError);
            }
        });
    }

    private void sendSuccessResponse(String body, String tag) {
        switch (tag) {
            case "TransferEPay":
                iMoneyTransEpayPresenter.sendSuccessResponse(body);
                break;
        }
    }

    private void sendFailureResponse(String body, String tag) {
        switch (tag) {
            case "TransferEPay":
                iMoneyTransEpayPresenter.sendFailureResponse(body);
                break;
        }
    }

    private void errorMsg(String tag, String message) {
        switch (tag) {
            case "TransferEPay":
                iMoneyTransEpayPresenter.errorAlert(message);
                break;
        }
    }

    private void dismissDialog(String tag) {
        switch (tag) {
            case "TransferEPay":
                iMoneyTransEpayPresenter.dismissPDialog();
                break;
        }
    }
}
