package partyim;

import com.syrabex.libservice.manager.database.entity.GamePushBean;

/**
 * The default bodies of PartyImListener's game push callbacks: nothing happens.
 */
public final class PartyImListenerHelper {
    private PartyImListenerHelper() {
    }

    public static void onImFloatGame(PartyImListener listener, GamePushBean bean) {
    }

    public static void onRoomGameFloatScroll(PartyImListener listener, GamePushBean bean) {
    }
}
