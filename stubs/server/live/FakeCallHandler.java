package server.live;

import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The user who rings the caller in a fake incoming call: the first online user of the caller's
 * home users (see {@link HomeUsers}); none (an error) when nobody is online.
 */
public class FakeCallHandler implements Handler {

    private final Store store;

    public FakeCallHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        for (JsonObject user : HomeUsers.forCaller(store, me)) {
            if (HomeUsers.isOnline(user)) {
                JsonObject row = HomeUsers.row(user);
                return row;
            }
        }
        throw new ApiException(404, "Nobody to call");
    }
}
