/*
 * Gson fills each branch row from the keys BankName, BranchName, Address, City, State and IFSC.
 * Every field is a String that stays null when its key is missing, and the getters return the
 * values unchanged.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One branch row of the "BankBranchDetails" array.
 */
public class BankDetailsFromIFScPojo {

    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("State")
    @Expose
    private String state;
    /**
     * The key IFSC fills iFSC, and getIFSC returns it. The JSON name, not the field name, is what
     * Gson matches.
     */
    @SerializedName("IFSC")
    @Expose
    private String iFSC;

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getIFSC() {
        return iFSC;
    }
}
