/*
 * Declares the Retrofit calls for the booking service: hotel cities by type, bus source cities,
 * and available buses for a route, date, trip type and user type. Each call sends the caller's
 * ConsumerKey and ConsumerSecret as headers and is run through the shared client below.
 */
package com.lanbefen.epoketrechargeappnew.retrofitAsync;

import com.lanbefen.epoketrechargeappnew.json.busbooking.AvailableBusResponce;
import com.lanbefen.epoketrechargeappnew.json.busbooking.BusCityPojo;
import com.lanbefen.epoketrechargeappnew.json.busbooking.HotelCityPojo;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface IBookingAPIs {

    /**
     * One client, built when the interface is first used, serves every call: interface fields are
     * implicitly static final, and the Gson converter turns JSON bodies into the pojo types.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(UserInfo.BOOKING_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

//GET hotel city List
    @GET("Hotels/Cities")
    Call<List<HotelCityPojo>> HotelCity(
            @Query("hoteltype") String hoteltype,
            @Header("ConsumerKey") String ConsumerKey,
            @Header("ConsumerSecret") String ConsumerSecret
    );


//GET bus city List
@GET("Buses/Sources")
Call<List<BusCityPojo>> city(
        @Header("ConsumerKey") String ConsumerKey,
        @Header("ConsumerSecret") String ConsumerSecret
);


    //GET AvailableBus
    @GET("Buses/AvailableBuses")
    Call<AvailableBusResponce> ViewAvailableBus(
            @Query("SourceId") String SourceId,
            @Query("DestinationId") String DestinationId,
            @Query("JourneyDate") String JourneyDate,
            @Query("TripType") String tripType,
            @Query("UserType") String usertype,
            @Header("ConsumerKey") String ConsumerKey,
            @Header("ConsumerSecret") String ConsumerSecret
    );

}
