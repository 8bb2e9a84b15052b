// Stands in for PictureSelector's DateUtils (com.luck.picture.lib.utils): duration formatting.
package com.luck.picture.lib.utils;

import java.util.Locale;

public class DateUtils {

    /**
     * A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour up; 90000 gives "01:30".
     */
    public static String formatDurationTime(long duration) {
        long totalSeconds = Math.max(0, duration) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
