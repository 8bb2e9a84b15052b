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
 * Guilds: the seed's "guilds" (guildId, which is also the number a host looks it up by,
 * guildName, leaderId, weeklyLiveMinutes: a member's weekly target of call minutes). A user's
 * guild is kept on the user (unionId, unionName, unionLeader 1 for its leader, unionJoinTime).
 * A member's figures are counted from the server's records: bonus the coins earned (calls and
 * gifts), points the charms of gifts received, live time the minutes of calls earned from.
 * <ul>
 * <li>GET v1/user/guild/find: guildNumber; the guild with its leader and member count.</li>
 * <li>GET v1/user/guild/check, POST v1/user/guild/join: guildId; refused for a user already in a
 * guild or an unknown guild; joining makes the user a member.</li>
 * <li>GET v1/user/guild: the caller's guild.</li>
 * <li>GET v1/user/guild/member: type 1 this week, 2 the week before (its review: the actual bonus
 * and points are the expected ones of a member who reached the target, else 0); time, when
 * sent, the start (ms) of one UTC day of the week to count alone; pageNumber. The guild's sums
 * and a row per member. Its leader only.</li>
 * <li>GET v1/user/guild/member/list: the members, online state, this week's bonus and points,
 * whether they reached the target, and when they joined. Its leader only.</li>
 * </ul>
 */
public class GuildHandler {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final int PAGE_SIZE = 20;

    private final Store store;

    public GuildHandler(Store store) {
        this.store = store;
    }

    public Handler find() {
        return call -> {
            store.requireUser(call);
            JsonObject guild = guild(call.lng("guildNumber", -1));
            JsonObject result = new JsonObject();
            result.add("guildId", guild.get("guildId"));
            result.add("guildName", guild.get("guildName"));
            result.add("leaderName", store.user(guild.get("leaderId").getAsLong()).get("nickname"));
            result.addProperty("memberCount", members(guild).size());
            return result;
        };
    }

    public Handler check() {
        return call -> {
            JsonObject guild = joinable(store.requireUser(call), call);
            JsonObject result = new JsonObject();
            result.add("guildId", guild.get("guildId"));
            result.add("guildName", guild.get("guildName"));
            return result;
        };
    }

