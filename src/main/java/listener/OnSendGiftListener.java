package listener;

import com.syrabex.libservice.component.gift.GiftSendInfo;

/**
 * A gift chosen in the gift panel, to be sent by the host.
 */
public interface OnSendGiftListener {

    void onSendGift(GiftSendInfo giftSendInfo);
}
