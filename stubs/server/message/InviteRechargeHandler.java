package server.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v1/chat/single/message/getGuidedRechargeInfo: the invitation to recharge that a woman may
 * send a man in a private chat, from the seed's "inviteRecharge" (its rules, how many times a chat
 * may send it and how many seconds apart, the texts of each side), with a gear for each of the
 * seed's recharge prices and the bonus it brings her (bonusPercent of its coins).
 */
public class InviteRechargeHandler implements Handler {

    private final Store store;

    public InviteRechargeHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        JsonElement seed = store.seed("inviteRecharge");
        JsonObject answer = seed == null ? new JsonObject() : seed.getAsJsonObject();
        JsonElement percent = answer.remove("bonusPercent");
        JsonArray gears = new JsonArray();
        JsonElement prices = store.seed("rechargePrices");
        if (prices != null && prices.getAsJsonObject().has("rechargePriceList")) {
            for (JsonElement element : prices.getAsJsonObject().getAsJsonArray("rechargePriceList")) {
                JsonObject price = element.getAsJsonObject();
                JsonObject gear = new JsonObject();
                gear.addProperty("gear", "$" + price.get("price").getAsString());
                gear.addProperty("awardBouns", String.valueOf(
                        price.get("coin").getAsLong() * (percent == null ? 0L : percent.getAsLong()) / 100));
                gears.add(gear);
            }
        }
        answer.add("guidedGear", gears);
        return answer;
    }
}
