package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;

import retrofit2.Call;

/**
 * Asks whether an IFSC is a bank's default one and hands the encrypted reply body to
 * iGeDefaultIFSC. Every other outcome goes to ifscFailResponse, which closes the dialog.
 */
public class CheckDefaultIFSCModel {
    public IGeDefaultIFSC iGeDefaultIFSC = null;
    Call<WebserviceResponsePojo> call;

    public void checkDefaultIFSC(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).checkForDefaultIFSC(request, keydata);

        call.enqueue(new EncryptedReply() {
            @Override
            void success(String body) {
                iGeDefaultIFSC.ifscResponse(body);
            }

            @Override
            void fail(String body) {
                iGeDefaultIFSC.ifscFailResponse(body);
            }

            @Override
            void error(String message) {
                iGeDefaultIFSC.ifscFailResponse(message);
            }
        });
    }
}
