package server.translate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import server.ApiException;
import server.Call;
import server.StandInServer;
import server.Store;

/**
 * Translation. The translation service is a host of its own, not rebuilt: a plain translator
 * stands in for it at "language/translate/v2" (the form of Google's Translate v2: "q", "target";
 * answered as {data: {translations: [{translatedText, detectedSourceLanguage}]}}), which the app
 * reaches through its "tagTranslateUrl" setting. It translates word by word with the seed's
 * "translatorWords" (each entry one word in several languages); the source language is the one
 * most words were found in, and words it does not know stay as they are.
 * <ul>
 * <li>POST v1/user/translateFee: the caller pays config "translateFee" coins ("rechargeCoin") to
 * translate a message of "userId"; too few coins is refused.</li>
 * <li>POST v1/user/translate: the texts of "translateData" ([{translateText, msgId}]) translated
 * into "targetLang" by that translator.</li>
 * </ul>
 */
public final class TranslateRoutes {

    static final int CODE_BALANCE = 32768;

    private final Store store;

    private TranslateRoutes(Store store) {
        this.store = store;
    }

    public static void register(StandInServer server) {
        TranslateRoutes routes = new TranslateRoutes(server.getStore());
        server.route("POST", "language/translate/v2", routes::translateV2);
        server.route("POST", "v1/user/translateFee", routes::fee);
        server.route("POST", "v1/user/translate", routes::translate);
    }

    private Object translateV2(Call call) throws ApiException {
        String q = call.str("q");
        String target = call.str("target");
        if (q == null || target == null || target.isEmpty()) {
            throw new ApiException(400, "Missing q or target");
        }
        String[] result = translate(q, target);
        JsonObject translation = new JsonObject();
        translation.addProperty("translatedText", result[0]);
        translation.addProperty("detectedSourceLanguage", result[1]);
        JsonArray translations = new JsonArray();
        translations.add(translation);
        JsonObject data = new JsonObject();
        data.add("translations", translations);
        return data;
    }

    private Object fee(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        JsonElement config = store.seed("config");
        long fee = config != null && config.getAsJsonObject().has("translateFee")
                ? config.getAsJsonObject().get("translateFee").getAsLong() : 0L;
        synchronized (store) {
            long balance = lng(me, "rechargeCoin");
            if (fee > balance) {
                throw new ApiException(CODE_BALANCE, "Your diamonds are not enough");
            }
            me.addProperty("rechargeCoin", balance - fee);
            store.record(me.get("userId").getAsLong(), Store.KIND_TRANSLATE, Store.ACCOUNT_DIAMOND, -fee, null);
            JsonObject cost = new JsonObject();
            cost.addProperty("rechargeCoin", balance - fee);
            cost.addProperty("sendRechargeCoin", lng(me, "sendRechargeCoin"));
            cost.addProperty("gainCoin", lng(me, "gainCoin"));
            cost.addProperty("sendGainCoin", lng(me, "sendGainCoin"));
            return cost;
        }
    }

    private Object translate(Call call) throws ApiException {
        store.requireUser(call);
        String target = call.str("targetLang");
        JsonElement data = call.params.get("translateData");
        // the app sends an org.json array as Gson writes it ({values: [{nameValuePairs: {...}}]})
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("values")) {
            data = data.getAsJsonObject().get("values");
        }
        if (target == null || data == null || !data.isJsonArray()) {
            throw new ApiException(400, "Missing targetLang or translateData");
        }
        JsonArray results = new JsonArray();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("nameValuePairs")) {
                item = item.getAsJsonObject("nameValuePairs");
            }
            String text = item.has("translateText") ? item.get("translateText").getAsString() : "";
            String[] result = translate(text, target);
            JsonObject row = new JsonObject();
            if (item.has("msgId")) {
                row.addProperty("msgId", item.get("msgId").getAsString());
            }
            row.addProperty("sourceLang", result[1]);
            row.addProperty("targetLang", target);
            row.addProperty("translatedText", result[0]);
            results.add(row);
        }
        return results;
    }

    /** The text in the target language and the detected source language. */
    private String[] translate(String text, String target) {
        JsonElement seed = store.seed("translatorWords");
        JsonArray words = seed != null && seed.isJsonArray() ? seed.getAsJsonArray() : new JsonArray();
        String lang = target.toLowerCase(Locale.ROOT);
        Map<String, Integer> votes = new HashMap<>();
        StringBuilder out = new StringBuilder();
        for (String word : text.split(" ")) {
            String bare = word.replaceAll("[\\p{Punct}¿¡]", "").toLowerCase(Locale.ROOT);
            String translated = word;
            for (JsonElement e : words) {
                JsonObject entry = e.getAsJsonObject();
                String source = languageOf(entry, bare);
                if (source != null) {
                    votes.merge(source, 1, Integer::sum);
                    if (entry.has(lang)) {
                        translated = entry.get(lang).getAsString();
                    }
                    break;
                }
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(translated);
        }
        String detected = lang;
        int best = 0;
        for (Map.Entry<String, Integer> v : votes.entrySet()) {
            if (v.getValue() > best) {
                best = v.getValue();
                detected = v.getKey();
            }
        }
        return new String[]{detected.equals(lang) ? text : out.toString(), detected};
    }

    private static String languageOf(JsonObject entry, String word) {
        for (Map.Entry<String, JsonElement> e : entry.entrySet()) {
            if (e.getValue().getAsString().equalsIgnoreCase(word)) {
                return e.getKey();
            }
        }
        return null;
    }

    private static long lng(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0L;
    }
}
