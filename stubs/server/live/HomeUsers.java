package server.live;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.Store;

/**
 * The users the home lists show a caller: those of the other sex (a man sees women, a woman sees
 * men), not the caller, those online first (state 1 live, 2 online, 3 busy; others offline),
 * then by charm, then by id.
 */
final class HomeUsers {

    private HomeUsers() {
    }

    static List<JsonObject> forCaller(Store store, JsonObject me) {
        int mySex = integer(me, "sex", 0);
        long myId = me.get("userId").getAsLong();
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject user : store.users()) {
            if (user.get("userId").getAsLong() == myId) {
                continue;
            }
            int sex = integer(user, "sex", 0);
            if (mySex != 0 && sex == mySex) {
                continue;
            }
            users.add(user);
        }
        users.sort(Comparator.comparingInt((JsonObject u) -> isOnline(u) ? 0 : 1)
                .thenComparing(Comparator.comparingLong((JsonObject u) -> lng(u, "charms")).reversed())
                .thenComparingLong(u -> u.get("userId").getAsLong()));
        return users;
    }

    static boolean isOnline(JsonObject user) {
        int state = state(user);
        return state >= 1 && state <= 3;
    }

    /** The user's state: "state", else 1 for a user who is live ("liveState" 1), else 0. */
    static int state(JsonObject user) {
        if (user.has("state")) {
            return user.get("state").getAsInt();
        }
        return integer(user, "liveState", 0) == 1 ? 1 : 0;
    }

    /**
     * The fields a list row shows of a user; its birthday only when it has one, its last activity
     * ("lastOperateTime", see {@link Store#active}) or else its creation time.
     */
    static JsonObject row(JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("userId").getAsLong());
        row.addProperty("nickname", str(user, "nickname"));
        row.addProperty("sex", integer(user, "sex", 0));
        if (!str(user, "birthday").isEmpty()) {
            row.addProperty("birthday", str(user, "birthday"));
        }
        row.addProperty("country", str(user, "country"));
        row.addProperty("headUrl", str(user, "headUrl"));
        row.addProperty("callShowUrl", str(user, "headUrl"));
        row.addProperty("state", state(user));
        row.addProperty("offline", !isOnline(user));
        row.addProperty("lastOperateTime", lng(user, user.has("lastOperateTime") ? "lastOperateTime" : "createTime"));
        row.addProperty("charms", lng(user, "charms"));
        row.addProperty("richs", lng(user, "richs"));
        row.addProperty("callVideoPrice", integer(user, "callVideoPrice", 0));
        row.addProperty("callVideoDiscountPercent", 100);
        row.addProperty("showCall", isOnline(user));
        return row;
    }

    static String str(JsonObject user, String key) {
        return user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : "";
    }

    static long lng(JsonObject user, String key) {
        return user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsLong() : 0L;
    }

    static int integer(JsonObject user, String key, int def) {
        return user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsInt() : def;
    }
}
