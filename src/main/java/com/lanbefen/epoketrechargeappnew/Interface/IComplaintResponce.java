/*
 * Declares a single void method that receives a list of StatusResponcePojo objects and returns
 * nothing.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;

import java.util.ArrayList;

public interface IComplaintResponce {
    public void getComplaintResponce(ArrayList<StatusResponcePojo> getStatusResponcePojo);
}
