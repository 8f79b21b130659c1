/*
 * Declares one void method that takes a single string message.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

public interface IServicesResponse {
    public void getServicesMessage(String msg);
}
