package server.call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import sfs2x.client.SmartFox;

/**
 * The one-to-one calls of the API server stand-in. A call is started by the caller for the user
 * it calls (answerId) and rings until the called user answers or refuses it, the caller cancels
 * it, or either side reports no answer; once both are in its RTC channel (connected) it is charged
 * by the minute. The payer is the man (sex 2, as the app counts) of a man and a woman, else the
 * caller (as the app's CallMessageUtils.isCallAllowed has it); each started minute costs the payer
 * the other user's price for the call type (user fields callVideoPrice / callVoicePrice) from the
 * recharged coins, and gives the other user that price times the seed config's
 * callEarningPercent as gained coins. A minute the payer cannot pay is not charged: each check then
 * fails with the balance error, and the payer's side ends the call (as the app does on a failed
 * charge) or recharges; a second unpaid minute ends it. A payer must hold one minute's price to
 * start (as caller) or answer (as called user) a call. Either side ends it. Every change is
 * signalled to the other side over IM as the app's call message (cmd "chat", content START,
 * ANSWER, REFUSE, CANCEL, NO_ANSWER or OVER, the call in its ext), and each charge sends both
 * sides their coins (cmd "coin") and the side that earns a BALANCE notice.
 * A call to a host live in a room that takes calls (live mode 0) goes on that room's call channel
 * when the seed config's liveAnchorChannelEx is 1, so her room takes it; any other call has a
 * channel of its own.
 */
public class CallHandler {

    public static final int CODE_BALANCE = 32768;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_CALL_ENDED = 1010001;
    /** The message types of a video and a voice call message. */
    static final long TYPE_VIDEO = 1073741824L;
    static final long TYPE_VOICE = 536870912L;
    /** The message type of an update of the call (a message of the call, action callMessage). */
    static final long TYPE_CALL_UPDATE = 131072L;
    private static final long MINUTE_MILLIS = 60_000L;

    private static final String RINGING = "RINGING";
    private static final String ANSWERED = "ANSWERED";
    private static final String TALKING = "TALKING";
    private static final String ENDED = "ENDED";

    private final Store store;
    private final Map<Long, CallState> calls = new LinkedHashMap<>();
    private long nextCallId = 70001;

    private static final class CallState {
        long callId;
        long callerId;
        long answerId;
        long payerId;
        long earnerId;
        int callType;
        int price;
        int earnings;
        boolean free;
        String channelId;
        String userToken;
        String answerToken;
        String state = RINGING;
        long connectedAt;
        int chargedMinutes;
        long endTime;
        String endStatus;
        /** The grade (1 to 5) each side gave the call, by user id. */
        final Map<Long, Integer> grades = new LinkedHashMap<>();
    }

    public CallHandler(Store store) {
        this.store = store;
    }

