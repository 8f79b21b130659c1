/*
 * Holds a balance response parsed by Gson. The numeric keys map to boxed types, so a missing or
 * null key leaves null rather than zero.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBalancePojo {
    @SerializedName("CURRENT_BALANCE")
    @Expose
    private Double cURRENTBALANCE;
    /**
     * Gson rejects a fractional value such as 500.5 in this Integer field with a
     * JsonSyntaxException, while 500, 500.0 or the string "500" all parse.
     */
    @SerializedName("MIN_BAL")
    @Expose
    private Integer mINBAL;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mOBILENUMBER;
    @SerializedName("UserType")
    @Expose
    private String userType;


    @SerializedName("CUR_TRANS_AMT")
    @Expose
    private Double cURTRANSAMT;

    /**
     * May return null, and unboxing that null into a double throws NullPointerException.
     */
    public Double getCURRENTBALANCE() {
        return cURRENTBALANCE;
    }

    public void setCURRENTBALANCE(Double cURRENTBALANCE) {
        this.cURRENTBALANCE = cURRENTBALANCE;
    }

    public Integer getMINBAL() {
        return mINBAL;
    }

    public void setMINBAL(Integer mINBAL) {
        this.mINBAL = mINBAL;
    }

    public String getMOBILENUMBER() {
        return mOBILENUMBER;
    }

    public void setMOBILENUMBER(String mOBILENUMBER) {
        this.mOBILENUMBER = mOBILENUMBER;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Double getCURTRANSAMT() {
        return cURTRANSAMT;
    }

    public void setCURTRANSAMT(Double cURTRANSAMT) {
        this.cURTRANSAMT = cURTRANSAMT;
    }

}
