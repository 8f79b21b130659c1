/*
 * User-type names; UserProfile shows its services button only when UserInfo.usertype equals
 * Retailer.
 */
package com.lanbefen.epoketrechargeappnew.usercontent;

public class UserType {

   public static String Admin = "ADMIN";
   public static String Distributer = "DISTRIBUTER";
   public static String Retailer = "RETAILER";
    public static String ApiUser = "API USER";
}
