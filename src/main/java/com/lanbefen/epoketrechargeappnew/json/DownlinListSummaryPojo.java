/*
 * Holds the downline summary: DownlineCount and SumOfBalance are kept as Strings. A caller parsing
 * them as numbers gets null for any key the reply lacked.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownlinListSummaryPojo {

    @SerializedName("DownlineCount")
    @Expose
    private String downlineCount;
    @SerializedName("SumOfBalance")
    @Expose
    private String sumOfBalance;

    public String getDownlineCount() {
        return downlineCount;
    }

    public String getSumOfBalance() {
        return sumOfBalance;
    }

}
