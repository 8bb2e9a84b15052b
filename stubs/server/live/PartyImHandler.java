package server.live;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import server.call.CallHandler;
import server.user.GiftWallHandler;
import sfs2x.client.SmartFox;
import sfs2x.client.entities.variables.RoomVariable;
import sfs2x.client.entities.variables.UserVariable;

/**
 * The IM server's party extension (stand-in): the parties that are open and the commands the app
 * sends over IM (partyStart, partyJoin, partyQuit, partyStop, partyMicStart, partyMicEnd,
 * partyMicLock, partyChat, partySendGift), answered with "partyResult" {msgId, code, msg, data}. A
 * party is named by its host's user id; its IM room (and RTC channel) is "party_" + id, whose room
 * variables carry the host and the seats as the app reads them (micSite1..8: {micId, banMic, coins,
 * gainCoins}); chat lines and gifts go to everyone in the room as public messages (types 1024 and
 * 16). Gifts cost the gift's coin (seed "gifts") per piece and receiver from the sender's recharged
 * coins, or, for the user's own gifts (type 23), come out of the roses the user owns (user field
 * "partyRoses", at first seed "partyRose".count); receivers gain the coins as charms and as their
 * seat's coins; the apps of the sender and the receivers of a paid gift are told their coins (cmd
 * "coin"). Also the HTTP lists of open parties (home list, whether a party is open). Seed
 * section "parties": [{hostId, partyType}] opens parties at start.
 */
public class PartyImHandler implements SmartFox.ExtensionHandler {

    public static final String CMD_RESULT = "partyResult";
    public static final int CODE_PARTY_CLOSED = 1001;
    public static final int CODE_BAD_REQUEST = 1002;
    public static final int CODE_NO_SEAT = 1003;
    public static final int CODE_NOT_ALLOWED = 1004;
    public static final int CODE_BALANCE = 32768;
    /** The gift type of the user's own gifts (the roses). */
    public static final int GIFT_TYPE_OWN = 23;
    private static final int SEATS = 9;

    private final Store store;
    private final Gson gson = new Gson();
    private final Map<Long, Party> parties = new LinkedHashMap<>();
    private long nextDetailId = 1;

    private static final class Party {
        long hostId;
        int partyType;
        long detailId;
        String channelId;
        final Set<Long> members = new LinkedHashSet<>();
        /** Everyone who was ever in it, and when it opened. */
        final Set<Long> viewers = new LinkedHashSet<>();
        final long openTime = System.currentTimeMillis();
        /** Who sits on seats 1..8 (0: free) and which are locked. */
        final long[] seats = new long[SEATS];
        final boolean[] locked = new boolean[SEATS];
        final long[] seatCoins = new long[SEATS];
        long hostCoins;

        /** Guests' seats: 1..8 in a nine-seat party (type 1), else 1..5. */
        int lastSeat() {
            return partyType == 1 ? SEATS - 1 : 5;
        }

        int seatOf(long userId) {
            for (int i = 1; i < SEATS; i++) {
                if (seats[i] == userId) {
                    return i;
                }
            }
            return -1;
        }
    }

    public PartyImHandler(Store store) {
        this.store = store;
        JsonElement seeded = store.seed("parties");
        if (seeded != null) {
            for (JsonElement e : seeded.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                open(p.get("hostId").getAsLong(), p.has("partyType") ? p.get("partyType").getAsInt() : 0);
            }
        }
    }

    @Override
    public void onExtension(String userName, String cmd, ISFSObject params) {
        String msgId = params == null ? null : params.getUtfString("msgId");
        ISFSObject answer = new SFSObject();
        answer.putUtfString("msgId", msgId);
        try {
            long userId = Long.parseLong(userName);
            String content = params == null ? null : params.getUtfString("content");
            JsonObject request = content == null || content.isEmpty() ? new JsonObject()
                    : JsonParser.parseString(content).getAsJsonObject();
            JsonElement data = command(userId, cmd, request);
            answer.putInt("code", 0);
            answer.putUtfString("data", data == null ? "{}" : gson.toJson(data));
        } catch (ApiException e) {
            answer.putInt("code", e.getCode());
            answer.putUtfString("msg", e.getMessage());
        } catch (RuntimeException e) {
            answer.putInt("code", CODE_BAD_REQUEST);
            answer.putUtfString("msg", String.valueOf(e.getMessage()));
        }
        SmartFox.deliverExtension(userName, CMD_RESULT, answer);
    }

