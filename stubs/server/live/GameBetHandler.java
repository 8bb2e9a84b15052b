package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The bet game: its rules (the "gameBetRules" section of the seed: code, abbreviation, reward
 * multiple) and each user's bets, newest first. The stand-in takes no bets itself, so a user's
 * list holds what was recorded for them with {@link #record}.
 */
public class GameBetHandler {

    private final Store store;
    private final Map<Long, List<JsonObject>> bets = new LinkedHashMap<>();

    public GameBetHandler(Store store) {
        this.store = store;
    }

    public Handler rules() {
        return call -> {
            store.requireUser(call);
            JsonElement rules = store.seed("gameBetRules");
            return rules == null ? new JsonArray() : rules;
        };
    }

    public Handler history() {
        return call -> {
            long userId = store.requireUser(call).get("userId").getAsLong();
            JsonArray list = new JsonArray();
            synchronized (bets) {
                List<JsonObject> mine = bets.getOrDefault(userId, new ArrayList<>());
                for (int i = mine.size() - 1; i >= 0; i--) {
                    list.add(mine.get(i).deepCopy());
                }
            }
            return list;
        };
    }

    /** Records a settled bet of a user: when, the dice result ("a,b,c"), the stake and the win. */
    public void record(long userId, long createTime, String result, long coin, long rewardAmount) {
        JsonObject bet = new JsonObject();
        bet.addProperty("createTime", createTime);
        bet.addProperty("result", result);
        bet.addProperty("coin", coin);
        bet.addProperty("rewardAmount", rewardAmount);
        synchronized (bets) {
            bets.computeIfAbsent(userId, k -> new ArrayList<>()).add(bet);
        }
    }
}
