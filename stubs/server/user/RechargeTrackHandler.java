package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * POST v1/user/event/addTrack: keeps a step of the caller's recharge (action, productId,
 * notInRechargePage) under the user's "rechargeTracks" with a new track id, and answers that id.
 */
public class RechargeTrackHandler implements Handler {

    private final Store store;
    private long nextTrackId = 1;

    public RechargeTrackHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        synchronized (store) {
            long trackId = nextTrackId++;
            JsonObject track = new JsonObject();
            track.addProperty("trackId", trackId);
            track.addProperty("action", call.str("action"));
            track.addProperty("productId", call.str("productId"));
            track.addProperty("notInRechargePage", call.integer("notInRechargePage", 1));
            if (!me.has("rechargeTracks")) {
                me.add("rechargeTracks", new JsonArray());
            }
            me.getAsJsonArray("rechargeTracks").add(track);
            JsonObject result = new JsonObject();
            result.addProperty("trackId", trackId);
            return result;
        }
    }
}
