package com.evvovia.driver.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Null-safe handling of the string values that replies carry.
 */
public class Utils {

    public static String getNotNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * @return true for a string with at least one non-blank character
     */
    public static boolean isValidString(String value) {
        return !TextUtils.isEmpty(value) && value.trim().length() > 0;
    }

    /**
     * @return the number, or 0 when the string is not one
     */
    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return the whole number, or 0 when the string is not one
     */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The amount rounded half up to the given number of decimals, e.g. ("12.5", 2) gives "12.50".
     */
    public static String formatPrice(String price, int decimals) {
        return BigDecimal.valueOf(toDouble(price)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
