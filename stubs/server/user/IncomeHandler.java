package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The caller's income, from the earnings the server recorded (calls, gifts, chat messages,
 * premium photos): GET v1/user/income sums them all, with the earnings left ("total", gainCoin)
 * and what they are worth in dollars (config.withdrawCoinsPerDollar coins a dollar); GET
 * v1/user/income/report answers one row a day (UTC) of the "month" asked ("yyyy-MM"), newest
 * first, for the days that earned anything or ended a waiting for calls, with the whole minutes
 * of the waitings that ended that day ("waitingTime").
 */
public class IncomeHandler {

    private static final int CODE_BAD_REQUEST = 400;

    private final Store store;

    public IncomeHandler(Store store) {
        this.store = store;
    }

    public Handler summary() {
        return call -> {
            JsonObject me = store.requireUser(call);
            List<JsonObject> records = store.records(me.get("userId").getAsLong(), Store.ACCOUNT_GAIN);
            JsonObject income = sum(records);
            long gain = me.has("gainCoin") ? me.get("gainCoin").getAsLong() : 0L;
            income.addProperty("total", String.valueOf(gain));
            income.addProperty("expectedCash", String.format(Locale.US, "%.2f", (double) gain / store.coinsPerDollar()));
            income.addProperty("date", String.valueOf(System.currentTimeMillis()));
            return income;
        };
    }

    public Handler report() {
        return call -> {
            JsonObject me = store.requireUser(call);
            SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.US);
            month.setTimeZone(TimeZone.getTimeZone("UTC"));
            String asked = call.str("month");
            Calendar from = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            try {
                from.setTime(month.parse(asked == null ? month.format(System.currentTimeMillis()) : asked));
            } catch (ParseException e) {
                throw new ApiException(CODE_BAD_REQUEST, "Month must be yyyy-MM");
            }
            Calendar to = (Calendar) from.clone();
            to.add(Calendar.MONTH, 1);
            TreeMap<Long, List<JsonObject>> days = new TreeMap<>();
            for (JsonObject r : store.records(me.get("userId").getAsLong(), Store.ACCOUNT_GAIN)) {
                long time = r.get("createTime").getAsLong();
                long coin = r.get("coin").getAsLong();
                if (coin > 0 && time >= from.getTimeInMillis() && time < to.getTimeInMillis()) {
                    days.computeIfAbsent(time - Math.floorMod(time, 86_400_000L), d -> new java.util.ArrayList<>()).add(r);
                }
            }
            TreeMap<Long, Long> waited = new TreeMap<>();
            for (JsonElement e : me.has("waitings") ? me.getAsJsonArray("waitings") : new JsonArray()) {
                long end = e.getAsJsonObject().get("endTime").getAsLong();
                long day = end - Math.floorMod(end, 86_400_000L);
                if (end >= from.getTimeInMillis() && end < to.getTimeInMillis()) {
                    days.computeIfAbsent(day, d -> new java.util.ArrayList<>());
                    waited.merge(day, end - e.getAsJsonObject().get("startTime").getAsLong(), Long::sum);
                }
            }
            JsonArray rows = new JsonArray();
            for (Long day : days.descendingKeySet()) {
                JsonObject row = sum(days.get(day));
                row.addProperty("date", String.valueOf(day));
                row.getAsJsonObject("callTime").addProperty("waitingTime", waited.getOrDefault(day, 0L) / 60_000 + " min");
                rows.add(row);
            }
            return rows;
        };
    }

    /**
     * Earnings of records: all, from gifts ("point"), from calls ("bonus"), from chat messages
     * ("singleMsgTotalBonus"), and the calls' minutes.
     */
    private JsonObject sum(List<JsonObject> records) {
        long total = 0;
        long gifts = 0;
        long calls = 0;
        long minutes = 0;
        long messages = 0;
        Set<Long> callIds = new HashSet<>();
        for (JsonObject r : records) {
            long coin = r.get("coin").getAsLong();
            if (coin <= 0) {
                continue;
            }
            total += coin;
            int kind = r.get("kind").getAsInt();
            if (kind == Store.KIND_GIFT) {
                gifts += coin;
            } else if (kind == Store.KIND_CALL) {
                calls += coin;
                minutes += r.has("minutes") ? r.get("minutes").getAsLong() : 0;
                if (r.has("callId")) {
                    callIds.add(r.get("callId").getAsLong());
                }
            } else if (kind == Store.KIND_MESSAGE) {
                messages += coin;
            }
        }
        JsonObject income = new JsonObject();
        income.addProperty("total", String.valueOf(total));
        income.addProperty("expectedCash", String.format(Locale.US, "%.2f", (double) total / store.coinsPerDollar()));
        income.addProperty("point", gifts);
        income.addProperty("bonus", calls);
        income.addProperty("singleMsgTotalBonus", messages);
        JsonObject callTime = new JsonObject();
        callTime.addProperty("callTime", minutes + " min");
        callTime.addProperty("waitingCallTime", String.valueOf(callIds.size()));
        income.add("callTime", callTime);
        return income;
    }
}
