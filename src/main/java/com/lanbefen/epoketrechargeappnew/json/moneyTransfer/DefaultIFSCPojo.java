/*
 * Gson reads the IFSC key into ifsc, and getIfsc returns null when the reply has no such key.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The default IFSC of a bank.
 */
public class DefaultIFSCPojo {

    @SerializedName("IFSC")
    @Expose
    private String ifsc;

    public String getIfsc() {
        return ifsc;
    }
}
