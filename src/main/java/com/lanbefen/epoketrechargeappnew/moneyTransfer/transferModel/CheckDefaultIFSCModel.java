package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks whether an IFSC is a bank's default one and hands the encrypted reply body to
 * iGeDefaultIFSC. Every other outcome goes to ifscFailResponse, which closes the dialog.
 */
public class CheckDefaultIFSCModel {
    LogWriter log = new LogWriter();
    public IGeDefaultIFSC iGeDefaultIFSC = null;
    Call<WebserviceResponsePojo> call;

    public void checkDefaultIFSC(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).checkForDefaultIFSC(request, keydata);

        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus().equalsIgnoreCase("Success") && !response.body().getBody().equals("")) {
                            log.i("onResponseBody", response.body().getBody());
                            iGeDefaultIFSC.ifscResponse(response.body().getBody());
                        } else if (response.body().getStatus().equalsIgnoreCase("Fail") && !response.body().getBody().equals("")) {
                            iGeDefaultIFSC.ifscFailResponse(response.body().getBody());
                        } else {
                            iGeDefaultIFSC.ifscFailResponse(response.body().getStatus());
                        }
                    } else {
                        iGeDefaultIFSC.ifscFailResponse(AllMessages.wrongResponce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                iGeDefaultIFSC.ifscFailResponse(AllMessages.internetError);
            }
        });
    }
}
