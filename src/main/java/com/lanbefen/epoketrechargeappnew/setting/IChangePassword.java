/*
 * Lets ChangepasswordModel report OTP verification outcomes back to its caller.
 */
package com.lanbefen.epoketrechargeappnew.setting;

import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;

import java.util.ArrayList;

public interface IChangePassword {

    void sendSuccessResponse(ArrayList<StatusResponcePojo> pojo);

    void errorAlert(String message);
}
