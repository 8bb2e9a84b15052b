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
import server.Handler;
import server.StandInServer;
import server.Store;
import server.user.GiftWallHandler;
import sfs2x.client.SmartFox;
import sfs2x.client.entities.variables.RoomVariable;
import sfs2x.client.entities.variables.UserVariable;

/**
 * The IM server's live room extension (stand-in): the live rooms and the commands the app sends
 * for them over IM with requestType 2 (partyStart, partyJoin, partyQuit, partyStop, partyChat,
 * partyPublicMessage, partyChatMute, partySendGift), answered with "partyResult" like the party
 * commands, which the other commands go on to. A live room is named by its anchor's user id; its
 * IM room (and RTC channel) is "live_" + id. A room is open while its anchor lives ("liveState" 1
 * on the user, set by partyStart, cleared by partyStop); a viewer may be in it while the anchor is
 * away. Chat lines go to the others in the room (type 1024), notices and gifts to everyone (types
 * 2097152 and 16); a muted user's lines are refused. Paid gifts (send type 31) cost the gift's coin
 * per piece and receiver from the sender's recharged coins, the user's own ones (32) come out of the
 * roses the user owns; the anchor gains them as charms and as the room's income ("currentCoins"),
 * and each sender's total ranks the room's gift ranking. Also the live rooms' HTTP endpoints.
 */
public class LiveRoomImHandler implements SmartFox.ExtensionHandler {

    /** The chat extension: a user's chat message, passed on to the user its params name. */
    public static final String CMD_CHAT = "chat";
    public static final int REQUEST_TYPE_LIVE = 2;
    public static final int PARTY_TYPE_LIVE = 2;
    public static final int CODE_ROOM_CLOSED = 1001;
    public static final int CODE_BAD_REQUEST = 1002;
    public static final int CODE_NOT_ALLOWED = 1004;
    public static final int CODE_MUTED = 1005;
    public static final int CODE_BALANCE = 32768;
    /** The send type of the user's own gifts. */
    public static final int SEND_TYPE_OWN = 32;

    private final Store store;
    private final PartyImHandler parties;
    private final Gson gson = new Gson();
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    private long nextDetailId = 1;

    private static final class Room {
        long anchorId;
        int liveMode;
        long detailId;
        String channelId;
        long coins;
        boolean disturb;
        final Set<Long> members = new LinkedHashSet<>();
        final Set<Long> muted = new LinkedHashSet<>();
        /** Coins sent in this room, by sender. */
        final Map<Long, Long> senders = new LinkedHashMap<>();
    }

    private LiveRoomImHandler(Store store, PartyImHandler parties) {
        this.store = store;
        this.parties = parties;
    }

    /**
     * Takes the IM extension (chat messages passed on to their recipient, live room commands here,
     * the rest to the party extension) and the live rooms' HTTP endpoints.
     */
    public static void register(StandInServer server, PartyImHandler parties) {
        LiveRoomImHandler live = new LiveRoomImHandler(server.getStore(), parties);
        SmartFox.setExtensionHandler(live);
        server.route("POST", "v1/party/live/exist", live.exists());
        server.route("GET", "v1/party/live/disturb", live.disturb(false));
        server.route("PUT", "v1/party/live/disturb", live.disturb(true));
        server.route("POST", "v1/party/live/anchor/backList", live.anchorBack());
        server.route("POST", "v1/party/live/keepReject", live.keepReject());
        server.route("GET", "v1/party/live/gift/rank", live.giftRank());
        server.route("GET", "v1/game/entrance/list", live.games());
        server.route("POST", "v1/chat/screenshot/save", live.screenshot());
    }

