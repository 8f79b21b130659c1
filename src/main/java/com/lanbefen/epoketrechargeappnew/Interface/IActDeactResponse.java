/*
 * Declares two void methods, each taking one string: a response and a message.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

public interface IActDeactResponse {
    public void getResponse(String response);

    public void getErrorMsg(String msg);
}
