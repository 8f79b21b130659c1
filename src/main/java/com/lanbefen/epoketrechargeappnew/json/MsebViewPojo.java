/*
 * Holds an electricity bill lookup as Gson reads it. Seven keys, from Status through DOC, map to
 * String fields and stay null when absent, so numeric values such as Amount reach callers as text.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MsebViewPojo {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ConsumerNo")
    @Expose
    private String consumerNo;
    @SerializedName("ConsumerName")
    @Expose
    private String consumerName;
    @SerializedName("BillingUnit")
    @Expose
    private String billingUnit;
    /**
     * Amount is kept as the server's text, and a caller parses it before using it as a number.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("ProcessingCycle")
    @Expose
    private String processingCycle;
    /**
     * The uppercase key DOC fills dOC and is returned by getDOC.
     */
    @SerializedName("DOC")
    @Expose
    private String dOC;

    public String getStatus() {
        return status;
    }

    public String getConsumerNo() {
        return consumerNo;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getBillingUnit() {
        return billingUnit;
    }

    public String getAmount() {
        return amount;
    }

    public String getProcessingCycle() {
        return processingCycle;
    }

    public String getDOC() {
        return dOC;
    }

}
