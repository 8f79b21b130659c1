/*
 * Declares two void methods: one receives a list of PaymodePojo objects, the other a string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.PaymodePojo;

import java.util.ArrayList;

public interface IGetPayMode {
    public void getPayModes(ArrayList<PaymodePojo> getPaymodePojo);

    public void getErrorMsg(String msg);
}
