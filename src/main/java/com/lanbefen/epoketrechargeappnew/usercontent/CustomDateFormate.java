package com.lanbefen.epoketrechargeappnew.usercontent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates are sent to the server as dd/MM/yyyy and shown to the user as dd MMM yyyy.
 */
public class CustomDateFormate {

    /**
     * Rewrites date from oldFormat into newFormat, e.g. "05032018" from "ddMMyyyy" to
     * "dd/MM/yyyy" gives "05/03/2018". A date that does not fit oldFormat is returned unchanged.
     */
    public static String getTime(String date, String oldFormat, String newFormat) {
        try {
            Date parsed = new SimpleDateFormat(oldFormat).parse(date);
            return new SimpleDateFormat(newFormat).format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Today in the form sent to the server, dd/MM/yyyy.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
    }

    /**
     * Today in the form shown to the user, dd MMM yyyy.
     */
    public static String getCurrentDateToShow() {
        return new SimpleDateFormat("dd MMM yyyy").format(Calendar.getInstance().getTime());
    }

    /**
     * The date six months back in the form shown to the user, dd MMM yyyy.
     */
    public static String getPreviousDateToShow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -6);
        return new SimpleDateFormat("dd MMM yyyy").format(calendar.getTime());
    }
}
