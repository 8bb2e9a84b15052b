package model;

import java.util.Locale;

import io.reactivex.Observable;

/**
 * The country code the phone screens start with.
 */
final class CountryCodes {

    private CountryCodes() {
    }

    /**
     * The device's country in lower case ("us"); an error when the device names none.
     */
    static Observable<String> deviceCountry() {
        String country = Locale.getDefault().getCountry();
        if (country == null || country.isEmpty()) {
            return Observable.error(new IllegalStateException("no country"));
        }
        return Observable.just(country.toLowerCase(Locale.ROOT));
    }
}
