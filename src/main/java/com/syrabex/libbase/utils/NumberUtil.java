package com.syrabex.libbase.utils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Number parsing and formatting.
 */
public class NumberUtil {

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /**
     * @return the number, or -1 when the text is not one
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * @return the number, or -1 when the text is not one
     */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * With thousands separators: "1234567" gives "1,234,567".
     */
    public static String num2thousand(String number) {
        try {
            return new DecimalFormat("#,###").format(Long.parseLong(number.trim()));
        } catch (Exception e) {
            return number;
        }
    }

    /**
     * Coins shortened: 999, 1.2K, 3.4M.
     */
    public static String formatPartyIncome(long coins) {
        DecimalFormat format = new DecimalFormat("0.#");
        if (coins >= 1_000_000) {
            return format.format(coins / 1_000_000.0) + "M";
        }
        if (coins >= 1_000) {
            return format.format(coins / 1_000.0) + "K";
        }
        return String.valueOf(coins);
    }

    /**
     * @return the price a product id ends with, e.g. 9.99 from "coins_9.99"; 0 when it names none
     */
    public static double getPriceFromSku(String sku) {
        if (sku == null) {
            return 0;
        }
        Matcher matcher = NUMBER.matcher(sku);
        String last = null;
        while (matcher.find()) {
            last = matcher.group();
        }
        return last == null ? 0 : Double.parseDouble(last);
    }
}
