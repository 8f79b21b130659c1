/*
 * Describes one seat: its row, column and size values as Integers, its fares, charges and
 * availability flags as strings, and an untyped seat code. Gson fills each field from the JSON key
 * in its annotation, and the accessors only read and write those fields.
 */
package com.lanbefen.epoketrechargeappnew.json.busbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Seat {

    /**
     * Column, Row, Length, Width and Zindex are Integers, so a missing key leaves null. Code that
     * does arithmetic with them must guard against null before unboxing.
     */
    @SerializedName("Column")
    @Expose
    private Integer column;
    @SerializedName("Fare")
    @Expose
    private String fare;
    @SerializedName("NetFare")
    @Expose
    private String netFare;
    /**
     * The availability and ladies-seat values are strings, not Booleans, so callers compare text.
     * No parsing happens in this class.
     */
    @SerializedName("IsAvailableSeat")
    @Expose
    private String isAvailableSeat;
    @SerializedName("IsLadiesSeat")
    @Expose
    private String isLadiesSeat;
    @SerializedName("Length")
    @Expose
    private Integer length;
    @SerializedName("Number")
    @Expose
    private String number;
    @SerializedName("Row")
    @Expose
    private Integer row;
    @SerializedName("Width")
    @Expose
    private Integer width;
    @SerializedName("Zindex")
    @Expose
    private Integer zindex;
    /**
     * The key here is Servicetax, while AvailableTrip uses ServiceTax. Gson matches names
     * case-sensitively, so each annotation must keep its own spelling.
     */
    @SerializedName("Servicetax")
    @Expose
    private String servicetax;
    @SerializedName("OperatorServiceCharge")
    @Expose
    private String operatorServiceCharge;
    /**
     * Typed as Object, so Gson stores a String, a Double, a map, a list or null depending on the
     * JSON.
     */
    @SerializedName("SeatCode")
    @Expose
    private Object seatCode;

    public Integer getColumn() {
        return column;
    }

    public void setColumn(Integer column) {
        this.column = column;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getNetFare() {
        return netFare;
    }

    public void setNetFare(String netFare) {
        this.netFare = netFare;
    }

    public String getIsAvailableSeat() {
        return isAvailableSeat;
    }

    public void setIsAvailableSeat(String isAvailableSeat) {
        this.isAvailableSeat = isAvailableSeat;
    }

    public String getIsLadiesSeat() {
        return isLadiesSeat;
    }

    public void setIsLadiesSeat(String isLadiesSeat) {
        this.isLadiesSeat = isLadiesSeat;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getZindex() {
        return zindex;
    }

    public void setZindex(Integer zindex) {
        this.zindex = zindex;
    }

    public String getServicetax() {
        return servicetax;
    }

    public void setServicetax(String servicetax) {
        this.servicetax = servicetax;
    }

    public String getOperatorServiceCharge() {
        return operatorServiceCharge;
    }

    public void setOperatorServiceCharge(String operatorServiceCharge) {
        this.operatorServiceCharge = operatorServiceCharge;
    }

    public Object getSeatCode() {
        return seatCode;
    }

    public void setSeatCode(Object seatCode) {
        this.seatCode = seatCode;
    }

}
