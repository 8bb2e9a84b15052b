// Stands in for the Baishun game module, which is not part of this app: no game service is installed,
// so the accessors answer null and the callers skip their game paths.
package com.syrabex.baishungame.api;

import androidx.fragment.app.FragmentManager;

public final class GameApi {

    private static final GameApi INSTANCE = new GameApi();

    private GameApi() {
    }

    public static GameApi getInstance() {
        return INSTANCE;
    }

    public static GameBetApi getGameBetApi() {
        return null;
    }

    public static GameService getService() {
        return null;
    }

    public static GameProvider getGameProvider() {
        return null;
    }

    public static GameLauncher getGameLauncher() {
        return null;
    }

    /** Opens a game dialog: without the game module there is none to open. */
    public void showGameDialog(FragmentManager fragmentManager, long gameId, String url) {
    }
}
