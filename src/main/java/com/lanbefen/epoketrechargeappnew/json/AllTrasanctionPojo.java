/*
 * Holds one transaction row deserialised by Gson. Each @SerializedName string fixes the JSON key
 * that fills the field below it, and every value, amounts included, arrives as a String that
 * callers must parse themselves. Gson writes the private fields directly by reflection, so the
 * setters are only for code that builds or edits rows itself. @Expose matters only if the Gson
 * instance is built to exclude unannotated fields.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllTrasanctionPojo {
    /**
     * Keys are matched case-sensitively and mix styles ("Mobile_Number", "name", "TRANS_NO",
     * "op_bal"), so each annotation must match the server's spelling exactly, whatever the Java
     * field is called.
     */
    @SerializedName("Mobile_Number")
    @Expose
    private String mobileNumber;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The field is named Status with a capital letter. Only the annotation decides the key, so
     * renaming the field is harmless but changing the string breaks mapping.
     */
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("TRANS_NO")
    @Expose
    private String tRANSNO;
    @SerializedName("DOC_TYPE")
    @Expose
    private String dOCTYPE;
    /**
     * The balance and amount fields are Strings, so arithmetic on them needs parsing, and a
     * missing key leaves the field null.
     */
    @SerializedName("op_bal")
    @Expose
    private String opBal;
    @SerializedName("trans_amt")
    @Expose
    private String transAmt;
    @SerializedName("discount_amt")
    @Expose
    private String discountAmt;
    @SerializedName("cl_bal")
    @Expose
    private String clBal;
    @SerializedName("TDS")
    @Expose
    private String tDS;
    @SerializedName("add_less")
    @Expose
    private String addLess;
    @SerializedName("DeductAmt")
    @Expose
    private String deductAmt;
    @SerializedName("trans_desc")
    @Expose
    private String transDesc;
    @SerializedName("DOC")
    @Expose
    private String dOC;
    /**
     * The time comes under its own key, separate from "DOC", so screens that show both must read
     * both getters.
     */
    @SerializedName("DOCTime")
    @Expose
    private String dOCTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getTRANSNO() {
        return tRANSNO;
    }

    public void setTRANSNO(String tRANSNO) {
        this.tRANSNO = tRANSNO;
    }

    public String getDOCTYPE() {
        return dOCTYPE;
    }

    public void setDOCTYPE(String dOCTYPE) {
        this.dOCTYPE = dOCTYPE;
    }

    public String getOpBal() {
        return opBal;
    }

    public void setOpBal(String opBal) {
        this.opBal = opBal;
    }

    public String getTransAmt() {
        return transAmt;
    }

    public void setTransAmt(String transAmt) {
        this.transAmt = transAmt;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public String getClBal() {
        return clBal;
    }

    public void setClBal(String clBal) {
        this.clBal = clBal;
    }

    public String getTDS() {
        return tDS;
    }

    public void setTDS(String tDS) {
        this.tDS = tDS;
    }

    public String getAddLess() {
        return addLess;
    }

    public void setAddLess(String addLess) {
        this.addLess = addLess;
    }

    public String getDeductAmt() {
        return deductAmt;
    }

    public void setDeductAmt(String deductAmt) {
        this.deductAmt = deductAmt;
    }

    public String getTransDesc() {
        return transDesc;
    }

    public void setTransDesc(String transDesc) {
        this.transDesc = transDesc;
    }

    public String getDOC() {
        return dOC;
    }

    public void setDOC(String dOC) {
        this.dOC = dOC;
    }

    public String getDOCTime() {
        return dOCTime;
    }

    public void setDOCTime(String dOCTime) {
        this.dOCTime = dOCTime;
    }
}
