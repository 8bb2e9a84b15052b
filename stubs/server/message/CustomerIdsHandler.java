package server.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The ids of the customer service accounts: the users marked "customerService".
 */
public class CustomerIdsHandler implements Handler {

    private final Store store;

    public CustomerIdsHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        JsonArray ids = new JsonArray();
        for (JsonObject user : store.users()) {
            if (user.has("customerService") && user.get("customerService").getAsBoolean()) {
                ids.add(user.get("userId").getAsLong());
            }
        }
        return ids;
    }
}
