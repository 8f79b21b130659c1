/*
 * Maps one balance-transfer report row from JSON through Gson. Each @SerializedName string picks
 * the key for the private field below it, and every value is kept as a String. The accessors for
 * the first field come before the remaining fields are declared, but declaration order has no
 * effect on Gson mapping. The setters are not used by Gson, which writes fields by reflection.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceTransferReportPojo {

    /**
     * This field's key is "BalanceTransfer_ID". Its getter and setter sit directly below rather
     * than with the others.
     */
    @SerializedName("BalanceTransfer_ID")
    @Expose
    private String balanceTransferID;

    public String getBalanceTransferID() {
        return balanceTransferID;
    }

    public void setBalanceTransferID(String balanceTransferID) {
        this.balanceTransferID = balanceTransferID;
    }

    /**
     * Keys mix "Regid", "NAME", "BillNo" and "ISReverse", and Gson matches them case-sensitively,
     * so the strings must follow the server exactly.
     */
    @SerializedName("Regid")
    @Expose
    private String regid;
    @SerializedName("NAME")
    @Expose
    private String nAME;
    @SerializedName("Mobile_Number")
    @Expose
    private String mobileNumber;
    @SerializedName("OP_BAL")
    @Expose
    private String oPBAL;
    @SerializedName("TRANS_AMT")
    @Expose
    private String tRANSAMT;
    @SerializedName("TRANS_DESC")
    @Expose
    private String tRANSDESC;
    @SerializedName("CL_BAL")
    @Expose
    private String cLBAL;
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("TIME")
    @Expose
    private String tIME;
    @SerializedName("BillNo")
    @Expose
    private String billNo;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    /**
     * Kept as a String, not a boolean, so callers compare text. An absent key leaves it null.
     */
    @SerializedName("ISReverse")
    @Expose
    private String iSReverse;

    public String getRegid() {
        return regid;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    public String getNAME() {
        return nAME;
    }

    public void setNAME(String nAME) {
        this.nAME = nAME;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOPBAL() {
        return oPBAL;
    }

    public void setOPBAL(String oPBAL) {
        this.oPBAL = oPBAL;
    }

    public String getTRANSAMT() {
        return tRANSAMT;
    }

    public void setTRANSAMT(String tRANSAMT) {
        this.tRANSAMT = tRANSAMT;
    }

    public String getTRANSDESC() {
        return tRANSDESC;
    }

    public void setTRANSDESC(String tRANSDESC) {
        this.tRANSDESC = tRANSDESC;
    }

    public String getCLBAL() {
        return cLBAL;
    }

    public void setCLBAL(String cLBAL) {
        this.cLBAL = cLBAL;
    }

    public String getDOC() {
        return dOC;
    }

    public void setDOC(String dOC) {
        this.dOC = dOC;
    }

    public String getTIME() {
        return tIME;
    }

    public void setTIME(String tIME) {
        this.tIME = tIME;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getISReverse() {
        return iSReverse;
    }

    public void setISReverse(String iSReverse) {
        this.iSReverse = iSReverse;
    }

}
