package com.lanbefen.epoketrechargeappnew.json.moneyTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an OTP verification.
 */
public class VerifiOTPResPojo {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * "N" when the OTP was rejected.
     */
    @SerializedName("OtpVerify")
    @Expose
    private String otpVerify;

    public String getMessage() {
        return message;
    }

    public String getOtpVerify() {
        return otpVerify;
    }
}
