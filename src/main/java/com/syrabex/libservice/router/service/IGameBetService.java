package com.syrabex.libservice.router.service;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Opens the game betting dialog of the live module (/live/GameBetDialog).
 */
public interface IGameBetService extends IProvider {

    void show(FragmentManager fragmentManager, int type, int source);
}
