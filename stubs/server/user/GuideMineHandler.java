package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v1/user/guide/mine: a host's week ("week" 0 = this week, 1 = the week before, ...; weeks
 * start on Monday, UTC). The days are the host's daily records of that week (seed "guideRecords":
 * userId, createDate ms, liveTime, point, bonus); live time, bonus and points are their sums, the
 * union is the host's own (user fields unionId, unionName).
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

        JsonArray days = new JsonArray();
        long liveTime = 0;
        long bonus = 0;
        long point = 0;
        JsonElement records = store.seed("guideRecords");
        if (records != null) {
            for (JsonElement e : records.getAsJsonArray()) {
                JsonObject record = e.getAsJsonObject();
                long date = record.get("createDate").getAsLong();
                if (record.get("userId").getAsLong() != userId || date < from || date >= to) {
                    continue;
                }
                JsonObject day = new JsonObject();
                day.addProperty("createDate", date);
                day.addProperty("liveTime", record.get("liveTime").getAsLong());
                day.addProperty("point", record.get("point").getAsLong());
                day.addProperty("bonus", record.get("bonus").getAsLong());
                days.add(day);
                liveTime += record.get("liveTime").getAsLong();
                point += record.get("point").getAsLong();
                bonus += record.get("bonus").getAsLong();
            }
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
