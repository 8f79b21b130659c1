/*
 * Holds a reply that Gson parses by key into boxed fields, so any absent key gives null, and the
 * getters return it unchanged with no default.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SenderRegisterResPojo {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * "ID", "SenderID" and "BeneficiaryID" are three separate keys. Each is an Integer, and a
     * fractional or non-numeric value under any of them fails the whole parse.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;

    @SerializedName("Limit")
    @Expose
    private Double limit;
    @SerializedName("SenderID")
    @Expose
    private Integer senderID;
    @SerializedName("BeneficiaryID")
    @Expose
    private Integer beneficiaryID;
    /**
     * RequestNumber is a String, so text or a JSON number both arrive as text, and no numeric
     * parsing or range check happens here.
     */
    @SerializedName("RequestNumber")
    @Expose
    private String requestNumber;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public Double getLimit() {
        return limit;
    }

    public void setLimit(Double limit) {
        this.limit = limit;
    }

    public Integer getSenderID() {
        return senderID;
    }

    public void setSenderID(Integer senderID) {
        this.senderID = senderID;
    }

    public Integer getBeneficiaryID() {
        return beneficiaryID;
    }

    public void setBeneficiaryID(Integer beneficiaryID) {
        this.beneficiaryID = beneficiaryID;
    }

    public String getRequestNumber() {
        return requestNumber;
    }

    public void setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
    }
}
