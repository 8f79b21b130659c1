/*
 * Holds the reply to an account verification call as Gson parses it. Each field is filled from the
 * JSON key named in its SerializedName annotation, and a key missing from the reply leaves its
 * field null. The getters and setters only read and write these fields, with no checks or
 * conversion, so callers must handle nulls and the loose types themselves.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class verifyAccResponsePojo {

    /**
     * Fields typed Object take whatever JSON value arrives: Gson maps a string to String, a number
     * to Double, an object to a map, an array to a list and JSON null to null.
     */
    @SerializedName("AgentTransId")
    @Expose
    private Object agentTransId;
    /**
     * Response, BeneficiaryName and TransferStatus are typed String, so a JSON number here is read
     * as its text, while a JSON object or array makes parsing fail.
     */
    @SerializedName("Response")
    @Expose
    private String response;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Selected_transfertype")
    @Expose
    private Object selectedTransfertype;
    @SerializedName("FundTransno")
    @Expose
    private Object fundTransno;
    @SerializedName("PaymentId")
    @Expose
    private Object paymentId;
    @SerializedName("PaycTransId")
    @Expose
    private Object paycTransId;
    @SerializedName("TransDate")
    @Expose
    private Object transDate;
    /**
     * A numeric Amount such as 250 comes back as the Double 250.0, while a quoted "250" stays the
     * String "250", so callers must handle both.
     */
    @SerializedName("Amount")
    @Expose
    private Object amount;
    /**
     * BeneficiaryName and BenefName are separate keys kept in separate fields, and each is filled
     * only when the reply carries that exact key.
     */
    @SerializedName("BeneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("AccountNo")
    @Expose
    private Object accountNo;
    @SerializedName("AccountType")
    @Expose
    private Object accountType;
    /**
     * Gson goes by the annotation, so renaming this field or its getIFSC and setIFSC accessors
     * does not change the JSON key.
     */
    @SerializedName("IFSC")
    @Expose
    private Object iFSC;
    @SerializedName("BankName")
    @Expose
    private Object bankName;
    @SerializedName("PaymentStatus")
    @Expose
    private Object paymentStatus;
    @SerializedName("TransferStatus")
    @Expose
    private String transferStatus;
    @SerializedName("BankTransId")
    @Expose
    private Object bankTransId;
    @SerializedName("BeneficiaryCode")
    @Expose
    private Object beneficiaryCode;
    @SerializedName("CurrentBalance")
    @Expose
    private Object currentBalance;
    @SerializedName("BenefName")
    @Expose
    private Object benefName;
    /**
     * BeneficiaryID is the only Integer field: a JSON integer or a numeric string such as "15"
     * becomes 15, while a fractional or non-numeric value makes parsing throw.
     */
    @SerializedName("BeneficiaryID")
    @Expose
    private Integer beneficiaryID;

    /**
     * The stored reference is returned as it is, so Object results need an instanceof check before
     * casting, and null means the key was missing or JSON null.
     */
    public Object getAgentTransId() {
        return agentTransId;
    }

    public void setAgentTransId(Object agentTransId) {
        this.agentTransId = agentTransId;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public Object getSelectedTransfertype() {
        return selectedTransfertype;
    }

    public void setSelectedTransfertype(Object selectedTransfertype) {
        this.selectedTransfertype = selectedTransfertype;
    }

    public Object getFundTransno() {
        return fundTransno;
    }

    public void setFundTransno(Object fundTransno) {
        this.fundTransno = fundTransno;
    }

    public Object getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Object paymentId) {
        this.paymentId = paymentId;
    }

    public Object getPaycTransId() {
        return paycTransId;
    }

    public void setPaycTransId(Object paycTransId) {
        this.paycTransId = paycTransId;
    }

    public Object getTransDate() {
        return transDate;
    }

    public void setTransDate(Object transDate) {
        this.transDate = transDate;
    }

    public Object getAmount() {
        return amount;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public Object getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(Object accountNo) {
        this.accountNo = accountNo;
    }

    public Object getAccountType() {
        return accountType;
    }

    public void setAccountType(Object accountType) {
        this.accountType = accountType;
    }

    public Object getIFSC() {
        return iFSC;
    }

    public void setIFSC(Object iFSC) {
        this.iFSC = iFSC;
    }

    public Object getBankName() {
        return bankName;
    }

    public void setBankName(Object bankName) {
        this.bankName = bankName;
    }

    public Object getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Object paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public Object getBankTransId() {
        return bankTransId;
    }

    public void setBankTransId(Object bankTransId) {
        this.bankTransId = bankTransId;
    }

    public Object getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public void setBeneficiaryCode(Object beneficiaryCode) {
        this.beneficiaryCode = beneficiaryCode;
    }

    public Object getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Object currentBalance) {
        this.currentBalance = currentBalance;
    }

    public Object getBenefName() {
        return benefName;
    }

    public void setBenefName(Object benefName) {
        this.benefName = benefName;
    }

    public Integer getBeneficiaryID() {
        return beneficiaryID;
    }

    public void setBeneficiaryID(Integer beneficiaryID) {
        this.beneficiaryID = beneficiaryID;
    }

}
