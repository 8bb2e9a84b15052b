package com.syrabex.libservice.manager.message.im.entity;

import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage;

/**
 * The ext of a message from the server, with its sender.
 */
public class ChatServerMessage extends BaseUserMessage {

}
