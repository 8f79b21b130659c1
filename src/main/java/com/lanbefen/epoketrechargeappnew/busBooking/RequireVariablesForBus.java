/*
 * Holds bus search values in static fields shared across the whole app process.
 */
package com.lanbefen.epoketrechargeappnew.busBooking;

public class RequireVariablesForBus {
    public static String SourceId;
    public static String DestinationId;
    public static String JourneyDate;
    public static String UserType;
    public static String ProviderId;


}
