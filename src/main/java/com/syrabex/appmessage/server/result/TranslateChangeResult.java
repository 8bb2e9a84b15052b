package com.syrabex.appmessage.server.result;

/**
 * Where the translation of a text message stands: its translated text once there is one, and
 * whether it is being translated now.
 */
public class TranslateChangeResult {

    private final String translateText;
    private final boolean translating;

    public TranslateChangeResult(String translateText, boolean translating) {
        this.translateText = translateText;
        this.translating = translating;
    }

    public String getTranslateText() {
        return translateText;
    }

    public boolean getTranslating() {
        return translating;
    }
}
