/*
 * Holds one JSON record in nineteen fields that Gson fills by reflection. Gson matches each
 * @SerializedName key exactly and case-sensitively, and it writes the fields directly without
 * calling the setters. A key that is absent from the JSON leaves its field null. Fourteen fields
 * are String and five are Object, so those five keep whatever JSON type arrives rather than being
 * turned into text.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectricityBillReportPojo {
    @SerializedName("DOCTime")
    @Expose
    private String DOCTime;
    @SerializedName("mobileno_vcno")
    @Expose
    private String mobilenoVcno;
    /**
     * Gson's String adapter also accepts a JSON number and keeps its literal text, so 150 arrives
     * as "150". Callers must parse it themselves and handle null or non-numeric text.
     */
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
    /**
     * The key is matched in capitals, so a payload that sends lowercase "status" leaves this field
     * null.
     */
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    /**
     * Because the field is typed Object, Gson's default mapping applies: a JSON string stays a
     * String, any number becomes a Double (7 becomes 7.0), true or false becomes a Boolean, and
     * null stays null.
     */
    @SerializedName("operator_id")
    @Expose
    private Object operatorId;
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
     * "Discount1" is a separate key from "discount", and it gets the same Object mapping as
     * operatorId.
     */
    @SerializedName("Discount1")
    @Expose
    private Object discount1;
    @SerializedName("CL_BAL1")
    @Expose
    private Object cLBAL1;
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
     * Typed Object like operatorId, so a nested JSON object or array here becomes a map or list
     * instead of failing to parse.
     */
    @SerializedName("THROUGH")
    @Expose
    private Object tHROUGH;
    @SerializedName("Recharge_id1")
    @Expose
    private Object rechargeId1;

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
     * Returns the raw parsed value. Check its runtime type before casting, because a number read
     * here prints as "7.0" rather than "7".
     */
    public Object getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Object operatorId) {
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

    public Object getDiscount1() {
        return discount1;
    }

    public void setDiscount1(Object discount1) {
        this.discount1 = discount1;
    }

    public Object getCLBAL1() {
        return cLBAL1;
    }

    public void setCLBAL1(Object cLBAL1) {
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

    public Object getTHROUGH() {
        return tHROUGH;
    }

    public void setTHROUGH(Object tHROUGH) {
        this.tHROUGH = tHROUGH;
    }

    public Object getRechargeId1() {
        return rechargeId1;
    }

    public void setRechargeId1(Object rechargeId1) {
        this.rechargeId1 = rechargeId1;
    }
}
