// Stands in for CountryCodePicker (com.hbb20.CountryCodePicker), whose served versions need newer
// AndroidX than this build: the view type with the nested names the app uses (Language, and j_2,
// a listener the app implements, under its minified name).
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.Locale;

public class CountryCodePicker extends RelativeLayout {

    public CountryCodePicker(Context context) {
        super(context);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The language country names are given in. */
    public enum Language {
        ENGLISH(Locale.ENGLISH);

        final Locale locale;

        Language(Locale locale) {
            this.locale = locale;
        }
    }

    /** A listener of the picker: told to show the picked country again. */
    public interface j_2 {

        void refreshView();
    }
}
