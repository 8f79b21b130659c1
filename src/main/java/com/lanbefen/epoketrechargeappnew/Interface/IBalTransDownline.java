/*
 * Declares one void method that receives a list of BalTransDownlinePojo objects, with no separate
 * error method.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.BalTransDownlinePojo;

import java.util.ArrayList;

public interface IBalTransDownline {
    public void getBalTransDownlineList(ArrayList<BalTransDownlinePojo> getBalTransDownlinePojo);
}
