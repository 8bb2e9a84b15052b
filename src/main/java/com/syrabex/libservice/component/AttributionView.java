package com.syrabex.libservice.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import timeutil.AgeCalculator;

/**
 * A small badge beside a user: a level (type 2 charm, 3 rich) or the sex and age.
 */
public class AttributionView extends LinearLayout {

    public static final int TYPE_CHARM = 2;
    public static final int TYPE_RICH = 3;

    private final TextView textView;

    public AttributionView(Context context) {
        this(context, null);
    }

    public AttributionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        addView(textView);
        setBackgroundColor(0xFF7E57C2);
    }

    /**
     * Shows a level.
     */
    public void setValue(int level) {
        textView.setText("Lv." + level);
    }

    /**
     * Shows a charm (2) or rich (3) level, each in its own colour.
     */
    public void setView(int type, int level) {
        setBackgroundColor(type == TYPE_CHARM ? 0xFFE91E63 : 0xFFFF9800);
        setValue(level);
    }

    /**
     * Shows the sex (1 female) and the age from the birthday in milliseconds.
     */
    public void setGenderAndAge(int sex, long birthday) {
        setBackgroundColor(sex == 1 ? 0xFFE91E63 : 0xFF2196F3);
        textView.setText((sex == 1 ? "\u2640 " : "\u2642 ") + AgeCalculator.getAge(birthday));
    }

    /**
     * Shows the sex (1 female) and the age as given, in text.
     */
    public void setGenderAndAge(int sex, String age) {
        setBackgroundColor(sex == 1 ? 0xFFE91E63 : 0xFF2196F3);
        textView.setText((sex == 1 ? "\u2640 " : "\u2642 ") + age);
    }
}
