package util;

/**
 * Ages from birthdays, and the end of today's free calls.
 */
public final class AgeCalculator {

    private AgeCalculator() {
    }

    /**
     * Whole years from the birthday (epoch millis) to now.
     */
    public static int calculateAge(long birthdayMillis) {
        return timeutil.AgeCalculator.getAge(birthdayMillis);
    }

    /**
     * When today's free calls end (epoch millis): free calls run until the day ends.
     */
    public static long getFreeCallEndTime() {
        return System.currentTimeMillis() + timeutil.AgeCalculator.getFreeCallDuration();
    }
}
