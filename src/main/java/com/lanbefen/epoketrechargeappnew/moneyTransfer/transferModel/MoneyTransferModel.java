/*
 * Sends one transfer request and routes the reply by tag to IMoneyTransEpayPresenter. done closes
 * the presenter's dialog first; then the body goes to its success or failure method, or the
 * message to errorAlert. MoneyTransferWebservice and the four routing methods each switch on the
 * same tag, so a new transfer kind needs a case in all five.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransfer.IMoneyTransEpayPresenter;

import retrofit2.Call;

/**
 * Sends a money transfer and hands the encrypted reply body to the transfer presenter.
 */
public class MoneyTransferModel {
    public IMoneyTransEpayPresenter iMoneyTransEpayPresenter = null;
    Call<WebserviceResponsePojo> call;

    public void MoneyTransferWebservice(String request, String keydata, final String Tag) {
        // Only the tag "TransferEPay" builds a call here, and it is the one tag the routing
        // switches below handle.
        switch (Tag) {
            case "TransferEPay":
                call = IWebServices.retrofit.create(IWebServices.class).TransferEPayapi(request, keydata);
                break;
        }

        call.enqueue(new EncryptedReply() {
            @Override
            void done() {
                dismissDialog(Tag);
            }

            @Override
            void success(String body) {
                sendSuccessResponse(body, Tag);
            }

            @Override
            void fail(String body) {
                sendFailureResponse(body, Tag);
            }

            @Override
            void error(String message) {
                errorMsg(Tag, message);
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
