package server.live;

import com.google.gson.JsonObject;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import sfs2x.client.SmartFox;
import sfs2x.client.entities.variables.RoomVariable;

/**
 * The lucky disc of a party room (POST v1/party/turntable/init, join, start, end). The host opens
 * a disc for a number of entrants (request field "source") at an entry price (field "type") in the
 * party named by its detail id (roomId); each entrant pays the price from the recharged coins; once
 * it is full the host spins it: one entrant, drawn at random, wins all the entry prices, the others
 * go out one by one. The host may close a disc not yet spun, which pays the entrants back. The disc
 * is the party room's "turntable" room variable, as the app reads it (status 0 open, 2 full,
 * 9 drawn, 4 closed); each balance change is sent to its user (IM cmd "coin").
 */
public class LuckyDiscHandlers {

    static final int STATUS_OPEN = 0;
    static final int STATUS_FULL = 2;
    static final int STATUS_CLOSED = 4;
    static final int STATUS_DRAWN = 9;
    private static final int CODE_BAD_REQUEST = 400;

    private final Store store;
    private final PartyImHandler parties;
    private final Map<Long, Disc> discs = new LinkedHashMap<>();
    private final Random random = new Random();
    private long nextId = 1;

    private static final class Disc {
        long id;
        long hostId;
        String channelId;
        int price;
        int amount;
        int status = STATUS_OPEN;
        long winner;
        long settlementTime;
        final List<Long> entrants = new ArrayList<>();
        /** Entrants in the order they went out (the winner last). */
        final List<Long> outOrder = new ArrayList<>();
    }

    public LuckyDiscHandlers(Store store, PartyImHandler parties) {
        this.store = store;
        this.parties = parties;
    }

