/*
 * Declares two void methods: one receives a list of ActiveServicePojo objects, the other a message
 * string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.ActiveServicePojo;

import java.util.ArrayList;

public interface IActiveServices {
    public void getServiceResponse(ArrayList<ActiveServicePojo> getActiveServices);

    public void getErrorMsg(String msg);
}
