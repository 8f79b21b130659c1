/*
 * Declares one void method that receives a list of UplinePojo objects.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.UplinePojo;

import java.util.ArrayList;

public interface IUplineId {
    public void getUplineId(ArrayList<UplinePojo> getUplinePojo);
}
