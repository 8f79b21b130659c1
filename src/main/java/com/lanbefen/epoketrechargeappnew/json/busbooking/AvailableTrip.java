/*
 * Maps one trip entry of the search reply onto fields that Gson fills by JSON key: fares, times,
 * seat counts and operator data. Boarding points nest as BoardingTime objects and drop points as
 * DroppingTime objects from another package. Every other field is a plain value, and its getter
 * and setter read and write it directly with no checks or conversion.
 */
package com.lanbefen.epoketrechargeappnew.json.busbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanbefen.epoketrechargeappnew.json.DroppingTime;

import java.util.ArrayList;
import java.util.List;

public class AvailableTrip {

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a String, a Double for
     * any number, a map for an object, a list for an array, or null. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("AffiliateId")
    @Expose
    private Object affiliateId;
    @SerializedName("ArrivalTime")
    @Expose
    private String arrivalTime;
    /**
     * Kept as the raw JSON string. A caller that needs a count must parse it and handle null or
     * non-numeric text itself.
     */
    @SerializedName("AvailableSeats")
    @Expose
    private String availableSeats;
    /**
     * The explicit null matches the default. When the key is missing Gson leaves this null; when
     * the key is present it becomes a new ArrayList of BoardingTime.
     */
    @SerializedName("BoardingTimes")
    @Expose
    private ArrayList<BoardingTime> boardingTimes = null;
    @SerializedName("BusType")
    @Expose
    private String busType;
    @SerializedName("CancellationPolicy")
    @Expose
    private String cancellationPolicy;
    /**
     * Integer rather than int, so a missing or null key stays null, and unboxing that into an int
     * throws NullPointerException. A JSON value with a fractional part, such as 1.5, makes Gson
     * fail the whole parse.
     */
    @SerializedName("ConvenienceFee")
    @Expose
    private Integer convenienceFee;
    @SerializedName("DepartureTime")
    @Expose
    private String departureTime;
    @SerializedName("DestinationId")
    @Expose
    private String destinationId;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("Duration")
    @Expose
    private String duration;
    /**
     * Declared as List, unlike boardingTimes, so Gson builds its default ArrayList for it when the
     * key is present.
     */
    @SerializedName("DroppingTimes")
    @Expose
    private List<DroppingTime> droppingTimes = null;
    /**
     * Fares and NetFares are both kept as the strings received. No arithmetic is done on them
     * here, so any total must be parsed and worked out by the caller.
     */
    @SerializedName("Fares")
    @Expose
    private String fares;
    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Only this key starts in lower case. Gson matches names case-sensitively, so changing its
     * case would stop the field from being filled.
     */
    @SerializedName("idProofRequired")
    @Expose
    private Boolean idProofRequired;
    @SerializedName("InventoryType")
    @Expose
    private Object inventoryType;
    /**
     * Boolean wrapper that holds true, false, or null when the key is absent. Writing if
     * (getIsRtc()) unboxes the value and throws on null.
     */
    @SerializedName("IsRtc")
    @Expose
    private Boolean isRtc;
    @SerializedName("Journeydate")
    @Expose
    private String journeydate;
    @SerializedName("Mticket")
    @Expose
    private String mticket;
    @SerializedName("NetFares")
    @Expose
    private String netFares;
    @SerializedName("OperatorId")
    @Expose
    private String operatorId;
    @SerializedName("OperatorServiceCharge")
    @Expose
    private String operatorServiceCharge;
    /**
     * A string rather than a Boolean, so callers compare text instead of testing a flag.
     */
    @SerializedName("PartialCancellationAllowed")
    @Expose
    private String partialCancellationAllowed;
    @SerializedName("Provider")
    @Expose
    private String provider;
    /**
     * An Integer code as received; nothing in this class interprets its values.
     */
    @SerializedName("SeatType")
    @Expose
    private Integer seatType;
    @SerializedName("ServiceTax")
    @Expose
    private String serviceTax;
    @SerializedName("SourceId")
    @Expose
    private String sourceId;
    @SerializedName("Travels")
    @Expose
    private String travels;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(String availableSeats) {
        this.availableSeats = availableSeats;
    }

    public Boolean getIsRtc() {
        return isRtc;
    }

    public void setIsRtc(Boolean isRtc) {
        this.isRtc = isRtc;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    /**
     * Returns the stored ArrayList as the wider List type, while the setter still takes an
     * ArrayList. A caller holding only a List cannot pass it back without copying it into an
     * ArrayList.
     */
    public List<BoardingTime> getBoardingTimes() {
        return boardingTimes;
    }

    public void setBoardingTimes(ArrayList<BoardingTime> boardingTimes) {
        this.boardingTimes = boardingTimes;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public Boolean getIdProofRequired() {
        return idProofRequired;
    }

    public void setIdProofRequired(Boolean idProofRequired) {
        this.idProofRequired = idProofRequired;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<DroppingTime> getDroppingTimes() {
        return droppingTimes;
    }

    public void setDroppingTimes(List<DroppingTime> droppingTimes) {
        this.droppingTimes = droppingTimes;
    }

    public String getFares() {
        return fares;
    }

    public void setFares(String fares) {
        this.fares = fares;
    }

    public String getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(String serviceTax) {
        this.serviceTax = serviceTax;
    }

    public String getOperatorServiceCharge() {
        return operatorServiceCharge;
    }

    public void setOperatorServiceCharge(String operatorServiceCharge) {
        this.operatorServiceCharge = operatorServiceCharge;
    }

    public Integer getConvenienceFee() {
        return convenienceFee;
    }

    public void setConvenienceFee(Integer convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public Object getAffiliateId() {
        return affiliateId;
    }

    public void setAffiliateId(Object affiliateId) {
        this.affiliateId = affiliateId;
    }

    public String getNetFares() {
        return netFares;
    }

    public void setNetFares(String netFares) {
        this.netFares = netFares;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getPartialCancellationAllowed() {
        return partialCancellationAllowed;
    }

    public void setPartialCancellationAllowed(String partialCancellationAllowed) {
        this.partialCancellationAllowed = partialCancellationAllowed;
    }

    public Integer getSeatType() {
        return seatType;
    }

    public void setSeatType(Integer seatType) {
        this.seatType = seatType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTravels() {
        return travels;
    }

    public void setTravels(String travels) {
        this.travels = travels;
    }

    public String getMticket() {
        return mticket;
    }

    public void setMticket(String mticket) {
        this.mticket = mticket;
    }

    public Object getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(Object inventoryType) {
        this.inventoryType = inventoryType;
    }

    public String getJourneydate() {
        return journeydate;
    }

    public void setJourneydate(String journeydate) {
        this.journeydate = journeydate;
    }

}
