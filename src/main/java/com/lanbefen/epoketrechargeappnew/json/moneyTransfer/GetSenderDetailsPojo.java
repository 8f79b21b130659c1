/*
 * Maps a reply onto String fields through Gson, so each key, including "Beneficiary" and
 * "CardDetail", must hold a JSON string, number or boolean. An object or array under any of them
 * makes Gson throw instead of parsing, and missing keys leave null.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSenderDetailsPojo {

    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Response")
    @Expose
    private String response;
    @SerializedName("Beneficiary")
    @Expose
    private String beneficiary;
    @SerializedName("CardDetail")
    @Expose
    private String cardDetail;

    /**
     * "CardExists" is a String, not a Boolean, so any check must compare text. A JSON true arrives
     * as "true".
     */
    @SerializedName("CardExists")
    @Expose
    private String cardExists;

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCardDetail() {
        return cardDetail;
    }

    public void setCardDetail(String cardDetail) {
        this.cardDetail = cardDetail;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getCardExists() {
        return cardExists;
    }

    public void setCardExists(String cardExists) {
        this.cardExists = cardExists;
    }

}
