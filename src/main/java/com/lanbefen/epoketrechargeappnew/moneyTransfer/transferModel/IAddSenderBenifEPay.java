/*
 * Callback pair that hands an implementer a raw response string on success or on failure.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

public interface IAddSenderBenifEPay {
    void sendBenefResponse(String response);

    void sendBenefFailResponse(String response);
}
