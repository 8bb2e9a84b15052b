package server.home;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * GET v1/user/find/badge/list: the badges of the caller's pages (user field "badges": badgeType,
 * code 1 = shown / 0 = cleared, receiveToken), as userBadgeVoList; the sign-in badge (badgeType 1)
 * shows while the user has not signed in today (UTC; user field "signDay", the epoch day).
 */
public class BadgeListHandler implements Handler {

    private final Store store;

    public BadgeListHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject user = store.requireUser(call);
        JsonObject result = new JsonObject();
        JsonArray badges = new JsonArray();
        synchronized (store) {
            for (JsonElement e : user.has("badges") ? user.getAsJsonArray("badges") : new JsonArray()) {
                if (e.getAsJsonObject().get("badgeType").getAsInt() != 1) {
                    badges.add(e.deepCopy());
                }
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("badgeType", 1);
            sign.addProperty("code", user.has("signDay")
                    && user.get("signDay").getAsLong() == LocalDate.now(ZoneOffset.UTC).toEpochDay() ? 0 : 1);
            badges.add(sign);
        }
        result.add("userBadgeVoList", badges);
        return result;
    }
}
