package com.nornerel.well.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Countdown and time texts.
 */
public class DurationFormatter {

    /**
     * Seconds left as "HH:mm:ss", e.g. 3725 -> "01:02:05".
     */
    public static String format(int seconds) {
        // Hours do not wrap, so 90000 gives "25:00:00"; formatDuration splits off days first.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Seconds left with whole days first, e.g. 90061 -> "1天01:01:01".
     */
    public static String formatDuration(int seconds) {
        int days = seconds / 86400;
        return (days > 0 ? days + "天" : "") + format(seconds % 86400);
    }

    /**
     * Unix seconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatTimestamp(String time) {
        return date("yyyy-MM-dd HH:mm", time);
    }

    /**
     * Unix seconds as "yyyy-MM-dd".
     */
    public static String formatTime(String time) {
        return date("yyyy-MM-dd", time);
    }

    private static String date(String pattern, String time) {
        // A new formatter per call, as SimpleDateFormat keeps mutable state. Times use the
        // device's default zone, and parseLong throws on empty text.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(time) * 1000));
    }
}
