/*
 * Holds one record of twenty-seven String fields that Gson fills from JSON keys written in mixed
 * case styles. Matching is exact, so a key such as "status", "Ticket_id" or "service_id" here
 * would not fill a field whose annotation spells it differently. Numbers arrive as their literal
 * text, and any key that is absent leaves its field null.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchTransactionPojo {
    /**
     * Keys mix snake_case, PascalCase and capitals, and each annotation string must match the
     * payload exactly, while the Java field name itself can be renamed freely.
     */
    @SerializedName("recharge_id")
    @Expose
    private String rechargeId;
    /**
     * Kept as raw text; Gson does no date parsing on String fields.
     */
    @SerializedName("DTTime")
    @Expose
    private String dTTime;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * "DOC" and "DOCTime" are separate keys filling separate fields.
     */
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("DOCTime")
    @Expose
    private String dOCTime;
    @SerializedName("regid")
    @Expose
    private String regid;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    /**
     * "mobile_number" and "mobileno_vcno" are two distinct keys, so each getter reflects only its
     * own key.
     */
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("mobileno_vcno")
    @Expose
    private String mobilenoVcno;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    @SerializedName("op_bal")
    @Expose
    private String opBal;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("cl_bal")
    @Expose
    private String clBal;
    /**
     * Lowercase "status" here, unlike "STATUS" in the recharge classes.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("tx_id")
    @Expose
    private String txId;
    @SerializedName("Request_Id")
    @Expose
    private String requestId;
    @SerializedName("recharge_desc")
    @Expose
    private String rechargeDesc;
    @SerializedName("Service_Name")
    @Expose
    private String serviceName;
    /**
     * The key starts with a capital T, so a payload sending "ticket_id" leaves this null.
     */
    @SerializedName("Ticket_id")
    @Expose
    private String ticketId;
    /**
     * snake_case "service_id" here, not "serviceId".
     */
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("APIID")
    @Expose
    private String aPIID;
    /**
     * The PascalCase keys from here to IFSC are often absent in a given payload, so code that
     * displays them must guard against null.
     */
    @SerializedName("TransferType")
    @Expose
    private String transferType;
    @SerializedName("SenderName")
    @Expose
    private String senderName;
    @SerializedName("SenderNo")
    @Expose
    private String senderNo;
    @SerializedName("BeneficiaryID")
    @Expose
    private String beneficiaryID;
    @SerializedName("IFSC")
    @Expose
    private String iFSC;

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getDTTime() {
        return dTTime;
    }

    public void setDTTime(String dTTime) {
        this.dTTime = dTTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getRegid() {
        return regid;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobilenoVcno() {
        return mobilenoVcno;
    }

    public void setMobilenoVcno(String mobilenoVcno) {
        this.mobilenoVcno = mobilenoVcno;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOpBal() {
        return opBal;
    }

    public void setOpBal(String opBal) {
        this.opBal = opBal;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRechargeDesc() {
        return rechargeDesc;
    }

    public void setRechargeDesc(String rechargeDesc) {
        this.rechargeDesc = rechargeDesc;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Accessor order does not follow field order, and this has no effect on parsing because Gson
     * maps fields, not methods.
     */
    public String getSenderNo() {
        return senderNo;
    }

    public void setSenderNo(String senderNo) {
        this.senderNo = senderNo;
    }

    public String getIFSC() {
        return iFSC;
    }

    public void setIFSC(String iFSC) {
        this.iFSC = iFSC;
    }

    public String getBeneficiaryID() {
        return beneficiaryID;
    }

    public void setBeneficiaryID(String beneficiaryID) {
        this.beneficiaryID = beneficiaryID;
    }

    public String getAPIID() {
        return aPIID;
    }
    public void setAPIID(String aPIID) {
        this.aPIID = aPIID;
    }

    public String getSenderName() {
        return senderName;
    }
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getTransferType() {
        return transferType;
    }
    /**
     * Writes only the local field; nothing is sent back or re-serialized unless a caller passes
     * this object to Gson again.
     */
    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

}
