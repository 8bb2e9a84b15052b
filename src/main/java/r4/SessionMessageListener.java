package r4;

import com.syrabex.libservice.manager.database.entity.im.SessionMessage;

/**
 * Told when a chat session changes (a message came or went out) or is deleted.
 */
public interface SessionMessageListener {

    void onMessage(SessionMessage message) throws Exception;

    void onDelete(SessionMessage message) throws Exception;
}
