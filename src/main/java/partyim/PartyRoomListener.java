package partyim;

import listener.PartyListener;

/**
 * Told whether joining the party room worked (PartyManager.addJoinListener).
 */
public interface PartyRoomListener extends PartyListener {
    void onJoinFail();
}
