/*
 * Declares four void methods: one takes a list of LoginDetailsPojo, two take separate string
 * messages, and OTPSuccessMsg takes no arguments at all.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.LoginDetailsPojo;

import java.util.ArrayList;

public interface ILoginUser {
    public void getLoginDetails(ArrayList<LoginDetailsPojo> getLoginDetailsPojo);

    public void getLoginErrorMessage(String msg);

    public void OTPSuccessMsg();

    public void updateVersionMsg(String msg);

}
