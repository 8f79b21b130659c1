/*
 * Declares two void methods, each taking a single string argument.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

public interface IGetBankName {
    public void getBankName(String msg);
    public void getErrorMsg(String msg);
}
