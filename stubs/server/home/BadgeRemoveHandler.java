package server.home;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * POST v1/user/badge/remove: clears the caller's badge of the sent "badgeType" (its code becomes 0
 * and its token count 0); answers no data.
 */
public class BadgeRemoveHandler implements Handler {

    private final Store store;

    public BadgeRemoveHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject user = store.requireUser(call);
        int badgeType = call.integer("badgeType", -1);
        if (badgeType < 0) {
            throw new ApiException(400, "badgeType is required");
        }
        synchronized (store) {
            if (user.has("badges")) {
                for (JsonElement e : user.getAsJsonArray("badges")) {
                    JsonObject badge = e.getAsJsonObject();
                    if (badge.get("badgeType").getAsInt() == badgeType) {
                        badge.addProperty("code", 0);
                        badge.addProperty("receiveToken", 0);
                    }
                }
            }
        }
        return null;
    }
}
