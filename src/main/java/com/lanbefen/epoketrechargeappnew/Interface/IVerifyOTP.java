/*
 * Declares four void methods, and only errorAlert takes an argument, a string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

public interface IVerifyOTP {
    public void OTPVerified();

    public void errorMsg();

    public void netWorkError();

    public void errorAlert(String msg);
}
