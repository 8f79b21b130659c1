/*
 * Gson fills one downline entry from the keys Regid and Name, matched exactly with that case.
 * Either getter returns null when its key is missing.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalTransDownlinePojo {

    @SerializedName("Regid")
    @Expose
    private String regid;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getRegid() {
        return regid;
    }

    public String getName() {
        return name;
    }

}
