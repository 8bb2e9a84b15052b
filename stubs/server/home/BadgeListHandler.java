package server.home;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v1/user/find/badge/list: the badges of the caller's pages (user field "badges": badgeType,
 * code 1 = shown / 0 = cleared, receiveToken), as userBadgeVoList.
 */
public class BadgeListHandler implements Handler {

    private final Store store;

    public BadgeListHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject user = store.requireUser(call);
        JsonObject result = new JsonObject();
        synchronized (store) {
            result.add("userBadgeVoList", user.has("badges") ? user.getAsJsonArray("badges").deepCopy() : new JsonArray());
        }
        return result;
    }
}
