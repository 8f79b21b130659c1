/*
 * Holds one row of the day report as Gson reads it. All seven keys, from TxId to DateTime, land in
 * String fields, so Amount and CurrentBalance stay text that a caller must parse before doing
 * arithmetic.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayReportPojo {

    @SerializedName("TxId")
    @Expose
    private String txId;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("Operator")
    @Expose
    private String operator;
    /**
     * Gson also accepts a JSON number for a String field and stores its text form.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("CurrentBalance")
    @Expose
    private String currentBalance;
    /**
     * DateTime is kept as the server's text, and no date parsing happens here.
     */
    @SerializedName("DateTime")
    @Expose
    private String dateTime;

    public String getTxId() {
        return txId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOperator() {
        return operator;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getDateTime() {
        return dateTime;
    }

}
