/*
 * Gson fills the two fields from the reply's "ID" and "Name" keys; a key absent from the reply
 * leaves its field null.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank of the bank list.
 */
public class GetBankNamesPojo {

    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Name")
    @Expose
    private String name;

    public Integer getID() {
        return iD;
    }

    public String getName() {
        return name;
    }
}
