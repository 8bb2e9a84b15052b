package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v1/user/gift/wall: the gifts a user ("userId") has received, as kept on that user
 * ("giftWall": name, amount, picUrl), to which each gift the user receives is added.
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

    /** Adds count of a catalogue gift to its receiver's wall: one row a gift name, counted up. */
    public static void add(JsonObject receiver, JsonObject gift, int count) {
        if (!receiver.has("giftWall")) {
            receiver.add("giftWall", new JsonArray());
        }
        String name = gift.get("name").getAsString();
        for (JsonElement element : receiver.getAsJsonArray("giftWall")) {
            JsonObject row = element.getAsJsonObject();
            if (name.equals(row.get("name").getAsString())) {
                row.addProperty("amount", row.get("amount").getAsInt() + count);
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("amount", count);
        row.addProperty("picUrl", gift.get("pic").getAsString());
        receiver.getAsJsonArray("giftWall").add(row);
    }
}
