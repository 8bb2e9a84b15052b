package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * A list the seed file holds as it is (games of the "me" page, recharge agents ...), for a
 * logged-in caller; empty when the seed has none.
 */
public class SeedListHandler implements Handler {

    private final Store store;
    private final String section;

    public SeedListHandler(Store store, String section) {
        this.store = store;
        this.section = section;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        JsonElement list = store.seed(section);
        return list == null ? new JsonArray() : list;
    }
}
