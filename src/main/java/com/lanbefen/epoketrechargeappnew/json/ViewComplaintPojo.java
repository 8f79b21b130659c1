/*
 * Holds one complaint row as Gson reads it. Twelve keys map to String fields, most of them
 * uppercase names such as SENDER or MOBILENO_VCNO, alongside mixed-case ones like ActionRemark and
 * RefundStatus. Gson matches each name exactly, so a key that differs only in case from the
 * server's leaves its field null.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewComplaintPojo {

    @SerializedName("SENDER")
    @Expose
    private String sENDER;
    /**
     * The underscored key MOBILENO_VCNO fills mOBILENOVCNO, and getMOBILENOVCNO returns it.
     */
    @SerializedName("MOBILENO_VCNO")
    @Expose
    private String mOBILENOVCNO;
    @SerializedName("OPERATOR_NAME")
    @Expose
    private String oPERATORNAME;
    @SerializedName("AMOUNT")
    @Expose
    private String aMOUNT;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    /**
     * DOR and RDOCTime are two separate keys, and either can be null on its own.
     */
    @SerializedName("DOR")
    @Expose
    private String dOR;
    @SerializedName("RDOCTime")
    @Expose
    private String rDOCTime;
    /**
     * DOC1 and DOCTime come as separate keys and are kept as unparsed text.
     */
    @SerializedName("DOC1")
    @Expose
    private String dOC1;
    @SerializedName("DOCTime")
    @Expose
    private String dOCTime;
    @SerializedName("REMARKS")
    @Expose
    private String rEMARKS;
    @SerializedName("ActionRemark")
    @Expose
    private String actionRemark;
    /**
     * RefundStatus is kept as text, so callers compare it as a string.
     */
    @SerializedName("RefundStatus")
    @Expose
    private String refundStatus;

    public String getSENDER() {
        return sENDER;
    }

    public String getMOBILENOVCNO() {
        return mOBILENOVCNO;
    }

    public String getOPERATORNAME() {
        return oPERATORNAME;
    }

    public String getAMOUNT() {
        return aMOUNT;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public String getDOR() {
        return dOR;
    }

    public String getRDOCTime() {
        return rDOCTime;
    }

    public String getDOC1() {
        return dOC1;
    }

    public String getDOCTime() {
        return dOCTime;
    }

    public String getREMARKS() {
        return rEMARKS;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

}
