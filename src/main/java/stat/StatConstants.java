package stat;

import gamestat.GameEntrance;

/**
 * Names the statistics are reported under.
 */
public final class StatConstants {

    private StatConstants() {
    }

    /**
     * Where a game was opened from.
     */
    public static final class GameSource {

        public static final GameEntrance GAME_CENTER = GameEntrance.GameCenter.INSTANCE;

        private GameSource() {
        }
    }
}
