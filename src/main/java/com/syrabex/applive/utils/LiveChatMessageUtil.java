package com.syrabex.applive.utils;

import com.syrabex.applive.server.entiey.message.LiveChatMessage;
import com.syrabex.applive.server.entiey.message.UserGiftBean;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.manager.app.GiftManager;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatGiftMessage;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.utils.UserUtil;

/**
 * Turns the chat messages of a call (text, or a gift: ext is the gift message as JSON, content its
 * name) into the lines the live room shows.
 */
public class LiveChatMessageUtil {

    private LiveChatMessageUtil() {
    }

    /**
     * The gift a call message carries, with its sender; null when the message holds no gift.
     */
    public static UserGiftBean toUserGift(ChatMessage message) {
        ChatGiftMessage gift = GsonUtil.fromJson(message.getExt(), ChatGiftMessage.class);
        if (gift == null || gift.getGiftId() == 0) {
            return null;
        }
        UserGiftBean bean = new UserGiftBean();
        bean.setUserBean(senderOf(message));
        bean.setType((int) message.getType());
        bean.setCount(gift.getCount());
        bean.setName(message.getContent());
        bean.setPic(gift.getExtImage());
        GiftBean giftBean = GiftManager.getInstance().findGiftById(gift.getGiftId());
        bean.setCombo(giftBean != null && giftBean.isCombo());
        return bean;
    }

    /**
     * A text line of the call: its sender and text.
     */
    public static LiveChatMessage toLiveChatMessage(ChatMessage message) {
        return new LiveChatMessage(senderOf(message), (int) message.getType(), 0, message.getContent(), null, 0, 0);
    }

    /**
     * The user who sent the message: the signed-in user, or the other side of the call.
     */
    private static UserBean senderOf(ChatMessage message) {
        if (message.getSender() == UserUtil.getUserId()) {
            return UserUtil.getUser();
        }
        return CallManager.getInstance().getCallBean().getOtherUser();
    }
}
