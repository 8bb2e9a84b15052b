/*
 * Carries the generic IGameBetService show call over to showGameBetDialog, so callers holding
 * either type open the same dialog with identical arguments.
 */
package com.syrabex.libservice.router.service;

import androidx.fragment.app.FragmentManager;

/**
 * The live module's game betting service (/live/GameBetDialog).
 */
public interface GameBetRouterService extends IGameBetService {

    void showGameBetDialog(FragmentManager fragmentManager, int type, int source);

    @Override
    default void show(FragmentManager fragmentManager, int type, int source) {
        showGameBetDialog(fragmentManager, type, source);
    }
}
