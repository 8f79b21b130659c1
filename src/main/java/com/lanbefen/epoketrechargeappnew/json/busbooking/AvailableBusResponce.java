/*
 * Holds one JSON search reply that Gson fills by matching each @SerializedName key to a private
 * field. The trips become AvailableTrip objects, while the status, provider count and message stay
 * as raw strings for the caller to read.
 */
package com.lanbefen.epoketrechargeappnew.json.busbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AvailableBusResponce {

    /**
     * The getter and setter pass this same list reference around without copying it, so a change
     * made through one is seen through the other. A reply without this key leaves the field null.
     */
    @SerializedName("AvailableTrips")
    @Expose
    private ArrayList<AvailableTrip> availableTrips;
    @SerializedName("ProvidersCount")
    @Expose
    private String providersCount;
    @SerializedName("ResponseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("Message")
    @Expose
    private String message;

    public ArrayList<AvailableTrip> getAvailableTrips() {
        return availableTrips;
    }

    public void setAvailableTrips(ArrayList<AvailableTrip> availableTrips) {
        this.availableTrips = availableTrips;
    }

    public String getProvidersCount() {
        return providersCount;
    }

    public void setProvidersCount(String providersCount) {
        this.providersCount = providersCount;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
