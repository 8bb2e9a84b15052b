package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The anchors' charm ranking: the hosts (sex 1) who received charms (gifts' charm records) in the
 * period of "rankType" (1 this day, 3 this week from Monday, 2 this month, in the server's time
 * zone), most charms first (ties by id), with the fields a ranking row shows.
 */
public class AnchorRankingHandler implements Handler {

    private final Store store;

    public AnchorRankingHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        long from = periodStart(call.integer("rankType", 1));
        Map<JsonObject, Long> charms = new HashMap<>();
        List<JsonObject> anchors = new ArrayList<>();
        for (JsonObject user : store.users()) {
            if (user.has("sex") && user.get("sex").getAsInt() == 1) {
                long sum = 0;
                for (JsonObject r : store.records(user.get("userId").getAsLong(), Store.ACCOUNT_CHARM)) {
                    sum += r.get("createTime").getAsLong() >= from ? r.get("coin").getAsLong() : 0;
                }
                if (sum > 0) {
                    charms.put(user, sum);
                    anchors.add(user);
                }
            }
        }
        anchors.sort(Comparator.comparingLong((JsonObject u) -> charms.get(u)).reversed()
                .thenComparingLong(u -> u.get("userId").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject user : anchors) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("userId").getAsLong());
            row.addProperty("sex", 1);
            row.addProperty("nickname", str(user, "nickname"));
            row.addProperty("country", str(user, "country"));
            row.addProperty("callShowUrl", str(user, "headUrl"));
            row.addProperty("charms", charms.get(user));
            row.addProperty("coin", charms.get(user));
            row.addProperty("state", user.has("state") ? user.get("state").getAsInt() : 0);
            list.add(row);
        }
        return list;
    }

    /** When the period of a rank type began (ms). */
    private static long periodStart(int rankType) {
        LocalDate today = LocalDate.now();
        LocalDate first = rankType == 3 ? today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                : rankType == 2 ? today.withDayOfMonth(1) : today;
        return first.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String str(JsonObject user, String key) {
        return user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : "";
    }
}
