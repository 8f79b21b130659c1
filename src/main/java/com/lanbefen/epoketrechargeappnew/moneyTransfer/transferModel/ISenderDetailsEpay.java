/*
 * Callbacks delivering raw strings for two requests, sender details and recent money transactions,
 * each with success and failure variants, plus a shared error alert.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

public interface ISenderDetailsEpay {
    void senderDetailsResponse(String response);

    void senderDetailsFailResponse(String response);

    void Last10MoneyTxResponse(String response);

    void Last10MoneyTxFailResponse(String response);

    void errorAlert(String message);
}
