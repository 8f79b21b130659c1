/*
 * Holds the single value Gson reads from the JSON key "IFSCDefault"; the field stays null when the
 * key is absent.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckDefaultIFSCpojo {

    @SerializedName("IFSCDefault")
    @Expose
    private String iFSCDefault;

    public String getIFSCDefault() {
        return iFSCDefault;
    }

    public void setIFSCDefault(String iFSCDefault) {
        this.iFSCDefault = iFSCDefault;
    }

}
