package server.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The pinned users among the listed ones ("userIds"), in the order of the seed's "topUsers"
 * (each a userId and its label picture, subscript).
 */
public class TopUserSortHandler implements Handler {

    private final Store store;

    public TopUserSortHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        Set<Long> asked = new HashSet<>();
        JsonElement ids = call.params.get("userIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                asked.add(id.getAsLong());
            }
        }
        JsonArray result = new JsonArray();
        JsonElement seed = store.seed("topUsers");
        if (seed == null || !seed.isJsonArray()) {
            return result;
        }
        for (JsonElement element : seed.getAsJsonArray()) {
            JsonObject top = element.getAsJsonObject();
            if (asked.contains(top.get("userId").getAsLong())) {
                result.add(top);
            }
        }
        return result;
    }
}
