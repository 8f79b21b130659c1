/*
 * Holds the login reply as Gson parses it: twelve String fields, from Status and UserType through
 * the identity numbers. Each is bound to its JSON key by exact, case-sensitive name and is null
 * when that key is absent. Status is the only field with a setter, so the object can be re-marked
 * after parsing while every other value stays as the server sent it.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDetailsPojo {

    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * UserType is kept as raw text, and any choice of screen made from it happens in the caller.
     */
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("RechargeID")
    @Expose
    private String rechargeID;
    @SerializedName("Regid")
    @Expose
    private String regid;
    /**
     * The parent's id and user type arrive as two separate keys, ParentID and ParentUserType, and
     * either one may be null alone.
     */
    @SerializedName("ParentID")
    @Expose
    private String parentID;
    @SerializedName("ParentUserType")
    @Expose
    private String parentUserType;
    @SerializedName("LoginUserID")
    @Expose
    private String loginUserID;
    @SerializedName("PanNumber")
    @Expose
    private String panNumber;
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;

    public String getStatus() {
        return status;
    }

    /**
     * Overwrites the parsed Status, so later calls to getStatus return this value, not the
     * server's.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getRechargeID() {
        return rechargeID;
    }

    public String getRegid() {
        return regid;
    }

    public String getParentID() {
        return parentID;
    }

    public String getParentUserType() {
        return parentUserType;
    }

    public String getLoginUserID() {
        return loginUserID;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

}
