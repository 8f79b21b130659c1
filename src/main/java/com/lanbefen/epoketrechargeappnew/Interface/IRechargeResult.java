/*
 * Declares one void method that takes a single string result.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

public interface IRechargeResult {
    public void getRechargeResult(String msg);
}
