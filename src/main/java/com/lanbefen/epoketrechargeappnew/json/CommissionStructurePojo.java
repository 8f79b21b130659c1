/*
 * Holds one commission-structure row deserialised by Gson, with every value as a String. The
 * annotation strings, not the field names, decide which JSON keys are read. That is why
 * "OPERTOR_ID" and "COMMSION" must stay spelled as the server sends them. Three further fields are
 * declared after the first accessors, and Gson maps them the same way.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionStructurePojo {

    @SerializedName("OPERTOR_ID")
    @Expose
    private String oPERTORID;
    @SerializedName("SERVICE_NAME")
    @Expose
    private String sERVICENAME;
    @SerializedName("OPERATOR_NAME")
    @Expose
    private String oPERATORNAME;
    /**
     * The amount and commission fields are Strings, so any sum or comparison needs parsing, and a
     * missing key gives null.
     */
    @SerializedName("COMMSION")
    @Expose
    private String cOMMSION;
    @SerializedName("R_COMM_AMT")
    @Expose
    private String rCOMMAMT;
    @SerializedName("Dist_Comm_Amt")
    @Expose
    private String distCommAmt;
    @SerializedName("Total_Comm")
    @Expose
    private String totalComm;

    public String getOPERTORID() {
        return oPERTORID;
    }

    public void setOPERTORID(String oPERTORID) {
        this.oPERTORID = oPERTORID;
    }

    public String getSERVICENAME() {
        return sERVICENAME;
    }

    public void setSERVICENAME(String sERVICENAME) {
        this.sERVICENAME = sERVICENAME;
    }

    public String getOPERATORNAME() {
        return oPERATORNAME;
    }

    public void setOPERATORNAME(String oPERATORNAME) {
        this.oPERATORNAME = oPERATORNAME;
    }

    public String getCOMMSION() {
        return cOMMSION;
    }

    public void setCOMMSION(String cOMMSION) {
        this.cOMMSION = cOMMSION;
    }

    public String getRCOMMAMT() {
        return rCOMMAMT;
    }

    public void setRCOMMAMT(String rCOMMAMT) {
        this.rCOMMAMT = rCOMMAMT;
    }

    public String getDistCommAmt() {
        return distCommAmt;
    }

    public void setDistCommAmt(String distCommAmt) {
        this.distCommAmt = distCommAmt;
    }

    public String getTotalComm() {
        return totalComm;
    }

    public void setTotalComm(String totalComm) {
        this.totalComm = totalComm;
    }

    /**
     * These fields are declared below the earlier accessors. Field position in the class does not
     * affect which key fills them.
     */
    @SerializedName("commissionType")
    @Expose
    private String commissionType;

    @SerializedName("IsDiffe")
    @Expose
    private String isDiffe;

    /**
     * IsActive is a String, so checks on it are text comparisons.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public String getIsDiffe() {
        return isDiffe;
    }

    public void setIsDiffe(String isDiffe) {
        this.isDiffe = isDiffe;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
