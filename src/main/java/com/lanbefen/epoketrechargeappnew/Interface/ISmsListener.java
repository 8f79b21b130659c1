/*
 * Declares one void method that receives a single message text string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

public interface ISmsListener {
    public void messageReceived(String messageText);
}
