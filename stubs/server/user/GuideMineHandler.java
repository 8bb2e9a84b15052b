package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;
import java.util.TreeMap;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v1/user/guide/mine: a host's week ("week" 0 = this week, 1 = the week before, ...; weeks
 * start on Monday, UTC), counted from the server's records as the guild's figures are: a row for
 * each UTC day that has any (createDate, the day's start in ms), with its live time (the minutes of
 * calls earned from), bonus (the coins earned) and points (the charms of gifts received); the
 * week's are their sums, the union is the host's own (user fields unionId, unionName).
 */
public class GuideMineHandler implements Handler {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Store store;

    public GuideMineHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject user = store.requireUser(call);
        long userId = user.get("userId").getAsLong();
        int week = call.integer("week", 0);
        long thisWeek = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long from = thisWeek - week * 7 * DAY_MS;
        long to = from + 7 * DAY_MS;

        // per day: live minutes, bonus, points
        TreeMap<Long, long[]> counts = new TreeMap<>();
        for (JsonObject r : store.records(userId, Store.ACCOUNT_GAIN)) {
            long time = r.get("createTime").getAsLong();
            if (time >= from && time < to && r.get("kind").getAsInt() != Store.KIND_WITHDRAW) {
                long[] day = counts.computeIfAbsent(time - Math.floorMod(time, DAY_MS), d -> new long[3]);
                day[0] += r.has("minutes") ? r.get("minutes").getAsLong() : 0;
                day[1] += r.get("coin").getAsLong();
            }
        }
        for (JsonObject r : store.records(userId, Store.ACCOUNT_CHARM)) {
            long time = r.get("createTime").getAsLong();
            if (time >= from && time < to) {
                counts.computeIfAbsent(time - Math.floorMod(time, DAY_MS), d -> new long[3])[2] += r.get("coin").getAsLong();
            }
        }
        JsonArray days = new JsonArray();
        long liveTime = 0;
        long bonus = 0;
        long point = 0;
        for (Map.Entry<Long, long[]> e : counts.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("createDate", e.getKey());
            day.addProperty("liveTime", e.getValue()[0]);
            day.addProperty("bonus", e.getValue()[1]);
            day.addProperty("point", e.getValue()[2]);
            days.add(day);
            liveTime += e.getValue()[0];
            bonus += e.getValue()[1];
            point += e.getValue()[2];
        }
        JsonObject result = new JsonObject();
        result.add("unionId", user.get("unionId"));
        result.add("unionName", user.get("unionName"));
        result.addProperty("liveTime", liveTime);
        result.addProperty("predictBonus", bonus);
        result.addProperty("predictPoint", point);
        result.add("statement", days);
        return result;
    }
}
