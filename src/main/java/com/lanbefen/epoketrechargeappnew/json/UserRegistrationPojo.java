/*
 * Holds a registration reply as Gson parses it: Status, UserName and Password, each a String that
 * is null when its key is absent.
 */
package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRegistrationPojo {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Filled only from the reply's Password key, so it is null when the server leaves the key out.
     */
    @SerializedName("Password")
    @Expose
    private String password;

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

}
