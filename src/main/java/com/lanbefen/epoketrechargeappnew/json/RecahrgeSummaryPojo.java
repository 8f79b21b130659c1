/*
 * Holds one summary row that Gson parses from six keys, all kept as String, with missing keys left
 * null.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecahrgeSummaryPojo {
    /**
     * Counts arrive as text, so a JSON number 12 is stored as "12" and must be parsed before any
     * arithmetic.
     */
    @SerializedName("RechargeCount")
    @Expose
    private String rechargeCount;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Commission")
    @Expose
    private String commission;
    @SerializedName("ServiceType")
    @Expose
    private String serviceType;
    /**
     * The key is capitalised as "Status" and is matched case-sensitively.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("TDS")
    @Expose
    private String tDS;

    /**
     * gettDS and getTDS both return the tDS field, and settDS and setTDS both write it, so either
     * pair sees changes made through the other. Gson uses neither pair.
     */
    public String gettDS() {
        return tDS;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void settDS(String tDS) {
        this.tDS = tDS;
    }

    public String getRechargeCount() {
        return rechargeCount;
    }

    public void setRechargeCount(String rechargeCount) {
        this.rechargeCount = rechargeCount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getTDS() {
        return tDS;
    }

    public void setTDS(String tDS) {
        this.tDS = tDS;
    }
}
