/*
 * Screen side of the ePay transfer flow. Its getters supply the sender, beneficiary and form
 * values that the presenter copies into the transfer request. Its callbacks show progress, alerts,
 * field errors and the server's results.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.moneyTransfer;

import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.CheckDefaultIFSCpojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.EPayTransferResponsePojo;

public interface IMoneyTransEpayView {
    void showPDialog();
    void dismissPDialog();
    void errorAlert(String msg);
    void successAlert(String msg);
    void internetError();
    String SenderMobNo();
    String BenifCode();
    String limit();
    String IFSCCode();
    String TransferType();
    String Amount();
    String AccountNumber();
    String BenifId();
    String BenifName();
    String BankName();
    String SenderId();
    void editAmountError();
    void transferTypeaerror();
    void confirmClick();
    /**
     * MoneyTransEpayPresenter calls this String form with the decrypted reply text; the pojo form
     * takes an already parsed reply.
     */
    void transferResponse(String response);
    void transferResponse(EPayTransferResponsePojo pojos);
    void ifscCodeError();
    /**
     * Receives the parsed default-IFSC lookup; the activity only checks whether its IFSCDefault
     * value equals Found.
     */
    void checkDefaluIFSCResponse(CheckDefaultIFSCpojo cpojo);
}
