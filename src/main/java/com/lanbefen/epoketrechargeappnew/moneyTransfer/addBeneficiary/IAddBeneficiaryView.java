/*
 * Lists what the presenter needs from the add-beneficiary screen. Getters return the form's
 * current text, and the edit*Error methods flag one field. showPDialog and dismissPDialog control
 * the progress dialog. The remaining methods receive parsed reply objects or raw decrypted text.
 * The presenter never keeps copies of field values, so each request reads the view again.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.addBeneficiary;

import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.BankDetailsFromIFScPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.DefaultIFSCPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetBankNamesPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetSenderDetPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.SenderRegisterResPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.VerifiOTPResPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.verifyAccResponsePojo;

import java.util.ArrayList;

public interface IAddBeneficiaryView {

    void showPDialog();

    void dismissPDialog();

    void errorAlert(String errMessage);

    void successAlert(String massage);

    String beneficiaryName();

    String senderName();

    String accountNumber();

    String mobileNumber();

    String bankName();

    String IFSCCode();

    String accountType();

    void getBankDetails(ArrayList<BankDetailsFromIFScPojo> bankResponse);

    void ShowOtpDialog(SenderRegisterResPojo regResModel);

    void addBeneficieryResponse(SenderRegisterResPojo regResModel);

    void editIFSCError();

    void editBankNameError();

    void editAccNoError();

    void confirmDialog();

    void sendBankNamesResponse(ArrayList<GetBankNamesPojo> responce);

    void editBeneficiaryNameError();

    void getDefaulIFSCResponse(DefaultIFSCPojo defIfsc);

    /**
     * Separate from IFSCCode(): the presenter uses getIFSC() for the length checks in
     * verifyInitialAcc and the validate methods, and IFSCCode() for the bank lookup and the
     * add-beneficiary payloads.
     */
    String getIFSC();

    void verifyOtpResponse(VerifiOTPResPojo verifiOTPResModel);

    void getVerifyInitial(verifyAccResponsePojo list);

    /**
     * The presenter sends this int unchanged as the "IsVerify" value in both add requests.
     */
    int isVerify();

    void ePayBenefDetails(ArrayList<GetSenderDetPojo> epayBenef);

    void editSenderNameError();

    /**
     * Receives the reply text unparsed, so it must handle whatever format the server returns.
     */
    void manualOTPResponse(String decrypted);

    void manualVerifyOTPResponse(String decrypted);
}
