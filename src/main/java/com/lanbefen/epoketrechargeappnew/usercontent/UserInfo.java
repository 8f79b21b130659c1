/*
 * Holds session state for the whole process in static fields: service base URLs, login and account
 * identifiers, and the user's PAN, Aadhaar and GST numbers. It also has one helper that reformats
 * date text. Every field is public and mutable, so a value set by one screen is what all the
 * others see.
 */
package com.lanbefen.epoketrechargeappnew.usercontent;

import android.net.ParseException;
import android.util.Log;

import java.text.SimpleDateFormat;

public class UserInfo {
    public static String COMMON_URL = "https://app.mobile-topup.example/Webservices/";
    public static String BOOKING_URL = "http://203.0.113.25/";
    public static String BETA_API_URL = "http://beta-api.example/";
    public static String ELECTRICITY_URL = "http://bills.example/WebServices/";
    public static String LANDLINE_URL = "https://beta.billing-service.example/";
    public static String PlayStoreURL = "https://play.google.com/store/apps/details?id=com.lanbefen.epoketrechargeappnew";
    public static String name, regid;
    public static String user_name;
    public static String mobileno;
    public static String PendingReq;
    public static String usertype;
    public static String UserStatusActDeact;
    public static String USERNAME;
    public static String PASSWORD;
    public static String loginId;
    public static String password;
    public static String recharge_id;
    public static String ParentId;
    public static String ParentUserType;
    public static String UserId;
    public static String AndroidVersion;
    /**
     * These three start as "" rather than null, so UpdateProfileActivity can call equals on them
     * before anything is stored.
     */
    public static String PanNumber="";
    public static String AadharNumber="";
    public static String GSTNumber="";
    public static String IMEI;
    public static  boolean loginflag,loginflag1;


    /**
     * Uses the source pattern only when it is "ddMMyyyy". Any other source pattern is ignored, and
     * the input is parsed as "dd MMM yyyy hh:mm:ss aaa". Both formatters use the device's default
     * locale for month names and AM/PM text. If parsing fails, the error is printed and "" is
     * returned.
     */
    public static String getTime(String dateString, String sourcedatePattern, String resultdatePattern) {
        String myDateString = dateString;
        String sourceFormat;
        if (sourcedatePattern.equals("ddMMyyyy")) {
            sourceFormat = sourcedatePattern;
        } else {
            sourceFormat = "dd MMM yyyy hh:mm:ss aaa";
        }

        SimpleDateFormat inSDF = new SimpleDateFormat(sourceFormat);
        SimpleDateFormat outSDF = new SimpleDateFormat(resultdatePattern);

        String NewDate = "";
        try {
            NewDate = outSDF.format(inSDF.parse(myDateString));
            Log.e("Time", NewDate);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        return NewDate;
    }
}
