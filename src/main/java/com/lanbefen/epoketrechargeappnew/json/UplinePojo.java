/*
 * Gson reads the UplineId key into a String, and getUplineId returns null if the key is missing.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UplinePojo {

    @SerializedName("UplineId")
    @Expose
    private String uplineId;

    public String getUplineId() {
        return uplineId;
    }

}
