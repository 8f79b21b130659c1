package com.lanbefen.epoketrechargeappnew.usercontent;

/**
 * Consumer key and secret that the booking API requests carry. They are settings of the booking
 * service's account and can be set before the first request.
 */
public class ApiRequiredKey {

    public static String ConsumerKey = "consumer-key";
    public static String ConsumerSecret = "consumer-secret";
}
