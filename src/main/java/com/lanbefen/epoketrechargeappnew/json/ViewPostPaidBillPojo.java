/*
 * Gson reads CustomerNumber and Amount from a postpaid bill reply into Strings. Either is null
 * when its key is missing, and Amount needs parsing before arithmetic.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewPostPaidBillPojo {

    @SerializedName("CustomerNumber")
    @Expose
    private String customerNumber;
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getAmount() {
        return amount;
    }

}