    /** POST v1/party/turntable/init {roomId, source, type}: the host opens a disc in the party. */
    public Handler init() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long myId = me.get("userId").getAsLong();
            String channel = parties.channelOfDetail(call.lng("roomId", -1), myId);
            int amount = call.integer("source", 0);
            int price = call.integer("type", 0);
            if (channel == null) {
                throw new ApiException(CODE_BAD_REQUEST, "Only the host of an open party can start a lucky disc");
            }
            if (amount < 2 || price < 1) {
                throw new ApiException(CODE_BAD_REQUEST, "A lucky disc needs two entrants or more and a price");
            }
            Disc disc;
            synchronized (this) {
                for (Disc d : discs.values()) {
                    if (d.channelId.equals(channel) && (d.status == STATUS_OPEN || d.status == STATUS_FULL)) {
                        throw new ApiException(CODE_BAD_REQUEST, "A lucky disc is already running");
                    }
                }
                disc = new Disc();
                disc.id = nextId++;
                disc.hostId = myId;
                disc.channelId = channel;
                disc.amount = amount;
                disc.price = price;
                discs.put(disc.id, disc);
            }
            show(disc);
            return new JsonObject();
        };
    }

    /** POST v1/party/turntable/join {roomId: the disc}: the host or a user in the party pays the price and enters. */
    public Handler join() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long myId = me.get("userId").getAsLong();
            Disc disc = find(call);
            synchronized (this) {
                if (disc.status != STATUS_OPEN) {
                    throw new ApiException(CODE_BAD_REQUEST, "The lucky disc is not open");
                }
                if (disc.entrants.contains(myId)) {
                    throw new ApiException(CODE_BAD_REQUEST, "Already in the lucky disc");
                }
                if (disc.hostId != myId && !parties.isMember(disc.channelId, myId)) {
                    throw new ApiException(CODE_BAD_REQUEST, "Not in the party");
                }
                synchronized (store) {
                    long coins = coins(me);
                    if (coins < disc.price) {
                        throw new ApiException(PartyImHandler.CODE_BALANCE, "Your diamonds are not enough");
                    }
                    me.addProperty("rechargeCoin", coins - disc.price);
                    store.record(myId, Store.KIND_GAME, Store.ACCOUNT_DIAMOND, -disc.price, null);
                }
                disc.entrants.add(myId);
                if (disc.entrants.size() == disc.amount) {
                    disc.status = STATUS_FULL;
                }
            }
            sendCoins(myId);
            show(disc);
            return new JsonObject();
        };
    }

    /** POST v1/party/turntable/start {roomId: the disc}: the host spins a full disc. */
    public Handler start() {
        return call -> {
            Disc disc = hostsDisc(call);
            long winner;
            synchronized (this) {
                if (disc.status != STATUS_FULL) {
                    throw new ApiException(CODE_BAD_REQUEST, "The lucky disc is not full yet");
                }
                List<Long> order = new ArrayList<>(disc.entrants);
                Collections.shuffle(order, random);
                disc.outOrder.addAll(order);
                winner = order.get(order.size() - 1);
                disc.winner = winner;
                disc.status = STATUS_DRAWN;
                disc.settlementTime = System.currentTimeMillis();
                synchronized (store) {
                    JsonObject user = store.user(winner);
                    user.addProperty("rechargeCoin", coins(user) + (long) disc.price * disc.entrants.size());
                    store.record(winner, Store.KIND_GAME, Store.ACCOUNT_DIAMOND, (long) disc.price * disc.entrants.size(), null);
                }
            }
            sendCoins(winner);
            show(disc);
            return new JsonObject();
        };
    }

    /** POST v1/party/turntable/end {roomId: the disc}: the host closes it; a disc not spun pays back. */
    public Handler end() {
        return call -> {
            Disc disc = hostsDisc(call);
            List<Long> refunded = new ArrayList<>();
            synchronized (this) {
                if (disc.status == STATUS_OPEN || disc.status == STATUS_FULL) {
                    synchronized (store) {
                        for (long userId : disc.entrants) {
                            JsonObject user = store.user(userId);
                            user.addProperty("rechargeCoin", coins(user) + disc.price);
                            store.record(userId, Store.KIND_GAME, Store.ACCOUNT_DIAMOND, disc.price, null);
                            refunded.add(userId);
                        }
                    }
                }
                disc.status = STATUS_CLOSED;
            }
            for (long userId : refunded) {
                sendCoins(userId);
            }
            show(disc);
            return new JsonObject();
        };
    }

    private synchronized Disc find(Call call) throws ApiException {
        Disc disc = discs.get(call.lng("roomId", -1));
        if (disc == null) {
            throw new ApiException(CODE_BAD_REQUEST, "Unknown lucky disc");
        }
        return disc;
    }

    private Disc hostsDisc(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        Disc disc = find(call);
        if (disc.hostId != me.get("userId").getAsLong()) {
            throw new ApiException(CODE_BAD_REQUEST, "Only the host runs the lucky disc");
        }
        return disc;
    }

    /** The disc as the party room's "turntable" variable. */
    private void show(Disc disc) {
        ISFSObject object = new SFSObject();
        SFSArray details = SFSArray.newInstance();
        synchronized (this) {
            object.putLong("id", disc.id);
            object.putLong("userId", disc.hostId);
            object.putInt("price", disc.price);
            object.putInt("amount", disc.amount);
            object.putInt("status", disc.status);
            object.putLong("winner", disc.winner);
            object.putLong("settlementTime", disc.settlementTime);
            for (long userId : disc.entrants) {
                JsonObject user = store.user(userId);
                ISFSObject detail = new SFSObject();
                detail.putLong("userId", userId);
                detail.putUtfString("nickname", text(user, "nickname"));
                detail.putUtfString("headUrl", text(user, "headUrl"));
                int out = disc.outOrder.indexOf(userId);
                if (out >= 0) {
                    detail.putInt("rank", disc.entrants.size() - out);
                    detail.putInt("disuseRank", userId == disc.winner ? 0 : out + 1);
                }
                details.addSFSObject(detail);
            }
        }
        object.putSFSArray("details", details);
        SmartFox.setRoomVariables(disc.channelId, Collections.singletonList(new RoomVariable("turntable", object)));
    }

    /** Sends a user its coins (cmd "coin"). */
    private void sendCoins(long userId) {
        JsonObject user = store.user(userId);
        ISFSObject params = new SFSObject();
        synchronized (store) {
            params.putLong("rechargeCoin", coins(user));
            params.putLong("sendRechargeCoin", longOf(user, "sendRechargeCoin"));
            params.putLong("gainCoin", longOf(user, "gainCoin"));
            params.putLong("sendGainCoin", longOf(user, "sendGainCoin"));
        }
        SmartFox.deliverExtension(String.valueOf(userId), "coin", params);
    }

    private static long coins(JsonObject user) {
        return longOf(user, "rechargeCoin");
    }

    private static long longOf(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsLong() : 0L;
    }

    private static String text(JsonObject user, String key) {
        return user != null && user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : "";
    }
}
