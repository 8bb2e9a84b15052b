/*
 * Declares one callback per party-room IM event: joins and quits, room state, bans and seats,
 * notices, chat, gifts, games, invites and the room's end. None has a default, so an implementer
 * must define every method, even for events it ignores.
 */
package listener;

import com.syrabex.libservice.manager.database.entity.GamePushBean;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.server.entity.PartyBasicChatBean;
import com.syrabex.libservice.server.entity.PartyGiftBean;
import com.syrabex.libservice.server.entity.PartyInvitedBean;
import com.syrabex.libservice.server.entity.PartyNoticeChatBean;
import com.syrabex.libservice.server.entity.PartyNoticeDialogBean;

/**
 * The party room's IM events, as PartyMessageHandler hands them on.
 */
public interface ImListener {
    void onImJoin();

    void onImQuit();

    /**
     * Only this join variant carries the joining user's chat bean; the rejoin and quit callbacks
     * carry nothing.
     */
    void onImOtherJoin(PartyBasicChatBean chatBean);

    void onImOtherReJoin();

    void onImOtherQuit();

    void onImRoomVariable();

    /**
     * userId names the user the ban concerns; isChat tells which of two kinds of ban is meant.
     */
    void onImBan(long userId, boolean isChat);

    void onImSeatState(long userId, int state);

    void onImSystemNoticeDialog(PartyNoticeDialogBean dialogBean);

    void onImSystemNoticeText(PartyNoticeChatBean chatBean);

    void onImChat(PartyBasicChatBean chatBean);

    void onImFloatGift(GiftBean giftBean);

    void onImFloatGame(GamePushBean bean);

    /**
     * Two gift callbacks share PartyGiftBean, and a third serves gifts from another room, so an
     * implementer must tell them apart by which method fired.
     */
    void onImGiftAll(PartyGiftBean giftBean);

    void onImGift(PartyGiftBean giftBean);

    void onImEnd();

    void onImInvited(PartyInvitedBean bean);

    void onImClient(PartyNoticeChatBean chatBean);

    void onImGiftOtherRoom(PartyGiftBean giftBean);

    void onRoomGameFloatScroll(GamePushBean bean);
}
