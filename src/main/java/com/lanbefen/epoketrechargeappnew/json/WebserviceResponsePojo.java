package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every money-transfer reply: Status is "Success" or "Fail", Body the encrypted
 * Base64 text that the caller decrypts.
 */
public class WebserviceResponsePojo {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Body")
    @Expose
    private String body;

    public String getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}
