package com.syrabex.libservice.manager.message.im;

import com.syrabex.libservice.manager.database.entity.im.ChatMessage;

import org.json.JSONObject;

/**
 * The type of a message is a set of bit flags (e.g. 1 << 30 video call, 1 << 29 voice call,
 * 1 << 27 ack); these helpers read them.
 */
public class MessageFlags {

    public static boolean hasFlag(long flags, long flag) {
        return (flags & flag) == flag;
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
}
