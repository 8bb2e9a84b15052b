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
 * (purchaseType other than 2), one who has gets the special offers (purchaseType 2).
 */
public class OffRechargeHandler implements Handler {

    private static final int PURCHASE_SPECIAL = 2;

    private final Store store;

    public OffRechargeHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject user = store.requireUser(call);
        boolean recharged = user.has("recharged") && user.get("recharged").getAsBoolean();
        JsonArray offers = new JsonArray();
        JsonElement seed = store.seed("offRecharge");
        if (seed != null) {
            for (JsonElement e : seed.getAsJsonArray()) {
                JsonObject offer = e.getAsJsonObject();
                boolean special = offer.has("purchaseType") && offer.get("purchaseType").getAsInt() == PURCHASE_SPECIAL;
                if (special == recharged) {
                    offers.add(offer);
                }
            }
        }
        return offers;
    }
}
