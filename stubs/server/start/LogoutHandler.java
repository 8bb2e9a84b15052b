package server.start;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * PUT v1/user/logout: ends the caller's session; the token it was given at login is no longer
 * accepted.
 */
public class LogoutHandler implements Handler {

    private final Store store;

    public LogoutHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        store.revokeToken(call.token());
        return null;
    }
}
