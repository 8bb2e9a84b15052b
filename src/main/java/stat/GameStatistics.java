package stat;

import gamestat.GameEntrance;

/**
 * Game click statistics; the same count as gamestat.GameStatistics.
 */
public final class GameStatistics {

    private GameStatistics() {
    }

    public static void reportGameClick(long gameId, GameEntrance source) {
        gamestat.GameStatistics.trackGameClick(gameId, source);
    }
}
