// Stands in for the Baishun game module, which is not part of this app: no game service is installed,
// so the accessors answer null and the callers skip their game paths.
package com.syrabex.baishungame.api;

import androidx.fragment.app.FragmentManager;

public interface GameBetApi {
    void showGameBet(FragmentManager fragmentManager, long gameId, String url);
}
