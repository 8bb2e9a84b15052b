package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Handler;
import server.Store;

/**
 * The HTTP side of a party room (API server stand-in): the user's own gifts (the party's roses, as
 * PartyImHandler keeps them), the newcomer's gift reward (seed "partyGiftGuide" {receiveToken,
 * jump2GiftId}: once per user, as coins), the time on the mic or camera and the camera state the
 * room reports, and the game box (seed "partyGameBox" {stayTime, coin}: once per party, after
 * stayTime seconds in it, as coins).
 */
public class PartyRoomHandlers {

    private final Store store;
    private final PartyImHandler parties;

    public PartyRoomHandlers(Store store, PartyImHandler parties) {
        this.store = store;
        this.parties = parties;
    }

    /** GET v1/user/gift/myGift: [{giftVo, count}] of the gifts the user owns. */
    public Handler myGifts() {
        return call -> {
            JsonObject user = store.requireUser(call);
            JsonArray list = new JsonArray();
            JsonObject rose = rose();
            int count = parties.roses(user);
            if (rose != null && count > 0) {
                JsonObject item = new JsonObject();
                item.add("giftVo", rose);
                item.addProperty("count", count);
                list.add(item);
            }
            return list;
        };
    }

    /** GET v1/user/gift/backpack/party (and /call, a call's panel): the rose and how many the user has left. */
    public Handler backpackRose() {
        return call -> {
            JsonObject user = store.requireUser(call);
            JsonObject rose = rose();
            JsonObject backpack = new JsonObject();
            backpack.addProperty("count", parties.roses(user));
            backpack.addProperty("isHide", rose == null ? 1 : 0);
            if (rose != null) {
                backpack.addProperty("giftPicUrl", rose.has("pic") ? rose.get("pic").getAsString() : "");
                backpack.add("giftVo", rose);
            }
            return backpack;
        };
    }

    /** GET v1/party/gift/guide: the reward once (isShow 1, the coins credited), then isShow 0. */
    public Handler giftGuide() {
        return call -> {
            JsonObject user = store.requireUser(call);
            JsonElement seed = store.seed("partyGiftGuide");
            JsonObject answer = new JsonObject();
            synchronized (store) {
                if (seed == null || user.has("partyGiftGuideTime")) {
                    answer.addProperty("isShow", 0);
                    return answer;
                }
                JsonObject guide = seed.getAsJsonObject();
                int tokens = guide.get("receiveToken").getAsInt();
                store.reward(user, tokens);
                user.addProperty("partyGiftGuideTime", System.currentTimeMillis());
                answer.addProperty("isShow", 1);
                answer.addProperty("receiveToken", tokens);
                answer.addProperty("jump2GiftId", guide.get("jump2GiftId").getAsInt());
            }
            return answer;
        };
    }

    /** POST v1/party/media/duration: seconds on the mic (type 0) or camera (1) add up per user. */
    public Handler mediaDuration() {
        return call -> {
            JsonObject user = store.requireUser(call);
            String key = call.integer("type", 0) == 1 ? "partyCameraSeconds" : "partyMicSeconds";
            synchronized (store) {
                user.addProperty(key, longOf(user, key) + Math.max(0, call.lng("duration", 0)));
            }
            return new JsonObject();
        };
    }

    /** PUT v1/party/media/state: whether the user's camera is on in the party. */
    public Handler mediaState() {
        return call -> {
            JsonObject user = store.requireUser(call);
            synchronized (store) {
                user.addProperty("partyVideoEnabled", Boolean.parseBoolean(call.str("videoEnabled")));
            }
            return new JsonObject();
        };
    }

    /**
     * GET v1/party/gameBox/info: receive 1 while the user's box of this party is not taken, with
     * the seconds still to stay (counted from the first ask).
     */
    public Handler gameBoxInfo() {
        return call -> {
            JsonObject user = store.requireUser(call);
            JsonObject box = gameBox(user, call.lng("partyId", 0));
            JsonObject answer = new JsonObject();
            JsonElement seed = store.seed("partyGameBox");
            if (seed == null || box.has("receiveTime")) {
                answer.addProperty("receive", 0);
                return answer;
            }
            long stay = seed.getAsJsonObject().get("stayTime").getAsLong();
            long stayed = (System.currentTimeMillis() - box.get("startTime").getAsLong()) / 1000;
            answer.addProperty("receive", 1);
            answer.addProperty("needStayTime", Math.max(0, stay - stayed));
            return answer;
        };
    }

    /** POST v1/party/gameBox/receive: the box's coins as tokens, once it has been stayed for. */
    public Handler gameBoxReceive() {
        return call -> {
            JsonObject user = store.requireUser(call);
            JsonObject box = gameBox(user, call.lng("partyId", 0));
            JsonElement seed = store.seed("partyGameBox");
            if (seed == null || box.has("receiveTime")) {
                throw new server.ApiException(PartyImHandler.CODE_NOT_ALLOWED, "The box has been opened");
            }
            long stay = seed.getAsJsonObject().get("stayTime").getAsLong();
            if ((System.currentTimeMillis() - box.get("startTime").getAsLong()) / 1000 < stay) {
                throw new server.ApiException(PartyImHandler.CODE_NOT_ALLOWED, "Stay a little longer to open the box");
            }
            long coin = seed.getAsJsonObject().get("coin").getAsLong();
            synchronized (store) {
                box.addProperty("receiveTime", System.currentTimeMillis());
                store.reward(user, coin);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("coin", coin);
            return answer;
        };
    }

    /** The user's game box of a party (partyGameBoxes.{partyId}), started at the first ask. */
    private JsonObject gameBox(JsonObject user, long partyId) {
        synchronized (store) {
            if (!user.has("partyGameBoxes")) {
                user.add("partyGameBoxes", new JsonObject());
            }
            JsonObject boxes = user.getAsJsonObject("partyGameBoxes");
            String key = String.valueOf(partyId);
            if (!boxes.has(key)) {
                JsonObject box = new JsonObject();
                box.addProperty("startTime", System.currentTimeMillis());
                boxes.add(key, box);
            }
            return boxes.getAsJsonObject(key);
        }
    }

    private JsonObject rose() {
        JsonElement seed = store.seed("partyRose");
        return seed == null ? null : parties.findGift(seed.getAsJsonObject().get("giftId").getAsLong());
    }

    private static long longOf(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsLong() : 0L;
    }
}
