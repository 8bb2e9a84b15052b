/*
 * Turns numeric character references inside text into the characters they name, leaving all other
 * text as it is, and can put the result on a TextView.
 */
package com.syrabex.libbase.utils.text;

import android.content.Context;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text with emoji written as character references (&amp;#x1F48E; or &amp;#128142;).
 */
public class EmojiTextUtils {

    /**
     * Group 1 is either x plus hex digits or decimal digits, without the &# and ;.
     */
    private static final Pattern REFERENCE = Pattern.compile("&#(x[0-9a-fA-F]+|\\d+);");

    /**
     * @return the text with each character reference replaced by its character
     */
    public static CharSequence getEmojiString(Context context, String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = REFERENCE.matcher(text);
        StringBuilder builder = new StringBuilder();
        int last = 0;
        // last marks where the previous reference ended, so plain text between references is
        // copied unchanged.
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            String code = matcher.group(1);
            try {
                // E.g. x1F48E parses as hex to 128142, which appendCodePoint writes as a surrogate
                // pair.
                int codePoint = code.startsWith("x")
                        ? Integer.parseInt(code.substring(1), 16)
                        : Integer.parseInt(code);
                builder.appendCodePoint(codePoint);
            } catch (IllegalArgumentException e) {
                builder.append(matcher.group());
            }
            last = matcher.end();
        }
        builder.append(text, last, text.length());
        return builder;
    }

    public static void setEmojiStringInto(String text, TextView textView) {
        textView.setText(getEmojiString(textView.getContext(), text));
    }
}
