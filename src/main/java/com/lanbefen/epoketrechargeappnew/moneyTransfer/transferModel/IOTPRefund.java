/*
 * Callbacks for a refund OTP exchange: resend, verify and failure responses as raw strings, plus
 * error text.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

public interface IOTPRefund {

    void resendOTPResponse(String response);

    void errorMsg(String error);

    void getOTPFailResponse(String response);

    void getVerifyOTPResponse(String response);
}
