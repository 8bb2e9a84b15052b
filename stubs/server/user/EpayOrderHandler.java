package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v1/user/recharge/epay/order/list: a page ("pageNumber", from 1; "pageSize") of the caller's e-pay
 * orders, newest first, from the seed's "epayOrders" (userId, dscrowType, createTime, coin,
 * status) and the orders made since (a USDT recharge's).
 */
public class EpayOrderHandler implements Handler {

    private final Store store;

    public EpayOrderHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long myId = me.get("userId").getAsLong();
        int page = Math.max(1, call.integer("pageNumber", 1));
        int size = Math.max(1, call.integer("pageSize", 10));
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        JsonElement seed = store.seed("epayOrders");
        if (seed != null) {
            for (JsonElement e : seed.getAsJsonArray()) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("userId").getAsLong() == myId) {
                    mine.add(order);
                }
            }
        }
        for (JsonObject order : store.orders()) {
            if (order.get("userId").getAsLong() == myId) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonArray list = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < mine.size() && i < from + size; i++) {
            list.add(mine.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("pageNumber", page);
        result.addProperty("total", mine.size());
        result.addProperty("totalPage", (mine.size() + size - 1) / size);
        result.addProperty("hasMore", from + size < mine.size());
        return result;
    }
}
