package server.home;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The caller's lucky draw. The user field "luckDrawStatus" counts the draws waiting (0 when the
 * user has none); "luckDrawWon" holds the codes of the seed's "luckDrawPrizes" (code, count of
 * free match cards) the user has won.
 * <ul>
 * <li>GET v1/user/loadActivities/activity: status and the prizes (list), each marked received
 * when won.</li>
 * <li>POST v1/user/loadActivities/lottery: one draw among the prizes not won yet (all again once
 * all are won); the prize's match cards go to the user's "callCardCount"; answers the reward
 * (awardParent 1, free match cards, with counts).</li>
 * </ul>
 */
public class LuckDrawHandler {

    private static final int AWARD_MATCH_CARDS = 1;

    private final Store store;
    private final Random random = new Random();

    public LuckDrawHandler(Store store) {
        this.store = store;
    }

    public Handler info() {
        return call -> {
            JsonObject user = store.requireUser(call);
            JsonObject result = new JsonObject();
            synchronized (store) {
                result.addProperty("status", status(user));
                JsonArray list = new JsonArray();
                for (JsonObject prize : prizes()) {
                    JsonObject day = prize.deepCopy();
                    day.addProperty("received", won(user).contains(prize.get("code")));
                    list.add(day);
                }
                result.add("list", list);
            }
            return result;
        };
    }

    public Handler lottery() {
        return this::lottery;
    }

    private Object lottery(Call call) throws ApiException {
        JsonObject user = store.requireUser(call);
        synchronized (store) {
            if (status(user) <= 0) {
                throw new ApiException(400, "No draw left");
            }
            List<JsonObject> left = new ArrayList<>();
            for (JsonObject prize : prizes()) {
                if (!won(user).contains(prize.get("code"))) {
                    left.add(prize);
                }
            }
            if (left.isEmpty()) {
                user.add("luckDrawWon", new JsonArray());
                left = prizes();
            }
            if (left.isEmpty()) {
                throw new ApiException(400, "No prizes");
            }
            JsonObject prize = left.get(random.nextInt(left.size()));
            int count = prize.get("count").getAsInt();
            user.addProperty("luckDrawStatus", status(user) - 1);
            won(user).add(prize.get("code"));
            user.addProperty("callCardCount", (user.has("callCardCount") ? user.get("callCardCount").getAsInt() : 0) + count);
            JsonObject reward = new JsonObject();
            reward.addProperty("awardParent", AWARD_MATCH_CARDS);
            reward.addProperty("awardType", prize.get("code").getAsInt());
            reward.addProperty("counts", count);
            JsonArray rewards = new JsonArray();
            rewards.add(reward);
            return rewards;
        }
    }

    private static int status(JsonObject user) {
        return user.has("luckDrawStatus") ? user.get("luckDrawStatus").getAsInt() : 0;
    }

    private static JsonArray won(JsonObject user) {
        if (!user.has("luckDrawWon")) {
            user.add("luckDrawWon", new JsonArray());
        }
        return user.getAsJsonArray("luckDrawWon");
    }

    private List<JsonObject> prizes() {
        List<JsonObject> prizes = new ArrayList<>();
        JsonElement seed = store.seed("luckDrawPrizes");
        if (seed != null) {
            for (JsonElement e : seed.getAsJsonArray()) {
                prizes.add(e.getAsJsonObject());
            }
        }
        return prizes;
    }
}
