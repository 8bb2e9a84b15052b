package com.syrabex.libbase.utils.text;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date and time formatting.
 */
public class DateUtils {

    /**
     * Time zone id for {@link #formatTime(long, String, String)}.
     */
    public static final String GMT = "GMT";

    /**
     * @return the age in whole years of a birthday given in milliseconds; empty for none (0 or less)
     */
    public static String computeAge(long birthday) {
        if (birthday <= 0) {
            return "";
        }
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }

    /**
     * @return the age of a birthday given as milliseconds text; "" when there is none
     */
    public static String computeAge(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return "";
        }
        try {
            return computeAge(Long.parseLong(birthday));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatTime(long time, String pattern, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(new Date(time));
    }

    public static String getFormatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDate(long time) {
        return formatTime(time, "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatDateDetail(long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Two digits: 5 gives "05".
     */
    public static String formatInt(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * @return the time in milliseconds of the start of that day (month from 0)
     */
    public static long FormatDataToLong(int dayOfMonth, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    /**
     * mm:ss, or HH:mm:ss from one hour on.
     */
    public static String secToTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * A duration in milliseconds as mm:ss, or HH:mm:ss from one hour on.
     */
    public static String formatDurationTime(long millis) {
        return secToTime((int) (millis / 1000));
    }

    /**
     * @return the whole days from the earlier date to the later one
     */
    public static long getYearOfDayNumber(Date current, Date earlier) {
        return TimeUnit.MILLISECONDS.toDays(current.getTime() - earlier.getTime());
    }

    /**
     * @return whether more than the hours have passed since the time (milliseconds)
     */
    public static boolean isOverHours(int hours, long time) {
        return System.currentTimeMillis() - time > TimeUnit.HOURS.toMillis(hours);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A chat session's time: the clock time today, month and day this year, else the full date.
     */
    public static String periodSessionTime(Date date, Context context) {
        Date now = new Date();
        if (isSameDay(date, now)) {
            String pattern = android.text.format.DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a";
            return getFormatDate(date, pattern);
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(now);
        if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
            return getFormatDate(date, "MM-dd");
        }
        return getFormatDate(date, "yyyy-MM-dd");
    }
}
