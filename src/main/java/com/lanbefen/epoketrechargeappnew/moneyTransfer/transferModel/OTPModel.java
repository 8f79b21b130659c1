/*
 * Runs four OTP requests over one call field and one reply path: each public method builds its
 * Retrofit call, and enqueue binds it to a tag. The beneficiary tags, ManualOTP and
 * VerifyManualOTP, reply to iotp; the refund tags, RefundOTP and VerifyRefundOTP, reply to
 * iotpRefund. Success keeps a separate method per tag, while failures and errors are merged per
 * receiver. The receiver for a tag must be set before its request is sent, since the switches call
 * it directly.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

import com.lanbefen.epoketrechargeappnew.json.WebserviceResponsePojo;

import retrofit2.Call;

/**
 * Sends and verifies OTPs: the beneficiary OTP (replies to iotp) and the refund OTP (replies to
 * iotpRefund). Each reply body stays encrypted for the receiver to decrypt.
 */
public class OTPModel {
    public IOTP iotp = null;
    public IOTPRefund iotpRefund = null;
    /**
     * Holds only the latest call; each enqueue reads the call its own method set just before.
     */
    Call<WebserviceResponsePojo> call;

    public void getManualOTP(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).manualOTPWebservice(request, keydata);
        enqueue("ManualOTP");
    }

    public void verifyManualOTP(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).verifyOTPManual(request, keydata);
        enqueue("VerifyManualOTP");
    }

    /**
     * resendOTP calls the refund-OTP endpoint, so its reply reaches iotpRefund.resendOTPResponse.
     */
    public void resendOTP(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).sendRefundOTP(request, keydata);
        enqueue("RefundOTP");
    }

    public void verifyRefundOTP(String request, String keydata) {
        call = IWebServices.retrofit.create(IWebServices.class).verifyOTPRefundApi(request, keydata);
        enqueue("VerifyRefundOTP");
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
                errorMsg(Tag, message);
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

    /**
     * Sending and verifying share one failure method per receiver, e.g. a rejected VerifyManualOTP
     * and a failed ManualOTP both reach iotp.getOTPFailResponse with the encrypted body.
     */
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

    /**
     * Errors carry text, not a body: the reply's status, AllMessages.wrongResponce or
     * AllMessages.internetError, as chosen by EncryptedReply.
     */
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
