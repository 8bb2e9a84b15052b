package chatlistener;

import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;

/**
 * Told of each message of the open chat (received or sent here), as the chat page draws it.
 */
public interface ChatEventListener {

    void onMessage(ChatUserMessage message);
}
