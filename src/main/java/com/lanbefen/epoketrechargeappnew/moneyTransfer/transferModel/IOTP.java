/*
 * Callbacks for an OTP exchange: raw success, failure and verify responses, plus error text.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

public interface IOTP {
    void getOTPResponse(String response);

    void errorMsg(String error);

    void getOTPFailResponse(String response);

    void getVerifyOTPResponse(String response);
}
