package server.home;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v2/user/guide/recharge/info/new: the limited-time recharge offers for the caller, from the
 * seed's "offRecharge" list: a user who has not recharged yet gets the first-recharge offers
 * (purchaseType 0); one who has gets the discount offers (purchaseType 1) while his recharged coins
 * ("rechargeCoin") are below one's remainToken, else the special offers (purchaseType 2).
 */
public class OffRechargeHandler implements Handler {

    private static final int PURCHASE_FIRST = 0;
    private static final int PURCHASE_REDO = 1;
    private static final int PURCHASE_SPECIAL = 2;

    private final Store store;

    public OffRechargeHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject user = store.requireUser(call);
        boolean recharged = user.has("recharged") && user.get("recharged").getAsBoolean();
        long coins = user.has("rechargeCoin") ? user.get("rechargeCoin").getAsLong() : 0L;
        JsonElement seed = store.seed("offRecharge");
        JsonArray redo = new JsonArray();
        JsonArray others = new JsonArray();
        if (seed != null) {
            for (JsonElement e : seed.getAsJsonArray()) {
                JsonObject offer = e.getAsJsonObject();
                int type = offer.has("purchaseType") ? offer.get("purchaseType").getAsInt() : PURCHASE_FIRST;
                if (recharged && type == PURCHASE_REDO && coins < offer.get("remainToken").getAsLong()) {
                    redo.add(offer);
                } else if (type == (recharged ? PURCHASE_SPECIAL : PURCHASE_FIRST)) {
                    others.add(offer);
                }
            }
        }
        return redo.size() > 0 ? redo : others;
    }
}
