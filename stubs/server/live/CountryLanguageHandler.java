package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.TreeSet;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The countries and languages the home list can be narrowed to: those of the caller's home users
 * (see {@link HomeUsers}), each once, in code order.
 */
public class CountryLanguageHandler implements Handler {

    private final Store store;

    public CountryLanguageHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        TreeSet<String> countries = new TreeSet<>();
        TreeSet<String> languages = new TreeSet<>();
        for (JsonObject user : HomeUsers.forCaller(store, me)) {
            String country = HomeUsers.str(user, "country");
            if (!country.isEmpty()) {
                countries.add(country);
            }
            String language = HomeUsers.str(user, "languageCode");
            if (!language.isEmpty()) {
                languages.add(language);
            }
        }
        JsonArray countryList = new JsonArray();
        for (String country : countries) {
            JsonObject bean = new JsonObject();
            bean.addProperty("country", country);
            bean.addProperty("name", country);
            countryList.add(bean);
        }
        JsonArray languageList = new JsonArray();
        for (String language : languages) {
            JsonObject bean = new JsonObject();
            bean.addProperty("languageCode", language);
            bean.addProperty("languageName", language);
            languageList.add(bean);
        }
        JsonObject result = new JsonObject();
        result.add("countryList", countryList);
        result.add("languageList", languageList);
        return result;
    }
}