    public Handler join() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                JsonObject guild = joinable(me, call);
                me.add("unionId", guild.get("guildId"));
                me.add("unionName", guild.get("guildName"));
                me.addProperty("unionLeader", 0);
                me.addProperty("unionJoinTime", System.currentTimeMillis());
            }
            return new JsonObject();
        };
    }

    public Handler mine() {
        return call -> {
            JsonObject guild = myGuild(store.requireUser(call));
            JsonObject result = new JsonObject();
            result.add("guildId", guild.get("guildId"));
            result.add("guildName", guild.get("guildName"));
            result.addProperty("memberCount", members(guild).size());
            return result;
        };
    }

    public Handler member() {
        return call -> {
            JsonObject guild = ledGuild(store.requireUser(call));
            int type = call.integer("type", 1);
            long weekStart = weekStart() - (type == 2 ? 7 * DAY_MS : 0);
            long day = call.lng("time", -1);
            long from = day >= weekStart && day < weekStart + 7 * DAY_MS ? day : weekStart;
            long to = from == day ? day + DAY_MS : weekStart + 7 * DAY_MS;
            long target = guild.get("weeklyLiveMinutes").getAsLong();
            int page = Math.max(1, call.integer("pageNumber", 1));
            JsonArray members = members(guild);
            JsonArray rows = new JsonArray();
            long bonus = 0;
            long point = 0;
            for (int i = 0; i < members.size(); i++) {
                JsonObject user = members.get(i).getAsJsonObject();
                long[] counts = counts(user, from, to);
                long weekMinutes = counts(user, weekStart, weekStart + 7 * DAY_MS)[2];
                boolean reached = weekMinutes >= target;
                bonus += counts[0];
                point += counts[1];
                if (i < (page - 1) * PAGE_SIZE || i >= page * PAGE_SIZE) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("exit", false);
                row.add("nickname", user.get("nickname"));
                row.add("userNumber", user.get("userNumber"));
                row.add("userId", user.get("userId"));
                row.add("headUrl", user.get("headUrl"));
                row.addProperty("bonus", counts[0]);
                row.addProperty("point", counts[1]);
                row.addProperty("liveTime", counts[2]);
                row.addProperty("progress", target <= 0 ? 100 : Math.min(100, weekMinutes * 100 / target));
                row.addProperty("actualBonus", reached ? counts[0] : 0);
                row.addProperty("actualPoint", reached ? counts[1] : 0);
                rows.add(row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("bonus", bonus);
            result.addProperty("point", point);
            result.add("statement", rows);
            return result;
        };
    }

    public Handler memberList() {
        return call -> {
            JsonObject guild = ledGuild(store.requireUser(call));
            long weekStart = weekStart();
            long target = guild.get("weeklyLiveMinutes").getAsLong();
            JsonArray list = new JsonArray();
            for (JsonElement e : members(guild)) {
                JsonObject user = e.getAsJsonObject();
                long[] counts = counts(user, weekStart, weekStart + 7 * DAY_MS);
                JsonObject row = new JsonObject();
                row.addProperty("userNumber", user.get("userNumber").getAsString());
                row.add("nickname", user.get("nickname"));
                row.addProperty("online", user.has("token"));
                row.addProperty("bonus", counts[0]);
                row.addProperty("point", counts[1]);
                row.addProperty("conditions", counts[2] >= target);
                row.addProperty("time", user.has("unionJoinTime") ? user.get("unionJoinTime").getAsLong() : 0L);
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("total", list.size());
            return result;
        };
    }

    private JsonObject joinable(JsonObject me, Call call) throws ApiException {
        JsonObject guild = guild(call.lng("guildId", -1));
        if (me.has("unionId")) {
            throw new ApiException(400, "You are already in a guild");
        }
        return guild;
    }

    private JsonObject ledGuild(JsonObject me) throws ApiException {
        JsonObject guild = myGuild(me);
        if (guild.get("leaderId").getAsLong() != me.get("userId").getAsLong()) {
            throw new ApiException(403, "Only the guild's leader sees its members");
        }
        return guild;
    }

    private JsonObject myGuild(JsonObject me) throws ApiException {
        if (!me.has("unionId")) {
            throw new ApiException(400, "You are not in a guild");
        }
        return guild(me.get("unionId").getAsLong());
    }

    private JsonObject guild(long guildId) throws ApiException {
        JsonElement seed = store.seed("guilds");
        for (JsonElement e : seed == null ? new JsonArray() : seed.getAsJsonArray()) {
            if (e.getAsJsonObject().get("guildId").getAsLong() == guildId) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(400, "No guild has this number");
    }

    /** The guild's members, its leader first, then in the order they joined. */
    private JsonArray members(JsonObject guild) {
        long id = guild.get("guildId").getAsLong();
        long leader = guild.get("leaderId").getAsLong();
        JsonArray members = new JsonArray();
        store.users().stream()
                .filter(u -> u.has("unionId") && u.get("unionId").getAsLong() == id)
                .sorted((a, b) -> Long.compare(joinOrder(a, leader), joinOrder(b, leader)))
                .forEach(members::add);
        return members;
    }

    private static long joinOrder(JsonObject user, long leader) {
        if (user.get("userId").getAsLong() == leader) {
            return Long.MIN_VALUE;
        }
        return user.has("unionJoinTime") ? user.get("unionJoinTime").getAsLong() : 0L;
    }

    /** Bonus, points and live minutes of a user between from and to (ms). */
    private long[] counts(JsonObject user, long from, long to) {
        long userId = user.get("userId").getAsLong();
        long[] counts = new long[3];
        for (JsonObject r : store.records(userId, Store.ACCOUNT_GAIN)) {
            long time = r.get("createTime").getAsLong();
            if (time >= from && time < to && r.get("kind").getAsInt() != Store.KIND_WITHDRAW) {
                counts[0] += r.get("coin").getAsLong();
                counts[2] += r.has("minutes") ? r.get("minutes").getAsLong() : 0;
            }
        }
        for (JsonObject r : store.records(userId, Store.ACCOUNT_CHARM)) {
            long time = r.get("createTime").getAsLong();
            if (time >= from && time < to) {
                counts[1] += r.get("coin").getAsLong();
            }
        }
        return counts;
    }

    private static long weekStart() {
        return LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }
}
