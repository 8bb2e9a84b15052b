package model;

import java.util.Locale;

import io.reactivex.b0_2;

/**
 * The country code the phone screens start with.
 */
final class CountryCodes {

    private CountryCodes() {
    }

    /**
     * The device's country in lower case ("us"); an error when the device names none.
     */
    static b0_2<String> deviceCountry() {
        String country = Locale.getDefault().getCountry();
        if (country == null || country.isEmpty()) {
            return b0_2.e2(new IllegalStateException("no country"));
        }
        return b0_2.l3(country.toLowerCase(Locale.ROOT));
    }
}
