/*
 * Builds the localized per-minute charge labels shown for calls. A zero input always gives the
 * free text. Otherwise the number is followed by either the minute text or the token-per-minute
 * text. Some methods first pass the number through AppPriceHelper, and the raw methods print it
 * unchanged. formatPrice passes the server price through convertPrice, then formatConvertedPrice,
 * then formatRawTokenDuration, so the value is converted only once.
 */
package com.syrabex.libservice.utils;

import android.content.Context;

import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.app.AppPriceHelper;

import java.util.Locale;

/**
 * 计算通话时长返回字符串
 */
public class CallChargeText {

    /**
     * Zero is tested before calcTokenPrice runs, so a zero input never reaches the price helper.
     * Any other input is printed as calcTokenPrice of that input.
     */
    public static String formatCallDuration(int callDurationBySec, Context context) {
        if (callDurationBySec == 0) {
            return context.getString(R.string.user_call_charge_free);
        }
        // Formatting with the default locale means %d may be written with that locale's digits
        // rather than ASCII digits.
        return String.format(Locale.getDefault(), "%d%s", AppPriceHelper.calcTokenPrice(callDurationBySec), context.getString(R.string.min));
    }

    public static String formatRawDuration(int callDurationSec, Context context) {
        if (callDurationSec == 0) {
            return context.getString(R.string.user_call_charge_free);
        }
        return String.format(Locale.getDefault(), "%d%s", callDurationSec, context.getString(R.string.min));
    }

    public static String formatTokenDuration(int tokenPrice, Context context) {
        if (tokenPrice == 0) {
            return context.getString(R.string.user_call_charge_free);
        }
        return String.format(Locale.getDefault(), "%d%s", AppPriceHelper.calcTokenPrice(tokenPrice), context.getString(R.string.min_token));
    }

    public static String formatRawTokenDuration(int tokenPrice, Context context) {
        if (tokenPrice == 0) {
            return context.getString(R.string.user_call_charge_free);
        }
        return String.format(Locale.getDefault(), "%d%s", tokenPrice, context.getString(R.string.min_token));
    }

    /**
     * True when the stored token balance is at least calcTokenPrice(1). This reads the current
     * user through UserUtil.getUser on every call.
     */
    public static boolean hasTokenForMinute() {
        return UserUtil.getUser().getTokenBalance() >= AppPriceHelper.calcTokenPrice(1);
    }

    /**
     * A price already converted for display (AppPriceHelper.convertPrice), per minute; 0 shows
     * the free text.
     */
    public static String formatConvertedPrice(int convertedPrice, Context context) {
        return formatRawTokenDuration(convertedPrice, context);
    }

    /**
     * A call price as the server gives it, converted for display, per minute.
     */
    public static String formatPrice(int price, Context context) {
        return formatConvertedPrice(AppPriceHelper.convertPrice(price), context);
    }
}
