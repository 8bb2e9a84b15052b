package server.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v2/user/languagePack: the server texts of the seed's languagePack (each with its type and
 * code), with the pack's version.
 */
public class LanguagePackHandler implements Handler {

    private final Store store;

    public LanguagePackHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        JsonElement pack = store.seed("languagePack");
        JsonObject answer = new JsonObject();
        answer.addProperty("version", pack == null ? 0 : pack.getAsJsonObject().get("version").getAsLong());
        answer.add("data", pack == null ? new JsonArray() : pack.getAsJsonObject().get("data").deepCopy());
        return answer;
    }
}
