/*
 * Holds one member of the downline list as Gson parses it. Six JSON keys map to String fields,
 * with names matched exactly, including the mixed cases "Isactive" and "CURRENT_BALANCE". Only
 * IsBackupAPI can be changed after parsing.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownlineListPojo {

    @SerializedName("Regid")
    @Expose
    private String regid;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("CURRENT_BALANCE")
    @Expose
    private String cURRENTBALANCE;
    @SerializedName("Isactive")
    @Expose
    private String isactive;
    @SerializedName("IsBackupAPI")
    @Expose
    private String isBackupAPI;

    public String getRegid() {
        return regid;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getCURRENTBALANCE() {
        return cURRENTBALANCE;
    }

    public String getIsactive() {
        return isactive;
    }

    public String getIsBackupAPI() {
        return isBackupAPI;
    }

    /**
     * Replaces the parsed value, and getIsBackupAPI then returns the new text instead of what the
     * server sent.
     */
    public void setIsBackupAPI(String isBackupAPI) {
        this.isBackupAPI = isBackupAPI;
    }

}
