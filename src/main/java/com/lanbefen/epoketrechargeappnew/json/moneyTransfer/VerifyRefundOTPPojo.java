/*
 * Holds a reply of six boxed fields that Gson fills from the named keys. Absent keys give null,
 * and the accessors apply no defaults.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyRefundOTPPojo {

    @SerializedName("Message")
    @Expose
    private String message;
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
     * This flag is a Boolean, so a missing key gives null. Test it with Boolean.TRUE.equals rather
     * than by unboxing, which would throw NullPointerException.
     */
    @SerializedName("IsEpocketOTP")
    @Expose
    private Boolean isEpocketOTP;

    /**
     * Unlike VerifyRefundOTPFailPojo, this getter returns a null message as null, not as an empty
     * string, so callers need their own check.
     */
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

    public Boolean getIsEpocketOTP() {
        return isEpocketOTP;
    }

    public void setIsEpocketOTP(Boolean isEpocketOTP) {
        this.isEpocketOTP = isEpocketOTP;
    }

}
