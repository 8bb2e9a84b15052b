package server.me;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import server.call.CallHandler;

/**
 * Daily sign-in over seven days (UTC days). The seed's "signRewards" gives each day's prize
 * (prizeNum coins, prizePic); the user keeps "signDays" (days signed in a row, 1-7) and
 * "signDay" (the epoch day of the last sign-in). A day missed starts again at day 1, and so
 * does the day after day 7.
 * <ul>
 * <li>GET v1/user/sign/list: the seven days (signDailyStatus 1 signed, 0 today's to sign, 2 to
 * come), signDays, signStatus (1 when signed today) and tokenTotal (the user's coins).</li>
 * <li>POST v1/user/sign/in: signs today in, adds the day's coins and tells the app its coins (IM
 * cmd "coin"); once signed in today, answers no prizes and adds nothing. Clears the sign-in badge
 * (badgeType 1).</li>
 * </ul>
 */
public class SignHandler {

    private final Store store;

    public SignHandler(Store store) {
        this.store = store;
    }

    public Handler list() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                return mySign(me, today());
            }
        };
    }

    public Handler signIn() {
        return this::signIn;
    }

    private Object signIn(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long today = today();
        JsonObject result = new JsonObject();
        synchronized (store) {
            if (lastDay(me) == today) {
                return result;
            }
            int day = daysBefore(me, today);
            JsonObject reward = rewards().get(day).getAsJsonObject();
            me.addProperty("signDays", day + 1);
            me.addProperty("signDay", today);
            store.reward(me, reward.get("prizeNum").getAsLong());

            JsonObject badge = new JsonObject();
            badge.addProperty("badgeType", 1);
            badge.addProperty("code", 0);
            JsonArray badges = new JsonArray();
            if (me.has("badges")) {
                for (JsonElement e : me.getAsJsonArray("badges")) {
                    if (e.getAsJsonObject().get("badgeType").getAsInt() != 1) {
                        badges.add(e);
                    }
                }
            }
            badges.add(badge);
            me.add("badges", badges);

            JsonObject prize = new JsonObject();
            prize.add("prizePic", reward.get("prizePic"));
            JsonArray prizes = new JsonArray();
            prizes.add(prize);
            JsonArray badgeStates = new JsonArray();
            badgeStates.add(badge);
            result.add("signInPrizeList", prizes);
            result.add("userBadgeVoList", badgeStates);
        }
        CallHandler.sendCoins(store, me.get("userId").getAsLong());
        return result;
    }

    private JsonObject mySign(JsonObject me, long today) {
        boolean signedToday = lastDay(me) == today;
        int signed = signedToday ? me.get("signDays").getAsInt() : daysBefore(me, today);
        JsonArray rewards = rewards();
        JsonArray days = new JsonArray();
        for (int i = 0; i < rewards.size(); i++) {
            JsonObject reward = rewards.get(i).getAsJsonObject();
            JsonObject pic = new JsonObject();
            pic.addProperty("picType", i < signed ? 1 : i == signed && !signedToday ? 0 : 2);
            pic.add("prizePic", reward.get("prizePic"));
            JsonArray pics = new JsonArray();
            pics.add(pic);
            JsonObject info = new JsonObject();
            info.addProperty("id", i + 1);
            info.addProperty("prizeType", 1);
            info.add("prizePicList", pics);
            JsonObject day = new JsonObject();
            day.addProperty("id", i + 1);
            day.addProperty("dayIndex", i + 1);
            day.add("prizeNum", reward.get("prizeNum"));
            day.add("signDailyStatus", pic.get("picType"));
            day.add("prizeInfoVo", info);
            days.add(day);
        }
        JsonObject result = new JsonObject();
        result.add("signDailyVoList", days);
        result.add("extraPrizeVoList", new JsonArray());
        result.addProperty("signDays", signed);
        result.addProperty("signStatus", signedToday ? 1 : 0);
        result.addProperty("tokenTotal", longOf(me, "rechargeCoin"));
        return result;
    }

    /** Days already signed in the run that today would go on (0-6). */
    private static int daysBefore(JsonObject me, long today) {
        if (lastDay(me) != today - 1) {
            return 0;
        }
        int days = me.get("signDays").getAsInt();
        return days >= 7 ? 0 : days;
    }

    private static long lastDay(JsonObject me) {
        return me.has("signDay") ? me.get("signDay").getAsLong() : Long.MIN_VALUE;
    }

    private static long today() {
        return LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    private JsonArray rewards() {
        JsonElement e = store.seed("signRewards");
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private static long longOf(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0L;
    }
}
