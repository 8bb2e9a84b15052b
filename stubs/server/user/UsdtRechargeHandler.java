package server.user;

import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * POST v1/user/recharge/usdt: makes a USDT recharge order of the caller (an e-pay order,
 * dscrowType 1, status 0: waiting for the payment) and answers its number and the address to pay
 * to. No payment ever reaches this stand-in, so the order stays unpaid and credits nothing.
 */
public class UsdtRechargeHandler implements Handler {

    static final int TYPE_USDT = 1;
    static final int STATUS_WAITING = 0;

    private final Store store;

    public UsdtRechargeHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long now = System.currentTimeMillis();
        String orderNo = "U" + me.get("userId").getAsLong() + now;
        JsonObject order = new JsonObject();
        order.addProperty("userId", me.get("userId").getAsLong());
        order.addProperty("orderNo", orderNo);
        order.addProperty("dscrowType", TYPE_USDT);
        order.addProperty("createTime", now);
        order.addProperty("coin", 0L);
        order.addProperty("status", STATUS_WAITING);
        store.addOrder(order);
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", orderNo);
        answer.addProperty("address", "T" + Long.toHexString(me.get("userId").getAsLong() * 7919L + now).toUpperCase());
        answer.addProperty("status", STATUS_WAITING);
        return answer;
    }
}
