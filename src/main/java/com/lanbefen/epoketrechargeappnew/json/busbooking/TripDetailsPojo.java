/*
 * Holds the reply for one trip's seat details. Gson turns the Seats array into a list of Seat
 * objects and keeps the trip id and provider as strings. Boarding and dropping times, the message
 * and the seat script stay as untyped Objects. ResponseStatus is an Integer here, whereas
 * AvailableBusResponce keeps it as a String.
 */
package com.lanbefen.epoketrechargeappnew.json.busbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripDetailsPojo {

    /**
     * Unlike in AvailableTrip, these times are not parsed into BoardingTime or DroppingTime. Gson
     * gives a list of maps for a JSON array, so a caller that wants typed points must convert
     * them.
     */
    @SerializedName("BoardingTimes")
    @Expose
    private Object boardingTimes;
    @SerializedName("DroppingTimes")
    @Expose
    private Object droppingTimes;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Provider")
    @Expose
    private String provider;
    /**
     * A null status throws NullPointerException when it is unboxed to compare as an int.
     */
    @SerializedName("ResponseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("Seats")
    @Expose
    private List<Seat> seats = null;
    @SerializedName("SeatsScript")
    @Expose
    private Object seatsScript;
    @SerializedName("TripId")
    @Expose
    private String tripId;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /**
     * Returns the same list the object holds, not a copy. Sorting or removing seats through it
     * changes this object's data.
     */
    public List<Seat> getSeats() {
        return seats;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }

    public Object getSeatsScript() {
        return seatsScript;
    }

    public void setSeatsScript(Object seatsScript) {
        this.seatsScript = seatsScript;
    }

    public Object getBoardingTimes() {
        return boardingTimes;
    }

    public void setBoardingTimes(Object boardingTimes) {
        this.boardingTimes = boardingTimes;
    }

    public Object getDroppingTimes() {
        return droppingTimes;
    }

    public void setDroppingTimes(Object droppingTimes) {
        this.droppingTimes = droppingTimes;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

}
