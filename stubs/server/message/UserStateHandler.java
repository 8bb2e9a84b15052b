package server.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The state of each listed user ("userIds") that exists: id, nickname, avatar and state (the
 * user's "state", 0 when none was set).
 */
public class UserStateHandler implements Handler {

    private final Store store;

    public UserStateHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        JsonArray result = new JsonArray();
        JsonElement ids = call.params.get("userIds");
        if (ids == null || !ids.isJsonArray()) {
            return result;
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject user = store.user(id.getAsLong());
            if (user == null) {
                continue;
            }
            JsonObject state = new JsonObject();
            state.addProperty("userId", user.get("userId").getAsLong());
            state.add("nickname", user.get("nickname"));
            state.add("headUrl", user.get("headUrl"));
            state.addProperty("state", user.has("state") ? user.get("state").getAsInt() : 0);
            result.add(state);
        }
        return result;
    }
}
