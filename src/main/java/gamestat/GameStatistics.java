package gamestat;

import com.psd.tracker.HcTracker;

/**
 * Counts game clicks in the tracker, by game and entrance.
 */
public final class GameStatistics {

    private GameStatistics() {
    }

    public static void trackGameClick(long gameId, GameEntrance entrance) {
        HcTracker.get().track("game", "game_click", entrance.getName(), gameId, null);
    }
}
