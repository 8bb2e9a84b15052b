package countdown;

/**
 * The countdown texts of the call discount hint, which runs until the day ends.
 */
public final class AgeCalculator {

    private AgeCalculator() {
    }

    /**
     * prefix followed by the remaining time as HH:mm:ss, built in builder.
     */
    public static String formatCountDown(String prefix, long millis, StringBuilder builder) {
        return timeutil.AgeCalculator.formatCountdown(prefix, millis, builder);
    }

    /**
     * Millis left until the day ends.
     */
    public static long remainingMillis() {
        return timeutil.AgeCalculator.getFreeCallDuration();
    }
}
