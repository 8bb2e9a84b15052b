package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import server.files.FileHandler;

/**
 * The discover feed: the caller's home users (see {@link HomeUsers}) as cards, each with its
 * picture and the video it plays ("playUrl" of the user, when the user has one; a path is served by
 * this server's file storage).
 */
public class DiscoverHandler implements Handler {

    private final Store store;

    public DiscoverHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        JsonArray list = new JsonArray();
        for (JsonObject user : HomeUsers.forCaller(store, me)) {
            JsonObject card = HomeUsers.row(user);
            card.addProperty("showUrl", HomeUsers.str(user, "headUrl"));
            card.addProperty("playUrl", FileHandler.address(call.header("Host"), HomeUsers.str(user, "playUrl")));
            list.add(card);
        }
        return list;
    }
}
