package server.me;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The caller's own call prices and switches (user fields callVideoPrice / callVoicePrice,
 * callVideo / callVoice), which the call endpoints charge callers by. A price must be one of the
 * levels of the config's "charmsPriceRule" for its call type.
 * <ul>
 * <li>POST v1/user/call/charge: type (1 voice, 2 video), enable (1 on, 0 off; kept when not
 * sent), price (kept when not sent); answers the user.</li>
 * <li>PUT v1/user/call/price: level, a video price level; answers the user.</li>
 * </ul>
 */
public class CallPriceHandler {

    private final Store store;

    public CallPriceHandler(Store store) {
        this.store = store;
    }

    public Handler charge() {
        return call -> {
            JsonObject me = store.requireUser(call);
            int type = call.integer("type", 0);
            if (type != 1 && type != 2) {
                throw new ApiException(400, "Unknown call type");
            }
            int price = call.integer("price", 0);
            synchronized (store) {
                if (price > 0) {
                    if (levelOfPrice(type, price) == null) {
                        throw new ApiException(400, "This price is not one of the price levels");
                    }
                    me.addProperty(type == 1 ? "callVoicePrice" : "callVideoPrice", price);
                }
                String enable = call.str("enable");
                if (enable != null && !enable.isEmpty()) {
                    me.addProperty(type == 1 ? "callVoice" : "callVideo", "1".equals(enable));
                }
                return Store.publicView(me);
            }
        };
    }

    public Handler level() {
        return call -> {
            JsonObject me = store.requireUser(call);
            int level = call.integer("level", 0);
            synchronized (store) {
                for (JsonElement e : levels(2)) {
                    JsonObject rule = e.getAsJsonObject();
                    if (rule.get("level").getAsInt() == level) {
                        me.addProperty("callVideoPrice", rule.get("price").getAsInt());
                        return Store.publicView(me);
                    }
                }
            }
            throw new ApiException(400, "Unknown price level");
        };
    }

    /** GET v2/user/common/charmsPriceRule: the config's price levels. */
    public Handler rule() {
        return call -> {
            store.requireUser(call);
            JsonElement config = store.seed("config");
            return config == null ? null : config.getAsJsonObject().get("charmsPriceRule");
        };
    }

    private JsonObject levelOfPrice(int type, int price) {
        for (JsonElement e : levels(type)) {
            if (e.getAsJsonObject().get("price").getAsInt() == price) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray levels(int type) {
        JsonElement config = store.seed("config");
        if (config == null || !config.getAsJsonObject().has("charmsPriceRule")) {
            return new JsonArray();
        }
        JsonObject rule = config.getAsJsonObject().getAsJsonObject("charmsPriceRule");
        String key = type == 1 ? "CALL_VOICE" : "CALL_VIDEO";
        return rule.has(key) ? rule.getAsJsonArray(key) : new JsonArray();
    }
}
