/*
 * Formats a numeric price string with a yen sign and two decimals.
 */
package com.nornerel.well.utils;

import java.util.Locale;

/**
 * 价格显示
 */
public class PriceFormatUtils {

    /**
     * "12.5" -> "¥12.50"
     */
    public static String formatPrice(String price) {
        // Locale.US keeps a dot as the decimal separator.
        return String.format(Locale.US, "¥%.2f", Double.parseDouble(price));
    }
}
