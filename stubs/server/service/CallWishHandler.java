package server.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v1/chat/call/wish {anchorId, payerId}: the wishes of a call's anchor, part of the API server
 * stand-in. A user's wishes are the user field "wishes" (giftId, endIndex; then curIndex and, under
 * "helpers", how many of the gift each sender gave); each is answered with its gift's picture from
 * the catalogue (seed "gifts") and its three top helpers. A gift sent to a user counts towards the
 * user's unfinished wish of that gift (SendGiftHandler, through help).
 */
public class CallWishHandler implements Handler {

    private final Store store;
    private final SendGiftHandler gifts;

    public CallWishHandler(Store store) {
        this.store = store;
        this.gifts = new SendGiftHandler(store);
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        JsonObject anchor = store.user(call.lng("anchorId", -1));
        if (anchor == null) {
            throw new ApiException(400, "Unknown user");
        }
        JsonArray list = new JsonArray();
        synchronized (store) {
            if (anchor.has("wishes")) {
                for (JsonElement wish : anchor.getAsJsonArray("wishes")) {
                    JsonObject w = wish.getAsJsonObject();
                    list.add(view(store, w, gifts.findGift(w.get("giftId").getAsLong())));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("wishList", list);
        return answer;
    }

    /**
     * Counts count of the gift from sender to the receiver's unfinished wish of it (up to its end);
     * answers that wish as the app reads it, or null when the gift is no such wish.
     */
    static JsonObject help(Store store, JsonObject receiver, JsonObject sender, JsonObject gift, int count) {
        if (!receiver.has("wishes")) {
            return null;
        }
        for (JsonElement element : receiver.getAsJsonArray("wishes")) {
            JsonObject wish = element.getAsJsonObject();
            int cur = intOf(wish, "curIndex");
            int end = intOf(wish, "endIndex");
            if (wish.get("giftId").getAsLong() != gift.get("id").getAsLong() || cur >= end) {
                continue;
            }
            wish.addProperty("curIndex", Math.min(end, cur + count));
            if (!wish.has("helpers")) {
                wish.add("helpers", new JsonObject());
            }
            JsonObject helpers = wish.getAsJsonObject("helpers");
            String senderId = sender.get("userId").getAsString();
            helpers.addProperty(senderId, intOf(helpers, senderId) + count);
            return view(store, wish, gift);
        }
        return null;
    }

    /** A wish as the app reads it (UserWishBean); the top helpers by what they gave. */
    private static JsonObject view(Store store, JsonObject wish, JsonObject gift) {
        JsonObject v = new JsonObject();
        v.addProperty("giftId", wish.get("giftId").getAsInt());
        v.addProperty("giftUrl", gift == null ? "" : gift.get("pic").getAsString());
        v.addProperty("curIndex", intOf(wish, "curIndex"));
        v.addProperty("endIndex", intOf(wish, "endIndex"));
        List<Map.Entry<String, JsonElement>> helpers = new ArrayList<>();
        if (wish.has("helpers")) {
            helpers.addAll(wish.getAsJsonObject("helpers").entrySet());
        }
        helpers.sort((a, b) -> b.getValue().getAsInt() - a.getValue().getAsInt());
        v.addProperty("totalUser", helpers.size());
        JsonArray top = new JsonArray();
        for (Map.Entry<String, JsonElement> helper : helpers.subList(0, Math.min(3, helpers.size()))) {
            JsonObject user = store.user(Long.parseLong(helper.getKey()));
            JsonObject entry = new JsonObject();
            entry.addProperty("wishLevel", helper.getValue().getAsInt());
            entry.add("userBasic", Store.publicView(user));
            top.add(entry);
        }
        v.add("top3UserList", top);
        return v;
    }

    private static int intOf(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }
}
