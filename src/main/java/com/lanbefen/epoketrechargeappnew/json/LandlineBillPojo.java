/*
 * Holds a landline bill lookup as Gson reads it: status and description plus the subscriber's
 * name, account number, due amount and due date. All six are Strings that are null when their key
 * is missing.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LandlineBillPojo {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Desc")
    @Expose
    private String desc;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    /**
     * The amount stays text, so a caller must parse it before comparing or adding.
     */
    @SerializedName("DueAmount")
    @Expose
    private String dueAmount;
    /**
     * The date is stored exactly as sent, with no parsing or format check.
     */
    @SerializedName("DueDate")
    @Expose
    private String dueDate;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public String getDueDate() {
        return dueDate;
    }

}
