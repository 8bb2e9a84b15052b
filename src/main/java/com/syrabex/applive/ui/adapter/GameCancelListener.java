/*
 * Callback passed to the guess-number float view: it asks the adapter's gameCheckCallback whether
 * the game may proceed, and only when allowed posts tag_room_game_cancel and returns true.
 */
package com.syrabex.applive.ui.adapter;

import com.dalrivel.rxbus.RxBus;

import kotlin.jvm.functions.Function1;

class GameCancelListener implements Function1<Integer, Boolean> {
    final PartyChatAdapter owner;

    @Override
    public Boolean invoke(Integer integer) {
        //先问一下 是否可以 执行不可以就直接 返回为false 则不 执行后继的
        if (owner.gameCheckCallback != null &&
                !owner.gameCheckCallback.invoke(integer)) {
            return false;
        }
        RxBus.get().post("", "tag_room_game_cancel");
        return true;
    }

    GameCancelListener(PartyChatAdapter partyChatAdapter) {
        this.owner = partyChatAdapter;
    }
}
