package server.start;

import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * Quick login: a still valid session token logs its user in again; otherwise a new visitor
 * account is made for the device, with a new token.
 */
public class QuickLoginHandler implements Handler {

    private final Store store;

    public QuickLoginHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject user = store.userByToken(call.token());
        if (user == null) {
            user = LoginHandler.newVisitor(store, call);
            store.issueToken(user);
        }
        return Store.ownView(user);
    }
}
