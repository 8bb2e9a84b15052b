package com.syrabex.libservice.component.image;

/**
 * Pictures the app keeps for a value, such as the flag of a country.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The flag drawable of a country code (0 when there is none).
     */
    public int getCountryImage(String country) {
        return CountryFlagManager.getInstance().getFlagResId(country);
    }
}
