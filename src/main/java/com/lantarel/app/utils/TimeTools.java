/*
 * Formats millisecond counts as clock-style durations and timestamps as dates.
 */
package com.lantarel.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeTools {

    /**
     * Milliseconds as HH:mm:ss, e.g. 300000 gives 00:05:00.
     */
    public static String getCountTimeByLong(long ms) {
        long seconds = ms / 1000;
        // Hours are not capped at 24 and the part below a second is dropped: 90061500 gives
        // 25:01:01.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Milliseconds as mm:ss, e.g. 75000 gives 01:15.
     */
    public static String getCountTimeMinSec(long ms) {
        long seconds = ms / 1000;
        // Minutes keep counting past 59: 3900000 gives 65:00.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getFormatTime(long ms, String pattern) {
        // Uses the default locale and time zone, with a new formatter on each call.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }
}
