/*
 * Callback pair delivering a raw response string, split into success and failure.
 */
package com.lanbefen.epoketrechargeappnew.moneyTransfer.transferModel;

public interface IGeDefaultIFSC {
    void ifscResponse(String response);
    void ifscFailResponse(String response);
}
