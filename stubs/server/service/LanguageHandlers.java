package server.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import server.ApiException;
import server.Handler;
import server.Store;

/**
 * The language endpoints of the API server stand-in: POST v1/user/languageHabits keeps the
 * language the caller chose as its language (languageHabits, and the language its profile shows,
 * userMultiLanguage); GET v2/user/languagePack answers the server texts of the seed's
 * "languagePack" ({version, data}).
 */
public final class LanguageHandlers {

    private final Store store;

    public LanguageHandlers(Store store) {
        this.store = store;
    }

    public Handler languageHabits() {
        return call -> {
            JsonObject me = store.requireUser(call);
            String code = call.str("languageHabits");
            if (code == null || code.isEmpty()) {
                throw new ApiException(400, "Language is required");
            }
            JsonObject language = new JsonObject();
            language.addProperty("languageCode", code);
            language.addProperty("languageName",
                    Locale.forLanguageTag(code.replace('_', '-')).getDisplayLanguage(Locale.ENGLISH));
            JsonArray languages = new JsonArray();
            languages.add(language);
            synchronized (store) {
                me.addProperty("languageHabits", code);
                me.add("userMultiLanguage", languages);
            }
            return null;
        };
    }

    public Handler languagePack() {
        return call -> {
            store.requireUser(call);
            JsonElement pack = store.seed("languagePack");
            return pack == null ? new JsonObject() : pack;
        };
    }
}
