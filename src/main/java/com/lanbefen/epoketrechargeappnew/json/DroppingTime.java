package com.lanbefen.epoketrechargeappnew.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one dropping point. Only Landmark is typed as a String. Every other field is
 * Object and takes whatever JSON type the server sends.
 */
public class DroppingTime {

    /**
     * Gson fills an Object field by the JSON type it finds: a String for text, a Double for any
     * number, a map for an object, a list for an array, and null for null or a missing key. Check
     * the type before casting any of these getters' results.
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
    private Object pointId;
    @SerializedName("Landmark")
    @Expose
    private String landmark;
    @SerializedName("Location")
    @Expose
    private Object location;
    @SerializedName("Name")
    @Expose
    private Object name;
    @SerializedName("Time")
    @Expose
    private Object time;

    /**
     *
     * @return
     * The address
     */
    public Object getAddress() {
        return address;
    }

    /**
     *
     * @param address
     * The Address
     */
    public void setAddress(Object address) {
        this.address = address;
    }

    /**
     *
     * @return
     * The contactNumbers
     */
    public Object getContactNumbers() {
        return contactNumbers;
    }

    /**
     *
     * @param contactNumbers
     * The ContactNumbers
     */
    public void setContactNumbers(Object contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    /**
     *
     * @return
     * The contactPersons
     */
    public Object getContactPersons() {
        return contactPersons;
    }

    /**
     *
     * @param contactPersons
     * The ContactPersons
     */
    public void setContactPersons(Object contactPersons) {
        this.contactPersons = contactPersons;
    }

    /**
     *
     * @return
     * The pointId
     */
    public Object getPointId() {
        return pointId;
    }

    /**
     *
     * @param pointId
     * The PointId
     */
    public void setPointId(Object pointId) {
        this.pointId = pointId;
    }

    /**
     *
     * @return
     * The landmark
     */
    public String getLandmark() {
        return landmark;
    }

    /**
     *
     * @param landmark
     * The Landmark
     */
    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     *
     * @return
     * The location
     */
    public Object getLocation() {
        return location;
    }

    /**
     *
     * @param location
     * The Location
     */
    public void setLocation(Object location) {
        this.location = location;
    }

    /**
     *
     * @return
     * The name
     */
    public Object getName() {
        return name;
    }

    /**
     *
     * @param name
     * The Name
     */
    public void setName(Object name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The time
     */
    public Object getTime() {
        return time;
    }

    /**
     *
     * @param time
     * The Time
     */
    public void setTime(Object time) {
        this.time = time;
    }

}
