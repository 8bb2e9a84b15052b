package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * What a seed file section holds as it is (the games of the "me" page, recharge agents, recharge
 * prices ...), for a logged-in caller; an empty list or object when the seed has none.
 */
public class SeedHandler implements Handler {

    private final Store store;
    private final String section;
    private final boolean list;

    private SeedHandler(Store store, String section, boolean list) {
        this.store = store;
        this.section = section;
        this.list = list;
    }

    public static SeedHandler list(Store store, String section) {
        return new SeedHandler(store, section, true);
    }

    public static SeedHandler object(Store store, String section) {
        return new SeedHandler(store, section, false);
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        JsonElement value = store.seed(section);
        if (value != null) {
            return value;
        }
        return list ? new JsonArray() : new JsonObject();
    }
}
