/*
 * Answers the caller's rechargeCoin balance, or 0 when the user lacks it.
 */
package server.service;

import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The caller's balance of recharged coins (CoinRequest "DIAMOND").
 */
public class CoinHandler implements Handler {

    private final Store store;

    public CoinHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        JsonObject coin = new JsonObject();
        coin.addProperty("rechargeCoin", me.has("rechargeCoin") ? me.get("rechargeCoin").getAsLong() : 0L);
        return coin;
    }
}
