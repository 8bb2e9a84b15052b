package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * A user's page and the user search, from the users the store keeps:
 * <ul>
 * <li>GET v1/user/isRelation: whether the caller follows ("follow") or blocks ("block") "otherId",
 * from the caller's "follows" and "blocks".</li>
 * <li>GET v1/user/labels: the labels (label, score) kept on "userId" ("labels").</li>
 * <li>POST v1/user/access: the caller visits "otherId": the caller goes to the top of that user's
 * "visitors" (once, its time in "visitTimes") and the visit is counted in "access".</li>
 * <li>GET v1/user/search: the userId of the user whose "userNumber" is the one sent; an error when
 * no one has it.</li>
 * </ul>
 */
public class UserPageHandler {

    private final Store store;

    public UserPageHandler(Store store) {
        this.store = store;
    }

    public Handler relation() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long otherId = call.lng("otherId", 0);
            JsonObject result = new JsonObject();
            synchronized (store) {
                result.addProperty("follow", contains(me, "follows", otherId));
                result.addProperty("block", contains(me, "blocks", otherId));
            }
            return result;
        };
    }

    public Handler labels() {
        return call -> {
            store.requireUser(call);
            JsonObject user = other(call.lng("userId", 0));
            synchronized (store) {
                return user.has("labels") ? user.get("labels").deepCopy() : new JsonArray();
            }
        };
    }

    public Handler visit() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long myId = me.get("userId").getAsLong();
            JsonObject other = other(call.lng("otherId", 0));
            if (other.get("userId").getAsLong() == myId) {
                return null;
            }
            synchronized (store) {
                JsonArray visitors = new JsonArray();
                visitors.add(myId);
                if (other.has("visitors")) {
                    for (JsonElement id : other.getAsJsonArray("visitors")) {
                        if (id.getAsLong() != myId) {
                            visitors.add(id);
                        }
                    }
                }
                other.add("visitors", visitors);
                RelationHandler.keepTime(other, "visitTimes", myId);
                other.addProperty("access", (other.has("access") ? other.get("access").getAsInt() : 0) + 1);
            }
            return null;
        };
    }

    public Handler search() {
        return call -> {
            store.requireUser(call);
            long number = call.lng("userNumber", -1);
            for (JsonObject user : store.users()) {
                if (user.has("userNumber") && user.get("userNumber").getAsLong() == number) {
                    return user.get("userId").getAsLong();
                }
            }
            throw new ApiException(404, "User not found");
        };
    }

    private JsonObject other(long userId) throws ApiException {
        JsonObject user = store.user(userId);
        if (user == null) {
            throw new ApiException(404, "User not found");
        }
        return user;
    }

    private static boolean contains(JsonObject user, String key, long id) {
        if (user.has(key)) {
            for (JsonElement e : user.getAsJsonArray(key)) {
                if (e.getAsLong() == id) {
                    return true;
                }
            }
        }
        return false;
    }
}
