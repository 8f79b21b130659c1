/*
 * Lists what the add-beneficiary screen can ask of its presenter: requests that read and check the
 * form and start encrypted server calls, and callbacks that receive encrypted reply text.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.addBeneficiary;

public interface IAddBeneficiaryPresenter {
    void showPDialog();

    void dismissPDialog();

    void errorAlert(String errMessage);

    void successAlert(String massage);

    void bankDetailsResponse(String responce);

    void bankDetailsFailureResponse(String responce);

    //GetDefaultIFSC pass ID
    void getDefaultIFSCCode(Integer stateID);

    void getDefaultIFSCResponse(String responce);

    void getDefaultIFSCFailResponse(String responce);

    void getBankNames();

    void getBankNamesResponse(String responce);

    void getBankNamesFailResponse(String responce);

    void getBankDetailsFromIFSC();

    void addBenefResponse(String responce);

    void addBenefFailureResponse(String responce);

    void verifyInitialAcc();

    /**
     * Parameter order is otp, senderID, beneficiaryID, actionType. The implementation sends these
     * as Otp, SenderID, BeneficiaryID and Actiontype.
     */
    void verifyManualOTP(String otp, String senderID, String beneficiaryID, String actionType);

    void getManualOTP(String mobileNo, String beneficiaryId, String TxtVerify);

    void ePaySenderDetails(String s);

    void validateBeneficiary();

    /**
     * Has a side effect besides the boolean: on false it flags the account-number field.
     */
    boolean validation();

    void verifyOTP(String OTP, Integer beneficiaryID, Integer senderID, String actionType);

    void verifyOTPResponse(String responce);

    void verifyOTPFailureResponse(String responce);

    void validateSenderBeneficiary();
}
