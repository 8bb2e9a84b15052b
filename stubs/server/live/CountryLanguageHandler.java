package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The countries and languages the home list can be narrowed to: those of the caller's home users
 * (see {@link HomeUsers}), each once, in code order. {@link #recommend} answers the recommended
 * countries (v1/user/country/recommend).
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

    /**
     * GET v1/user/country/recommend: the whole world (code 999), then the countries of the users,
     * most users first, each its own group (code 1, 2, ...), named in English.
     */
    public Handler recommend() {
        return call -> {
            store.requireUser(call);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject user : store.users()) {
                String country = HomeUsers.str(user, "country").toUpperCase(Locale.ROOT);
                if (!country.isEmpty()) {
                    counts.merge(country, 1, Integer::sum);
                }
            }
            JsonArray list = new JsonArray();
            list.add(country(999, "", "World"));
            counts.entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                    .forEach(e -> list.add(country(list.size(), e.getKey(),
                            new Locale("", e.getKey()).getDisplayCountry(Locale.ENGLISH))));
            return list;
        };
    }

    private static JsonObject country(int code, String country, String name) {
        JsonObject bean = new JsonObject();
        bean.addProperty("code", code);
        bean.addProperty("country", country);
        bean.addProperty("name", name);
        return bean;
    }
}
