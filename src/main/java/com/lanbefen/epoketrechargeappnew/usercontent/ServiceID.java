package com.lanbefen.epoketrechargeappnew.usercontent;

/**
 * Service ids as the server sends them in a user's service list. They are compared as exact
 * strings.
 */
public class ServiceID {

    public static String MobileServiceID = "1";
    public static String DTHServiceID = "2";
    public static String PostpaidServiceID = "4";
    public static String ElectricityServiceID = "5";
    public static String MoneyTransServiceID = "9";
    public static String GasServiceId = "16";
    public static String DTHBookServiceID = "17";
    public static String InsuranceServiceID = "18";
    public static String LandLineServiceID = "19";
    public static String GiftCardServiceId = "21";
}
