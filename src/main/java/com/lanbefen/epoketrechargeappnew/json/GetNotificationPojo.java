/*
 * Carries the single NotificationText value that Gson reads from a JSON object; the field stays
 * null when the key is absent.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNotificationPojo {
    @SerializedName("NotificationText")
    @Expose
    private String notificationText;

    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

}
