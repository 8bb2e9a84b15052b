package server.message;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import server.Handler;
import server.Store;
import sfs2x.client.SmartFox;

/**
 * A private chat's free and paid messages, reckoned from the messages the IM stand-in has passed
 * on ({@link PrivateChatCounts}) and the seed's "chatConfig": a man's first freeMsgCount messages
 * to a woman are free, each one after costs msgPrice coins, and the woman earns msgEarningPercent
 * of it. The IM stand-in asks {@link #pay} before it passes a private message on.
 */
public class ChatFreeCountHandler {

    /** A man's sex value, as the app counts it (UserUtil.isMale). */
    private static final int SEX_MALE = 2;

    private final Store store;
    private final PrivateChatCounts counts;

    public ChatFreeCountHandler(Store store, PrivateChatCounts counts) {
        this.store = store;
        this.counts = counts;
    }

    /** GET v1/chat/single/message/getManFreeMsgNum: a man's free messages left to the receiver; -1 for a woman (none to count). */
    public Handler manFreeMsgNum() {
        return call -> {
            JsonObject me = store.requireUser(call);
            if (!isMale(me)) {
                return -1;
            }
            return remainFree(me, call.lng("receiverId", 0));
        };
    }

    /** GET v1/chat/single/message/freeCount: the free messages left to toId, and whether the next one needs a recharge. */
    public Handler freeCount() {
        return call -> {
            JsonObject me = store.requireUser(call);
            int remain = remainFree(me, call.lng("toId", 0));
            long coins = me.has("rechargeCoin") ? me.get("rechargeCoin").getAsLong() : 0L;
            JsonObject result = new JsonObject();
            result.addProperty("remainFreeCount", remain);
            result.addProperty("singleMsgRecharge", isMale(me) && remain == 0 && coins < config("msgPrice"));
            return result;
        };
    }

    /** GET v1/chat/single/message/freePayIncome: what the caller earns on a paid message of toId, and his messages so far. */
    public Handler freePayIncome() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long manId = call.lng("toId", 0);
            JsonObject result = new JsonObject();
            result.addProperty("chargeCoin", config("msgPrice") * config("msgEarningPercent") / 100);
            result.addProperty("manSendMsgCount", counts.sent(manId, me.get("userId").getAsLong()));
            result.addProperty("maxFreeCount", config("freeMsgCount"));
            result.addProperty("msgIncomeTitle", text("msgIncomeTitle"));
            result.addProperty("msgAckIncomeTitle", text("msgAckIncomeTitle"));
            return result;
        };
    }

    /**
     * A man's chat message to a woman past his free ones: its price comes off his recharged coins
     * and her share is added to her earnings, both recorded; one he cannot pay is refused (false)
     * and his app told so (cmd chatFailMoney with its msgId). Call and command messages, gifts
     * and paid photos (paid apart) pass free.
     */
    public boolean pay(String senderName, String recipientName, ISFSObject params) {
        if (!PrivateChatCounts.isChatMessage(params)) {
            return true;
        }
        JsonObject sender;
        JsonObject recipient;
        try {
            sender = store.user(Long.parseLong(senderName));
            recipient = store.user(Long.parseLong(recipientName));
        } catch (NumberFormatException e) {
            return true;
        }
        if (sender == null || recipient == null || !isMale(sender) || isMale(recipient)) {
            return true;
        }
        long price = config("msgPrice");
        synchronized (store) {
            if (remainFree(sender, recipient.get("userId").getAsLong()) > 0 || price <= 0) {
                return true;
            }
            long coins = sender.has("rechargeCoin") ? sender.get("rechargeCoin").getAsLong() : 0L;
            if (coins < price) {
                ISFSObject refused = new SFSObject();
                refused.putUtfString("msgId", params.getUtfString("msgId"));
                SmartFox.deliverExtension(senderName, "chatFailMoney", refused);
                return false;
            }
            sender.addProperty("rechargeCoin", coins - price);
            store.record(sender.get("userId").getAsLong(), Store.KIND_MESSAGE, Store.ACCOUNT_DIAMOND, -price, recipient);
            store.earn(recipient, Store.KIND_MESSAGE, price * config("msgEarningPercent") / 100, sender);
        }
        return true;
    }

    private int remainFree(JsonObject me, long toId) {
        int sent = counts.sent(me.get("userId").getAsLong(), toId);
        return Math.max(0, config("freeMsgCount") - sent);
    }

    private static boolean isMale(JsonObject user) {
        return user.has("sex") && user.get("sex").getAsInt() == SEX_MALE;
    }

    private int config(String name) {
        JsonElement config = store.seed("chatConfig");
        JsonElement value = config == null ? null : config.getAsJsonObject().get(name);
        return value == null ? 0 : value.getAsInt();
    }

    private String text(String name) {
        JsonElement config = store.seed("chatConfig");
        JsonElement value = config == null ? null : config.getAsJsonObject().get(name);
        return value == null ? "" : value.getAsString();
    }
}
