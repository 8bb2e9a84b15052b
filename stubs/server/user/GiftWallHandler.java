package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v1/user/gift/wall: the gifts a user ("userId") has received, as kept on that user
 * ("giftWall": name, amount, picUrl).
 */
public class GiftWallHandler implements Handler {

    private final Store store;

    public GiftWallHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        JsonObject user = store.user(call.lng("userId", 0));
        if (user == null) {
            throw new ApiException(404, "User not found");
        }
        synchronized (store) {
            return user.has("giftWall") ? user.getAsJsonArray("giftWall").deepCopy() : new JsonArray();
        }
    }
}
