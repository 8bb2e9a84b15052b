package chathandler;

import com.syrabex.libservice.manager.database.entity.im.ImDbMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;

/**
 * What a chat list asks of its page: the row of a kept message, a refresh of the other user's
 * profile, and a scroll to the newest message.
 */
public interface ChatHandleListener {

    ChatUserMessage onHandleMessage(ImDbMessage message);

    void onMessageUpdateFriendInfo();

    void onScrollToBottom();
}
