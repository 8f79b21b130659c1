/*
 * Carries one bank account's details as Gson parses them. Five String fields are each bound to a
 * JSON key by @SerializedName and read only through getters.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetailsPojo {

    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    /**
     * The JSON key IFSCCode, not the field name iFSCCode, decides what Gson fills, so renaming the
     * field leaves parsing unchanged.
     */
    @SerializedName("IFSCCode")
    @Expose
    private String iFSCCode;
    @SerializedName("AccountName")
    @Expose
    private String accountName;
    @SerializedName("BranchName")
    @Expose
    private String branchName;

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBranchName() {
        return branchName;
    }

}
