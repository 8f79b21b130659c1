/*
 * Three ways to show a message string to the user, by severity.
 */
package com.lanbefen.epoketrechargeappnew.alert;

public interface IAlert {
    void successAlert(String msg);

    void errorAlert(String msg);

    void warningAlert(String msg);

}
