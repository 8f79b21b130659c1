/*
 * Enqueues one refund request whose EncryptedReply passes the encrypted body to refundResponse or
 * refundFailResponse and any error text to errorAlert. done is not overridden, so no dialog is
 * closed here; iRefundModel must be set before RefundWebservice.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;

import retrofit2.Call;

/**
 * Refunds a money transfer and hands the encrypted reply body to iRefundModel.
 */
public class RefundModel {
    public IRefundModel iRefundModel = null;
    Call<WebserviceResponsePojo> call;

    public void RefundWebservice(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).Refundapi(request, keydata);

        call.enqueue(new EncryptedReply() {
            @Override
            void success(String body) {
                iRefundModel.refundResponse(body);
            }

            @Override
            void fail(String body) {
                iRefundModel.refundFailResponse(body);
            }

            @Override
            void error(String message) {
                iRefundModel.errorAlert(message);
            }
        });
    }
}
