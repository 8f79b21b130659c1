/*
 * Describes one sender record with a single beneficiary's bank details, as Gson reads it from
 * JSON, each field bound to the key in its @SerializedName. Gson writes the fields directly and
 * does not call the setters, so the setters matter only to code that builds or edits a record
 * itself. Every field is a boxed type, so a key missing from the JSON yields null, and unboxing
 * it, for example into an int, throws NullPointerException.
 */
package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSenderDetPojo {

    /**
     * Integer fields take whole JSON numbers. A value such as 12.5, or non-numeric text, makes
     * Gson fail the whole parse with a JsonSyntaxException rather than skip the field.
     */
    @SerializedName("SenderID")
    @Expose
    private Integer senderID;
    @SerializedName("APIID")
    @Expose
    private Integer aPIID;
    @SerializedName("SenderName")
    @Expose
    private String senderName;
    @SerializedName("BeneficiaryID")
    @Expose
    private Integer beneficiaryID;
    @SerializedName("RegID")
    @Expose
    private Integer regID;
    /**
     * This is a Boolean, not a boolean, so a missing "IsVerified" key leaves null, which is
     * neither true nor false. Test it with Boolean.TRUE.equals(...) rather than by unboxing.
     */
    @SerializedName("IsVerified")
    @Expose
    private Boolean isVerified;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("FoundIn")
    @Expose
    private String foundIn;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    /**
     * The key here is "IFSCCode", while TransferReportPojo uses "IFSC". Renaming either annotation
     * changes only its own class's parsing.
     */
    @SerializedName("IFSCCode")
    @Expose
    private String iFSCCode;
    /**
     * As a String, the account number keeps its exact text and any length, which a numeric field
     * could not.
     */
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("BeneficiaryName")
    @Expose
    private String beneficiaryName;
    /**
     * Two separate limits are read, "Limit" and "PayWorldLimit". Both are Double, both are null
     * when absent, and nothing here relates one to the other.
     */
    @SerializedName("Limit")
    @Expose
    private Double limit;
    @SerializedName("BeneficiaryCode")
    @Expose
    private String beneficiaryCode;
    @SerializedName("PayWorldLimit")
    @Expose
    private Double payWorldLimit;


    /**
     * The getters and setters pass values through unchanged, with no defaulting or validation, so
     * a null from parsing reaches callers as null.
     */
    public Double getPayWorldLimit() {
        return payWorldLimit;
    }

    public void setPayWorldLimit(Double payWorldLimit) {
        this.payWorldLimit = payWorldLimit;
    }

    public Double getLimit() {
        return limit;
    }

    public void setLimit(Double limit) {
        this.limit = limit;
    }

    public String getFoundIn() {
        return foundIn;
    }

    public void setFoundIn(String foundIn) {
        this.foundIn = foundIn;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public void setIFSCCode(String iFSCCode) {
        this.iFSCCode = iFSCCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public Integer getBeneficiaryID() {
        return beneficiaryID;
    }

    public void setBeneficiaryID(Integer beneficiaryID) {
        this.beneficiaryID = beneficiaryID;
    }

    public Integer getSenderID() {
        return senderID;
    }

    public void setSenderID(Integer senderID) {
        this.senderID = senderID;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public void setBeneficiaryCode(String beneficiaryCode) {
        this.beneficiaryCode = beneficiaryCode;
    }
}
