/*
 * Holds one bus city as Gson reads it. Id is an Integer that stays null when the key is absent,
 * and a non-numeric value makes the parse fail. Name is a String.
 */
package com.lanbefen.epoketrechargeappnew.json.busbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusCityPojo {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
