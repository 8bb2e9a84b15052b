package com.syrabex.libservice.component.image;

import android.text.TextUtils;

import com.syrabex.libservice.R;

/**
 * Country code to the flag image shown beside users and countries. The app carries no flag art
 * yet, so every country gets the same placeholder flag; no country (empty code) gets none (0).
 */
public class CountryFlagManager {

    private static final CountryFlagManager INSTANCE = new CountryFlagManager();

    private CountryFlagManager() {
    }

    public static CountryFlagManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the drawable of the country's flag, 0 for an empty code
     */
    public int getFlagResId(String country) {
        if (TextUtils.isEmpty(country)) {
            return 0;
        }
        return R.drawable.country_flag_placeholder;
    }
}
