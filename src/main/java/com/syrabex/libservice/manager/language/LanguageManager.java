package com.syrabex.libservice.manager.language;

import com.syrabex.libservice.server.entity.LanguageBean;

import java.util.List;

/**
 * The app-wide language manager: one shared helper.language.LanguageManager over the stored
 * server texts, under the names the screens call.
 */
public class LanguageManager extends com.syrabex.libservice.helper.language.LanguageManager {

    private static volatile LanguageManager instance;

    public static LanguageManager getInstance() {
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager();
                }
            }
        }
        return instance;
    }

    /**
     * The bean's text in the current language ("Unknown error" for no bean).
     */
    public String getLanguageText(LanguageBean bean) {
        return getTextFromBean(bean);
    }

    public String getLocalizedText(LanguageBean bean) {
        return getTextFromBean(bean);
    }

    public String getText(LanguageBean bean) {
        return getTextFromBean(bean);
    }

    /**
     * The bean's text in the given language (English for any language without its own text).
     */
    public String getLanguageName(LanguageBean bean, String language) {
        return getTextForLanguage(bean, language);
    }

    public List<LanguageBean> getLanguageList(int type) {
        return getBeans(type);
    }

    public LanguageBean getLanguageBean(int type, int code) {
        return getBean(type, code);
    }
}
