/*
 * Decides the app's language code and applies it. getCurrentLanguage prefers the code saved in the
 * app store, then the system code when it is in the supported list, then English. The other
 * methods build on that result: testing for Arabic or Japanese, prefixing Arabic text with a
 * right-to-left mark, and wrapping a context in a configuration with the matching locale and
 * layout direction. Traditional Chinese is carried as its own code and mapped to a zh-TW locale
 * only when a Locale is built.
 */
package com.syrabex.libbase.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.text.SpannableStringBuilder;

import com.syrabex.libbase.R;
import com.syrabex.libbase.server.entity.AppSupportLanguageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's language: the one chosen in the app (KV "tagSelectLanguage") or else the system's,
 * when the app offers it, else English.
 */
public class LanguageUtil {

    private static final String KEY_SELECT_LANGUAGE = "tagSelectLanguage";
    private static final String DEFAULT_LANGUAGE = "en";
    /**
     * Not a locale tag; it is used as a code in this class and turned into a Locale by toLocale.
     */
    private static final String ZH_TW = "zh_tw";

    /**
     * Right-to-left mark.
     */
    private static final char RLM = '\u200F';

    /**
     * A new list is built on each call, with English first.
     */
    public static List<AppSupportLanguageBean> getAppSupportedLanguageList() {
        List<AppSupportLanguageBean> list = new ArrayList<>();
        list.add(new AppSupportLanguageBean("en", R.string.language_english));
        list.add(new AppSupportLanguageBean("ar", R.string.language_arabic));
        list.add(new AppSupportLanguageBean("es", R.string.language_spanish));
        list.add(new AppSupportLanguageBean("pt", R.string.language_portuguese));
        list.add(new AppSupportLanguageBean("ru", R.string.language_russian));
        list.add(new AppSupportLanguageBean("ja", R.string.language_japanese));
        list.add(new AppSupportLanguageBean("ms", R.string.language_malay));
        list.add(new AppSupportLanguageBean(ZH_TW, R.string.language_chinese_traditional));
        return list;
    }

    /**
     * @return the system language code, "zh_tw" for traditional Chinese
     */
    public static String getSystemLanguage() {
        // Only the first entry of the system's locale preference list is considered.
        Locale locale = LocaleList.getDefault().get(0);
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            // Taiwan, Hong Kong, Macau or an explicit Hant script count as traditional; for
            // example zh with country CN and no script returns plain zh, which is not in the
            // supported list, so getCurrentLanguage falls back to English.
            if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)
                    || "Hant".equals(locale.getScript())) {
                return ZH_TW;
            }
        }
        return language;
    }

    public static String getCurrentLanguage() {
        // The saved choice is returned as it is, without checking it against the supported list.
        String selected = KVUtil.get(KEY_SELECT_LANGUAGE, "");
        if (selected != null && !selected.isEmpty()) {
            return selected;
        }
        String system = getSystemLanguage();
        // For example a system code of es matches and is returned, while fr matches nothing and
        // ends in English.
        for (AppSupportLanguageBean bean : getAppSupportedLanguageList()) {
            if (bean.getLanguage().equals(system)) {
                return system;
            }
        }
        return DEFAULT_LANGUAGE;
    }

    public static boolean isCurrentAr() {
        return "ar".equals(getCurrentLanguage());
    }

    public static boolean isCurrentJa() {
        return "ja".equals(getCurrentLanguage());
    }

    /**
     * In Arabic, starts the text with a right-to-left mark so mixed text reads from the right.
     */
    public static CharSequence formatAr(CharSequence text) {
        // Each call reads the store again through getCurrentLanguage.
        if (text == null || !isCurrentAr()) {
            return text;
        }
        return new SpannableStringBuilder().append(RLM).append(text);
    }

    /**
     * @return the context with the app's language as its locale
     */
    public static Context attachBaseContext(Context context) {
        Locale locale = toLocale(getCurrentLanguage());
        // Copies the current configuration so only locale and layout direction change; taking the
        // direction from the locale lays Arabic out right to left.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    private static Locale toLocale(String language) {
        if (ZH_TW.equals(language)) {
            // The combined code is split into language zh and country TW, since a Locale built
            // from the code as one string would take it as a language name.
            return new Locale("zh", "TW");
        }
        return new Locale(language);
    }
}
