/*
 * Declares one void method that receives a list of UserRegistrationPojo objects, with no error
 * method.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.UserRegistrationPojo;

import java.util.ArrayList;

public interface IRegistration {
    public void getActivationMessage(ArrayList<UserRegistrationPojo> getUserRegistrationPojo);
}
