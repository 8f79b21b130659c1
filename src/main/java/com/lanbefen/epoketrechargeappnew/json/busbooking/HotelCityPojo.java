/*
 * Holds one city entry from a JSON reply: its numeric ID, key, name, and a location ID and name.
 * Gson fills each field from the key named in its annotation, and the accessors only read and
 * write those fields.
 */
package com.lanbefen.epoketrechargeappnew.json.busbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelCityPojo {

    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("CityKeyId")
    @Expose
    private String cityKeyId;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("LocationId")
    @Expose
    private String locationId;
    @SerializedName("LocationName")
    @Expose
    private String locationName;

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityKeyId() {
        return cityKeyId;
    }

    public void setCityKeyId(String cityKeyId) {
        this.cityKeyId = cityKeyId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * The getter's return type is Object even though the field and setter use String. A caller
     * must cast the result to String to use it as text.
     */
    public Object getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

}
