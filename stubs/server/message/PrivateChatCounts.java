package server.message;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.SmartFox;

/**
 * The private chat messages the IM stand-in has passed on, counted per sender and recipient (the
 * chat's free and paid messages are reckoned from them). Only chat messages are counted: not
 * those flagged as commands (not kept in a chat, flag 134217728), gifts (32) or paid photos (512),
 * which are paid apart.
 */
public class PrivateChatCounts {

    private static final long FLAG_COMMAND = 134217728L;
    private static final long FLAG_GIFT = 32L;
    private static final long FLAG_PAID_PHOTO = 512L;

    private final Map<String, Integer> counts = new HashMap<>();

    /** Starts counting what the IM stand-in passes on. */
    public PrivateChatCounts listen() {
        SmartFox.setPrivateMessageListener(this::onPrivateMessage);
        return this;
    }

    /** Whether a private message is a chat message, the kind the free messages are counted in. */
    static boolean isChatMessage(ISFSObject params) {
        long type = params == null || params.getLong("type") == null ? 0L : params.getLong("type");
        return params != null && "singleMessage".equals(params.getUtfString("action"))
                && (type & (FLAG_COMMAND | FLAG_GIFT | FLAG_PAID_PHOTO)) == 0;
    }

    private void onPrivateMessage(String senderName, String recipientName, ISFSObject params) {
        if (!isChatMessage(params)) {
            return;
        }
        synchronized (counts) {
            counts.merge(key(senderName, recipientName), 1, Integer::sum);
        }
    }

    /** How many chat messages the sender has sent the recipient. */
    public int sent(long senderId, long recipientId) {
        synchronized (counts) {
            return counts.getOrDefault(key(String.valueOf(senderId), String.valueOf(recipientId)), 0);
        }
    }

    private static String key(String senderName, String recipientName) {
        return senderName + ">" + recipientName;
    }
}
