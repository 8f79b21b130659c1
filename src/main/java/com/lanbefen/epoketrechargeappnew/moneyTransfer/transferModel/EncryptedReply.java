package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * How the models written after SenderRegistrationModel and VerifyOTPModel read a money-transfer
 * reply: HTTP 200 with Status "Success" and a body goes to success, "Fail" with a body to fail,
 * any other status text to error; a non-200 reply gives AllMessages.wrongResponce and a failed
 * call AllMessages.internetError. Each body stays encrypted for its receiver to decrypt.
 */
abstract class EncryptedReply implements Callback<WebserviceResponsePojo> {
    LogWriter log = new LogWriter();

    abstract void success(String body);

    abstract void fail(String body);

    abstract void error(String message);

    /** Runs first, whatever the outcome: a model that shows a progress dialog closes it here. */
    void done() {
    }

    @Override
    public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
        done();
        try {
            if (response.code() == 200) {
                if (response.body().getStatus().equalsIgnoreCase("Success") && !response.body().getBody().equals("")) {
                    log.i("onResponseBody", response.body().getBody());
                    success(response.body().getBody());
                } else if (response.body().getStatus().equalsIgnoreCase("Fail") && !response.body().getBody().equals("")) {
                    fail(response.body().getBody());
                } else {
                    error(response.body().getStatus());
                }
            } else {
                error(AllMessages.wrongResponce);
            }
        } catch (Exception e) {
            e.printStackTrace();
            error(AllMessages.wrongResponce);
        }
    }

    @Override
    public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
        done();
        error(AllMessages.internetError);
    }
}
