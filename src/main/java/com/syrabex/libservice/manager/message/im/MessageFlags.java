package com.syrabex.libservice.manager.message.im;

import android.content.Context;

import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;

import org.json.JSONObject;

/**
 * The type of a message is a set of bit flags (e.g. 1 << 30 video call, 1 << 29 voice call,
 * 1 << 27 ack); these helpers read them.
 */
public class MessageFlags {

    /**
     * The account that sends the system notices (the peer of the system message page).
     */
    public static final long SYSTEM_ID = 99999L;

    public static boolean hasFlag(long flags, long flag) {
        return (flags & flag) == flag;
    }

    /**
     * The message type has any bit of type (e.g. 2 picture, 4 voice).
     */
    public static boolean hasType(long flags, long type) {
        return (flags & type) != 0;
    }

    /**
     * The text value under key in the message's ext JSON, or null.
     */
    public static String getStringValue(ChatMessage message, String key) {
        if (message == null || message.getExt() == null) {
            return null;
        }
        try {
            JSONObject ext = new JSONObject(message.getExt());
            return ext.has(key) ? ext.optString(key) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A session with the system notices account.
     */
    public static boolean isSystemSession(SessionMessage session) {
        return session != null && session.getRecipient() == SYSTEM_ID;
    }

    /**
     * A session the message list shows no row for (the system notices, shown apart).
     */
    public static boolean isHiddenSession(SessionMessage session) {
        return isSystemSession(session);
    }

    public static boolean isSystemMessage(SessionMessage session) {
        return isSystemSession(session);
    }

    /**
     * The line that stands for the session's last message in the list: the text of a text message,
     * a word for other kinds (photo, voice, gift, call).
     */
    public static CharSequence buildContentText(SessionMessage session, Context context) {
        long type = session.getType();
        if (hasFlag(type, 1073741824L) || hasFlag(type, 536870912L)) {
            return context.getString(R.string.message_content_call);
        }
        if (hasFlag(type, 512L) || (type & 2L) != 0 && (type & 1L) == 0) {
            return context.getString(R.string.message_content_photo);
        }
        if ((type & 4L) != 0 && (type & 1L) == 0) {
            return context.getString(R.string.message_content_voice);
        }
        if ((type & 32L) != 0 && (type & 1L) == 0) {
            return context.getString(R.string.message_content_gift);
        }
        return session.getContent() == null ? "" : session.getContent();
    }
}
