/*
 * Mirrors the service's nested answer. The root holds data, data holds a list of translations, and
 * each translation holds the translated text and the detected source language. Reading one result
 * means walking getData, then getTranslations, then an element of that list.
 */
package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * Answer of the translation service: data.translations, one per text sent.
 */
public class TranslateBean {

    /**
     * Null until set, so getData().getTranslations() throws a NullPointerException if data was
     * never filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so check it before iterating or indexing.
         */
        private List<TranslationsBean> translations;

        public List<TranslationsBean> getTranslations() {
            return translations;
        }

        public void setTranslations(List<TranslationsBean> translations) {
            this.translations = translations;
        }

        public static class TranslationsBean {

            private String translatedText;
            private String detectedSourceLanguage;

            public String getTranslatedText() {
                return translatedText;
            }

            public void setTranslatedText(String translatedText) {
                this.translatedText = translatedText;
            }

            public String getDetectedSourceLanguage() {
                return detectedSourceLanguage;
            }

            public void setDetectedSourceLanguage(String detectedSourceLanguage) {
                this.detectedSourceLanguage = detectedSourceLanguage;
            }
        }
    }
}
