/*
 * Gson reads the reply's Amount key into a String, and getAmount returns null when the key was
 * absent.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BSNLBillViewPojo {

    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }

}
