package com.syrabex.applive.component.live.party;

import com.syrabex.libservice.manager.database.entity.GiftBean;

import java.util.List;

/**
 * The rooms' combo listener: a combo send reaches onBatter (live room) and onSendContinuously
 * (party room); each room overrides the one it uses.
 */
public interface GiftBatterListener extends IGiftBatterListener {

    default void onBatter(GiftBean giftBean, int count, List<Long> userIds) {
    }

    default void onSendContinuously(GiftBean giftBean, int count, List<Long> userIds) {
    }

    @Override
    default void onGiftBatter(GiftBean giftBean, int count, List<Long> userIds) {
        onBatter(giftBean, count, userIds);
        onSendContinuously(giftBean, count, userIds);
    }
}
