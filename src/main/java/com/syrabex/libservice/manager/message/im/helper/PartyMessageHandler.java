/*
 * Turns public-screen and room events into PartyMessage objects and pushes them through
 * receiveMessage, so they reach PartyMessageListener listeners and the callback rather than the
 * base class's event listeners. The copy differs by source: public events carry content and ext,
 * while room events carry the list of changed variables instead.
 */
package com.syrabex.libservice.manager.message.im.helper;

import com.syrabex.libservice.manager.message.core.entity.message.ImPublic;
import com.syrabex.libservice.manager.message.core.entity.message.ImRoom;
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;

import java.util.List;

import listener.MessageListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

/**
 * 语音派对：主要处理派对房间、公屏消息通知
 */
public class PartyMessageHandler extends BaseMessageHandler<PartyMessage, PartyMessageHandler.PartyMessageListener> {

    // 直播相关消息 start ========================
    public static final String LIVE_START = "liveStart";    // 开播通知
    /**
     * These action values equal the ones of the same names in LiveMessageHandler, whose
     * isLiveAction compares against its own copies.
     */
    public static final String LIVE_STOP = "liveStop";  // 关播通知
    public static final String LIVE_JOIN = "liveJoin";  // 观众加入直播间
    public static final String LIVE_QUIT = "liveQuit";  // 观众退出直播间
    public static final String PARTY_PUBLIC_SCREEN_MESSAGE = "partyPublicScreenMessage";  // 公屏消息
    public static final String PARTY_GIFT_BATCH = "partyGiftBatch";  // 批量礼物消息
    public static final String PARTY_MUTE_USER = "partyMuteUser";  // 房间静音通知
    // 直播相关消息 end ========================

    public static final String PARTY_MESSAGE_PUBLIC = "partyMessagePublic"; // 派对公共消息

    /**
     * The new PartyMessage goes through filterMessage and, unless dropped, is queued for listeners
     * on the main thread and passed to the callback.
     */
    public void onPublicMessage(ImPublic publicMessage) {
        PartyMessage partyMessage = new PartyMessage();
        partyMessage.setAction(publicMessage.getAction());
        partyMessage.setType(publicMessage.getType());
        partyMessage.setRoom(publicMessage.getRoom());
        partyMessage.setUser(publicMessage.getUser());
        partyMessage.setContent(publicMessage.getContent());
        partyMessage.setExt(publicMessage.getExt());
        receiveMessage(partyMessage);
    }

    public void onRoomMessage(ImRoom room) {

        String action = room.getAction();
        // The type is narrowed with an explicit int cast before it is stored on the message.
        int type = (int)room.getType();
        Room sfsRoom = room.getRoom();
        User user = room.getUser();
        List<String> changeVars = room.getChangeVars();

        PartyMessage partyMessage = new PartyMessage();
        partyMessage.setAction(action);
        partyMessage.setType(type);
        partyMessage.setRoom(sfsRoom);
        partyMessage.setUser(user);
        partyMessage.setChangeVars(changeVars);
        receiveMessage(partyMessage);
    }

    @Override
    protected PartyMessage filterMessage(PartyMessage message) {

        // Only delegates, so party messages pass through unchanged, exactly as with no override.
        return super.filterMessage(message);
    }

    public interface PartyMessageListener extends MessageListener<PartyMessage> { }
}
