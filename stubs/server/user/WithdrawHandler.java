package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * Withdrawing earnings (gainCoin; config.withdrawCoinsPerDollar coins a dollar) to the caller's
 * accounts ("withdrawAccounts" of the user; the usual one "oftenAccountId"):
 * GET v1/user/app/withdrawTypes and v1/user/assets/bankCode answer the seed's "withdrawTypes" and
 * "withdrawBanks"; GET/POST/DELETE v2/user/assets/withdraw/account list, add (a type's name, a
 * card number, a bank code; the type's rate and fixed fee) and remove ("accountId") accounts;
 * GET/POST v2/user/assets/withdraw/oftenAccount answer and choose the usual one;
 * GET v2/user/assets/maxWithdraw the whole dollars the earnings make; GET
 * v2/user/assets/withdrawDifference the coins an "amount" takes and how many are missing;
 * POST v2/user/assets/withdraw takes "amount" dollars of earnings to "accountId", refused when the
 * earnings are not enough.
 */
public class WithdrawHandler {

    static final int CODE_BAD_REQUEST = 400;
    static final int CODE_NO_ACCOUNT = 1000801;
    static final int CODE_BALANCE = 1000802;

    private final Store store;

    public WithdrawHandler(Store store) {
        this.store = store;
    }

    public Handler types() {
        return call -> {
            store.requireUser(call);
            JsonElement types = store.seed("withdrawTypes");
            return types == null ? new JsonArray() : types;
        };
    }

    public Handler banks() {
        return call -> {
            store.requireUser(call);
            JsonElement banks = store.seed("withdrawBanks");
            JsonObject answer = new JsonObject();
            answer.add("bankCodeVos", banks == null ? new JsonArray() : banks);
            return answer;
        };
    }

    public Handler accounts() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                return accounts(me).deepCopy();
            }
        };
    }

    public Handler addAccount() {
        return call -> {
            JsonObject me = store.requireUser(call);
            String typeName = call.str("withdrawTypeName");
            String cardNum = call.str("cardNum");
            JsonObject type = null;
            JsonElement types = store.seed("withdrawTypes");
            for (JsonElement e : types == null ? new JsonArray() : types.getAsJsonArray()) {
                if (e.getAsJsonObject().get("name").getAsString().equals(typeName)) {
                    type = e.getAsJsonObject();
                }
            }
            if (type == null || cardNum == null || cardNum.trim().isEmpty()) {
                throw new ApiException(CODE_BAD_REQUEST, "Choose a method and enter the account number");
            }
            synchronized (store) {
                JsonArray accounts = accounts(me);
                long id = 1;
                for (JsonElement e : accounts) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
                }
                JsonObject account = new JsonObject();
                account.addProperty("id", id);
                account.addProperty("withdrawTypeName", typeName);
                account.addProperty("cardNum", cardNum.trim());
                account.addProperty("bankCode", call.str("bankCode"));
                account.addProperty("rate", type.get("rate").getAsDouble());
                account.addProperty("free", type.get("free").getAsDouble());
                accounts.add(account);
                return account.deepCopy();
            }
        };
    }

    public Handler deleteAccount() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                JsonObject account = account(me, call.lng("accountId", -1));
                accounts(me).remove(account);
                if (me.has("oftenAccountId") && me.get("oftenAccountId").getAsLong() == account.get("id").getAsLong()) {
                    me.remove("oftenAccountId");
                }
            }
            return new JsonObject();
        };
    }

    public Handler oftenAccount() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                if (!me.has("oftenAccountId")) {
                    throw new ApiException(CODE_NO_ACCOUNT, "Add a withdraw account first");
                }
                return account(me, me.get("oftenAccountId").getAsLong()).deepCopy();
            }
        };
    }

    public Handler chooseOftenAccount() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                me.addProperty("oftenAccountId", account(me, call.lng("accountId", -1)).get("id").getAsLong());
            }
            return new JsonObject();
        };
    }

    public Handler maxWithdraw() {
        return call -> {
            JsonObject me = store.requireUser(call);
            JsonObject answer = new JsonObject();
            answer.addProperty("maxAmount", gain(me) / store.coinsPerDollar());
            return answer;
        };
    }

    public Handler difference() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long coin = call.lng("amount", 0) * store.coinsPerDollar();
            JsonObject answer = new JsonObject();
            answer.addProperty("coin", coin);
            answer.addProperty("difference", Math.max(0, coin - gain(me)));
            return answer;
        };
    }

    public Handler withdraw() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long amount = call.lng("amount", 0);
            if (amount < 1) {
                throw new ApiException(CODE_BAD_REQUEST, "Enter the amount to withdraw");
            }
            synchronized (store) {
                account(me, call.lng("accountId", -1));
                long coin = amount * store.coinsPerDollar();
                if (coin > gain(me)) {
                    throw new ApiException(CODE_BALANCE, "Your income is not enough for this withdrawal");
                }
                store.earn(me, Store.KIND_WITHDRAW, -coin, null);
            }
            return new JsonObject();
        };
    }

    private static long gain(JsonObject user) {
        return user.has("gainCoin") ? user.get("gainCoin").getAsLong() : 0L;
    }

    private static JsonArray accounts(JsonObject user) {
        if (!user.has("withdrawAccounts")) {
            user.add("withdrawAccounts", new JsonArray());
        }
        return user.getAsJsonArray("withdrawAccounts");
    }

    private static JsonObject account(JsonObject user, long id) throws ApiException {
        for (JsonElement e : accounts(user)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(CODE_NO_ACCOUNT, "Unknown withdraw account");
    }
}
