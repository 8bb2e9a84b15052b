// Stands in for the Baishun game module, which is not part of this app: no game service is installed,
// so the accessors answer null and the callers skip their game paths.
package com.syrabex.baishungame.api;

/**
 * Where the next game is opened from, for the game module's statistics.
 */
public final class GameApi2 {

    private static BaishunSource source;
    private static Object sourceType;
    private static GameFrom gameFrom;

    private GameApi2() {
    }

    public static void setSource(BaishunSource value) {
        source = value;
    }

    public static void setSourceType(BaishunSourceType value) {
        sourceType = value;
    }

    public static void setSourceType(GameSourceType value) {
        sourceType = value;
    }

    public static void setCurrentGameSourceType(GameSourceType value) {
        GameSourceTypeHolder.setSourceType(value);
    }

    public static void setGameFrom(GameFrom value) {
        gameFrom = value;
    }
}
