package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The caller's relations, kept on the users: "follows" and "blocks" (user ids; "blockTimes" the
 * time of each block), with the counts "followers" (whom the user follows) and "fans" kept in step.
 * <ul>
 * <li>GET v1/user/relation: a page (20 a page, "pageNumber" from 1) of relationType 1 follows,
 * 2 fans, 4 the blacklist (createTime when blocked); GET v1/user/access: of relationType 11, the
 * visitors ("visitors", newest first; accessTime from "visitTimes", which the user page's visit
 * keeps).</li>
 * <li>PUT v1/user/relation: relationOption 1 follow, 0 unfollow, 2 unblock, 3 block "otherId".</li>
 * </ul>
 */
public class RelationHandler {

    private static final int PAGE_SIZE = 20;

    private final Store store;

    public RelationHandler(Store store) {
        this.store = store;
    }

    public Handler list() {
        return this::list;
    }

    public Handler update() {
        return this::update;
    }

    private Object list(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long myId = me.get("userId").getAsLong();
        int type = call.integer("relationType", 1);
        int page = Math.max(1, call.integer("pageNumber", 1));
        List<Long> ids = new ArrayList<>();
        synchronized (store) {
            if (type == 1) {
                ids.addAll(ids(me, "follows"));
            } else if (type == 2) {
                for (JsonObject user : store.users()) {
                    if (ids(user, "follows").contains(myId)) {
                        ids.add(user.get("userId").getAsLong());
                    }
                }
            } else if (type == 4) {
                ids.addAll(ids(me, "blocks"));
            } else if (type == 11) {
                ids.addAll(ids(me, "visitors"));
            }
        }
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < ids.size() && i < from + PAGE_SIZE; i++) {
            JsonObject user = store.user(ids.get(i));
            if (user == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"userId", "nickname", "headUrl", "sex", "birthday", "country", "audit", "userPropInfo"}) {
                if (user.has(key)) {
                    row.add(key, user.get(key));
                }
            }
            row.addProperty("relationType", type);
            row.addProperty("createTime", time(me, "blockTimes", ids.get(i)));
            row.addProperty("accessTime", time(me, "visitTimes", ids.get(i)));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("pageNumber", page);
        result.addProperty("total", ids.size());
        result.addProperty("totalPage", (ids.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        result.addProperty("hasMore", from + PAGE_SIZE < ids.size());
        return result;
    }

    private Object update(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long otherId = call.lng("otherId", 0);
        int option = call.integer("relationOption", -1);
        synchronized (store) {
            JsonObject other = store.user(otherId);
            if (other == null || otherId == me.get("userId").getAsLong()) {
                throw new ApiException(404, "User not found");
            }
            switch (option) {
                case 1:
                    if (add(me, "follows", otherId)) {
                        count(me, "followers", 1);
                        count(other, "fans", 1);
                    }
                    break;
                case 0:
                    if (remove(me, "follows", otherId)) {
                        count(me, "followers", -1);
                        count(other, "fans", -1);
                    }
                    break;
                case 2:
                    remove(me, "blocks", otherId);
                    break;
                case 3:
                    if (add(me, "blocks", otherId)) {
                        keepTime(me, "blockTimes", otherId);
                    }
                    break;
                default:
                    throw new ApiException(400, "Unknown relation option");
            }
        }
        return null;
    }

    private static List<Long> ids(JsonObject user, String key) {
        List<Long> ids = new ArrayList<>();
        if (user.has(key)) {
            for (JsonElement e : user.getAsJsonArray(key)) {
                ids.add(e.getAsLong());
            }
        }
        return ids;
    }

    /** The time kept under the id in the user's object "key" (0 when none). */
    private static long time(JsonObject user, String key, long id) {
        JsonObject times = user.has(key) ? user.getAsJsonObject(key) : new JsonObject();
        return times.has(String.valueOf(id)) ? times.get(String.valueOf(id)).getAsLong() : 0L;
    }

    /** Keeps the current time under the id in the user's object "key". */
    static void keepTime(JsonObject user, String key, long id) {
        if (!user.has(key)) {
            user.add(key, new JsonObject());
        }
        user.getAsJsonObject(key).addProperty(String.valueOf(id), System.currentTimeMillis());
    }

    private static boolean add(JsonObject user, String key, long id) {
        if (ids(user, key).contains(id)) {
            return false;
        }
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        user.getAsJsonArray(key).add(id);
        return true;
    }

    private static boolean remove(JsonObject user, String key, long id) {
        List<Long> ids = ids(user, key);
        if (!ids.remove(id)) {
            return false;
        }
        JsonArray array = new JsonArray();
        ids.forEach(array::add);
        user.add(key, array);
        return true;
    }

    private static void count(JsonObject user, String key, int delta) {
        int value = user.has(key) ? user.get(key).getAsInt() : 0;
        user.addProperty(key, Math.max(0, value + delta));
    }
}
