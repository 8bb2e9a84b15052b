package com.syrabex.libservice.component.text;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import timeutil.AgeCalculator;

/**
 * The sex (1 female) and age of a user, coloured by sex.
 */
public class GenderAgeView extends AppCompatTextView {

    public GenderAgeView(Context context) {
        this(context, null);
    }

    public GenderAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
    }

    /**
     * The age as given.
     */
    public void setData(int sex, int age) {
        setData(sex, String.valueOf(age));
    }

    /**
     * The age from the birthday in milliseconds.
     */
    public void setData(int sex, long birthday) {
        setData(sex, AgeCalculator.getAge(birthday));
    }

    /**
     * The age as given, in text.
     */
    public void setData(int sex, String age) {
        setBackgroundColor(sex == 1 ? 0xFFE91E63 : 0xFF2196F3);
        setText((sex == 1 ? "\u2640 " : "\u2642 ") + age);
    }
}