    /** POST v2/chat/call/start {answerId, callType, fromType}: a new ringing call, told to the called user. */
    public Handler start() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long myId = me.get("userId").getAsLong();
            long answerId = call.lng("answerId", -1);
            JsonObject other = store.user(answerId);
            if (other == null || answerId == myId) {
                throw new ApiException(CODE_BAD_REQUEST, "Unknown user to call");
            }
            int callType = call.integer("callType", 2);
            CallState c;
            synchronized (store) {
                boolean callerPays = intOf(me, "sex") == intOf(other, "sex") || intOf(me, "sex") == 2;
                JsonObject earner = callerPays ? other : me;
                int price = intOf(earner, callType == 1 ? "callVoicePrice" : "callVideoPrice");
                if (callerPays && price > longOf(me, "rechargeCoin")) {
                    throw new ApiException(CODE_BALANCE, "Your diamonds are not enough");
                }
                c = new CallState();
                c.callId = nextCallId++;
                c.callerId = myId;
                c.answerId = answerId;
                c.payerId = callerPays ? myId : answerId;
                c.earnerId = callerPays ? answerId : myId;
                c.callType = callType;
                c.price = price;
                c.earnings = price * configInt("callEarningPercent") / 100;
                c.free = price == 0;
                // a host live in a room that takes calls takes it there, on the room's call channel
                boolean inRoom = configInt("liveAnchorChannelEx") == 1 && other.has("liveCallChannelId");
                c.channelId = inRoom ? other.get("liveCallChannelId").getAsString() : "call_" + c.callId;
                c.userToken = UUID.randomUUID().toString().replace("-", "");
                c.answerToken = UUID.randomUUID().toString().replace("-", "");
                calls.put(c.callId, c);
            }
            signal(c, c.answerId, "START");
            return result(c, other);
        };
    }

    /** POST v1/chat/call/prepare {answerId, callType}: the user about to be called. */
    public Handler prepare() {
        return call -> {
            store.requireUser(call);
            JsonObject other = store.user(call.lng("answerId", -1));
            if (other == null) {
                throw new ApiException(CODE_BAD_REQUEST, "Unknown user to call");
            }
            JsonObject answer = new JsonObject();
            answer.add("userBean", Store.publicView(other));
            return answer;
        };
    }

    /** POST v2/chat/call/answer {callId, answer}: the called user picks up (or, answer false, refuses). */
    public Handler answer() {
        return call -> {
            JsonObject me = store.requireUser(call);
            CallState c = ringing(call, me, true);
            boolean answer = !"false".equals(call.str("answer"));
            synchronized (store) {
                if (answer && c.payerId == c.answerId && c.price > longOf(me, "rechargeCoin")) {
                    throw new ApiException(CODE_BALANCE, "Your diamonds are not enough");
                }
                if (answer) {
                    c.state = ANSWERED;
                } else {
                    end(c, "REFUSE");
                }
            }
            signal(c, c.callerId, answer ? "ANSWER" : "REFUSE");
            return new JsonObject();
        };
    }

    /** POST v2/chat/call/refuse {callId}: the called user refuses a ringing call. */
    public Handler refuse() {
        return call -> {
            JsonObject me = store.requireUser(call);
            CallState c = ringing(call, me, true);
            synchronized (store) {
                end(c, "REFUSE");
            }
            signal(c, c.callerId, "REFUSE");
            return new JsonObject();
        };
    }

    /** POST v2/chat/call/cancel {callId}: the caller hangs up a ringing call. */
    public Handler cancel() {
        return call -> {
            JsonObject me = store.requireUser(call);
            CallState c = ringing(call, me, false);
            synchronized (store) {
                end(c, "CANCEL");
            }
            signal(c, c.answerId, "CANCEL");
            return new JsonObject();
        };
    }

    /** POST v1/chat/call/noAnswer {callId}: the call rang out on the sender's side; both are told, the called user's missed calls (callPunishment) count one more. */
    public Handler noAnswer() {
        return call -> {
            JsonObject me = store.requireUser(call);
            CallState c = find(call, me);
            synchronized (store) {
                if (!RINGING.equals(c.state)) {
                    return new JsonObject();
                }
                end(c, "NO_ANSWER");
                // the called user missed it: her missed calls count towards the app's warning
                JsonObject missed = store.user(c.answerId);
                missed.addProperty("callPunishment", longOf(missed, "callPunishment") + 1);
            }
            signal(c, otherSide(c, me), "NO_ANSWER");
            return new JsonObject();
        };
    }

    /** POST v2/chat/call/connected {callId}: both are in the channel; the first minute is charged. */
    public Handler connected() {
        return call -> {
            JsonObject me = store.requireUser(call);
            CallState c = find(call, me);
            synchronized (store) {
                if (ENDED.equals(c.state)) {
                    throw new ApiException(CODE_CALL_ENDED, "The call has ended");
                }
                if (TALKING.equals(c.state)) {
                    return new JsonObject();
                }
                c.state = TALKING;
                c.connectedAt = System.currentTimeMillis();
            }
            charge(c);
            return new JsonObject();
        };
    }

    /**
     * POST v2/chat/call/check {callId}: charges the minutes started since the last check and
     * answers the call (its onlineTime is the end time once it has ended, else 0).
     */
    public Handler check() {
        return call -> {
            JsonObject me = store.requireUser(call);
            CallState c = find(call, me);
            charge(c);
            return result(c, store.user(otherSide(c, me)));
        };
    }

    /**
     * POST v2/chat/call/end {callId, closeUserId, fromType}: either side ends the call; the other is
     * told. A woman's waiting page is a call of type 9 under her waiting's id, which the app ends
     * while no caller has come (its call has no other user yet): that is answered as such a call;
     * the waiting itself ends with v1/chat/waitingCall/end.
     */
    public Handler end() {
        return call -> {
            JsonObject me = store.requireUser(call);
            if (me.has("waitingDetailId") && me.get("waitingDetailId").getAsLong() == call.lng("callId", -1)) {
                JsonObject waiting = new JsonObject();
                waiting.add("callId", me.get("waitingDetailId"));
                waiting.addProperty("callType", 9);
                return waiting;
            }
            CallState c = find(call, me);
            boolean wasEnded;
            synchronized (store) {
                wasEnded = ENDED.equals(c.state);
                if (!wasEnded) {
                    end(c, RINGING.equals(c.state) ? (c.callerId == me.get("userId").getAsLong() ? "CANCEL" : "REFUSE") : "OVER");
                }
            }
            if (!wasEnded) {
                signal(c, otherSide(c, me), c.endStatus);
            }
            return result(c, store.user(otherSide(c, me)));
        };
    }

    /** GET v1/user/call/info {callId}: the call as it stands, with its length and what it cost and earned. */
    public Handler info() {
        return call -> {
            JsonObject me = store.requireUser(call);
            CallState c = find(call, me);
            return result(c, store.user(otherSide(c, me)));
        };
    }

    /**
     * POST v1/user/call/grade {callId, grade, labels}: a side of an ended call grades it once
     * (1 to 5); each label (a code of text type 6) scores one more among the other side's labels
     * (user field "labels": label, score).
     */
    public Handler grade() {
        return call -> {
            JsonObject me = store.requireUser(call);
            CallState c = find(call, me);
            long myId = me.get("userId").getAsLong();
            int grade = call.integer("grade", 0);
            if (grade < 1 || grade > 5) {
                throw new ApiException(CODE_BAD_REQUEST, "A grade is 1 to 5");
            }
            synchronized (store) {
                if (!ENDED.equals(c.state) || c.connectedAt == 0) {
                    throw new ApiException(CODE_BAD_REQUEST, "Only a call that took place and ended can be graded");
                }
                if (c.grades.containsKey(myId)) {
                    throw new ApiException(CODE_BAD_REQUEST, "The call is graded already");
                }
                c.grades.put(myId, grade);
                JsonObject other = store.user(otherSide(c, me));
                JsonArray labels = other.has("labels") ? other.getAsJsonArray("labels") : new JsonArray();
                if (call.params.has("labels") && call.params.get("labels").isJsonArray()) {
                    for (JsonElement label : call.params.getAsJsonArray("labels")) {
                        JsonObject entry = null;
                        for (JsonElement e : labels) {
                            if (e.getAsJsonObject().get("label").getAsLong() == label.getAsLong()) {
                                entry = e.getAsJsonObject();
                            }
                        }
                        if (entry == null) {
                            entry = new JsonObject();
                            entry.addProperty("label", label.getAsLong());
                            entry.addProperty("score", 0L);
                            labels.add(entry);
                        }
                        entry.addProperty("score", entry.get("score").getAsLong() + 1);
                    }
                }
                other.add("labels", labels);
            }
            return new JsonObject();
        };
    }

    /**
     * Charges each started minute of a connected call; a minute the payer cannot pay fails the
     * check (a recharge pays it at the next one), and a second unpaid minute ends the call.
     */
    private void charge(CallState c) throws ApiException {
        boolean charged = false;
        boolean broke = false;
        boolean ended = false;
        synchronized (store) {
            if (!TALKING.equals(c.state) || c.free) {
                return;
            }
            int due = (int) ((System.currentTimeMillis() - c.connectedAt) / MINUTE_MILLIS) + 1;
            JsonObject payer = store.user(c.payerId);
            JsonObject earner = store.user(c.earnerId);
            while (c.chargedMinutes < due) {
                long coins = longOf(payer, "rechargeCoin");
                if (coins < c.price) {
                    broke = true;
                    if (due - c.chargedMinutes > 1) {
                        end(c, "OVER");
                        ended = true;
                    }
                    break;
                }
                payer.addProperty("rechargeCoin", coins - c.price);
                store.record(c.payerId, Store.KIND_CALL, Store.ACCOUNT_DIAMOND, -c.price, earner);
                JsonObject earned = store.earn(earner, Store.KIND_CALL, c.earnings, payer);
                earned.addProperty("minutes", 1);
                earned.addProperty("callId", c.callId);
                c.chargedMinutes++;
                charged = true;
            }
        }
        if (charged) {
            sendCoins(store, c.payerId);
            sendCoins(store, c.earnerId);
            sendBalance(c);
        }
        if (ended) {
            signal(c, c.callerId, "OVER");
            signal(c, c.answerId, "OVER");
        }
        if (broke) {
            throw new ApiException(CODE_BALANCE, "Your diamonds are not enough");
        }
    }

    /**
     * POST v1/chat/screenshot/save {callId, url, type}: a content-safety snapshot of the caller's
     * side of its call, or of the caller's own live room, kept for review on the user ("callSnapshots").
     */
    public Handler screenshot() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long myId = me.get("userId").getAsLong();
            // an anchor's live room reports its snapshots under the room's id, her own
            boolean ownRoom = call.lng("callId", -1) == myId && longOf(me, "liveState") == 1;
            JsonObject shot = new JsonObject();
            shot.addProperty("callId", ownRoom ? myId : find(call, me).callId);
            shot.addProperty("url", call.str("url"));
            shot.addProperty("type", call.integer("type", 0));
            synchronized (store) {
                if (!me.has("callSnapshots")) {
                    me.add("callSnapshots", new JsonArray());
                }
                me.getAsJsonArray("callSnapshots").add(shot);
            }
            return null;
        };
    }

    private void end(CallState c, String status) {
        c.state = ENDED;
        c.endStatus = status;
        c.endTime = System.currentTimeMillis();
    }

    private CallState find(Call call, JsonObject me) throws ApiException {
        long myId = me.get("userId").getAsLong();
        synchronized (store) {
            CallState c = calls.get(call.lng("callId", -1));
            if (c == null || (c.callerId != myId && c.answerId != myId)) {
                throw new ApiException(CODE_BAD_REQUEST, "Unknown call");
            }
            return c;
        }
    }

    /** The call, still ringing, of which the user is the called side (called) or the caller. */
    private CallState ringing(Call call, JsonObject me, boolean called) throws ApiException {
        CallState c = find(call, me);
        long myId = me.get("userId").getAsLong();
        synchronized (store) {
            if ((called ? c.answerId : c.callerId) != myId) {
                throw new ApiException(CODE_BAD_REQUEST, "Not your call to answer");
            }
            if (!RINGING.equals(c.state)) {
                throw new ApiException(CODE_CALL_ENDED, "The call has ended");
            }
        }
        return c;
    }

    private static long otherSide(CallState c, JsonObject me) {
        return c.callerId == me.get("userId").getAsLong() ? c.answerId : c.callerId;
    }

    /** The call as the app reads it (CallResult / ChatCallMessage). */
    private JsonObject result(CallState c, JsonObject otherUser) {
        JsonObject r = new JsonObject();
        r.addProperty("callId", c.callId);
        r.addProperty("callType", c.callType);
        r.addProperty("price", c.price);
        r.addProperty("earnings", c.earnings);
        r.addProperty("userToken", c.userToken);
        r.addProperty("channelId", c.channelId);
        r.addProperty("isFree", c.free);
        r.addProperty("discount", 100);
        r.addProperty("answerId", c.answerId);
        r.addProperty("answerToken", c.answerToken);
        r.addProperty("isFollow", false);
        r.addProperty("onlineTime", c.endTime);
        if (c.connectedAt > 0) {
            r.addProperty("duration", ((c.endTime > 0 ? c.endTime : System.currentTimeMillis()) - c.connectedAt) / 1000);
        }
        r.addProperty("payUserId", c.payerId);
        r.addProperty("totalCost", (long) c.chargedMinutes * c.price);
        r.addProperty("totalEarnings", (long) c.chargedMinutes * c.earnings);
        if (otherUser != null) {
            r.add("otherUser", Store.publicView(otherUser));
        }
        return r;
    }

    /** Sends the call's status to a user as the app's call message, the other side as its user. */
    private void signal(CallState c, long toUserId, String status) {
        long fromUserId = toUserId == c.callerId ? c.answerId : c.callerId;
        JsonObject ext = result(c, store.user(fromUserId));
        ext.addProperty("callStatus", status);
        ISFSObject params = new SFSObject();
        params.putUtfString("action", "singleMessage");
        params.putUtfString("msgId", String.valueOf(c.callId));
        params.putLong("type", c.callType == 1 ? TYPE_VOICE : TYPE_VIDEO);
        params.putLong("sender", fromUserId);
        params.putLong("recipient", toUserId);
        params.putUtfString("content", status);
        params.putUtfString("ext", ext.toString());
        params.putLong("timestamp", System.currentTimeMillis());
        SmartFox.deliverExtension(String.valueOf(toUserId), "chat", params);
    }

    /**
     * Tells the side that earns, as a message of the call from the payer (content BALANCE), that
     * a minute was charged: the call (price, earnings) with the payer's coins left as otherBalance.
     */
    private void sendBalance(CallState c) {
        JsonObject ext = result(c, null);
        JsonObject coins = new JsonObject();
        String msgId;
        synchronized (store) {
            coins.addProperty("rechargeCoin", longOf(store.user(c.payerId), "rechargeCoin"));
            msgId = c.callId + "_" + c.chargedMinutes;
        }
        ext.add("otherBalance", coins);
        ISFSObject params = new SFSObject();
        params.putUtfString("action", "callMessage");
        params.putUtfString("msgId", msgId);
        params.putLong("type", TYPE_CALL_UPDATE);
        params.putLong("sender", c.payerId);
        params.putLong("recipient", c.earnerId);
        params.putUtfString("content", "BALANCE");
        params.putUtfString("ext", ext.toString());
        params.putLong("timestamp", System.currentTimeMillis());
        SmartFox.deliverExtension(String.valueOf(c.earnerId), "chat", params);
    }

    /** Sends a user its coins (cmd "coin"). */
    public static void sendCoins(Store store, long userId) {
        JsonObject user = store.user(userId);
        ISFSObject params = new SFSObject();
        synchronized (store) {
            params.putLong("rechargeCoin", longOf(user, "rechargeCoin"));
            params.putLong("sendRechargeCoin", longOf(user, "sendRechargeCoin"));
            params.putLong("gainCoin", longOf(user, "gainCoin"));
            params.putLong("sendGainCoin", longOf(user, "sendGainCoin"));
        }
        SmartFox.deliverExtension(String.valueOf(userId), "coin", params);
    }

    private int configInt(String key) {
        JsonElement config = store.seed("config");
        if (config != null && config.isJsonObject() && config.getAsJsonObject().has(key)) {
            return config.getAsJsonObject().get(key).getAsInt();
        }
        return 0;
    }

    private static int intOf(JsonObject object, String key) {
        return (int) longOf(object, key);
    }

    private static long longOf(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsLong() : 0L;
    }
}
