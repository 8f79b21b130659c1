/*
 * Holds one row of a transfer report as Gson reads it, each field bound to the JSON key in its
 * annotation. Gson sets the fields directly, so a key missing from the row leaves its field null
 * and the setters play no part in parsing. The getters return fields unchanged, so callers that
 * format amounts or compare statuses must handle null themselves, for example before unboxing a
 * Double into a double.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferReportPojo {

    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("SenderName")
    @Expose
    private String senderName;
    /**
     * Amount and the balance fields are Double. Gson accepts a JSON number or a quoted numeric
     * string such as "150.5", but non-numeric text fails the parse.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("RegID")
    @Expose
    private Integer regID;
    @SerializedName("APIID")
    @Expose
    private Integer aPIID;
    @SerializedName("BeneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    /**
     * The key here is "IFSC", unlike "IFSCCode" in GetSenderDetPojo, so the two classes cannot
     * share one annotation value.
     */
    @SerializedName("IFSC")
    @Expose
    private String iFSC;
    /**
     * SenderNo is a String while SenderID is an Integer. The two keys are read independently, and
     * nothing checks that they agree.
     */
    @SerializedName("SenderNo")
    @Expose
    private String senderNo;
    @SerializedName("SenderID")
    @Expose
    private Integer senderID;
    @SerializedName("BeneficiaryCode")
    @Expose
    private String beneficiaryCode;
    @SerializedName("BeneficiaryID")
    @Expose
    private Integer beneficiaryID;
    @SerializedName("TransferType")
    @Expose
    private String transferType;
    @SerializedName("AgentTransId")
    @Expose
    private Integer agentTransId;
    @SerializedName("OperatorID")
    @Expose
    private Integer operatorID;
    /**
     * Status, PaymentStatus and TransferStatus are three independent String keys. No enum or check
     * limits their values, so comparisons must match the exact text and case in the JSON.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("InboxID")
    @Expose
    private Integer inboxID;
    /**
     * The row carries identifiers of different types: TransactionID and MoneyTransferID are
     * Strings, while MoneyTransID is an Integer. Each comes from its own key, so these similar
     * names must not be swapped.
     */
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("MoneyTransferID")
    @Expose
    private String moneyTransferID;
    @SerializedName("PaymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("TransferStatus")
    @Expose
    private String transferStatus;
    /**
     * APIOpenBal and APICloseBal come from keys separate from OpeningBal and ClosingBal. Neither
     * pair is computed here, and no closing value is derived from an opening value plus an amount.
     */
    @SerializedName("APIOpenBal")
    @Expose
    private Double aPIOpenBal;
    @SerializedName("APICloseBal")
    @Expose
    private Double aPICloseBal;
    @SerializedName("PaymentID")
    @Expose
    private Integer paymentID;
    @SerializedName("OpeningBal")
    @Expose
    private Double openingBal;
    @SerializedName("ClosingBal")
    @Expose
    private Double closingBal;
    /**
     * Date and Time stay raw Strings with no parsing, so their format is whatever the JSON holds.
     * Sorting them as text orders them by time only when the largest unit comes first at a fixed
     * width.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Time")
    @Expose
    private String time;
    /**
     * DeductAmt comes from a key separate from Amount, and no relation between the two is computed
     * here.
     */
    @SerializedName("DeductAmt")
    @Expose
    private Double deductAmt;
    /**
     * Refund is a Boolean. Gson accepts true, false, or their quoted text here, but a number under
     * "Refund" makes the whole row fail to parse.
     */
    @SerializedName("Refund")
    @Expose
    private Boolean refund;
    @SerializedName("MoneyTransID")
    @Expose
    private Integer moneyTransID;
    /**
     * One more Double limit, read from the same key name the other replies use, and null when
     * absent.
     */
    @SerializedName("Limit")
    @Expose
    private Double limit;
    /**
     * GST is a String, unlike the Double money fields, so it must be parsed before any arithmetic.
     * A JSON number here arrives as its text.
     */
    @SerializedName("GST")
    @Expose
    private String gST;

    /**
     * Read as an Integer, unlike the Boolean "Refund": a value such as 1 parses, but true or 1.5
     * makes Gson reject the row.
     */
    @SerializedName("OriginalRefund")
    @Expose
    private Integer originalRefund;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getRegID() {
        return regID;
    }

    public void setRegID(Integer regID) {
        this.regID = regID;
    }

    public Integer getAPIID() {
        return aPIID;
    }

    public void setAPIID(Integer aPIID) {
        this.aPIID = aPIID;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getIFSC() {
        return iFSC;
    }

    public void setIFSC(String iFSC) {
        this.iFSC = iFSC;
    }

    public String getSenderNo() {
        return senderNo;
    }

    public void setSenderNo(String senderNo) {
        this.senderNo = senderNo;
    }

    public Integer getSenderID() {
        return senderID;
    }

    public void setSenderID(Integer senderID) {
        this.senderID = senderID;
    }

    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public void setBeneficiaryCode(String beneficiaryCode) {
        this.beneficiaryCode = beneficiaryCode;
    }

    public Integer getBeneficiaryID() {
        return beneficiaryID;
    }

    public void setBeneficiaryID(Integer beneficiaryID) {
        this.beneficiaryID = beneficiaryID;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public Integer getAgentTransId() {
        return agentTransId;
    }

    public void setAgentTransId(Integer agentTransId) {
        this.agentTransId = agentTransId;
    }

    public Integer getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(Integer operatorID) {
        this.operatorID = operatorID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getInboxID() {
        return inboxID;
    }

    public void setInboxID(Integer inboxID) {
        this.inboxID = inboxID;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getMoneyTransferID() {
        return moneyTransferID;
    }

    public void setMoneyTransferID(String moneyTransferID) {
        this.moneyTransferID = moneyTransferID;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public Double getAPIOpenBal() {
        return aPIOpenBal;
    }

    public void setAPIOpenBal(Double aPIOpenBal) {
        this.aPIOpenBal = aPIOpenBal;
    }

    public Double getAPICloseBal() {
        return aPICloseBal;
    }

    public void setAPICloseBal(Double aPICloseBal) {
        this.aPICloseBal = aPICloseBal;
    }

    public Integer getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(Integer paymentID) {
        this.paymentID = paymentID;
    }

    public Double getOpeningBal() {
        return openingBal;
    }

    public void setOpeningBal(Double openingBal) {
        this.openingBal = openingBal;
    }

    public Double getClosingBal() {
        return closingBal;
    }

    public void setClosingBal(Double closingBal) {
        this.closingBal = closingBal;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Double getDeductAmt() {
        return deductAmt;
    }

    public void setDeductAmt(Double deductAmt) {
        this.deductAmt = deductAmt;
    }

    public Boolean getRefund() {
        return refund;
    }

    public void setRefund(Boolean refund) {
        this.refund = refund;
    }

    public Integer getMoneyTransID() {
        return moneyTransID;
    }

    public void setMoneyTransID(Integer moneyTransID) {
        this.moneyTransID = moneyTransID;
    }

    public Double getLimit() {
        return limit;
    }

    public void setLimit(Double limit) {
        this.limit = limit;
    }

    public String getGST() {
        return gST;
    }

    public void setGST(String gST) {
        this.gST = gST;
    }

    public Integer getOriginalRefund() {
        return originalRefund;
    }

    public void setOriginalRefund(Integer originalRefund) {
        this.originalRefund = originalRefund;
    }
}
