package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;
import com.lanbefen.epoketrechargeappnew.logProcessing.LogWriter;
import com.lanbefen.epoketrechargeappnew.usercontent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends and verifies OTPs: the beneficiary OTP (replies to iotp) and the refund OTP (replies to
 * iotpRefund). Each reply body stays encrypted for the receiver to decrypt.
 */
public class OTPModel {
    LogWriter log = new LogWriter();
    public IOTP iotp = null;
    public IOTPRefund iotpRefund = null;
    Call<WebserviceResponsePojo> call;

    public void getManualOTP(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).manualOTPWebservice(request, keydata);
        enqueue("ManualOTP");
    }

    public void verifyManualOTP(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).verifyOTPManual(request, keydata);
        enqueue("VerifyManualOTP");
    }

    public void resendOTP(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).sendRefundOTP(request, keydata);
        enqueue("RefundOTP");
    }

    public void verifyRefundOTP(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).verifyOTPRefundApi(request, keydata);
        enqueue("VerifyRefundOTP");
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
                errorMsg(Tag, AllMessages.internetError);
            }
        });
    }

    private void sendSuccessResponse(String body, String tag) {
        switch (tag) {
            case "ManualOTP":
                iotp.getOTPResponse(body);
                break;
            case "VerifyManualOTP":
                iotp.getVerifyOTPResponse(body);
                break;
            case "RefundOTP":
                iotpRefund.resendOTPResponse(body);
                break;
            case "VerifyRefundOTP":
                iotpRefund.getVerifyOTPResponse(body);
                break;
        }
    }

    private void sendFailureResponse(String body, String tag) {
        switch (tag) {
            case "ManualOTP":
            case "VerifyManualOTP":
                iotp.getOTPFailResponse(body);
                break;
            case "RefundOTP":
            case "VerifyRefundOTP":
                iotpRefund.getOTPFailResponse(body);
                break;
        }
    }

    private void errorMsg(String tag, String message) {
        switch (tag) {
            case "ManualOTP":
            case "VerifyManualOTP":
                iotp.errorMsg(message);
                break;
            case "RefundOTP":
            case "VerifyRefundOTP":
                iotpRefund.errorMsg(message);
                break;
        }
    }
}
