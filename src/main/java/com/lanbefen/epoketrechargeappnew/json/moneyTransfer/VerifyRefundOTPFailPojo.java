/*
 * Holds a reply that Gson parses into boxed fields keyed by their annotations, with absent keys
 * left null. Only the message is guarded: both its getter and setter turn null into an empty
 * string, while every other accessor passes values through unchanged.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyRefundOTPFailPojo {

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("ID")
    @Expose
    private Integer iD;

    /**
     * CurrentBalance is a String here, whereas EPayTransferResponsePojo reads the same key as
     * Object. A JSON number is kept as its text, so arithmetic needs an explicit parse.
     */
    @SerializedName("CurrentBalance")
    @Expose
    private String currentBalance;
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
     * TokenValue and RequestNumber have no length or format check. A missing key leaves null, not
     * the empty string used for the message.
     */
    @SerializedName("TokenValue")
    @Expose
    private String tokenValue;
    @SerializedName("RequestNumber")
    @Expose
    private String requestNumber;
    @SerializedName("IsEpocketOTP")
    @Expose
    private Boolean isEpocketOTP;
    @SerializedName("MoneyTransferId")
    @Expose
    private Integer moneyTransferId;

    /**
     * Gson fills the field by reflection and bypasses setMessage, so the field can still be null
     * after parsing. This getter is what turns that null into "" for callers.
     */
    public String getMessage() {
        return message==null? "" : message;
    }

    public void setMessage(String message) {
        // A null argument is stored as "", so once the setter has run, the field holds a non-null
        // value.
        this.message = message==null? "" : message;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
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

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public String getRequestNumber() {
        return requestNumber;
    }

    public void setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
    }

    public Boolean getIsEpocketOTP() {
        return isEpocketOTP;
    }

    public void setIsEpocketOTP(Boolean isEpocketOTP) {
        this.isEpocketOTP = isEpocketOTP;
    }

    public Integer getMoneyTransferId() {
        return moneyTransferId;
    }

    public void setMoneyTransferId(Integer moneyTransferId) {
        this.moneyTransferId = moneyTransferId;
    }
}
