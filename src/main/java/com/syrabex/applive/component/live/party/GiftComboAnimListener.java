package com.syrabex.applive.component.live.party;

/**
 * Told when a gift combo view has finished (onComboEnd) or was stopped before its time (onComboStop).
 */
public interface GiftComboAnimListener {

    void onComboEnd();

    void onComboStop();
}
