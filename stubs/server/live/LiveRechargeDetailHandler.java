package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v1/user/recharge/liveRechargeDetail: the recharge package offered in a room. It is the first
 * of the seed's "offRecharge" offers that fits the caller (first-recharge offers, purchaseType
 * other than 2, for a user who has not recharged; the special ones, purchaseType 2, for one who
 * has), with its first price (its id, price, coins and coins given on top); the offer runs
 * validSeconds from the first time the user was offered it (kept on the user as
 * "liveRechargeOfferStart"), and is off once that time is up.
 */
public class LiveRechargeDetailHandler implements Handler {

    private static final int PURCHASE_SPECIAL = 2;

    private final Store store;

    public LiveRechargeDetailHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject user = store.requireUser(call);
        boolean recharged = user.has("recharged") && user.get("recharged").getAsBoolean();
        JsonObject offer = null;
        JsonElement seed = store.seed("offRecharge");
        if (seed != null) {
            for (JsonElement e : seed.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                boolean special = o.has("purchaseType") && o.get("purchaseType").getAsInt() == PURCHASE_SPECIAL;
                JsonArray prices = o.getAsJsonArray("rechargePriceList");
                if (special == recharged && prices != null && prices.size() > 0) {
                    offer = o;
                    break;
                }
            }
        }
        JsonObject bean = new JsonObject();
        if (offer == null) {
            bean.addProperty("deal", false);
            return bean;
        }
        long now = System.currentTimeMillis();
        long secondsLeft;
        synchronized (store) {
            if (!user.has("liveRechargeOfferStart")) {
                user.addProperty("liveRechargeOfferStart", now);
            }
            long start = user.get("liveRechargeOfferStart").getAsLong();
            secondsLeft = Math.max(0, offer.get("validSeconds").getAsLong() - (now - start) / 1000);
        }
        bean.addProperty("deal", secondsLeft > 0);
        bean.addProperty("countdown", secondsLeft);
        bean.addProperty("giftType", offer.get("purchaseType").getAsInt());
        bean.add("rechargeRewardVo", offer.getAsJsonArray("rechargePriceList").get(0).deepCopy());
        return bean;
    }
}
