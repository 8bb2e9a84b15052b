package server.home;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The activity pop-ups of the main screen, from the seed's "systemDialogs" (id, title, content,
 * linkUrl):
 * <ul>
 * <li>GET v2/user/app/systemTop: those the caller has not been shown yet.</li>
 * <li>POST v2/user/app/signSystemTop: marks pop-up "id" as shown to the caller (user field
 * "systemDialogsShown").</li>
 * </ul>
 */
public class SystemDialogHandler {

    private static final String SHOWN = "systemDialogsShown";

    private final Store store;

    public SystemDialogHandler(Store store) {
        this.store = store;
    }

    public Handler list() {
        return this::list;
    }

    public Handler sign() {
        return this::sign;
    }

    private Object list(Call call) throws ApiException {
        JsonObject user = store.requireUser(call);
        JsonArray result = new JsonArray();
        JsonElement seed = store.seed("systemDialogs");
        if (seed == null) {
            return result;
        }
        synchronized (store) {
            JsonArray shown = user.has(SHOWN) ? user.getAsJsonArray(SHOWN) : new JsonArray();
            for (JsonElement e : seed.getAsJsonArray()) {
                if (!shown.contains(e.getAsJsonObject().get("id"))) {
                    result.add(e);
                }
            }
        }
        return result;
    }

    private Object sign(Call call) throws ApiException {
        JsonObject user = store.requireUser(call);
        long id = call.lng("id", -1);
        if (id < 0) {
            throw new ApiException(400, "id is required");
        }
        synchronized (store) {
            if (!user.has(SHOWN)) {
                user.add(SHOWN, new JsonArray());
            }
            JsonArray shown = user.getAsJsonArray(SHOWN);
            if (!shown.contains(new com.google.gson.JsonPrimitive(id))) {
                shown.add(id);
            }
        }
        return null;
    }
}
