/*
 * Builds a drawable row from a stored chat message in one pass. convert picks a message class and
 * row type from the type flags, read deserializes that class from the ext JSON, and the common
 * fields are then copied from the stored message. Branches are tried top to bottom, so flags
 * matching several branches take the first.
 */
package com.syrabex.appmessage.helper;

import android.text.TextUtils;

import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatGiftMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatShareMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCustomerQuestionMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatImagePremiumMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatPictureMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatTextMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatVoiceMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.InviteRechargeMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.InviteRechargeNotifyMessage;

/**
 * Turns a kept chat message into the message a chat page draws: its typed part read from ext, the
 * message fields copied over, and its row type (odd received, even sent): 1/2 text, 3/4 picture,
 * 5/6 voice, 11/12 gift, 13/14 card, 27/28 paid photo, 31/32 call, -1 customer-service questions;
 * an invitation to recharge the other way round (17 sent, 18 received), 19 its notice (either side's).
 */
public class MessageConvertHelper {

    /** The flag of a card message (a title, picture and link). */
    public static final long FLAG_SHARE = 8L;
    private static final long FLAG_VIDEO_CALL = 1073741824L;
    private static final long FLAG_VOICE_CALL = 536870912L;

    public ChatUserMessage convert(ChatMessage chat) {
        if (chat == null) {
            return null;
        }
        long flags = chat.getType();
        boolean send = chat.isSend();
        ChatUserMessage message;
        int type;
        // Matches the whole type value, not a flag, and ignores isSend, so either side gets row
        // type -1.
        if (chat.getType() == Integer.MIN_VALUE) {
            message = read(chat.getExt(), ChatCustomerQuestionMessage.class);
            type = -1;
        } else if (MessageFlags.hasFlag(flags, FLAG_VIDEO_CALL) || MessageFlags.hasFlag(flags, FLAG_VOICE_CALL)) {
            ChatCallMessage call = read(chat.getExt(), ChatCallMessage.class);
            if (TextUtils.isEmpty(call.getCallStatus())) {
                call.setCallStatus(chat.getContent());
            }
            message = call;
            type = send ? 32 : 31;
        } else if (flags == 33554944L) {
            message = read(chat.getExt(), ChatImagePremiumMessage.class);
            type = send ? 28 : 27;
        } else if (MessageFlags.hasFlag(flags, 65536L)) {
            InviteRechargeNotifyMessage notify = read(chat.getExt(), InviteRechargeNotifyMessage.class);
            if (TextUtils.isEmpty(notify.getContent())) {
                notify.setContent(chat.getContent());
            }
            message = notify;
            type = 19;
        } else if (MessageFlags.hasFlag(flags, 32768L)) {
            message = read(chat.getExt(), InviteRechargeMessage.class);
            type = send ? 17 : 18;
        } else if (MessageFlags.hasFlag(flags, 32L)) {
            message = read(chat.getExt(), ChatGiftMessage.class);
            type = send ? 12 : 11;
        } else if (MessageFlags.hasFlag(flags, FLAG_SHARE)) {
            message = read(chat.getExt(), ChatShareMessage.class);
            type = send ? 14 : 13;
        } else if (MessageFlags.hasType(flags, 4L)) {
            message = read(chat.getExt(), ChatVoiceMessage.class);
            type = send ? 6 : 5;
        } else if (MessageFlags.hasType(flags, 2L)) {
            ChatPictureMessage picture = read(chat.getExt(), ChatPictureMessage.class);
            if (TextUtils.isEmpty(picture.getContent())) {
                picture.setContent(chat.getContent());
            }
            message = picture;
            type = send ? 4 : 3;
        } else {
            // Anything unmatched above is drawn as text. Content from ext wins over the stored
            // content, the translate flag always comes from the stored message, and a translation
            // from ext is replaced only by a non-empty stored one.
            ChatTextMessage text = read(chat.getExt(), ChatTextMessage.class);
            if (TextUtils.isEmpty(text.getContent())) {
                text.setContent(chat.getContent());
            }
            text.setTranslate(chat.isTranslate());
            if (!TextUtils.isEmpty(chat.getTranslateContent())) {
                text.setTranslateContent(chat.getTranslateContent());
            }
            message = text;
            type = send ? 2 : 1;
        }
        // These copies run after read, so stored values override the same fields from ext. msgType
        // keeps the raw flags while type holds the row number; for example, a sent card with flag
        // 8 gets type 14.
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

    /**
     * Gives every branch an instance: when ext is empty or parses to null, a no-argument instance
     * is built, so the branches above can set fields without null checks. A class without a usable
     * no-argument constructor makes this throw IllegalStateException.
     */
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
