package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The current state of the users named in "userIds" (unknown ids left out): state, whether a
 * call is offered and the call price.
 */
public class UserStateHandler implements Handler {

    private final Store store;

    public UserStateHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        JsonArray list = new JsonArray();
        if (!call.params.has("userIds") || !call.params.get("userIds").isJsonArray()) {
            return list;
        }
        for (JsonElement id : call.params.getAsJsonArray("userIds")) {
            JsonObject user = store.user(id.getAsLong());
            if (user == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("userId").getAsLong());
            row.addProperty("state", HomeUsers.state(user));
            row.addProperty("showCall", HomeUsers.isOnline(user));
            row.addProperty("callVideoPrice", HomeUsers.integer(user, "callVideoPrice", 0));
            list.add(row);
        }
        return list;
    }
}
