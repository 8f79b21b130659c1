/*
 * Declares three void methods: getCount and getNotificationMsgCount both take CountPojo lists,
 * while errorResponse takes a string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.CountPojo;

import java.util.ArrayList;

public interface IGetCount {
    public void getCount(ArrayList<CountPojo> getCountPojo);

    public void getNotificationMsgCount(ArrayList<CountPojo> countPojolist);

    public void errorResponse(String msg);
}
