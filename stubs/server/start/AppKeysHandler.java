package server.start;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The storage and translation keys a signed-in app uses: the seed's "appKeys" section, for a
 * known session token only.
 */
public class AppKeysHandler implements Handler {

    private final Store store;

    public AppKeysHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        return store.seed("appKeys");
    }
}
