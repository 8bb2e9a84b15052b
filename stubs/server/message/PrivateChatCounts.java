package server.message;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.SmartFox;

/**
 * The private chat messages the IM stand-in has passed on, counted per sender and recipient (the
 * chat's free and paid messages are reckoned from them). Messages flagged as commands (not kept in
 * a chat, flag 134217728) are not counted.
 */
public class PrivateChatCounts {

    private static final long FLAG_COMMAND = 134217728L;

    private final Map<String, Integer> counts = new HashMap<>();

    /** Starts counting what the IM stand-in passes on. */
    public PrivateChatCounts listen() {
        SmartFox.setPrivateMessageListener(this::onPrivateMessage);
        return this;
    }

    private void onPrivateMessage(String senderName, String recipientName, ISFSObject params) {
        Long type = params == null ? null : params.getLong("type");
        if (type != null && (type & FLAG_COMMAND) != 0) {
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
