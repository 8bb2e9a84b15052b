package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.Call;
import server.Handler;
import server.Store;
import server.files.FileHandler;

/**
 * The live-room list of the API server stand-in: the users whose room is open ("liveState" 1),
 * ten a page ("pageNumber" from 1), narrowed to a "country" or else a "languageCode" (the user's
 * "languageCode") when the request names one. The rank entrance is the seed's "roomRankEntrance"
 * (shown only when it is there).
 */
public class LiveRoomListHandler {

    static final int PAGE_SIZE = 10;

    private final Store store;

    public LiveRoomListHandler(Store store) {
        this.store = store;
    }

    public Handler list() {
        return call -> {
            store.requireUser(call);
            String country = call.str("country");
            String language = call.str("languageCode");
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject user : store.users()) {
                if (!user.has("liveState") || user.get("liveState").getAsInt() != 1) continue;
                if (country != null && !country.isEmpty()) {
                    if (!country.equals(str(user, "country"))) continue;
                } else if (language != null && !language.isEmpty()) {
                    if (!language.equals(str(user, "languageCode"))) continue;
                }
                rooms.add(user);
            }
            int page = Math.max(1, call.integer("pageNumber", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rooms.size(), page * PAGE_SIZE); i++) {
                JsonObject row = row(rooms.get(i));
                if (row.has("playUrl")) {
                    row.addProperty("playUrl", FileHandler.address(call.header("Host"), row.get("playUrl").getAsString()));
                }
                if (row.has("callShowUrl")) {
                    row.addProperty("callShowUrl", FileHandler.storedAddress(call.header("Host"), row.get("callShowUrl").getAsString()));
                }
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        };
    }

    public Handler rankEntrance() {
        return call -> {
            store.requireUser(call);
            JsonElement entrance = store.seed("roomRankEntrance");
            if (entrance != null && entrance.isJsonObject()) {
                return entrance.deepCopy();
            }
            JsonObject none = new JsonObject();
            none.addProperty("view", false);
            return none;
        };
    }

    private static JsonObject row(JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("userId").getAsLong());
        for (String key : new String[]{"nickname", "headUrl", "country", "birthday", "callShowUrl", "playUrl"}) {
            if (user.has(key) && !user.get(key).isJsonNull()) {
                row.add(key, user.get(key).deepCopy());
            }
        }
        row.addProperty("sex", user.has("sex") ? user.get("sex").getAsInt() : 0);
        row.addProperty("state", user.has("state") ? user.get("state").getAsInt() : 1);
        row.addProperty("callVideoPrice", user.has("callVideoPrice") ? user.get("callVideoPrice").getAsInt() : 0);
        row.addProperty("callVideoDiscountPercent",
                user.has("callVideoDiscountPercent") ? user.get("callVideoDiscountPercent").getAsInt() : 100);
        row.addProperty("showCall", true);
        return row;
    }

    private static String str(JsonObject user, String key) {
        return user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : "";
    }
}
