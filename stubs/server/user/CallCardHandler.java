package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The caller's match cards, kept on the user: "callCardCount" held, and "callCardBatches" (count,
 * receiveTime ms, or in the seed receiveAfter seconds from the first read: collectable from then on). The table of what a recharge gives is the seed's
 * "callCardDescriptions".
 * <ul>
 * <li>GET v1/user/callCard/info: the cards, each batch with isReceive 1 when it can be collected
 * now, else lastTime the ms left.</li>
 * <li>POST v1/user/callCard/receive: adds the collectable batches to the held cards, then answers
 * as info does.</li>
 * </ul>
 */
public class CallCardHandler {

    private final Store store;

    public CallCardHandler(Store store) {
        this.store = store;
    }

    public Handler info() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                return info(me);
            }
        };
    }

    public Handler receive() {
        return this::receive;
    }

    private Object receive(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long now = System.currentTimeMillis();
        synchronized (store) {
            JsonArray left = new JsonArray();
            int collected = 0;
            for (JsonElement e : batches(me)) {
                JsonObject batch = e.getAsJsonObject();
                if (batch.get("receiveTime").getAsLong() <= now) {
                    collected += batch.get("count").getAsInt();
                } else {
                    left.add(batch);
                }
            }
            me.add("callCardBatches", left);
            me.addProperty("callCardCount", count(me) + collected);
            return info(me);
        }
    }

    private JsonObject info(JsonObject me) {
        long now = System.currentTimeMillis();
        JsonArray details = new JsonArray();
        for (JsonElement e : batches(me)) {
            JsonObject batch = e.getAsJsonObject();
            long receiveTime = batch.get("receiveTime").getAsLong();
            JsonObject detail = new JsonObject();
            detail.add("count", batch.get("count"));
            detail.addProperty("isReceive", receiveTime <= now ? 1 : 0);
            detail.addProperty("lastTime", Math.max(0, receiveTime - now));
            detail.addProperty("time", receiveTime);
            details.add(detail);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", count(me));
        result.addProperty("expCount", 0);
        result.addProperty("expMillisecond", 0);
        result.add("callCardDetailVos", details);
        JsonElement descriptions = store.seed("callCardDescriptions");
        result.add("callCardDescriptionVos", descriptions == null ? new JsonArray() : descriptions);
        return result;
    }

    private static int count(JsonObject me) {
        return me.has("callCardCount") ? me.get("callCardCount").getAsInt() : 0;
    }

    /** The user's batches; a seed batch due "receiveAfter" seconds on is given its time at the first read. */
    private static JsonArray batches(JsonObject me) {
        JsonArray batches = me.has("callCardBatches") ? me.getAsJsonArray("callCardBatches") : new JsonArray();
        for (JsonElement e : batches) {
            JsonObject batch = e.getAsJsonObject();
            if (batch.has("receiveAfter")) {
                batch.addProperty("receiveTime", System.currentTimeMillis() + batch.remove("receiveAfter").getAsLong() * 1000);
            }
        }
        return batches;
    }
}
