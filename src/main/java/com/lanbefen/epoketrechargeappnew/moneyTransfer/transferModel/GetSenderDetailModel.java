/*
 * Runs two lookups over one Retrofit call field and one reply path. Each public method builds its
 * call, then enqueue attaches an EncryptedReply bound to a tag. The tag picks which
 * ISenderDetailsEpay method gets the still-encrypted body, while every error, whatever the tag,
 * goes to errorAlert. iSenderDetailsEpay must be set before either lookup is started.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;

import retrofit2.Call;

/**
 * Looks up a sender with its beneficiaries, or the last money transfers, and hands the encrypted
 * reply body to iSenderDetailsEpay.
 */
public class GetSenderDetailModel {
    public ISenderDetailsEpay iSenderDetailsEpay = null;
    /**
     * Holds only the latest call; each enqueue reads the call that its own method built just
     * before.
     */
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
        call.enqueue(new EncryptedReply() {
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
                iSenderDetailsEpay.errorAlert(message);
            }
        });
    }

    /**
     * The tag is captured as a final in enqueue's callback, so each reply reaches the lookup that
     * started it, e.g. "Last10MoneyTx" goes to Last10MoneyTxResponse even if call has since been
     * replaced.
     */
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
