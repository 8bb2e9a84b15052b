/*
 * Shows the first slogan of a list. While the list has two or more, a posted Runnable advances to
 * the next one every three seconds, wrapping around, until a new list is set or the view is
 * detached.
 */
package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A game's slogans, taking turns every few seconds when there are several; an empty list leaves
 * the text as it is.
 */
public class SloganTextView extends AppCompatTextView {

    private static final long TURN_MILLIS = 3000;

    private List<String> slogans;
    private int index;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (slogans == null || slogans.size() < 2) {
                return;
            }
            // Wraps to the start: with three slogans the index goes 0, 1, 2, 0.
            index = (index + 1) % slogans.size();
            setText(slogans.get(index));
            postDelayed(this, TURN_MILLIS);
        }
    };

    public SloganTextView(Context context) {
        super(context);
    }

    public SloganTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(List<String> list) {
        // Cancels the pending turn first, so an ignored empty list still stops the old rotation
        // while its text stays on screen.
        removeCallbacks(turn);
        if (list == null || list.isEmpty() || TextUtils.isEmpty(list.get(0))) {
            return;
        }
        slogans = list;
        index = 0;
        setText(list.get(0));
        postDelayed(turn, TURN_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(turn);
    }
}
