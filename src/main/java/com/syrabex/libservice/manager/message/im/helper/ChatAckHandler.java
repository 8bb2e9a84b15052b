/*
 * Persists incoming chat messages and turns acknowledgement messages into updates of the message
 * they point to. filterMessage consumes ack-flagged messages, passing them to handleAckMessage and
 * returning null; call-flagged messages pass on unsaved; every other message is saved, with
 * messages to or from a system account first marked as channel type 1. onReceipt copies a charge
 * value from the server receipt onto the message.
 */
package com.syrabex.libservice.manager.message.im.helper;

import android.text.TextUtils;

import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.constant.SystemAccountChecker;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage_;
import com.syrabex.libservice.manager.message.core.ValueConverter;
import com.syrabex.libservice.manager.message.core.entity.message.ImReceipt;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatImagePremiumMessage;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.dalrivel.rxbus.RxBus;

import io.objectbox.Property;

import listener.MessageListener;

public final class ChatAckHandler extends DbMessageHandler<ChatMessage, ChatAckHandler.AckMessageListener> {

    public static final long DEFAULT_LIMIT = 99999L;


    @Override
    protected ChatMessage filterMessage(ChatMessage message) {
        if (MessageFlags.hasFlag(message.getType(), 134217728L)) {
            handleAckMessage(message);
            // Returning null makes BaseMessageHandler.receiveMessage stop, so neither listeners
            // nor the callback get the ack itself.
            return null;
        }

        // 通话消息不保存
        if (MessageFlags.hasFlag(message.getType(), 1073741824L) ||
                MessageFlags.hasFlag(message.getType(), 536870912L)) {
            return message;
        }

        if (SystemAccountChecker.isSystemAccount(message.getSender()) ||
                SystemAccountChecker.isSystemAccount(message.getRecipient())) {
            message.setMsgChannelType(1);
        }
        // Saving before returning means listeners receive a message whose database id is already
        // set.
        saveMessage(message);
        return message;
    }

    private void handleAckMessage(ChatMessage message) {
        long flags = message.getType();
        // Only acks with this flag change the original message. An empty value or an ackMsgId with
        // no stored match returns early, which also skips the RxBus post at the end.
        if (MessageFlags.hasFlag(flags, 33554432L)) {
            String value = MessageFlags.getStringValue(message, "value");
            if (TextUtils.isEmpty(value)) {
                return;
            }

            ChatMessage srcMessage = findMessage(message.getAckMsgId());
            if (srcMessage == null) {
                return;
            }
            if (MessageFlags.hasFlag(flags, 512L)) {  // 付费图片消息
                // With this flag the ext JSON is rebuilt with pay set and earnings parsed from
                // value; if the ext does not parse, the original is saved unchanged. Otherwise
                // only the ext's value property is replaced.
                ChatImagePremiumMessage ext = GsonUtil.fromJson(srcMessage.getExt(), ChatImagePremiumMessage.class);
                if (ext != null) {
                    ext.setPay(true);
                    ext.setEarnings(NumberUtil.parseLong(value));
                    srcMessage.setExt(GsonUtil.toJson(ext));
                }
            } else {
                srcMessage.setExt(GsonUtil.replaceProperty(srcMessage.getExt(), "value", value));
            }
            saveMessage(srcMessage);
        }

        RxBus.get().post(message, "tagMessageAck");
    }

    @Override
    public void onReceipt(ImReceipt receipt, ChatMessage message) {
        SFSObject see = receipt.params;
        if (see == null) {
            return;
        }
        // When the conversion yields null, the message keeps whatever charge value it already had.
        Integer chargeCoin = ValueConverter.convert(see.get("chargeCoin"), Integer.class);
        if (chargeCoin != null) {
            message.setChargeCoin(chargeCoin);
        }
    }

    public ChatAckHandler(MessageManager manager) {
        super(manager);
    }

    @Override
    protected Class<ChatMessage> getEntityClass() {
        return ChatMessage.class;
    }

    @Override
    protected Property<ChatMessage> getIdProperty() {
        return ChatMessage_.msgId;
    }

    @Override
    protected Property<ChatMessage> getStatusProperty() {
        return ChatMessage_.status;
    }

    public interface AckMessageListener extends MessageListener<ChatMessage> {
    }

}
