/*
 * Declares two void methods: one takes a list of GetBalancePojo objects, while getErrorMessage
 * takes no arguments.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.GetBalancePojo;

import java.util.ArrayList;

public interface ICheckBalance {
    public void getCurrentBalance(ArrayList<GetBalancePojo> balancePojolist);

    public void getErrorMessage();
}
