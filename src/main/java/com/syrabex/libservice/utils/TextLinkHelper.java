/*
 * Turns a plain string into a SpannableString in which every match of Android's WEB_URL pattern
 * gets its own ClickableSpan. A tap on one routes to /service/web with that address, type 0 and
 * the caller's click source. The spans fire only on a TextView that has a link-handling movement
 * method.
 */
package com.syrabex.libservice.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.regex.Matcher;

/**
 * Makes the web addresses in a text clickable: a tap opens the address in the app's web page,
 * with the given click source.
 */
public class TextLinkHelper {

    public static CharSequence parseLinks(String text, long clickSource) {
        // Null or empty input returns "" rather than null, so callers can set the result directly.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        // Each match gets a separate span holding its own url, so "a.com and b.com" yields two
        // links that open different addresses.
        while (matcher.find()) {
            String url = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The click source passed to parseLinks travels unchanged into every link's
                    // route.
                    ARouter.getInstance().build("/service/web")
                            .withString("url", url)
                            .withInt("type", 0)
                            .withLong("clickSource", clickSource)
                            .navigation();
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // If no address matched, the text comes back unchanged, with no spans.
        return spannable;
    }
}
