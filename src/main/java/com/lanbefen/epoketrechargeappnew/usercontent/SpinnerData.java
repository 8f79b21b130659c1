/*
 * Fixed lists of display strings for pickers and filters, kept as public static arrays that any
 * code can read or replace. Most lists put a prompt such as "Select Operator" or "Reason" at index
 * 0, ahead of the real choices.
 */
package com.lanbefen.epoketrechargeappnew.usercontent;

public class SpinnerData {

    /**
     * Index 0 is the prompt, so the real operators start at index 1, which gives four choices out
     * of five entries.
     */
    public static String[] electricity = {"Select Operator", "MSEB", "TSECL-TRIPURA", "Torrent Power", "Tata Power-DELHI"};
    public static String[] CommissDrpodown = {"All", "Mobile", "DTH", "Postpaid", "Electricity"};
    public static String[] RequestTo = {"Distributor", "Company"};

    public static String[] CityName = {"Select City", "Ahmedabad", "Surat", "Agra", "Bhiwandi"};

    public static String[] Reason = {"Reason", "Wrongly Request", "Amount Not Received", "Previous Outstanding Not clear"};
    public static String[] StockStatus = {"Pending", "Aprove", "Rejected"};

    public static String[] MoneyTransType = {"IMPS", "NEFT"};

    public static String[] AccountType = {"Select Account Type", "Savings", "Current"};

    public static String[] ComplaintSubject = {"Select Subject", "Postpaid Complaint", "Electricity Complaint", "Gift Card","DTH Subscription", "Other Complaint"};
    public static String[] ComplaintSubjectDistri = {"Select Subject", "Balance Transfer", "Other Complaint"};
    public static String[] ComplaintOperator = {"Select Operator", "Aircel Postpaid", "Airtel Postpaid", "BSNL LandLine Bill", "BSNL Mobile Bill", "DOCOMO Postpaid", "IDEA Postpaid", "MTNL Postpaid", "Reliance Postpaid", "MTNL Mumbai Postpaid", "Vodafone Postpaid", "MSEB"};

    public static String[] ComplaintStatus = {"Pending", "Refunded", "Rejected"};
    /**
     * Same length as ComplaintStatus, with each code at the index of its label: "Pending" is "P",
     * "Refunded" is "R" and "Rejected" is "N".
     */
    public static String[] ComplaintStatusCode = {"P", "R", "N"};
    public static String[] date = {"00", ""};
    public static String[] month = {"", ""};
    public static String[] year = {"", ""};
    public static String[] BankName = {"Select Bank", "Allahabad Bank", "Andhra Bank", "Axis Bank", "Bank of Baroda", "Bank of India", "Bank of Maharashtra", "Canara Bank", "Central Bank of India", "Citibank", "City Union Bank", "", "State Bank of India","HDFC","ICICI Bank"};

}
