/*
 * Declares three void methods, each taking one string argument.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

public interface IVerifyInitialAcc {
    public void verifyAccResponse(String response);

    public void verifyAccFailResponse(String response);

    public void errorAlert(String msg);
}
