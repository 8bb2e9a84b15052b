package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The data of the API server stand-in: loaded from the seed file, then changed by what the app
 * sends (users made at sign-up, tokens issued at login). Handlers lock on the store.
 */
public class Store {

    /** Error code answered for a missing or unknown session token. */
    public static final int CODE_TOKEN_INVALID = 401;

    private final JsonObject seed;
    private final Path seedDir;
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private long nextUserId = 10000;
    private long nextUserNumber = 800000;

    public Store(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        seedDir = seedFile.toAbsolutePath().getParent();
        JsonArray seedUsers = seed.has("users") ? seed.getAsJsonArray("users") : new JsonArray();
        for (JsonElement e : seedUsers) {
            JsonObject user = withDefaults(e.getAsJsonObject());
            long id = user.get("userId").getAsLong();
            users.put(id, user);
            nextUserId = Math.max(nextUserId, id + 1);
            if (user.has("userNumber")) {
                nextUserNumber = Math.max(nextUserNumber, user.get("userNumber").getAsLong() + 1);
            }
        }
        JsonArray orders = seed.has("epayOrders") ? seed.getAsJsonArray("epayOrders") : new JsonArray();
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("status").getAsInt() == ORDER_PAID) {
                record(order.get("userId").getAsLong(), KIND_RECHARGE, ACCOUNT_DIAMOND,
                        order.get("coin").getAsLong(), null).addProperty("createTime", order.get("createTime").getAsLong());
            }
        }
    }

    /** The folder of the seed file (its "files" folder holds the files the server serves). */
    public Path seedDir() {
        return seedDir;
    }

    /** A top-level section of the seed file (a copy), or null. */
    public synchronized JsonElement seed(String key) {
        JsonElement e = seed.get(key);
        return e == null ? null : e.deepCopy();
    }

    public synchronized JsonObject user(long userId) {
        return users.get(userId);
    }

    public synchronized List<JsonObject> users() {
        return new ArrayList<>(users.values());
    }

    /**
     * A copy of the user's fields with the seed's "userDefaults" for those it lacks (e.g. the
     * landing page every user has).
     */
    private JsonObject withDefaults(JsonObject fields) {
        JsonObject user = fields.deepCopy();
        JsonObject defaults = seed.has("userDefaults") ? seed.getAsJsonObject("userDefaults") : new JsonObject();
        for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
            if (!user.has(d.getKey())) {
                user.add(d.getKey(), d.getValue().deepCopy());
            }
        }
        return user;
    }

    /** Makes a user from the given fields, with a new id, its own number (ID) and its creation time. */
    public synchronized JsonObject createUser(JsonObject fields) {
        JsonObject user = withDefaults(fields);
        long id = nextUserId++;
        user.addProperty("userId", id);
        user.addProperty("userNumber", nextUserNumber++);
        user.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        users.put(id, user);
        return user;
    }

    /** Issues a new session token for the user; the token goes into the user's data too. */
    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long id = user.get("userId").getAsLong();
        tokens.put(token, id);
        user.addProperty("token", token);
        active(id);
        return token;
    }

    /**
     * Keeps now as the user's last activity time ("lastOperateTime"): at each login and when it
     * leaves the IM.
     */
    public synchronized void active(long userId) {
        JsonObject user = users.get(userId);
        if (user != null) {
            user.addProperty("lastOperateTime", System.currentTimeMillis());
        }
    }

    /** Ends the session of a token (logout). */
    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** Removes a user (a deleted account) and ends its sessions. */
    public synchronized void removeUser(long userId) {
        users.remove(userId);
        tokens.values().removeIf(id -> id == userId);
    }

    /** Makes a new SMS code for a phone number (the last one sent is the valid one). */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last SMS code sent to a phone number, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The user a token was issued to, or null. */
    public synchronized JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** The user of the call's token; an error answer when the token is missing or unknown. */
    public JsonObject requireUser(Call call) throws ApiException {
        JsonObject user = userByToken(call.token());
        if (user == null) {
            throw new ApiException(CODE_TOKEN_INVALID, "Token invalid, please log in again");
        }
        return user;
    }

    /**
     * A user's data as answered to the app: everything but the password, with the user's one coin
     * balance ("rechargeCoin") also under the other name the app reads it by ("tokenBalance").
     */
    public static JsonObject publicView(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("tokenBalance", copy.has("rechargeCoin") ? copy.get("rechargeCoin").getAsLong() : 0L);
        return copy;
    }

    /**
     * A user's data as answered to the user itself: the public view without the birthday 0 that the
     * user defaults give a user who gave none, as the profile editor shows any birthday it gets as
     * a date.
     */
    public static JsonObject ownView(JsonObject user) {
        JsonObject copy = publicView(user);
        if (copy.has("birthday") && "0".equals(copy.get("birthday").getAsString())) {
            copy.remove("birthday");
        }
        return copy;
    }

    /** An e-pay order's status once its payment is confirmed. */
    public static final int ORDER_PAID = 1;
    /** The kinds of coin records (the codes of the seed's "consumptions"). */
    public static final int KIND_RECHARGE = 1;
    public static final int KIND_GIFT = 2;
    public static final int KIND_CALL = 3;
    public static final int KIND_WITHDRAW = 4;
    public static final int KIND_TRANSLATE = 5;
    public static final int KIND_MESSAGE = 6;
    public static final int KIND_PHOTO = 7;
    public static final int KIND_REWARD = 8;
    public static final int KIND_PROP = 9;
    public static final int KIND_GAME = 10;
    /** The accounts a record moves: recharged coins, earnings, charms. */
    public static final String ACCOUNT_DIAMOND = "diamond";
    public static final String ACCOUNT_GAIN = "gain";
    public static final String ACCOUNT_CHARM = "charm";

    /**
     * Records what the server charged (coin below 0) or credited to a user's account, with the
     * other user of the move (or null); the statement and the income are read from these records.
     */
    public synchronized JsonObject record(long userId, int kind, String account, long coin, JsonObject other) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("kind", kind);
        r.addProperty("account", account);
        r.addProperty("coin", coin);
        r.addProperty("createTime", System.currentTimeMillis());
        if (other != null) {
            r.addProperty("otherId", other.get("userId").getAsLong());
        }
        records.add(r);
        return r;
    }

    /** The share (percent) of a gift's value that its receiver earns: config.giftEarningPercent. */
    public synchronized long giftEarningPercent() {
        JsonObject config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        return config.has("giftEarningPercent") ? config.get("giftEarningPercent").getAsLong() : 0L;
    }

    /** Keeps an e-pay order made while the server runs (listed with the seed's "epayOrders"). */
    public synchronized void addOrder(JsonObject order) {
        orders.add(order);
    }

    /** The e-pay orders made while the server runs (copies). */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject order : orders) {
            copies.add(order.deepCopy());
        }
        return copies;
    }

    /** How many earned coins make a dollar of income: config.withdrawCoinsPerDollar. */
    public synchronized long coinsPerDollar() {
        JsonObject config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        return config.has("withdrawCoinsPerDollar") ? config.get("withdrawCoinsPerDollar").getAsLong() : 1L;
    }

    /** Adds coins to a user's earnings ("gainCoin") and records them. */
    public synchronized JsonObject earn(JsonObject user, int kind, long coin, JsonObject other) {
        long gain = user.has("gainCoin") ? user.get("gainCoin").getAsLong() : 0L;
        user.addProperty("gainCoin", gain + coin);
        return record(user.get("userId").getAsLong(), kind, ACCOUNT_GAIN, coin, other);
    }

    /** Credits a reward (sign-in, invitation, party) to a user's coins ("rechargeCoin") and records it. */
    public synchronized void reward(JsonObject user, long coin) {
        long coins = user.has("rechargeCoin") ? user.get("rechargeCoin").getAsLong() : 0L;
        user.addProperty("rechargeCoin", coins + coin);
        record(user.get("userId").getAsLong(), KIND_REWARD, ACCOUNT_DIAMOND, coin, null);
    }

    /** A user's records of one account, oldest first (copies). */
    public synchronized List<JsonObject> records(long userId, String account) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : records) {
            if (r.get("userId").getAsLong() == userId && r.get("account").getAsString().equals(account)) {
                mine.add(r.deepCopy());
            }
        }
        return mine;
    }
}
