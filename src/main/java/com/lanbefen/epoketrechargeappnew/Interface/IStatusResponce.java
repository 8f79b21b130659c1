/*
 * Declares three void methods with different payloads, a StatusResponcePojo list, a
 * ForgetPasswordPojo list and a string, and an implementer must define all three.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.ForgetPasswordPojo;
import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;

import java.util.ArrayList;

public interface IStatusResponce {
    public void getStatus(ArrayList<StatusResponcePojo> getStatusResponcePojo);

    public void getForgetPassword(ArrayList<ForgetPasswordPojo> getForgetPasswordPojo);

    public void getErrorMsg(String msg);
}
