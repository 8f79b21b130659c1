/*
 * Holds one service row as Gson parses it. ServiceID, ServiceName and IsActive each map by exact,
 * case-sensitive name to a String that stays null when its key is absent.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveServicePojo {

    @SerializedName("ServiceID")
    @Expose
    private String serviceID;
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    /**
     * IsActive stays text, so callers compare strings, not booleans.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;

    public String getServiceID() {
        return serviceID;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getIsActive() {
        return isActive;
    }

}
