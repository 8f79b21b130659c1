/*
 * Holds one stock request as Gson parses it. Nine keys, from RequestId to DOCTime, map to String
 * fields that stay null when absent. Amount, DOC and DOCTime are all unparsed text.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewStockpojo {

    /**
     * The request id is stored as text even when the server sends a number, because Gson writes a
     * number's text into a String field.
     */
    @SerializedName("RequestId")
    @Expose
    private String requestId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * PayMode keeps the server's text for the payment mode.
     */
    @SerializedName("PayMode")
    @Expose
    private String payMode;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * DOC and DOCTime are two separate keys with their own getters.
     */
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("DOCTime")
    @Expose
    private String dOCTime;

    public String getRequestId() {
        return requestId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getStatus() {
        return status;
    }

    public String getDOC() {
        return dOC;
    }

    public String getDOCTime() {
        return dOCTime;
    }

}
