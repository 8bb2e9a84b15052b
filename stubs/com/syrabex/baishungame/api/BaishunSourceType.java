// Stands in for the Baishun game module, which is not part of this app: no game service is installed,
// so the accessors answer null and the callers skip their game paths.
package com.syrabex.baishungame.api;

public enum BaishunSourceType {
    GAME_PARTY, NORMAL_PARTY
}
