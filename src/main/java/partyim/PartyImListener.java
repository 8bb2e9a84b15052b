package partyim;

import listener.ImListener;

/**
 * A party room page listening to the room's IM events (PartyManager.addImListener).
 */
public interface PartyImListener extends ImListener {
}
