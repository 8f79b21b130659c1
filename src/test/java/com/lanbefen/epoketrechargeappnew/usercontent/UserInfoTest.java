/*
 * Checks UserInfo.getTime: text in the given source pattern is rewritten in the target pattern,
 * text in the 12-hour month-name form is read even under another pattern, and unparsable text
 * gives "".
 */
package com.lanbefen.epoketrechargeappnew.usercontent;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void getTimeReadsBothSourcePatternsAndGivesEmptyTextForAnUnparsableDate() {
        // The US locale makes the month name and AM parse the same on any machine.
        Locale.setDefault(Locale.US);
        assertEquals("17/12/2026", UserInfo.getTime("17122026", "ddMMyyyy", "dd/MM/yyyy"));
        assertEquals("2026-12-17 09:05",
                UserInfo.getTime("17 Dec 2026 09:05:00 AM", "anything else", "yyyy-MM-dd HH:mm"));
        assertEquals("", UserInfo.getTime("not a date", "ddMMyyyy", "dd/MM/yyyy"));
    }
}
