/*
 * Declares what the presenter may ask of the sender search screen: show or close a progress dialog
 * and alerts, read the typed mobile number and flag it as invalid, and start the search. It then
 * shows found sender details, a missing sender, transfer reports and OTP results. Parsed replies
 * arrive as lists or pojos, while manual OTP replies arrive as plain decrypted text.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.searchNumber;

import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.GetSenderDetPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.TransferReportPojo;
import com.lanbefen.epoketrechargeappnew.json.moneyTransfer.VerifiOTPResPojo;

import java.util.ArrayList;

public interface IePaySearchNoView {

    void showPDialog();

    void dismissPDialog();

    void errorAlert(String error);

    void senderExist(String mobile,Double amount);

    void senderNotExist();

    void detailsWithBenif(ArrayList<GetSenderDetPojo> senderDetPojos);

    void getTransferReport(ArrayList<TransferReportPojo> transferReportPojo);

    String mobileNumber();

    void editMobileNumberError();

    void SearchNumber();

    void verifyOtpResponse(VerifiOTPResPojo verifiOTPResPojo);

    void manualOTPResponse(String getOTPResPojo);

    void manualVerifyOTPResponse(String getVerifyResPojo);

}
