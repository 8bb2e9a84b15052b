package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import server.files.FileHandler;

/**
 * The games of a place of the app ("position": 1 the "me" page, 2 a party, 3 a live room): the
 * seed's "games" (id, name, addressType: 3 native game, 4 web game, else a link; address, and the
 * halfScreenAddress a room opens), those with "positions" only there. An address without a scheme
 * is a file this server serves, answered on its host as the app reached it.
 */
public class GameListHandler implements Handler {

    private final Store store;

    public GameListHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        JsonElement seed = store.seed("games");
        JsonArray games = seed != null && seed.isJsonArray() ? seed.getAsJsonArray() : new JsonArray();
        JsonArray shown = new JsonArray();
        for (JsonElement e : games) {
            JsonObject game = e.getAsJsonObject();
            if (game.has("positions") && !game.getAsJsonArray("positions").contains(new JsonPrimitive(call.integer("position", 1)))) {
                continue;
            }
            for (String key : new String[]{"address", "halfScreenAddress"}) {
                if (game.has(key)) {
                    game.addProperty(key, FileHandler.address(call.header("Host"), game.get(key).getAsString()));
                }
            }
            shown.add(game);
        }
        return shown;
    }
}
