/*
 * Registers the game bet dialog at the ARouter path /live/GameBetDialog, so other modules can open
 * it with only a FragmentManager.
 */
package com.syrabex.applive.service;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.applive.ui.dialog.GameBetDialog;
import com.syrabex.libservice.router.service.GameBetRouterService;

/**
 * 游戏下注路由服务实现
 */
@Route(path = "/live/GameBetDialog")
public class GameBetRouterServiceImpl implements GameBetRouterService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void showGameBetDialog(FragmentManager fragmentManager, int type, int source) {
        // type and source go to the dialog unchanged, and each call shows a new dialog under the
        // tag "GameBetDialog".
        GameBetDialog dialog = new GameBetDialog(type, source);
        dialog.show(fragmentManager, "GameBetDialog");
    }
}
