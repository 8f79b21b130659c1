/*
 * Sends an OTP verification request and routes the asynchronous reply to an IePaySearchNoPresenter
 * by tag, with the same close-dialog, classify and forward steps as SenderRegistrationModel. Only
 * "VerifyOTPForEPay" has a case, mapping to verifyOtpResponse, verifyOtpResponseFail or
 * errorAlert. The presenter field must be set before the reply arrives.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.moneyTransfer.searchNumber.IePaySearchNoPresenter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOTPModel {
    LogWriter log=new LogWriter();
    public IePaySearchNoPresenter iePaySearchNoPresenter=null;
    Call<WebserviceResponsePojo> call;
    /**
     * Uses the lowercase verifyOTPWebservice, MoneyTransfer.asmx/VerifyOTP, not the login
     * service's VerifyOTPWebservice.
     */
    public void verifyOTP(String request, String keydata, final String Tag) {
        call = IWebServices.retrofit.create(IWebServices.class).verifyOTPWebservice(request,keydata);

        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                // Runs before the try, so the dialog closes whatever the reply holds, even one
                // that later throws.
                dismissDialog(Tag);
                log.i("re",""+response.code());

                try {
                    if (response.code()==200){
                        // equalsIgnoreCase lets "SUCCESS" match as well; a matching status with an
                        // empty body still drops to the else, and errorAlert then receives the
                        // status text itself.
                        if (response.body().getStatus().equalsIgnoreCase("Success")&& !response.body().getBody().equals("")){
                            log.i("onResponseBody",response.body().getBody());
                            sendSuccessResponse(response.body().getBody(),Tag);
                        }else if (response.body().getStatus().equalsIgnoreCase("Fail")&& !response.body().getBody().equals("")){
                            sendFailureResponse(response.body().getBody(),Tag);
                        }else {
                            errorMsg(Tag,response.body().getStatus());
                        }
                    }else {
                        errorMsg(Tag,AllMessages.wrongResponce);
                    }
                }catch (Exception e){
                    // Reached when, for example, the status or body is null, and reports
                    // wrongResponce instead of letting the callback crash.
                    e.printStackTrace();
                    errorMsg(Tag,AllMessages.wrongResponce);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                dismissDialog(Tag);
                internetErrorMsg(Tag);
            }
        });
    }

    /**
     * verifyOtpResponseFail receives the server's failure body unchanged, just as a success body
     * goes to verifyOtpResponse.
     */
    private void sendFailureResponse(String body, String tag) {
        switch (tag)
        {
            case "VerifyOTPForEPay":
                iePaySearchNoPresenter.verifyOtpResponseFail(body);
                break;
        }
    }

    private void sendSuccessResponse(String body, String tag) {
        switch (tag)
        {
            case "VerifyOTPForEPay":
                iePaySearchNoPresenter.verifyOtpResponse(body);
                break;
        }
    }

    private void internetErrorMsg(String tag) {
        switch (tag)
        {
            case "VerifyOTPForEPay":
                iePaySearchNoPresenter.errorAlert(AllMessages.internetError);
                break;
        }
    }

    private void errorMsg(String tag, String status) {
        switch (tag)
        {
            case "VerifyOTPForEPay":
                iePaySearchNoPresenter.errorAlert(status);
                break;
        }
    }


    private void dismissDialog(String tag) {
        switch (tag)
        {
            case "VerifyOTPForEPay":
                iePaySearchNoPresenter.dismissPDialog();
                break;
        }
    }
}
