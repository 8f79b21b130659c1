/*
 * Holds one notification as Gson reads it: MessageID, Message and DOC, each as a String that is
 * null when its key is missing.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowNotificationPojo {

    @SerializedName("MessageID")
    @Expose
    private String messageID;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * The uppercase key DOC fills dOC, which getDOC returns unchanged.
     */
    @SerializedName("DOC")
    @Expose
    private String dOC;

    public String getMessageID() {
        return messageID;
    }

    public String getMessage() {
        return message;
    }

    public String getDOC() {
        return dOC;
    }

}
