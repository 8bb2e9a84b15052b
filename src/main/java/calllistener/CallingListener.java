package calllistener;

import com.syrabex.libservice.manager.database.entity.GiftBean;

/**
 * The in-call stage listener that CallFragmentSwitcher hands to the calling screen.
 */
public interface CallingListener {

    /**
     * A button of the panel besides hang-up: 1 follow, 2 report, 3 recharge, 4 message, 5 beauty,
     * 6 gift panel, 7 the low-balance warning shown, 8 recharge from that warning.
     */
    void onExtraClick(int extraType);

    /** The panel is shown and can take data. */
    void onLoadComplete();

    /** The user hangs up. */
    void onEndCall();

    /** The panel is gone. */
    void onRelease();

    void onSendMessage(String content);

    /** The quick gift of the panel (the backpack gift) is tapped. */
    void onGiftClick(GiftBean bean);

    /** The panel asks for the other user's wishes. */
    void onLoadWishData();
}
