package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * Random matching of the API server stand-in. A match pairs the caller with the next user of the
 * other sex who can take a call (online, not busy: state 1 or 2, see {@link HomeUsers}), in turn,
 * so repeated matches go round them all, and takes one of the caller's match cards
 * ("callCardCount") when the caller holds any; a match stays open until it is ended. The match
 * page's detail tells which dialog the page shows: 0 when the caller holds match cards, else 2 (offer match-card packs, seed "matchCardPrices") for a user who has
 * recharged ("recharged"), else 1 (recharge).
 */
public class MatchHandler {

    private final Store store;

    /** open matches: matchId -> caller's userId */
    private final Map<Long, Long> openMatches = new HashMap<>();

    /** per caller, the index of the last user matched */
    private final Map<Long, Integer> lastMatched = new HashMap<>();

    private long nextMatchId = 1;

    public MatchHandler(Store store) {
        this.store = store;
    }

    public Handler start() {
        return call -> {
            JsonObject me = store.requireUser(call);
            List<JsonObject> candidates = candidates(me);
            candidates.removeIf(u -> HomeUsers.state(u) != 1 && HomeUsers.state(u) != 2);
            JsonObject bean = new JsonObject();
            bean.addProperty("matchType", call.integer("matchType", 0));
            if (candidates.isEmpty()) {
                bean.addProperty("success", false);
                return bean;
            }
            long myId = me.get("userId").getAsLong();
            synchronized (this) {
                int index = (lastMatched.getOrDefault(myId, -1) + 1) % candidates.size();
                lastMatched.put(myId, index);
                long matchId = nextMatchId++;
                openMatches.put(matchId, myId);
                bean.addProperty("matchId", matchId);
                bean.addProperty("success", true);
                bean.add("userBasic", Store.publicView(candidates.get(index)));
            }
            synchronized (store) {
                int cards = me.has("callCardCount") ? me.get("callCardCount").getAsInt() : 0;
                if (cards > 0) {
                    me.addProperty("callCardCount", cards - 1);
                }
            }
            return bean;
        };
    }

    public Handler end() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long matchId = call.lng("matchId", 0L);
            synchronized (this) {
                Long owner = openMatches.get(matchId);
                if (owner == null || owner != me.get("userId").getAsLong()) {
                    throw new ApiException(1000404, "No such match");
                }
                openMatches.remove(matchId);
            }
            return null;
        };
    }

    public Handler list() {
        return call -> {
            JsonObject me = store.requireUser(call);
            JsonArray list = new JsonArray();
            for (JsonObject user : candidates(me)) {
                list.add(Store.publicView(user));
            }
            return list;
        };
    }

    public Handler detail() {
        return call -> {
            JsonObject me = store.requireUser(call);
            JsonObject detail = new JsonObject();
            int type;
            if (me.has("callCardCount") && me.get("callCardCount").getAsInt() > 0) {
                type = 0;
            } else if (me.has("recharged") && me.get("recharged").getAsBoolean()) {
                type = 2;
            } else {
                type = 1;
            }
            detail.addProperty("quickMatchDialogType", type);
            JsonElement prices = store.seed("matchCardPrices");
            detail.add("matchCardPriceList", prices != null ? prices.deepCopy() : new JsonArray());
            return detail;
        };
    }

    private List<JsonObject> candidates(JsonObject me) {
        long myId = me.get("userId").getAsLong();
        int mySex = me.has("sex") ? me.get("sex").getAsInt() : 0;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : store.users()) {
            if (user.get("userId").getAsLong() == myId) continue;
            if (user.has("visitor") && user.get("visitor").getAsBoolean()) continue;
            int sex = user.has("sex") ? user.get("sex").getAsInt() : 0;
            if (mySex != 0 && sex == mySex) continue;
            list.add(user);
        }
        return list;
    }
}
