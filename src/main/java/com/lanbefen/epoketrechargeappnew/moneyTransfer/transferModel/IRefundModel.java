/*
 * Callbacks reporting a refund reply as a raw success or failure string, or an alert message.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

public interface IRefundModel {
    void refundResponse(String response);

    void errorAlert(String message);

    void refundFailResponse(String response);
}
