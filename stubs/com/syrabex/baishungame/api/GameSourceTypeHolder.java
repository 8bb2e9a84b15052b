// Stands in for the Baishun game module, which is not part of this app: no game service is installed,
// so the accessors answer null and the callers skip their game paths.
package com.syrabex.baishungame.api;

public final class GameSourceTypeHolder {

    private static GameSourceType sourceType = GameSourceType.UNKNOWN;

    private GameSourceTypeHolder() {
    }

    public static void setSourceType(GameSourceType type) {
        sourceType = type;
    }

    public static GameSourceType getSourceType() {
        return sourceType;
    }
}
