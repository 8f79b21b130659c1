/*
 * Declares eight void methods: three pairs that each take a string (verify, update and delete,
 * each with a Fail variant), errorAlert with a string message, and dismissPDialog with no
 * arguments.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

public interface IDeleteVerifyAccount {
    public void verifyAccResponse(String response);
    public void verifyAccFailResponse(String response);
    public void updateVerifyResponse(String response);
    public void updateVerifyFailResponse(String response);
    public void deleteBenefResponse(String response);
    public void deleteBenefFailResponse(String response);
    public void errorAlert(String msg);
    public void dismissPDialog();
}
