package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import server.files.FileHandler;

/**
 * The games of the "me" page: the seed's "games" (id, name, addressType: 3 native game, 4 web
 * game, else a link; address). An address without a scheme is a file this server serves, answered
 * on its host as the app reached it.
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
        for (JsonElement e : games) {
            JsonObject game = e.getAsJsonObject();
            if (game.has("address")) {
                game.addProperty("address", FileHandler.address(call.header("Host"), game.get("address").getAsString()));
            }
        }
        return games;
    }
}
