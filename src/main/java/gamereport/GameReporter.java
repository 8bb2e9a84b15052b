package gamereport;

import com.psd.tracker.HcTracker;

/**
 * Reports game clicks to the tracker, by game and entrance.
 */
public final class GameReporter {

    private GameReporter() {
    }

    public static void reportClick(long gameId, GameEntrance entrance) {
        HcTracker.get().track("game", "game_click", entrance.getValue(), gameId, null);
    }
}
