package com.syrabex.appmessage.helper;

import android.text.TextUtils;

import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatShareMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatTextMessage;

/**
 * Turns a kept chat message into the message a chat page draws: its typed part read from ext, the
 * message fields copied over, and its row type (odd received, even sent): 1/2 text, 13/14 card.
 */
public class MessageConvertHelper {

    /** The flag of a card message (a title, picture and link). */
    public static final long FLAG_SHARE = 8L;

    public ChatUserMessage convert(ChatMessage chat) {
        if (chat == null) {
            return null;
        }
        boolean send = chat.isSend();
        ChatUserMessage message;
        int type;
        if (MessageFlags.hasFlag(chat.getType(), FLAG_SHARE)) {
            message = read(chat.getExt(), ChatShareMessage.class);
            type = send ? 14 : 13;
        } else {
            ChatTextMessage text = read(chat.getExt(), ChatTextMessage.class);
            if (TextUtils.isEmpty(text.getContent())) {
                text.setContent(chat.getContent());
            }
            message = text;
            type = send ? 2 : 1;
        }
        message.setType(type);
        message.setMsgId(chat.getMsgId());
        message.setMsgType(chat.getType());
        message.setSender(chat.getSender());
        message.setRecipient(chat.getRecipient());
        message.setTimestamp(chat.getTimestamp());
        message.setSeqId(chat.getSeqId());
        message.setStatus(chat.getStatus());
        message.setMsgChannelType(chat.getMsgChannelType());
        return message;
    }

    private static <T extends ChatUserMessage> T read(String ext, Class<T> cls) {
        T message = TextUtils.isEmpty(ext) ? null : GsonUtil.fromJson(ext, cls);
        if (message == null) {
            try {
                message = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return message;
    }
}
