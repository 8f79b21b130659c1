/*
 * Declares one void method that receives a list of DownlineListPojo objects.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.DownlineListPojo;

import java.util.ArrayList;

public interface IDownlineList {
    public void getDownlineList(ArrayList<DownlineListPojo> getDownlineListPojo);
}
