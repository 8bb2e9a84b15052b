package server.start;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The app's config (versions, switches, URLs): the seed's "config" section.
 */
public class AppConfigHandler implements Handler {

    private final Store store;

    public AppConfigHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        return store.seed("config");
    }
}
