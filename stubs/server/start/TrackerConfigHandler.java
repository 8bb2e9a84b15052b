package server.start;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The tracker's config (whether the app collects and uploads events): the seed's
 * "trackerConfig" section.
 */
public class TrackerConfigHandler implements Handler {

    private final Store store;

    public TrackerConfigHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        return store.seed("trackerConfig");
    }
}
