/*
 * Checks TimeWindowUtils.isInTimeWindow on times built by at, with the window given as start hour
 * and minute, then end hour and minute, for one window that crosses midnight and one inside a
 * single day.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

/**
 * Personal pushes stay silent in the quiet window, which may run over midnight (22:30-08:00 by
 * default).
 */
public class PushQuietWindowTest {

    /**
     * Today's date with hour and minute replaced; seconds and milliseconds keep the current
     * clock's values.
     */
    private static long at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void aWindowOverMidnightHoldsBothEndsOfTheNight() {
        assertTrue(TimeWindowUtils.isInTimeWindow(at(22, 30), 22, 30, 8, 0));
        assertTrue(TimeWindowUtils.isInTimeWindow(at(3, 0), 22, 30, 8, 0));
        // 08:00 is outside while 22:30 is inside: the start of the window counts, the end does
        // not.
        assertFalse(TimeWindowUtils.isInTimeWindow(at(8, 0), 22, 30, 8, 0));
        assertFalse(TimeWindowUtils.isInTimeWindow(at(12, 0), 22, 30, 8, 0));
    }

    @Test
    public void aWindowWithinTheDayHoldsOnlyItsHours() {
        assertTrue(TimeWindowUtils.isInTimeWindow(at(13, 0), 12, 0, 14, 0));
        assertFalse(TimeWindowUtils.isInTimeWindow(at(3, 0), 12, 0, 14, 0));
    }
}
