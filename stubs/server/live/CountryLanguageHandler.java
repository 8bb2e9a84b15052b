package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Handler;
import server.Store;

/**
 * The countries and languages the live lists can be narrowed to: the seed's "countryLanguage"
 * ({countryList, languageList}); none when the seed has no such section.
 */
public class CountryLanguageHandler implements Handler {

    private final Store store;

    public CountryLanguageHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(server.Call call) throws server.ApiException {
        store.requireUser(call);
        JsonElement seed = store.seed("countryLanguage");
        if (seed != null && seed.isJsonObject()) {
            return seed.deepCopy();
        }
        JsonObject none = new JsonObject();
        none.add("countryList", new JsonArray());
        none.add("languageList", new JsonArray());
        return none;
    }
}
