package server.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import server.user.GiftWallHandler;

/**
 * POST v1/user/gift/sendSingleGift: the caller gives count of a catalogue gift (seed "gifts") to
 * otherId. It costs the gift's coin times count from the caller's recharged coins (code 32768 when
 * they are not enough); the receiver's charms grow by the same amount, and its earnings by the
 * seed's config.giftEarningPercent of it. Both sides' moves are recorded for their statements. A
 * gift the receiver wishes for counts towards that wish, answered as userWishInfo (CallWishHandler).
 * The gift goes on the receiver's wall (GiftWallHandler).
 */
public class SendGiftHandler implements Handler {

    static final int CODE_BALANCE = 32768;

    private final Store store;

    public SendGiftHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long giftId = call.lng("giftId", -1);
        int count = call.integer("count", 1);
        if (count < 1) {
            throw new ApiException(400, "Gift count must be at least 1");
        }
        JsonObject gift = findGift(giftId);
        if (gift == null) {
            throw new ApiException(400, "Unknown gift " + giftId);
        }
        JsonObject other = store.user(call.lng("otherId", -1));
        if (other == null) {
            throw new ApiException(400, "Unknown receiver");
        }
        long cost = gift.get("coin").getAsLong() * count;
        JsonObject answer = new JsonObject();
        synchronized (store) {
            long balance = longOf(me, "rechargeCoin");
            if (cost > balance) {
                throw new ApiException(CODE_BALANCE, "Your diamonds are not enough");
            }
            me.addProperty("rechargeCoin", balance - cost);
            other.addProperty("charms", longOf(other, "charms") + cost);
            GiftWallHandler.add(other, gift, count);
            store.record(me.get("userId").getAsLong(), Store.KIND_GIFT, Store.ACCOUNT_DIAMOND, -cost, other);
            store.record(other.get("userId").getAsLong(), Store.KIND_GIFT, Store.ACCOUNT_CHARM, cost, me);
            store.earn(other, Store.KIND_GIFT, cost * store.giftEarningPercent() / 100, me);
            JsonObject wish = CallWishHandler.help(store, other, me, gift, count);
            if (wish != null) {
                answer.add("userWishInfo", wish);
            }
        }
        return answer;
    }

    JsonObject findGift(long giftId) {
        JsonElement seed = store.seed("gifts");
        if (seed == null || !seed.isJsonArray()) {
            return null;
        }
        for (JsonElement tab : seed.getAsJsonArray()) {
            for (JsonElement element : tab.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject gift = element.getAsJsonObject();
                if (gift.get("id").getAsLong() == giftId) {
                    return gift;
                }
            }
        }
        return null;
    }

    private static long longOf(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsLong() : 0L;
    }
}
