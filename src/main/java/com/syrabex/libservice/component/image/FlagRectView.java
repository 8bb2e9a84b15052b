package com.syrabex.libservice.component.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The flag of a user's country (its code as the description); hidden without a country.
 */
public class FlagRectView extends AppCompatImageView {

    public FlagRectView(Context context) {
        this(context, null);
    }

    public FlagRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlag(String country) {
        setContentDescription(country);
        setImageResource(CountryFlagManager.getInstance().getFlagResId(country));
        setVisibility(TextUtils.isEmpty(country) ? GONE : VISIBLE);
    }
}
