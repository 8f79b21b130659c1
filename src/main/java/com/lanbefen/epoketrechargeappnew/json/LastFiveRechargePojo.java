/*
 * Maps the same nineteen JSON keys as ElectricityBillReportPojo, but every field is String. Gson
 * stores numbers as their literal text and booleans as "true" or "false". Nested objects or arrays
 * under any key make parsing fail with a JsonSyntaxException instead of being kept. Absent keys
 * leave fields null.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastFiveRechargePojo {
    /**
     * The key is matched case-sensitively as DOCTime, and the value is kept as raw text with no
     * date parsing.
     */
    @SerializedName("DOCTime")
    @Expose
    private String DOCTime;
    @SerializedName("mobileno_vcno")
    @Expose
    private String mobilenoVcno;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("ticket_id")
    @Expose
    private String ticketId;
    @SerializedName("op_bal")
    @Expose
    private String opBal;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("cl_bal")
    @Expose
    private String clBal;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    /**
     * Held as String here while the report class holds the same key as Object, so operator_id 7
     * reads as "7" here and as 7.0 there.
     */
    @SerializedName("operator_id")
    @Expose
    private String operatorId;
    @SerializedName("tx_id")
    @Expose
    private String txId;
    @SerializedName("doc")
    @Expose
    private String doc;
    @SerializedName("recharge_id")
    @Expose
    private String rechargeId;
    /**
     * "Discount1" and "discount" are distinct keys filling separate fields, and either may be null
     * independently.
     */
    @SerializedName("Discount1")
    @Expose
    private String discount1;
    /**
     * "CL_BAL1" is matched in capitals and is a separate key from "cl_bal".
     */
    @SerializedName("CL_BAL1")
    @Expose
    private String cLBAL1;
    @SerializedName("serviceId")
    @Expose
    private String serviceId;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    @SerializedName("API_NAME")
    @Expose
    private String aPINAME;
    /**
     * Because the field is String, a nested object under THROUGH makes the whole record fail to
     * parse.
     */
    @SerializedName("THROUGH")
    @Expose
    private String tHROUGH;
    /**
     * "Recharge_id1" is matched with its capital R and is distinct from "recharge_id".
     */
    @SerializedName("Recharge_id1")
    @Expose
    private String rechargeId1;

    public String getDOCTime() {
        return DOCTime;
    }

    public void setDOCTime(String DOCTime) {
        this.DOCTime = DOCTime;
    }

    public String getMobilenoVcno() {
        return mobilenoVcno;
    }

    public void setMobilenoVcno(String mobilenoVcno) {
        this.mobilenoVcno = mobilenoVcno;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getOpBal() {
        return opBal;
    }

    public void setOpBal(String opBal) {
        this.opBal = opBal;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getClBal() {
        return clBal;
    }

    public void setClBal(String clBal) {
        this.clBal = clBal;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    /**
     * Returns text, so callers that need a number must parse it and handle null.
     */
    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getDiscount1() {
        return discount1;
    }

    public void setDiscount1(String discount1) {
        this.discount1 = discount1;
    }

    public String getCLBAL1() {
        return cLBAL1;
    }

    public void setCLBAL1(String cLBAL1) {
        this.cLBAL1 = cLBAL1;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getAPINAME() {
        return aPINAME;
    }

    public void setAPINAME(String aPINAME) {
        this.aPINAME = aPINAME;
    }

    /**
     * Returns the text exactly as parsed, or null when the key was absent or JSON null.
     */
    public String getTHROUGH() {
        return tHROUGH;
    }

    public void setTHROUGH(String tHROUGH) {
        this.tHROUGH = tHROUGH;
    }

    public String getRechargeId1() {
        return rechargeId1;
    }

    public void setRechargeId1(String rechargeId1) {
        this.rechargeId1 = rechargeId1;
    }

}