    @Override
    public void onExtension(String userName, String cmd, ISFSObject params) {
        if (CMD_CHAT.equals(cmd) && params != null) {
            SmartFox.passExtension(userName, String.valueOf(params.getLong("recipient")), cmd, params);
            return;
        }
        Integer requestType = params == null ? null : params.getInt("requestType");
        if (requestType == null || requestType != REQUEST_TYPE_LIVE) {
            parties.onExtension(userName, cmd, params);
            return;
        }
        String msgId = params.getUtfString("msgId");
        ISFSObject answer = new SFSObject();
        answer.putUtfString("msgId", msgId);
        try {
            long userId = Long.parseLong(userName);
            String content = params.getUtfString("content");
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
        SmartFox.deliverExtension(userName, PartyImHandler.CMD_RESULT, answer);
    }

    private synchronized JsonElement command(long userId, String cmd, JsonObject request) throws ApiException {
        JsonObject user = store.user(userId);
        if (user == null) {
            throw new ApiException(Store.CODE_TOKEN_INVALID, "Unknown user");
        }
        switch (cmd) {
            case "partyStart": {
                // An anchor opens her own room.
                Room room = open(userId);
                room.liveMode = request.has("liveMode") ? request.get("liveMode").getAsInt() : 0;
                user.addProperty("liveState", 1);
                if (room.liveMode == 0) {
                    // her room takes calls on its call channel (see the call handler)
                    user.addProperty("liveCallChannelId", "call_" + room.channelId);
                }
                enter(room, user);
                return result(room, userId);
            }
            case "partyJoin": {
                Room room = openRoomOf(partyIdOf(request));
                enter(room, user);
                return result(room, userId);
            }
            case "partyQuit": {
                Room room = rooms.get(partyIdOf(request));
                if (room != null) {
                    room.members.remove(userId);
                }
                return new JsonObject();
            }
            case "partyStop": {
                Room room = rooms.get(userId);
                if (room == null) {
                    throw new ApiException(CODE_NOT_ALLOWED, "You have no live room open");
                }
                close(room, user);
                return new JsonObject();
            }
            case "partyChat": {
                Room room = requireRoomOf(userId);
                if (room.muted.contains(userId)) {
                    throw new ApiException(CODE_MUTED, "You are muted in this room");
                }
                String content = request.has("content") ? request.get("content").getAsString() : "";
                if (content.trim().isEmpty()) {
                    throw new ApiException(CODE_BAD_REQUEST, "Nothing to send");
                }
                JsonObject chat = request.has("ext") ? JsonParser.parseString(request.get("ext").getAsString()).getAsJsonObject()
                        : new JsonObject();
                sender(chat, user);
                // The sender shows his own line already.
                publish(room, 1024, content, chat, String.valueOf(userId));
                return new JsonObject();
            }
            case "partyPublicMessage": {
                Room room = requireRoomOf(userId);
                if (room.anchorId != userId) {
                    throw new ApiException(CODE_NOT_ALLOWED, "Only the anchor can send notices");
                }
                JsonObject notice = JsonParser.parseString(request.get("ext").getAsString()).getAsJsonObject();
                publish(room, 2097152, "", notice, null);
                return new JsonObject();
            }
            case "partyChatMute": {
                Room room = rooms.get(partyIdOf(request));
                if (room == null || room.anchorId != userId) {
                    throw new ApiException(CODE_NOT_ALLOWED, "Only the anchor can mute");
                }
                long target = request.get("userId").getAsLong();
                boolean mute = request.has("muteType") && request.get("muteType").getAsInt() == 1;
                if (mute) {
                    room.muted.add(target);
                } else {
                    room.muted.remove(target);
                }
                SmartFox.setUserVariables(String.valueOf(target), Collections.singletonList(new UserVariable("ban", mute)));
                return new JsonObject();
            }
            case "partySendGift":
                return sendGift(requireRoomOf(userId), user, request);
            default:
                throw new ApiException(CODE_BAD_REQUEST, "Unknown command " + cmd);
        }
    }

    /**
     * count of the gift to each receiver (the anchor or others in the room), paid with the
     * sender's coins, or out of the user's own roses (send type 32). Answers how many own gifts are
     * left.
     */
    private JsonObject sendGift(Room room, JsonObject sender, JsonObject request) throws ApiException {
        long giftId = request.get("giftId").getAsLong();
        int count = request.has("count") ? request.get("count").getAsInt() : 1;
        JsonObject gift = parties.findGift(giftId);
        if (gift == null || count < 1 || !request.has("userIds")) {
            throw new ApiException(CODE_BAD_REQUEST, "Unknown gift " + giftId);
        }
        List<JsonObject> receivers = new ArrayList<>();
        for (JsonElement id : request.getAsJsonArray("userIds")) {
            JsonObject receiver = store.user(id.getAsLong());
            if (receiver == null || (id.getAsLong() != room.anchorId && !room.members.contains(id.getAsLong()))) {
                throw new ApiException(CODE_BAD_REQUEST, "The receiver is not in this room");
            }
            receivers.add(receiver);
        }
        int pieces = count * receivers.size();
        long value = gift.get("coin").getAsLong() * count;
        boolean own = request.has("broadcastPush") && request.get("broadcastPush").getAsInt() == SEND_TYPE_OWN;
        long senderId = sender.get("userId").getAsLong();
        JsonObject answer = new JsonObject();
        synchronized (store) {
            if (own) {
                int roses = parties.roses(sender);
                if (roses < pieces) {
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
            if (receiverId == room.anchorId) {
                room.coins += value;
            }
        }
        room.senders.put(senderId, room.senders.getOrDefault(senderId, 0L) + value * receivers.size());
        SmartFox.setRoomVariables(room.channelId, Collections.singletonList(new RoomVariable("currentCoins", room.coins)));
        JsonObject message = new JsonObject();
        sender(message, sender);
        message.addProperty("giftId", giftId);
        message.addProperty("amount", count);
        message.addProperty("giftName", str(gift, "name"));
        message.addProperty("giftPic", str(gift, "pic"));
        message.addProperty("partyId", room.anchorId);
        message.addProperty("partyType", PARTY_TYPE_LIVE);
        message.add("collectsUsers", collects);
        publish(room, 16, str(gift, "name"), message, null);
        if (!own) {
            parties.sendCoins(sender);
            receivers.forEach(parties::sendCoins);
        }
        return answer;
    }

    /** The room of the anchor: open when she lives (liveState 1), else closed. */
    private Room openRoomOf(long anchorId) throws ApiException {
        Room room = rooms.get(anchorId);
        if (room != null) {
            return room;
        }
        JsonObject anchor = store.user(anchorId);
        if (anchor == null || longOf(anchor, "liveState") != 1) {
            throw new ApiException(CODE_ROOM_CLOSED, "The live has ended");
        }
        return open(anchorId);
    }

    private Room requireRoomOf(long userId) throws ApiException {
        for (Room room : rooms.values()) {
            if (room.members.contains(userId)) {
                return room;
            }
        }
        throw new ApiException(CODE_NOT_ALLOWED, "You are not in a live room");
    }

    /** Opens the anchor's room (or gives the one open) with its IM room: the anchor's fields. */
    private Room open(long anchorId) {
        Room room = rooms.get(anchorId);
        if (room == null) {
            room = new Room();
            room.anchorId = anchorId;
            room.detailId = nextDetailId++;
            room.channelId = "live_" + anchorId;
            rooms.put(anchorId, room);
        }
        JsonObject anchor = store.user(anchorId);
        List<RoomVariable> variables = new ArrayList<>();
        variables.add(new RoomVariable("partyId", anchorId));
        variables.add(new RoomVariable("partyType", PARTY_TYPE_LIVE));
        variables.add(new RoomVariable("lastDetailId", room.detailId));
        variables.add(new RoomVariable("nickname", str(anchor, "nickname")));
        variables.add(new RoomVariable("headUrl", str(anchor, "headUrl")));
        variables.add(new RoomVariable("currentCoins", room.coins));
        SmartFox.createRoom(room.channelId, variables);
        return room;
    }

    /** The user is in the room, with the user variables the room shows of him. */
    private void enter(Room room, JsonObject user) {
        long userId = user.get("userId").getAsLong();
        room.members.add(userId);
        List<UserVariable> variables = new ArrayList<>();
        variables.add(new UserVariable("userId", String.valueOf(userId)));
        variables.add(new UserVariable("nickname", str(user, "nickname")));
        variables.add(new UserVariable("headUrl", str(user, "headUrl")));
        variables.add(new UserVariable("country", str(user, "country")));
        variables.add(new UserVariable("sex", user.has("sex") ? user.get("sex").getAsInt() : 0));
        variables.add(new UserVariable("charms", longOf(user, "charms")));
        variables.add(new UserVariable("richs", longOf(user, "richs")));
        variables.add(new UserVariable("followAnchor", follows(user, room.anchorId)));
        variables.add(new UserVariable("ban", room.muted.contains(userId)));
        SmartFox.setUserVariables(String.valueOf(userId), variables);
    }

    /** The anchor ends her live: everyone in the room is told (public type 32) with its income. */
    private void close(Room room, JsonObject anchor) {
        rooms.remove(room.anchorId);
        anchor.addProperty("liveState", 0);
        anchor.remove("liveCallChannelId");
        JsonObject result = new JsonObject();
        result.addProperty("partyId", room.anchorId);
        result.addProperty("currentCoins", room.coins);
        result.addProperty("viewNum", room.members.size());
        ISFSObject params = new SFSObject();
        params.putUtfString("action", "partyMessagePublic");
        params.putInt("type", 32);
        params.putUtfString("ext", result.toString());
        SmartFox.sendPublicMessage(room.channelId, "", params);
    }

    private JsonObject result(Room room, long userId) {
        JsonObject result = new JsonObject();
        result.addProperty("partyId", room.anchorId);
        result.addProperty("partyType", PARTY_TYPE_LIVE);
        result.addProperty("liveMode", room.liveMode);
        result.addProperty("channelId", room.channelId);
        result.addProperty("agoraToken", "rtc-" + room.channelId + "-" + userId);
        result.addProperty("audioRoomChannelId", "call_" + room.channelId);
        result.addProperty("audioRoomToken", "rtc-call_" + room.channelId + "-" + userId);
        result.addProperty("callWaitingId", room.detailId);
        if (userId == room.anchorId) {
            result.addProperty("pushUrl", "rtmp://localhost/live/" + room.anchorId);
        }
        return result;
    }

    // ============================= HTTP =============================

    /** POST v1/party/live/exist: whether the anchor's ("roomId") room is open, as existed 1 or 0. */
    private Handler exists() {
        return call -> {
            store.requireUser(call);
            long roomId = call.lng("roomId", 0);
            JsonObject anchor = store.user(roomId);
            boolean open;
            synchronized (this) {
                open = rooms.containsKey(roomId) || (anchor != null && longOf(anchor, "liveState") == 1);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("existed", open ? 1 : 0);
            return answer;
        };
    }

    /**
     * GET v1/party/live/disturb: whether the room ("roomId") takes no calls now (isBusy 1); PUT
     * turns that over (the anchor only) and answers the new state.
     */
    private Handler disturb(boolean change) {
        return call -> {
            JsonObject me = store.requireUser(call);
            long roomId = call.lng("roomId", 0);
            JsonObject answer = new JsonObject();
            synchronized (this) {
                Room room = rooms.get(roomId);
                if (change) {
                    if (room == null || room.anchorId != me.get("userId").getAsLong()) {
                        throw new ApiException(CODE_NOT_ALLOWED, "Only the anchor can change this");
                    }
                    room.disturb = !room.disturb;
                }
                answer.addProperty("isBusy", room != null && room.disturb ? 1 : 0);
            }
            return answer;
        };
    }

    /** POST v1/party/live/anchor/backList: the anchor is back in her room from a call. */
    private Handler anchorBack() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (this) {
                if (!rooms.containsKey(call.lng("roomId", 0)) || call.lng("roomId", 0) != me.get("userId").getAsLong()) {
                    throw new ApiException(CODE_ROOM_CLOSED, "The live has ended");
                }
            }
            return new JsonObject();
        };
    }

    /** POST v1/party/live/keepReject: the user takes no calls while in live rooms. */
    private Handler keepReject() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                me.addProperty("liveKeepReject", true);
            }
            return new JsonObject();
        };
    }

    /** GET v1/party/live/gift/rank: the senders of the room's ("roomId") gifts, most coins first. */
    private Handler giftRank() {
        return call -> {
            store.requireUser(call);
            List<Map.Entry<Long, Long>> senders;
            synchronized (this) {
                Room room = rooms.get(call.lng("roomId", 0));
                senders = room == null ? new ArrayList<>() : new ArrayList<>(room.senders.entrySet());
            }
            senders.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonArray list = new JsonArray();
            for (Map.Entry<Long, Long> entry : senders) {
                JsonObject user = store.user(entry.getKey());
                JsonObject basic = new JsonObject();
                basic.addProperty("userId", entry.getKey());
                for (String key : new String[]{"nickname", "headUrl", "country", "birthday"}) {
                    basic.addProperty(key, str(user, key));
                }
                basic.addProperty("sex", user != null && user.has("sex") ? user.get("sex").getAsInt() : 0);
                basic.addProperty("charms", longOf(user, "charms"));
                basic.addProperty("richs", longOf(user, "richs"));
                JsonObject row = new JsonObject();
                row.add("userBasic", basic);
                row.addProperty("rankNum", list.size() + 1);
                row.addProperty("currentCoins", entry.getValue());
                list.add(row);
            }
            return list;
        };
    }

    /** GET v1/game/entrance/list: the games (seed "games") for the entrance at "position". */
    private Handler games() {
        return call -> {
            store.requireUser(call);
            JsonElement games = store.seed("games");
            return games == null ? new JsonArray() : games.deepCopy();
        };
    }

    /** POST v1/chat/screenshot/save: a picture of a room or call kept for review. */
    private Handler screenshot() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                JsonArray shots = me.has("screenshots") ? me.getAsJsonArray("screenshots") : new JsonArray();
                JsonObject shot = new JsonObject();
                shot.addProperty("objectId", call.lng("objectId", 0));
                shot.addProperty("url", call.str("url"));
                shots.add(shot);
                me.add("screenshots", shots);
            }
            return new JsonObject();
        };
    }

    // ============================= helpers =============================

    private static boolean follows(JsonObject user, long otherId) {
        if (!user.has("follows")) {
            return false;
        }
        for (JsonElement id : user.getAsJsonArray("follows")) {
            if (id.getAsLong() == otherId) {
                return true;
            }
        }
        return false;
    }

    /** The sender's fields on a chat or gift message. */
    private static void sender(JsonObject message, JsonObject user) {
        message.addProperty("userId", user.get("userId").getAsLong());
        message.addProperty("nickname", str(user, "nickname"));
        message.addProperty("headUrl", str(user, "headUrl"));
        message.addProperty("country", str(user, "country"));
        message.addProperty("sex", user.has("sex") ? user.get("sex").getAsInt() : 0);
    }

    /** A public message of the type to everyone in the room (but the one named, if any). */
    private static void publish(Room room, int type, String content, JsonObject ext, String exceptUserName) {
        ISFSObject params = new SFSObject();
        params.putUtfString("action", "partyMessagePublic");
        params.putInt("type", type);
        params.putUtfString("ext", ext.toString());
        SmartFox.sendPublicMessage(room.channelId, content, params, exceptUserName);
    }

    private static long partyIdOf(JsonObject request) throws ApiException {
        if (!request.has("partyId")) {
            throw new ApiException(CODE_BAD_REQUEST, "partyId missing");
        }
        return Long.parseLong(request.get("partyId").getAsString());
    }

    private static long longOf(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsLong() : 0L;
    }

    private static String str(JsonObject user, String key) {
        return user != null && user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : "";
    }
}
