/*
 * Builds UTC calendars and dates. getWeekStart moves a US-locale UTC calendar to Monday midnight
 * of the current week, and getUTCFormat renders any date in UTC with the given pattern.
 */
package com.syrabex.libbase.utils.text;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates in UTC.
 */
public class UTCTimeUtil {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public static Calendar getUTCCalendar() {
        return Calendar.getInstance(UTC, Locale.US);
    }

    /**
     * @return the start (Monday 00:00 UTC) of the current week
     */
    public static Date getWeekStart() {
        Calendar calendar = getUTCCalendar();
        // This must come before DAY_OF_WEEK is set. With the US Sunday-first week, a Sunday would
        // resolve to the next day's Monday instead of the Monday six days earlier.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static String getUTCFormat(Date date, String pattern) {
        // Only month and day names follow the device locale; the time zone is forced to UTC on the
        // next line.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(UTC);
        return format.format(date);
    }
}
