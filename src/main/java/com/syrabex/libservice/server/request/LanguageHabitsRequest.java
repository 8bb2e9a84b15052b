package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The language a user chose (languageHabits) and the language of the server texts asked for.
 */
public class LanguageHabitsRequest implements IReq {

    private final String languageHabits;
    private final String language;

    public LanguageHabitsRequest(String language) {
        this.languageHabits = language;
        this.language = language;
    }
}
