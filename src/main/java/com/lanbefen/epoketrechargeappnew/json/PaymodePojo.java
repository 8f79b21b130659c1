/*
 * Gson reads the Name key of one pay-mode entry into a String, which is null when absent.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymodePojo {

    @SerializedName("Name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

}
