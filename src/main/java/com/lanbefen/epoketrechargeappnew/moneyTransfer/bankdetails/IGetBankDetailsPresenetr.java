package com.lanbefen.epoketrechargeappnew.moneyTransfer.bankdetails;

/**
 * getDetails sends a bank-name lookup, and the other two methods receive its encrypted replies.
 */
public interface IGetBankDetailsPresenetr {
    void getDetails(String searchBankName);
    void bankDetailsFailureResponse(String response);
    void bankDetailsResponse(String encryptedString);
}
