package server.me;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * Invitations. A user's invitation code is "IC" and the user id; entering another user's code
 * (once) makes that user the inviter ("invitedBy", "invitedAt") and gives the inviter the config's
 * "inviteRewardCoin" coins, kept as an income record in the inviter's "inviteIncome".
 * <ul>
 * <li>POST v1/user/checkInviteCode inviteCode: whose code it is; refused for an unknown code or
 * the user's own.</li>
 * <li>POST v1/user/invite/code inviteCode: enters it, refused as the check is, and when a code was
 * entered before.</li>
 * <li>GET v1/user/invitation/reward, /income, /users: the user's code, invitee count and rewards;
 * the income records; the invitees.</li>
 * <li>GET v1/user/invite/scroll: the latest invitations of everyone.</li>
 * <li>GET v1/user/invite/rank pageNumber, pageSize: counts (invitees, their recharged coins, the
 * rewards) and a page of the invitees with the config's "inviteUrl" and the code.</li>
 * </ul>
 */
public class InviteHandler {

    static final int CODE_BAD_CODE = 1000140;

    private final Store store;

    public InviteHandler(Store store) {
        this.store = store;
    }

    public Handler check() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                JsonObject inviter = inviter(me, call.str("inviteCode"));
                JsonObject result = new JsonObject();
                result.add("userId", inviter.get("userId"));
                result.add("nickname", inviter.get("nickname"));
                return result;
            }
        };
    }

    public Handler enter() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                JsonObject inviter = inviter(me, call.str("inviteCode"));
                if (me.has("invitedBy")) {
                    throw new ApiException(CODE_BAD_CODE, "You have already entered an invitation code");
                }
                long now = System.currentTimeMillis();
                me.add("invitedBy", inviter.get("userId"));
                me.addProperty("invitedAt", now);
                long reward = configLong("inviteRewardCoin");
                store.reward(inviter, reward);
                JsonObject income = new JsonObject();
                income.add("nickname", me.get("nickname"));
                income.addProperty("coin", reward);
                income.addProperty("createTime", now);
                JsonArray incomes = inviter.has("inviteIncome") ? inviter.getAsJsonArray("inviteIncome") : new JsonArray();
                incomes.add(income);
                inviter.add("inviteIncome", incomes);
                JsonObject result = new JsonObject();
                result.addProperty("rewardCoin", reward);
                result.add("nickname", inviter.get("nickname"));
                return result;
            }
        };
    }

    public Handler reward() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                JsonObject result = new JsonObject();
                result.addProperty("inviteCode", code(me));
                result.addProperty("invitees", invitees(me).size());
                result.addProperty("rewardCoin", rewards(me));
                return result;
            }
        };
    }

    public Handler income() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                return me.has("inviteIncome") ? me.getAsJsonArray("inviteIncome").deepCopy() : new JsonArray();
            }
        };
    }

    public Handler users() {
        return call -> {
            JsonObject me = store.requireUser(call);
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonObject u : invitees(me)) {
                    JsonObject row = new JsonObject();
                    row.add("userId", u.get("userId"));
                    row.add("nickname", u.get("nickname"));
                    row.add("createTime", u.get("invitedAt"));
                    list.add(row);
                }
            }
            return list;
        };
    }

    public Handler scroll() {
        return call -> {
            store.requireUser(call);
            List<JsonObject> invited = new ArrayList<>();
            for (JsonObject u : store.users()) {
                if (u.has("invitedBy")) {
                    invited.add(u);
                }
            }
            invited.sort(Comparator.comparingLong((JsonObject u) -> u.get("invitedAt").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject u : invited.subList(0, Math.min(10, invited.size()))) {
                JsonObject inviter = store.user(u.get("invitedBy").getAsLong());
                JsonObject line = new JsonObject();
                line.addProperty("content", inviter.get("nickname").getAsString() + " invited " + u.get("nickname").getAsString());
                list.add(line);
            }
            return list;
        };
    }

    public Handler rank() {
        return call -> {
            JsonObject me = store.requireUser(call);
            int pageNumber = Math.max(1, call.integer("pageNumber", 1));
            int pageSize = Math.max(1, call.integer("pageSize", 10));
            synchronized (store) {
                List<JsonObject> invitees = invitees(me);
                long recharged = 0;
                JsonArray rows = new JsonArray();
                for (int i = 0; i < invitees.size(); i++) {
                    JsonObject u = invitees.get(i);
                    long theirs = recharges(u);
                    recharged += theirs;
                    if (i >= (pageNumber - 1) * pageSize && i < pageNumber * pageSize) {
                        JsonObject row = new JsonObject();
                        row.add("nickName", u.get("nickname"));
                        row.addProperty("headUrl", u.has("headUrl") ? u.get("headUrl").getAsString() : "");
                        row.add("createTime", u.get("invitedAt"));
                        row.addProperty("coin", rewardFrom(me, u.get("nickname").getAsString()));
                        row.addProperty("otherCoin", theirs);
                        rows.add(row);
                    }
                }
                JsonObject page = new JsonObject();
                page.add("dtoList", rows);
                page.addProperty("page", pageNumber);
                page.addProperty("totalDto", invitees.size());
                page.addProperty("totalPage", (invitees.size() + pageSize - 1) / pageSize);
                page.addProperty("hasMore", pageNumber * pageSize < invitees.size());
                JsonObject result = new JsonObject();
                result.addProperty("invitees", invitees.size());
                result.addProperty("inviteRechargeCoin", recharged);
                result.addProperty("inviteSendRechargeCoin", rewards(me));
                result.add("inviteList", page);
                JsonElement url = config().get("inviteUrl");
                result.addProperty("inviteUrl", (url == null ? "" : url.getAsString()) + "?code=" + code(me));
                return result;
            }
        };
    }

    private JsonObject inviter(JsonObject me, String code) throws ApiException {
        for (JsonObject u : store.users()) {
            if (code(u).equalsIgnoreCase(code == null ? "" : code.trim()) && u != me) {
                return u;
            }
        }
        throw new ApiException(CODE_BAD_CODE, "This invitation code does not exist");
    }

    private List<JsonObject> invitees(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : store.users()) {
            if (u.has("invitedBy") && u.get("invitedBy").getAsLong() == me.get("userId").getAsLong()) {
                list.add(u);
            }
        }
        return list;
    }

    private static long rewards(JsonObject me) {
        long sum = 0;
        if (me.has("inviteIncome")) {
            for (JsonElement e : me.getAsJsonArray("inviteIncome")) {
                sum += e.getAsJsonObject().get("coin").getAsLong();
            }
        }
        return sum;
    }

    private static long rewardFrom(JsonObject me, String nickname) {
        long sum = 0;
        if (me.has("inviteIncome")) {
            for (JsonElement e : me.getAsJsonArray("inviteIncome")) {
                if (nickname.equals(e.getAsJsonObject().get("nickname").getAsString())) {
                    sum += e.getAsJsonObject().get("coin").getAsLong();
                }
            }
        }
        return sum;
    }

    private static String code(JsonObject user) {
        return "IC" + user.get("userId").getAsLong();
    }

    private JsonObject config() {
        JsonElement config = store.seed("config");
        return config == null ? new JsonObject() : config.getAsJsonObject();
    }

    private long configLong(String key) {
        JsonElement e = config().get(key);
        return e == null ? 0 : e.getAsLong();
    }

    /** The coins the user recharged: the sum of the user's recharge records. */
    private long recharges(JsonObject user) {
        long sum = 0;
        for (JsonObject r : store.records(user.get("userId").getAsLong(), Store.ACCOUNT_DIAMOND)) {
            if (r.get("kind").getAsInt() == Store.KIND_RECHARGE) {
                sum += r.get("coin").getAsLong();
            }
        }
        return sum;
    }

    private static long longOf(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0L;
    }
}
