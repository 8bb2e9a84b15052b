package server.home;

import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v1/user/loadActivities/activity: the caller's lucky-draw state (user field "luckDrawStatus";
 * 0, no draw waiting, when the user has none).
 */
public class LuckDrawHandler implements Handler {

    private final Store store;

    public LuckDrawHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject user = store.requireUser(call);
        JsonObject result = new JsonObject();
        synchronized (store) {
            result.addProperty("status", user.has("luckDrawStatus") ? user.get("luckDrawStatus").getAsInt() : 0);
        }
        return result;
    }
}
