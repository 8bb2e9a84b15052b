package com.syrabex.applive.component.live.party;

import com.syrabex.libservice.manager.database.entity.GiftBean;

import java.util.List;

/**
 * Told when the combo button sends the gift once more, with the count so far and the recipients.
 */
public interface IGiftBatterListener {
    void onGiftBatter(GiftBean giftBean, int count, List<Long> userIds);
}
