/*
 * Carries a transfer reply that Gson fills field by field from the named JSON keys. Any key
 * missing from the reply leaves its field null, so callers must check before unboxing.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EPayTransferResponsePojo {

    /**
     * The message text is read from the key "Response", unlike SenderRegisterResPojo and the OTP
     * replies, which read it from "Message".
     */
    @SerializedName("Response")
    @Expose
    private String message;

    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a number becomes a Double and a
     * string stays a String.
     */
    @SerializedName("CurrentBalance")
    @Expose
    private Object currentBalance;

    @SerializedName("ID")
    @Expose
    private Integer iD;

    @SerializedName("Limit")
    @Expose
    private Double limit;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Object currentBalance) {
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

}
