/*
 * Reads the JSON key "Count" into the field Column1, so getColumn1 returns that count as an
 * unparsed String, or null when absent.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountPojo {
    @SerializedName("Count")
    @Expose
    private String Column1;

    /**
     *
     * @return
     * The Column1
     */
    public String getColumn1() {
        return Column1;
    }

    /**
     *
     * @param Column1
     * The Column1
     */
    public void setColumn1(String Column1) {
        this.Column1 = Column1;
    }

}
