/*
 * Declares what the sender search screen can ask of its presenter: check and search the mobile
 * number, register a sender, request and check OTPs, and fetch recent transfers. It also holds the
 * entry points through which registration and OTP-check replies come back.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.searchNumber;

public interface IePaySearchNoPresenter {

    void dismissPDialog();

    void errorAlert(String error);

    void validate();

    void senderRegistration(String mbNumber,String name);

    void verifyOTP(String otp,String mobileNo,String txID,Integer beneficiaryId, Integer senderId, String urlName);

    void verifyOtpResponse(String response);

    void verifyOtpResponseFail(String response);

    void registrationResponseFail(String response);

    void registrationResponse(String response);

    void searchNumber();

    void getManualOTP(String mobi, String beneId, String urlName);

    void verifyManualOTP(String otp, String senderId, String beneId, String urlName);

    void getLast10MoneyTx();

}