    private synchronized JsonElement command(long userId, String cmd, JsonObject request) throws ApiException {
        JsonObject user = store.user(userId);
        if (user == null) {
            throw new ApiException(Store.CODE_TOKEN_INVALID, "Unknown user");
        }
        switch (cmd) {
            case "partyStart": {
                // A party is hosted by its owner: the one who starts it.
                Party party = open(userId, request.has("type") ? request.get("type").getAsInt() : 0);
                enter(party, user);
                return result(party, userId, request.has("car") ? String.valueOf(request.get("car").getAsInt()) : null);
            }
            case "partyJoin": {
                Party party = parties.get(partyIdOf(request));
                if (party == null) {
                    throw new ApiException(CODE_PARTY_CLOSED, "The party has ended");
                }
                // The IM room goes when its last user leaves: it is made again with the party's state.
                open(party.hostId, party.partyType);
                enter(party, user);
                return result(party, userId, null);
            }
            case "partyQuit": {
                Party party = parties.get(partyIdOf(request));
                if (party != null) {
                    party.members.remove(userId);
                    if (party.hostId == userId) {
                        close(party);
                    } else if (party.seatOf(userId) > 0) {
                        setSeat(party, party.seatOf(userId), 0L);
                    }
                }
                return new JsonObject();
            }
            case "partyStop": {
                Party party = requireParty(request);
                if (party.hostId != userId) {
                    throw new ApiException(CODE_NOT_ALLOWED, "Only the host can end the party");
                }
                close(party);
                return new JsonObject();
            }
            case "partyMicStart": {
                Party party = requireMember(request, userId);
                int seat = party.seatOf(userId);
                if (seat < 0) {
                    for (int i = 1; i <= party.lastSeat() && seat < 0; i++) {
                        if (party.seats[i] == 0 && !party.locked[i]) {
                            seat = i;
                        }
                    }
                    if (seat < 0) {
                        throw new ApiException(CODE_NO_SEAT, "No seat is free");
                    }
                    setSeat(party, seat, userId);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("seatIndex", seat);
                answer.addProperty("micId", userId);
                return answer;
            }
            case "partyMicEnd": {
                Party party = requireMember(request, userId);
                long target = request.has("userId") ? request.get("userId").getAsLong() : userId;
                if (target != userId && party.hostId != userId) {
                    throw new ApiException(CODE_NOT_ALLOWED, "Only the host can take others off the mic");
                }
                int seat = party.seatOf(target);
                if (seat > 0) {
                    setSeat(party, seat, 0L);
                }
                return new JsonObject();
            }
            case "partyMicLock": {
                Party party = requireMember(request, userId);
                if (party.hostId != userId) {
                    throw new ApiException(CODE_NOT_ALLOWED, "Only the host can lock a seat");
                }
                int seat = request.get("seatIndex").getAsInt();
                if (seat < 1 || seat > party.lastSeat()) {
                    throw new ApiException(CODE_BAD_REQUEST, "No seat " + seat);
                }
                party.locked[seat] = request.has("state") && request.get("state").getAsInt() == 1;
                // A locked seat is left by whoever sat on it.
                setSeat(party, seat, party.locked[seat] ? 0L : party.seats[seat]);
                return new JsonObject();
            }
            case "partyChat": {
                Party party = requireMember(request, userId);
                String content = request.has("content") ? request.get("content").getAsString() : "";
                if (content.trim().isEmpty()) {
                    throw new ApiException(CODE_BAD_REQUEST, "Nothing to send");
                }
                JsonObject chat = request.has("ext") ? JsonParser.parseString(request.get("ext").getAsString()).getAsJsonObject()
                        : new JsonObject();
                sender(chat, user);
                publish(party, 1024, content, chat);
                return new JsonObject();
            }
            case "partySendGift":
                return sendGift(requireMember(request, userId), user, request);
            default:
                throw new ApiException(CODE_BAD_REQUEST, "Unknown command " + cmd);
        }
    }

    private Party requireParty(JsonObject request) throws ApiException {
        Party party = parties.get(partyIdOf(request));
        if (party == null) {
            throw new ApiException(CODE_PARTY_CLOSED, "The party has ended");
        }
        return party;
    }

    private Party requireMember(JsonObject request, long userId) throws ApiException {
        Party party = requireParty(request);
        if (!party.members.contains(userId)) {
            throw new ApiException(CODE_NOT_ALLOWED, "You are not in this party");
        }
        return party;
    }

    /**
     * count of the gift to each receiver, paid with the sender's coins or own roses (type 23); the
     * room sees it as a gift message. Answers how many own gifts are left.
     */
    private JsonObject sendGift(Party party, JsonObject sender, JsonObject request) throws ApiException {
        long giftId = request.get("giftId").getAsLong();
        int count = request.has("count") ? request.get("count").getAsInt() : 1;
        JsonObject gift = findGift(giftId);
        if (gift == null || count < 1 || !request.has("userIds")) {
            throw new ApiException(CODE_BAD_REQUEST, "Unknown gift " + giftId);
        }
        List<JsonObject> receivers = new ArrayList<>();
        for (JsonElement id : request.getAsJsonArray("userIds")) {
            JsonObject receiver = store.user(id.getAsLong());
            if (receiver == null || (id.getAsLong() != party.hostId && !party.members.contains(id.getAsLong()))) {
                throw new ApiException(CODE_BAD_REQUEST, "The receiver is not in this party");
            }
            receivers.add(receiver);
        }
        int pieces = count * receivers.size();
        long value = gift.get("coin").getAsLong() * count;
        boolean own = request.has("type") && request.get("type").getAsInt() == GIFT_TYPE_OWN;
        JsonObject answer = new JsonObject();
        synchronized (store) {
            if (own) {
                int roses = roses(sender);
                if (giftId != roseId() || roses < pieces) {
                    throw new ApiException(CODE_NOT_ALLOWED, "Not enough gifts");
                }
                sender.addProperty("partyRoses", roses - pieces);
                answer.addProperty("count", roses - pieces);
            } else {
                long balance = longOf(sender, "rechargeCoin");
                if (value * receivers.size() > balance) {
                    throw new ApiException(CODE_BALANCE, "Your diamonds are not enough");
                }
                sender.addProperty("rechargeCoin", balance - value * receivers.size());
                for (JsonObject receiver : receivers) {
                    store.record(sender.get("userId").getAsLong(), Store.KIND_GIFT, Store.ACCOUNT_DIAMOND, -value, receiver);
                    store.earn(receiver, Store.KIND_GIFT, value * store.giftEarningPercent() / 100, sender);
                }
            }
            for (JsonObject receiver : receivers) {
                receiver.addProperty("charms", longOf(receiver, "charms") + value);
                GiftWallHandler.add(receiver, gift, count);
                store.record(receiver.get("userId").getAsLong(), Store.KIND_GIFT, Store.ACCOUNT_CHARM, value, sender);
            }
        }
        JsonArray collects = new JsonArray();
        for (JsonObject receiver : receivers) {
            long receiverId = receiver.get("userId").getAsLong();
            JsonObject basic = new JsonObject();
            basic.addProperty("userId", receiverId);
            basic.addProperty("nickname", str(receiver, "nickname"));
            basic.addProperty("headUrl", str(receiver, "headUrl"));
            collects.add(basic);
            if (receiverId == party.hostId) {
                party.hostCoins += value;
                SmartFox.setRoomVariables(party.channelId, Collections.singletonList(
                        new RoomVariable("currentGainCoins", party.hostCoins)));
            } else if (party.seatOf(receiverId) > 0) {
                int seat = party.seatOf(receiverId);
                party.seatCoins[seat] += value;
                setSeat(party, seat, receiverId);
            }
        }
        JsonObject message = new JsonObject();
        sender(message, sender);
        message.addProperty("giftId", giftId);
        message.addProperty("amount", count);
        message.addProperty("giftName", str(gift, "name"));
        message.addProperty("giftPic", str(gift, "pic"));
        message.addProperty("partyId", party.hostId);
        message.addProperty("partyType", party.partyType);
        message.add("collectsUsers", collects);
        publish(party, 16, str(gift, "name"), message);
        if (!own) {
            sendCoins(sender);
            receivers.forEach(this::sendCoins);
        }
        return answer;
    }

    /** Tells a user's app its coins (cmd "coin"), as after every coin move. */
    void sendCoins(JsonObject user) {
        CallHandler.sendCoins(store, user.get("userId").getAsLong());
    }

    /** The rose of the party (seed "partyRose".giftId). */
    private int roseId() {
        JsonElement rose = store.seed("partyRose");
        return rose == null ? -1 : rose.getAsJsonObject().get("giftId").getAsInt();
    }

    /** The roses the user owns: at first the seed's "partyRose".count. */
    int roses(JsonObject user) {
        if (user.has("partyRoses")) {
            return user.get("partyRoses").getAsInt();
        }
        JsonElement rose = store.seed("partyRose");
        return rose == null ? 0 : rose.getAsJsonObject().get("count").getAsInt();
    }

    JsonObject findGift(long giftId) {
        JsonElement seed = store.seed("gifts");
        if (seed == null || !seed.isJsonArray()) {
            return null;
        }
        for (JsonElement tab : seed.getAsJsonArray()) {
            for (JsonElement element : tab.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject gift = element.getAsJsonObject();
                if (gift.get("id").getAsLong() == giftId) {
                    return gift;
                }
            }
        }
        return null;
    }

    /** Seat i now holds userId (0: free); everyone in the room sees the seat change. */
    private void setSeat(Party party, int seat, long userId) {
        long before = party.seats[seat];
        party.seats[seat] = userId;
        if (before != userId) {
            party.seatCoins[seat] = 0;
        }
        SmartFox.setRoomVariables(party.channelId, Collections.singletonList(
                new RoomVariable("micSite" + seat, seatObject(party, seat))));
        if (before != 0 && before != userId) {
            SmartFox.setUserVariables(String.valueOf(before), Collections.singletonList(new UserVariable("micSite", -1)));
        }
        if (userId != 0) {
            SmartFox.setUserVariables(String.valueOf(userId), Collections.singletonList(new UserVariable("micSite", seat)));
        }
    }

    private ISFSObject seatObject(Party party, int seat) {
        ISFSObject object = new SFSObject();
        long micId = party.seats[seat];
        object.putLong("micId", micId);
        object.putBool("banMic", party.locked[seat]);
        object.putLong("coins", party.seatCoins[seat]);
        object.putLong("gainCoins", party.seatCoins[seat]);
        JsonObject user = micId == 0 ? null : store.user(micId);
        if (user != null) {
            object.putUtfString("nickname", str(user, "nickname"));
            object.putUtfString("headUrl", str(user, "headUrl"));
            object.putUtfString("country", str(user, "country"));
        }
        return object;
    }

    /** The sender's fields on a chat or gift message. */
    private static void sender(JsonObject message, JsonObject user) {
        message.addProperty("userId", user.get("userId").getAsLong());
        message.addProperty("nickname", str(user, "nickname"));
        message.addProperty("headUrl", str(user, "headUrl"));
        message.addProperty("country", str(user, "country"));
        message.addProperty("sex", user.has("sex") ? user.get("sex").getAsInt() : 0);
    }

    /** A public message of the type to everyone in the party's room. */
    private static void publish(Party party, int type, String content, JsonObject ext) {
        ISFSObject params = new SFSObject();
        params.putUtfString("action", "partyMessagePublic");
        params.putInt("type", type);
        params.putUtfString("ext", ext.toString());
        SmartFox.sendPublicMessage(party.channelId, content, params);
    }

    private static long longOf(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsLong() : 0L;
    }

    private static long partyIdOf(JsonObject request) throws ApiException {
        if (!request.has("partyId")) {
            throw new ApiException(CODE_BAD_REQUEST, "partyId missing");
        }
        return Long.parseLong(request.get("partyId").getAsString());
    }

    /** Opens the host's party (or gives the one open) with its IM room: host fields and seats. */
    private synchronized Party open(long hostId, int partyType) {
        Party party = parties.get(hostId);
        if (party == null) {
            party = new Party();
            party.hostId = hostId;
            party.partyType = partyType;
            party.detailId = nextDetailId++;
            party.channelId = "party_" + hostId;
            parties.put(hostId, party);
        }
        JsonObject host = store.user(hostId);
        List<RoomVariable> variables = new ArrayList<>();
        variables.add(new RoomVariable("partyId", hostId));
        variables.add(new RoomVariable("partyType", party.partyType));
        variables.add(new RoomVariable("lastDetailId", party.detailId));
        variables.add(new RoomVariable("nickname", str(host, "nickname")));
        variables.add(new RoomVariable("headUrl", str(host, "headUrl")));
        variables.add(new RoomVariable("currentGainCoins", party.hostCoins));
        for (int i = 1; i < SEATS; i++) {
            variables.add(new RoomVariable("micSite" + i, seatObject(party, i)));
        }
        SmartFox.createRoom(party.channelId, variables);
        return party;
    }

    /** The user is in the party: a member, with the user variables the room shows of him. */
    private void enter(Party party, JsonObject user) {
        long userId = user.get("userId").getAsLong();
        party.members.add(userId);
        party.viewers.add(userId);
        List<UserVariable> variables = new ArrayList<>();
        variables.add(new UserVariable("userId", String.valueOf(userId)));
        variables.add(new UserVariable("nickname", str(user, "nickname")));
        variables.add(new UserVariable("headUrl", str(user, "headUrl")));
        variables.add(new UserVariable("country", str(user, "country")));
        variables.add(new UserVariable("sex", user.has("sex") ? user.get("sex").getAsInt() : 0));
        // a number past an int's range goes as a double, as SmartFox carries it
        variables.add(new UserVariable("birthday", user.has("birthday") ? user.get("birthday").getAsDouble() : 0d));
        variables.add(new UserVariable("charms", user.has("charms") ? user.get("charms").getAsLong() : 0L));
        variables.add(new UserVariable("richs", user.has("richs") ? user.get("richs").getAsLong() : 0L));
        variables.add(new UserVariable("micSite", -1));
        SmartFox.setUserVariables(String.valueOf(userId), variables);
    }

    /**
     * The party ends: everyone in its room is told (public type 32, with its totals: seconds open,
     * how many were in it, the host's coins from gifts) and it is no longer listed.
     */
    private void close(Party party) {
        parties.remove(party.hostId);
        JsonObject result = new JsonObject();
        result.addProperty("duration", (System.currentTimeMillis() - party.openTime) / 1000);
        result.addProperty("totalViewNum", party.viewers.size());
        result.addProperty("gainCoins", party.hostCoins);
        result.addProperty("currentGainCoins", party.hostCoins);
        publish(party, 32, "", result);
    }

    private JsonObject result(Party party, long userId, String car) {
        JsonObject result = new JsonObject();
        result.addProperty("partyId", party.hostId);
        result.addProperty("partyType", party.partyType);
        result.addProperty("channelId", party.channelId);
        result.addProperty("agoraToken", "rtc-" + party.channelId + "-" + userId);
        if (car != null) {
            result.addProperty("car", car);
        }
        return result;
    }

    /** The IM room of the open party with that detail id hosted by the user, or null. */
    synchronized String channelOfDetail(long detailId, long hostId) {
        Party party = parties.get(hostId);
        return party != null && party.detailId == detailId ? party.channelId : null;
    }

    /** Whether the user is in the open party of that IM room. */
    synchronized boolean isMember(String channelId, long userId) {
        for (Party party : parties.values()) {
            if (party.channelId.equals(channelId)) {
                return party.members.contains(userId);
            }
        }
        return false;
    }

    /**
     * GET v1/party/home/list: the open parties, newest first, as home cards; with "country" or
     * "language", those whose host is of that country or speaks that language.
     */
    public Handler homeList() {
        return call -> {
            store.requireUser(call);
            String country = call.str("country");
            String language = call.str("language");
            JsonArray list = new JsonArray();
            synchronized (this) {
                List<Party> open = new ArrayList<>(parties.values());
                for (int i = open.size() - 1; i >= 0; i--) {
                    Party party = open.get(i);
                    JsonObject host = store.user(party.hostId);
                    if ((country != null && !country.equalsIgnoreCase(str(host, "country")))
                            || (language != null && !language.equalsIgnoreCase(str(host, "languageCode")))) {
                        continue;
                    }
                    JsonObject userBasic = new JsonObject();
                    userBasic.addProperty("userId", party.hostId);
                    userBasic.addProperty("nickname", str(host, "nickname"));
                    userBasic.addProperty("country", str(host, "country"));
                    JsonObject card = new JsonObject();
                    card.add("userBasic", userBasic);
                    card.addProperty("partyType", party.partyType);
                    card.addProperty("coverUrl", str(host, "headUrl"));
                    card.addProperty("onlineUsers", party.members.size());
                    card.add("micUserList", new JsonArray());
                    list.add(card);
                }
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("hasMore", false);
            page.addProperty("pageNumber", call.lng("pageNumber", 1));
            page.addProperty("total", list.size());
            page.addProperty("totalPage", 1);
            return page;
        };
    }

    /** GET v1/party/home/status/ifStartParty: whether the party (its host's id, "roomId") is open. */
    public Handler ifStartParty() {
        return call -> {
            store.requireUser(call);
            synchronized (this) {
                return parties.containsKey(call.lng("roomId", 0));
            }
        };
    }

    private static String str(JsonObject user, String key) {
        return user != null && user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : "";
    }
}
