package listener;

import com.syrabex.libservice.manager.message.core.entity.message.ImPublic;
import com.syrabex.libservice.manager.message.core.entity.message.ImRoom;

/**
 * Receives the public messages and room-variable changes a message handler dispatches.
 */
public interface EventListener {
    void onPublic(ImPublic publicMessage);

    void onRoom(ImRoom room);
}
