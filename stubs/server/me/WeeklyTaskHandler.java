package server.me;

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
 * GET v1/user/weeklyTasks: the caller's weekly tasks of one "type" (the seed's "weeklyTasks":
 * type, title, counts, target, reward in dollars), each counted over this week (UTC, from Monday)
 * from the server's records: "callMinutes" the minutes of calls the user earned from,
 * "giftCoins" the value of the gifts the user received. A task is done when its count reaches
 * its target; "reward" adds up the done tasks' rewards, "totalReward" all of them.
 */
public class WeeklyTaskHandler implements Handler {

    private final Store store;

    public WeeklyTaskHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long userId = me.get("userId").getAsLong();
        int type = call.integer("type", 1);
        long from = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long minutes = 0;
        for (JsonObject r : store.records(userId, Store.ACCOUNT_GAIN)) {
            if (r.get("kind").getAsInt() == Store.KIND_CALL && r.get("createTime").getAsLong() >= from && r.has("minutes")) {
                minutes += r.get("minutes").getAsLong();
            }
        }
        long giftCoins = 0;
        for (JsonObject r : store.records(userId, Store.ACCOUNT_CHARM)) {
            if (r.get("kind").getAsInt() == Store.KIND_GIFT && r.get("createTime").getAsLong() >= from) {
                giftCoins += r.get("coin").getAsLong();
            }
        }
        JsonArray tasks = new JsonArray();
        int reward = 0;
        int totalReward = 0;
        JsonElement seed = store.seed("weeklyTasks");
        for (JsonElement e : seed == null ? new JsonArray() : seed.getAsJsonArray()) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("type").getAsInt() != type) {
                continue;
            }
            long target = task.get("target").getAsLong();
            long count = "callMinutes".equals(task.get("counts").getAsString()) ? minutes : giftCoins;
            boolean finished = count >= target;
            JsonObject row = new JsonObject();
            row.add("title", task.get("title"));
            row.addProperty("progress", Math.min(count, target));
            row.addProperty("target", target);
            row.add("reward", task.get("reward"));
            row.addProperty("finished", finished);
            tasks.add(row);
            totalReward += task.get("reward").getAsInt();
            reward += finished ? task.get("reward").getAsInt() : 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("reward", reward);
        result.addProperty("totalReward", totalReward);
        result.add("tasks", tasks);
        return result;
    }
}
