package server.live;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ApiException;
import server.Handler;
import server.Store;
import server.files.FileHandler;

/**
 * The "sweet call" prompts of the API server stand-in: the prompt rules for a config code (seed
 * "sweetCallConfig", keyed by the code; no rules give all zero, so no prompt), and the user a
 * prompt shows: the next user of the other sex, in turn, her call-show photo as its address on
 * the file storage.
 */
public class SweetCallHandler {

    private final Store store;

    private final Map<Long, Integer> lastShown = new HashMap<>();

    public SweetCallHandler(Store store) {
        this.store = store;
    }

    public Handler config() {
        return call -> {
            store.requireUser(call);
            JsonElement all = store.seed("sweetCallConfig");
            String code = String.valueOf(call.integer("configCode", 0));
            if (all != null && all.isJsonObject() && all.getAsJsonObject().has(code)) {
                return all.getAsJsonObject().get(code).deepCopy();
            }
            return new JsonObject();
        };
    }

    public Handler user() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long myId = me.get("userId").getAsLong();
            int mySex = me.has("sex") ? me.get("sex").getAsInt() : 0;
            List<JsonObject> candidates = new ArrayList<>();
            for (JsonObject user : store.users()) {
                if (user.get("userId").getAsLong() == myId) continue;
                if (user.has("visitor") && user.get("visitor").getAsBoolean()) continue;
                int sex = user.has("sex") ? user.get("sex").getAsInt() : 0;
                if (mySex != 0 && sex == mySex) continue;
                candidates.add(user);
            }
            if (candidates.isEmpty()) {
                throw new ApiException(1000404, "No user to call");
            }
            synchronized (this) {
                int index = (lastShown.getOrDefault(myId, -1) + 1) % candidates.size();
                lastShown.put(myId, index);
                JsonObject view = Store.publicView(candidates.get(index));
                if (view.has("callShowUrl")) {
                    view.addProperty("callShowUrl", FileHandler.storedAddress(call.header("Host"), view.get("callShowUrl").getAsString()));
                }
                return view;
            }
        };
    }
}
