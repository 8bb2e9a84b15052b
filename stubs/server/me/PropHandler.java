package server.me;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The treasure box. The seed's "props" are the shop (propId, propName, propType, gainType and the
 * buying times "propPriceList": id, price in coins, num days); the user's "backpack" holds what
 * was bought (id, propId, expireTime ms, isUsed).
 * <ul>
 * <li>GET v1/user/prop/shop, v1/user/prop/backpack: pages (pageNumber, pageSize) of the shop, or
 * of the backpack's unexpired props with remainTime ms.</li>
 * <li>POST v1/user/prop/buy priceId: charges the price from the recharged coins (code 32768 when
 * they are not enough) and adds its days to the prop in the backpack (a new one, or the one held:
 * a renewal); answers its backpackId.</li>
 * <li>PUT v1/user/prop/state id, useStatusCode (1 use, 2 stop): using a prop stops any other of
 * its type.</li>
 * </ul>
 */
public class PropHandler {

    static final int CODE_BALANCE = 32768;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Store store;

    public PropHandler(Store store) {
        this.store = store;
    }

    public Handler shop() {
        return call -> {
            store.requireUser(call);
            return page(call, props());
        };
    }

    public Handler backpack() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long now = System.currentTimeMillis();
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonElement e : backpackOf(me)) {
                    JsonObject item = e.getAsJsonObject();
                    long remain = item.get("expireTime").getAsLong() - now;
                    JsonObject prop = prop(item.get("propId").getAsInt());
                    if (remain <= 0 || prop == null) {
                        continue;
                    }
                    prop.add("id", item.get("id"));
                    prop.addProperty("remainTime", remain);
                    prop.addProperty("isPermanent", 0);
                    prop.add("isUsed", item.get("isUsed"));
                    list.add(prop);
                }
            }
            return page(call, list);
        };
    }

    public Handler buy() {
        return call -> {
            JsonObject me = store.requireUser(call);
            int priceId = call.integer("priceId", 0);
            JsonObject prop = null;
            JsonObject price = null;
            for (JsonElement e : props()) {
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("propPriceList")) {
                    if (p.getAsJsonObject().get("id").getAsInt() == priceId) {
                        prop = e.getAsJsonObject();
                        price = p.getAsJsonObject();
                    }
                }
            }
            if (price == null) {
                throw new ApiException(400, "Unknown price");
            }
            long now = System.currentTimeMillis();
            synchronized (store) {
                long coins = me.has("rechargeCoin") ? me.get("rechargeCoin").getAsLong() : 0;
                long cost = price.get("price").getAsLong();
                if (cost > coins) {
                    throw new ApiException(CODE_BALANCE, "Your diamonds are not enough");
                }
                me.addProperty("rechargeCoin", coins - cost);
                store.record(me.get("userId").getAsLong(), Store.KIND_PROP, Store.ACCOUNT_DIAMOND, -cost, null);
                JsonArray backpack = backpackOf(me);
                JsonObject held = null;
                for (JsonElement e : backpack) {
                    JsonObject item = e.getAsJsonObject();
                    if (item.get("propId").getAsInt() == prop.get("propId").getAsInt()
                            && item.get("expireTime").getAsLong() > now) {
                        held = item;
                    }
                }
                if (held == null) {
                    held = new JsonObject();
                    held.addProperty("id", backpack.size() + 1);
                    held.add("propId", prop.get("propId"));
                    held.addProperty("expireTime", now);
                    held.addProperty("isUsed", 0);
                    backpack.add(held);
                    me.add("backpack", backpack);
                }
                held.addProperty("expireTime", held.get("expireTime").getAsLong() + price.get("num").getAsLong() * DAY);
                JsonObject result = new JsonObject();
                result.add("backpackId", held.get("id"));
                return result;
            }
        };
    }

    public Handler state() {
        return call -> {
            JsonObject me = store.requireUser(call);
            int id = call.integer("id", 0);
            int state = call.integer("useStatusCode", 0);
            if (state != 1 && state != 2) {
                throw new ApiException(400, "Unknown state");
            }
            synchronized (store) {
                JsonObject item = null;
                for (JsonElement e : backpackOf(me)) {
                    if (e.getAsJsonObject().get("id").getAsInt() == id) {
                        item = e.getAsJsonObject();
                    }
                }
                if (item == null || item.get("expireTime").getAsLong() <= System.currentTimeMillis()) {
                    throw new ApiException(400, "This prop is not in your backpack");
                }
                if (state == 1) {
                    int type = prop(item.get("propId").getAsInt()).get("propType").getAsInt();
                    for (JsonElement e : backpackOf(me)) {
                        JsonObject other = prop(e.getAsJsonObject().get("propId").getAsInt());
                        if (other != null && other.get("propType").getAsInt() == type) {
                            e.getAsJsonObject().addProperty("isUsed", 0);
                        }
                    }
                }
                item.addProperty("isUsed", state == 1 ? 1 : 0);
                return null;
            }
        };
    }

    private static JsonObject page(Call call, JsonArray all) {
        int pageNumber = Math.max(1, call.integer("pageNumber", 1));
        int pageSize = Math.max(1, call.integer("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(all.size(), pageNumber * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("pageNumber", pageNumber);
        result.addProperty("total", all.size());
        result.addProperty("hasMore", pageNumber * pageSize < all.size());
        return result;
    }

    private JsonArray props() {
        JsonElement e = store.seed("props");
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private JsonObject prop(int propId) {
        for (JsonElement e : props()) {
            if (e.getAsJsonObject().get("propId").getAsInt() == propId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray backpackOf(JsonObject me) {
        return me.has("backpack") ? me.getAsJsonArray("backpack") : new JsonArray();
    }
}
