package com.lanbefen.epoketrechargeappnew.usercontent;

/**
 * Message texts shown to the user. pleaseEnter and pleaseSelect are format patterns: the field
 * label is filled in with String.format. OTPErrorMsg is compared with the server's status text.
 */
public class AllMessages {

    public static String internetError = "No internet connection. Please check your network and try again.";
    public static String wrongResponce = "Something went wrong. Please try again later.";
    public static String wrongUsernamePassword = "Please enter valid User name or Password";
    public static String dataNot = "Data not available";
    public static String pleaseEnter = "Please enter %s";
    public static String pleaseSelect = "Please select %s";
    public static String pleaseWait = "Please wait...";
    public static String OTPErrorMsg = "Invalid OTP";
    public static String logoutConfirm = "Are you sure?";
    public static String currentBalance = "Current balance: ";

    /**
     * Roles a new user can be given. A distributor may only create a retailer: ActivationActivity
     * removes the entry at index 2 and then the last entry.
     */
    public static String[] strrole = {UserType.Retailer, UserType.ApiUser, UserType.Distributer};

    /**
     * array_type holds the balance transfer report's spinner labels and array_typeCode the type
     * sent for each, in the same order.
     */
    public static String[] array_type = {"Purchase", "Sale"};
    public static String[] array_typeCode = {"PURCHASE", "SALE"};
}
