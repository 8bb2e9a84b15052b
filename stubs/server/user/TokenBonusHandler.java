package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The caller's coin statement, from the records the server made when it charged or credited them
 * (recharges, gifts, calls, withdrawals):
 * GET v1/user/assets/tokenBonus/history lists the recharged coins (diamonds),
 * GET v1/user/assets/tokenBonus/detail the earnings; both newest first, a page ("pageNumber" from 1,
 * "pageSize") of the records of the kind "type" (all when not sent) made within "timeRange"
 * ("start,end" in ms, end excluded; all when not sent).
 * GET v1/user/assets/consumptions answers the kinds (seed "consumptions").
 */
public class TokenBonusHandler {

    private final Store store;

    public TokenBonusHandler(Store store) {
        this.store = store;
    }

    public Handler history() {
        return call -> page(call, Store.ACCOUNT_DIAMOND);
    }

    public Handler detail() {
        return call -> page(call, Store.ACCOUNT_GAIN);
    }

    public Handler consumptions() {
        return call -> {
            store.requireUser(call);
            JsonElement kinds = store.seed("consumptions");
            return kinds == null ? new JsonArray() : kinds;
        };
    }

    private JsonObject page(Call call, String account) throws ApiException {
        JsonObject me = store.requireUser(call);
        String type = call.str("type");
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        String range = call.str("timeRange");
        if (range != null && range.contains(",")) {
            String[] parts = range.split(",");
            from = Long.parseLong(parts[0].trim());
            to = Long.parseLong(parts[1].trim());
        }
        List<JsonObject> records = store.records(me.get("userId").getAsLong(), account);
        JsonArray rows = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject r = records.get(i);
            long time = r.get("createTime").getAsLong();
            if ((type == null || type.equals(r.get("kind").getAsString())) && time >= from && time < to) {
                rows.add(row(r));
            }
        }
        int page = Math.max(1, call.integer("pageNumber", 1));
        int size = Math.max(1, call.integer("pageSize", 15));
        JsonArray list = new JsonArray();
        int first = (page - 1) * size;
        for (int i = first; i < rows.size() && i < first + size; i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("pageNumber", page);
        result.addProperty("total", rows.size());
        result.addProperty("totalPage", (rows.size() + size - 1) / size);
        result.addProperty("hasMore", first + size < rows.size());
        return result;
    }

    /** A record as the app's CoinDetailBean reads it. */
    private JsonObject row(JsonObject r) {
        JsonObject row = new JsonObject();
        row.addProperty("optionName", kindName(r.get("kind").getAsInt()));
        row.addProperty("createTime", r.get("createTime").getAsLong());
        row.addProperty("coin", r.get("coin").getAsLong());
        row.addProperty("otherCoin", 0L);
        JsonObject other = r.has("otherId") ? store.user(r.get("otherId").getAsLong()) : null;
        if (other != null) {
            row.addProperty("friendNumber", other.has("userNumber") ? other.get("userNumber").getAsLong() : other.get("userId").getAsLong());
            row.addProperty("friendNickname", other.has("nickname") ? other.get("nickname").getAsString() : "");
            row.addProperty("friendHeadUrl", other.has("headUrl") ? other.get("headUrl").getAsString() : "");
        }
        return row;
    }

    private String kindName(int kind) {
        JsonElement kinds = store.seed("consumptions");
        if (kinds != null) {
            for (JsonElement e : kinds.getAsJsonArray()) {
                if (e.getAsJsonObject().get("code").getAsInt() == kind) {
                    return e.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return String.valueOf(kind);
    }
}
