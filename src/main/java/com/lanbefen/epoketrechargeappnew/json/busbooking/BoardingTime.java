/*
 * Represents one boarding point inside a trip entry. Gson fills the point id, landmark, location
 * and time as strings and leaves the address, contact and name fields as untyped Objects. Each
 * accessor reads or writes one field with no checking.
 */
package com.lanbefen.epoketrechargeappnew.json.busbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoardingTime {

    /**
     * These Object fields take whatever JSON shape arrives: a string, a number, a map, a list or
     * null. Code that displays them must test the runtime type, because a plain cast to String
     * fails when the reply sends an array or object.
     */
    @SerializedName("Address")
    @Expose
    private Object address;
    @SerializedName("ContactNumbers")
    @Expose
    private Object contactNumbers;
    @SerializedName("ContactPersons")
    @Expose
    private Object contactPersons;
    @SerializedName("PointId")
    @Expose
    private String pointId;
    @SerializedName("Landmark")
    @Expose
    private String landmark;
    @SerializedName("Location")
    @Expose
    private String location;
    @SerializedName("Name")
    @Expose
    private Object name;
    @SerializedName("Time")
    @Expose
    private String time;

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getContactNumbers() {
        return contactNumbers;
    }

    public void setContactNumbers(Object contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    public Object getContactPersons() {
        return contactPersons;
    }

    public void setContactPersons(Object contactPersons) {
        this.contactPersons = contactPersons;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
