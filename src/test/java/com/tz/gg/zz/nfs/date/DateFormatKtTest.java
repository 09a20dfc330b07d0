/*
 * Sets a calendar to a fixed midday and checks that formatDateYMD renders only the date part,
 * padding the month and day to two digits.
 */
package com.tz.gg.zz.nfs.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

/**
 * The feed's date text reads year, month and day with single dashes.
 */
public class DateFormatKtTest {

    @Test
    public void formatsYearMonthDay() {
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 7, 12, 0);
        assertEquals("2026-03-07", DateFormatKt.formatDateYMD(day.getTime()));
    }
}
