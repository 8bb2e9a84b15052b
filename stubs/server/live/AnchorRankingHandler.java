package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The anchors' charm ranking: every female user (sex 2), highest charm value first (ties by id),
 * with the fields a ranking row shows. The charm value is the user's "charms" (0 when unset);
 * "rankType" (1 day, 3 week, 2 month) is accepted but the stand-in keeps no per-period totals.
 */
public class AnchorRankingHandler implements Handler {

    private final Store store;

    public AnchorRankingHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        List<JsonObject> anchors = new ArrayList<>();
        for (JsonObject user : store.users()) {
            if (user.has("sex") && user.get("sex").getAsInt() == 2) {
                anchors.add(user);
            }
        }
        anchors.sort(Comparator.comparingLong(AnchorRankingHandler::charms).reversed()
                .thenComparingLong(u -> u.get("userId").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject user : anchors) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("userId").getAsLong());
            row.addProperty("sex", 2);
            row.addProperty("nickname", str(user, "nickname"));
            row.addProperty("country", str(user, "country"));
            row.addProperty("callShowUrl", str(user, "headUrl"));
            row.addProperty("charms", charms(user));
            row.addProperty("coin", charms(user));
            row.addProperty("state", user.has("state") ? user.get("state").getAsInt() : 0);
            list.add(row);
        }
        return list;
    }

    private static long charms(JsonObject user) {
        return user.has("charms") ? user.get("charms").getAsLong() : 0L;
    }

    private static String str(JsonObject user, String key) {
        return user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : "";
    }
}
