package server.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The gift catalogue (seed "gifts": tabs of {type, list}). Request type 0 gives every tab; 1 live,
 * 2 party, 3 call and 4 message give the tabs whose "scenes" hold that type (all tabs when a tab
 * names no scenes).
 */
public class GiftListHandler implements Handler {

    private final Store store;

    public GiftListHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        int type = call.integer("type", 0);
        JsonElement seed = store.seed("gifts");
        JsonArray tabs = new JsonArray();
        if (seed == null || !seed.isJsonArray()) {
            return tabs;
        }
        for (JsonElement element : seed.getAsJsonArray()) {
            JsonObject tab = element.getAsJsonObject();
            if (type == 0 || !tab.has("scenes") || tab.getAsJsonArray("scenes").contains(new com.google.gson.JsonPrimitive(type))) {
                JsonObject copy = tab.deepCopy();
                copy.remove("scenes");
                tabs.add(copy);
            }
        }
        return tabs;
    }
}
