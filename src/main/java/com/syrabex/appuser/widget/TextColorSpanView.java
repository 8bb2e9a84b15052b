/*
 * After inflation, colours the text from the first occurrence of a fixed address string to the end
 * of the text in a fixed colour. Any exception is swallowed and the text stays plain.
 */
package com.syrabex.appuser.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TextColorSpanView extends TextView {

    public TextColorSpanView(Context context) {
        super(context);
    }

    public TextColorSpanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextColorSpanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        String content;
        int keyTagIndex;
        int endIndex;

        try {
            content = getText().toString();
            SpannableString styledText = new SpannableString(content);
            // If the address is absent, indexOf returns -1, setSpan throws, and the catch leaves
            // the text unchanged.
            keyTagIndex = content.indexOf("support@mail.example");
            endIndex = content.length();
            // The span runs to the end of the current text; only text present at inflation time is
            // styled, since this runs once in onFinishInflate.
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#A333FF")), keyTagIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            setText(styledText);
        } catch (Exception localException) {
        }
    }
}
