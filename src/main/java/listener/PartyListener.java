package listener;

/**
 * Told when the user has joined a party.
 */
public interface PartyListener {
    void onJoinSuccess();
}
