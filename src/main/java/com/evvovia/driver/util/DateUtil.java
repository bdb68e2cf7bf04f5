package com.evvovia.driver.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Formats a server time, given as Unix seconds (or milliseconds) or as "yyyy-MM-dd HH:mm:ss",
     * with the pattern. Empty input gives ""; input that is no time is returned as it is.
     */
    public static String formatDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parse(time.trim());
        return date == null ? time : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (time.matches("\\d+")) {
            long value = Long.parseLong(time);
            return new Date(time.length() >= 13 ? value : value * 1000);
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    /**
     * A duration in seconds as "HH:mm:ss"; negative durations show as "00:00:00".
     */
    public static String transformSecondToDate(long seconds) {
        long s = Math.max(seconds, 0);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }
}
