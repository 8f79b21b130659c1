package com.lanbefen.epoketrechargeappnew.usercontent;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The date rules the report screens rest on (the sandbox's locale is en-US, as on such a device). */
@RunWith(RobolectricTestRunner.class)
public class CustomDateFormateTest {

    @Test
    public void aPickedDateBecomesTheServersAndTheScreensPattern() {
        // what the screens' date pickers build for 5 March 2018: "%02d%02d%d"
        String picked = String.format("%02d%02d%d", 5, 2 + 1, 2018);

        assertEquals("05/03/2018", CustomDateFormate.getTime(picked, "ddMMyyyy", "dd/MM/yyyy"));
        assertEquals("05 Mar 2018", CustomDateFormate.getTime(picked, "ddMMyyyy", "dd MMM yyyy"));
    }

    @Test
    public void anUnparsableDateComesBackUnchanged() {
        assertEquals("no date", CustomDateFormate.getTime("no date", "ddMMyyyy", "dd/MM/yyyy"));
    }

    @Test
    public void theDefaultRangeIsTodayInBothPatternsAndSixMonthsBackToShow() {
        LocalDate today = LocalDate.now();
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault());

        assertEquals(today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), CustomDateFormate.getCurrentDate());
        assertEquals(today.format(shown), CustomDateFormate.getCurrentDateToShow());
        assertEquals(today.minusMonths(6).format(shown), CustomDateFormate.getPreviousDateToShow());
    }
}
