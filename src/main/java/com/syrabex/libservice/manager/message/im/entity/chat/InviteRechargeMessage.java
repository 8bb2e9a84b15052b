package com.syrabex.libservice.manager.message.im.entity.chat;

import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;

/**
 * An anchor's invitation to recharge, sent in a private chat.
 */
public class InviteRechargeMessage extends ChatUserMessage {
}
