/*
 * Declares four void methods: two receive lists of ShowNotificationPojo and two receive strings,
 * so an implementer must define all four.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.ShowNotificationPojo;

import java.util.ArrayList;

public interface IShowNotification {
    public void getResponse(ArrayList<ShowNotificationPojo> getShowNotificationPojo);

    public void deleteError(String msg);

    public void getErrorMsg(String msg);

    public void getNotifications(ArrayList<ShowNotificationPojo> showNotificationPojolist);
}
