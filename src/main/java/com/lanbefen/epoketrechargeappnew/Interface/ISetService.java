/*
 * Declares two void methods: one takes a list of StatusResponcePojo objects, the other a string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;

import java.util.ArrayList;

public interface ISetService {
    public void setServiceResponse(ArrayList<StatusResponcePojo> statusResponcePojolist);

    public void getErrorMsg(String msg);
}
