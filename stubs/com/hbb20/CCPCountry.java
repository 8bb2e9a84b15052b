// Stands in for CountryCodePicker's CCPCountry (com.hbb20): a country looked up by its
// ISO 3166 name code, named through java.util.Locale.
package com.hbb20;

import android.content.Context;

import java.util.Locale;

public class CCPCountry {
    private final String nameCode;
    private final String name;

    CCPCountry(String nameCode, String name) {
        this.nameCode = nameCode;
        this.name = name;
    }

    /**
     * The country whose two-letter code is nameCode
     * (any case), named in the given language, or null for an unknown code.
     */
    public static CCPCountry getCountryForNameCodeFromLibraryMasterList(Context context, CountryCodePicker.Language language, String nameCode) {
        if (nameCode == null) {
            return null;
        }
        String code = nameCode.trim().toUpperCase(Locale.ROOT);
        if (code.length() != 2) {
            return null;
        }
        boolean known = false;
        for (String iso : Locale.getISOCountries()) {
            if (iso.equals(code)) {
                known = true;
                break;
            }
        }
        if (!known) {
            return null;
        }
        Locale in = language != null ? language.locale : Locale.ENGLISH;
        return new CCPCountry(code.toLowerCase(Locale.ROOT), new Locale("", code).getDisplayCountry(in));
    }

    public String getNameCode() {
        return nameCode;
    }

    public String getName() {
        return name;
    }
}
