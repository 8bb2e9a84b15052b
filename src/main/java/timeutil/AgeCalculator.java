package timeutil;

import android.content.Context;
import android.text.format.DateUtils;

import android.util.ArrayMap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Ages from birthdays, and the app's date, duration and countdown texts.
 */
public final class AgeCalculator {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private AgeCalculator() {
    }

    /**
     * Whole years from the birthday (epoch millis) to now; 0 for no birthday.
     */
    public static int getAge(long birthdayMillis) {
        if (birthdayMillis <= 0) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthdayMillis);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * The age of a birthday given as epoch millis in text; 0 when it is not a number.
     */
    public static int getAge(String birthday) {
        try {
            return getAge(Long.parseLong(birthday));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static String formatAge(long birthdayMillis) {
        return String.valueOf(getAge(birthdayMillis));
    }

    /**
     * How long ago the user was last active, as "5 minutes ago".
     */
    public static String formatOfflineTime(long lastOperateTime, Context context) {
        return DateUtils.getRelativeTimeSpanString(lastOperateTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * A time shown in a list: the clock time for today, otherwise the date.
     */
    public static String formatTime(long time, Context context) {
        if (DateUtils.isToday(time)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        }
        return formatDate(time);
    }

    /**
     * The day of a time, as yyyy-MM-dd.
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
    }

    /**
     * prefix followed by the remaining time as HH:mm:ss (never negative), built in builder.
     */
    public static String formatCountdown(String prefix, long millis, StringBuilder builder) {
        builder.setLength(0);
        if (prefix != null) {
            builder.append(prefix);
        }
        long left = Math.max(millis, 0);
        long hours = left / HOUR;
        long minutes = left % HOUR / MINUTE;
        long seconds = left % MINUTE / SECOND;
        builder.append(String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds));
        return builder.toString();
    }

    public static String formatTime(String prefix, long millis, StringBuilder builder) {
        return formatCountdown(prefix, millis, builder);
    }

    public static String formatDuration(String prefix, long millis, StringBuilder builder) {
        return formatCountdown(prefix, millis, builder);
    }

    /**
     * A duration in millis split into "day", "hour", "minute" and "second".
     */
    public static ArrayMap<String, Long> parseDuration(long millis) {
        long left = Math.max(millis, 0);
        ArrayMap<String, Long> map = new ArrayMap<>();
        map.put("day", left / DAY);
        map.put("hour", left % DAY / HOUR);
        map.put("minute", left % HOUR / MINUTE);
        map.put("second", left % MINUTE / SECOND);
        return map;
    }

    /**
     * The free call time left today: free calls run until the day ends.
     */
    public static long getFreeCallDuration() {
        return millisToEndOfDay();
    }

    /**
     * The first day of this month and of the eleven months before it (epoch millis), newest first.
     */
    public static List<Long> getYearMonths() {
        List<Long> months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 12; i++) {
            months.add(calendar.getTimeInMillis());
            calendar.add(Calendar.MONTH, -1);
        }
        return months;
    }

    static long millisToEndOfDay() {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_YEAR, 1);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        return end.getTimeInMillis() - System.currentTimeMillis();
    }
}
