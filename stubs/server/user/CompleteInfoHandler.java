package server.user;

import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * POST v1/user/info: stores the profile fields the caller sent (nickname, birth, country, sex,
 * sign, profession, secondLanguage, headUrl; those not sent stay) and answers the user.
 */
public class CompleteInfoHandler implements Handler {

    private static final String[] FIELDS = {"nickname", "country", "sign", "profession", "secondLanguage", "headUrl"};

    private final Store store;

    public CompleteInfoHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        synchronized (store) {
            for (String field : FIELDS) {
                if (call.str(field) != null) {
                    me.addProperty(field, call.str(field));
                }
            }
            if (call.str("birth") != null) {
                me.addProperty("birthday", call.str("birth"));
            }
            if (call.str("sex") != null) {
                int sex = call.integer("sex", 0);
                int current = me.has("sex") ? me.get("sex").getAsInt() : 0;
                if (current != 0 && current != sex) {
                    throw new ApiException(400, "Gender cannot be changed");
                }
                me.addProperty("sex", sex);
            }
            return Store.ownView(me);
        }
    }
}
