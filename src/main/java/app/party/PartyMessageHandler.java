/*
 * Applies party-room messages from the sfs2x client to a room model, the local user and a result
 * record, all passed to the constructor and edited in place, then reports what changed to an
 * optional ImListener. onMessage is the one entry point: it branches first on the action string
 * and then on the numeric type. Lifecycle messages sync room variables, the host's seat 0, the
 * audience list and user variables through PartyRoomParser. Public messages decode the JSON in the
 * message extension into a bean and hand it to the listener. Users are matched by numeric id, and
 * the user whose id equals the party id is kept out of the audience list.
 */
package app.party;

import android.text.TextUtils;

import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.manager.database.entity.GamePushBean;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;
import com.syrabex.libservice.manager.message.im.helper.PartyMessageProcess;
import com.syrabex.libservice.server.entity.PartyBasicChatBean;
import com.syrabex.libservice.server.entity.PartyGiftBean;
import com.syrabex.libservice.server.entity.PartyInvitedBean;
import com.syrabex.libservice.server.entity.PartyNoticeChatBean;
import com.syrabex.libservice.server.entity.PartyNoticeDialogBean;
import com.syrabex.libservice.server.entity.PartyResultBean;
import com.syrabex.libservice.server.entity.PartyRoomBean;
import com.syrabex.libservice.server.entity.PartyRoomSeatBean;
import com.syrabex.libservice.server.entity.PartyRoomUserBean;
import com.syrabex.libservice.utils.PartyRoomParser;
import com.syrabex.libservice.utils.UserUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import listener.ImListener;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.entities.variables.RoomVariable;
import sfs2x.client.entities.variables.UserVariable;
import sfs2x.client.entities.variables.Variable;

public class PartyMessageHandler implements PartyMessageProcess.PartyMessageCallback {


    /**
     * Room model updated in place; the party id also serves as the host's user id, since seat 0
     * and the audience filter compare it against user ids.
     */
    private final PartyRoomBean partyRoom;
    /**
     * The local user's bean; it receives all variables on self join (type 1) and only the changed
     * ones on type 6, without listener callbacks.
     */
    private final PartyRoomUserBean selfUser;
    /**
     * Filled from the type 32 payload just before onImEnd is called.
     */
    private final PartyResultBean partyResult;
    /**
     * Optional; when null, room state still updates but no callbacks fire, and public messages are
     * skipped entirely.
     */
    private ImListener listener;


    public PartyMessageHandler(PartyRoomBean partyRoom, PartyRoomUserBean selfUser, PartyResultBean partyResult) {
        this.partyRoom = partyRoom;
        this.selfUser = selfUser;
        this.partyResult = partyResult;
    }

    /**
     * Builds a fresh bean from the user's variables and returns it whenever user is non-null. For
     * a leave (false) it removes the first audience with the same id; for a join (true) it appends
     * the bean unless the id is the party id. The result is the new bean, not the list entry, even
     * when nothing matched for removal.
     */
    @Nullable
    private PartyRoomUserBean updateAudience(User user, boolean isAudienceJoinEvt) {
        if (user == null) {
            return null;
        }
        PartyRoomUserBean roomUserBean = new PartyRoomUserBean();
        fillUserVariables(roomUserBean, user);
        if (!isAudienceJoinEvt) {
            Iterator<PartyRoomUserBean> iterator = partyRoom.getRoomAudiences().iterator();
            while (iterator.hasNext()) {
                PartyRoomUserBean audience = iterator.next();
                if (audience.getUserId() != roomUserBean.getUserId()) {
                    continue;
                }
                iterator.remove();
                return roomUserBean;
            }
        } else if (partyRoom.getPartyId() != roomUserBean.getUserId()) {
            partyRoom.getRoomAudiences().add(roomUserBean);
            return roomUserBean;
        }
        return roomUserBean;

    }

    /**
     * Rebuilds the audience list from scratch, so stale entries disappear; e.g. room users 7, 9
     * and 12 with party id 9 give audiences 7 and 12.
     */
    private void syncAudiences(Room room) {
        List<PartyRoomUserBean> audiences = new ArrayList<>();
        for (User u : room.getUserList()) {
            PartyRoomUserBean roomUserBean = new PartyRoomUserBean();

            fillUserVariables(roomUserBean, u);
            if (partyRoom.getPartyId() == roomUserBean.getUserId()) {
                continue;
            }
            audiences.add(roomUserBean);
        }
        partyRoom.setRoomAudiences(audiences);
    }

    /**
     * Applies every room variable by name and is used on self join; the view count includes all
     * room users, the host too.
     */
    private void syncRoomVariables(Room room) {
        List<RoomVariable> variables = room.getVariables();
        for (int i = 0, len = variables.size(); i < len; i++) {
            Variable variable = variables.get(i);
            PartyRoomParser.fillRoomField(partyRoom, variable.getName(), variable, room);
        }

        List<User> roomUsers = room.getUserList();
        partyRoom.setViewNum(roomUsers.size());
    }

    /**
     * The view count is refreshed before the empty check, so a join or leave with no changed
     * variables still updates it; only the named variables are then re-read from the room.
     */
    private void syncRoomState(Room room, List<String> changeVars) {
        List<User> roomUsers = room.getUserList();
        partyRoom.setViewNum(roomUsers.size());
        if (ListUtil.isEmpty(changeVars)) {
            return;
        }
        for (int i = 0, len = changeVars.size(); i < len; i++) {
            String changeVar = changeVars.get(i);
            PartyRoomParser.fillRoomField(partyRoom, changeVar, room.getVariable(changeVar), room);
        }
    }

    /**
     * 填充0号麦的坑位
     */
    private void fillMicSite0(Room room) {
        // Must run after syncRoomVariables, because coins, head URL and nickname are read from the
        // room model that call fills.
        long partyId = partyRoom.getPartyId();
        PartyRoomSeatBean micSite0 = partyRoom.getMicSite0();
        micSite0.setSeatIndex(0);
        micSite0.setCoins(partyRoom.getCurrentGainCoins());
        micSite0.setMicId(partyRoom.getPartyId());
        micSite0.setHeadUrl(partyRoom.getHeadUrl());
        micSite0.setNickname(partyRoom.getNickname());
        // Audio is only switched on here, never off, and only when the local user is the host.
        if (micSite0.getMicId() == UserUtil.getSelfUserId()) {
            micSite0.setAudioEnabled(true);
        }
        // Room users are named by their decimal id, so the host is looked up by the party id as
        // text; if present, their variables override the values set above. Passing the seat bean
        // to fillUserVariables requires PartyRoomSeatBean to be a PartyRoomUserBean.
        User userByName = room.getUserByName(String.valueOf(partyId));
        if (userByName != null) {
            fillUserVariables(micSite0, userByName);
        }
    }

    /**
     * Copies every variable of the user into the bean via PartyRoomParser and returns that same
     * bean; a null bean yields null.
     */
    @Nullable
    private PartyRoomUserBean fillUserVariables(PartyRoomUserBean roomUserBean, User user) {
        if (roomUserBean == null) {
            return null;
        }
        List<UserVariable> roomVariables = user.getVariables();
        for (int i = 0, len = roomVariables.size(); i < len; i++) {
            Variable variable = roomVariables.get(i);
            PartyRoomParser.fillUserField(roomUserBean, variable.getName(), variable);
        }
        return roomUserBean;
    }

    /**
     * Like fillUserVariables but only for the named variables; each field is set before its
     * callback, so onImBan and onImSeatState see the new values. Other variable names update
     * silently, and a null listener suppresses both callbacks.
     */
    private PartyRoomUserBean applyUserVariables(PartyRoomUserBean roomUserBean, User user, List<String> changeVars, @Nullable ImListener listener) {
        if (roomUserBean == null) {
            return null;
        }
        for (int i = 0, len = changeVars.size(); i < len; i++) {
            String changeVar = changeVars.get(i);
            UserVariable variable = user.getVariable(changeVar);
            PartyRoomParser.fillUserField(roomUserBean, changeVar, variable);
            if (listener == null) {
                continue;
            }
            switch (changeVar) {
                case "ban": {
                    listener.onImBan(roomUserBean.getUserId(), roomUserBean.isBan());
                    break;
                }
                case "micSite": {
                    listener.onImSeatState(roomUserBean.getUserId(), roomUserBean.getMicSite());
                    break;
                }
            }
        }
        return roomUserBean;
    }

    /**
     * Ignores null users, empty change lists and names that parse to a negative id.
     */
    private void applyUserChange(User partyUser, List<String> changeVars) {
        if (partyUser == null || ListUtil.isEmpty(changeVars)) {
            return;
        }
        long userId = NumberUtil.parseLong(partyUser.getName());
        if (userId < 0) {
            return;
        }
        // Only the first audience with a matching id is updated and notified.
        for (PartyRoomUserBean audience : partyRoom.getRoomAudiences()) {
            if (audience.getUserId() == userId) {
                applyUserVariables(audience, partyUser, changeVars, listener);
                break;
            }
        }
        // The local user is updated with a null listener, so a change to the local user triggers
        // callbacks at most once, through its audience entry.
        if (selfUser.getUserId() == userId) {
            applyUserVariables(selfUser, partyUser, changeVars, null);
        }
    }

    @Override
    public void onMessage(PartyMessage message) throws Exception {
        String action = message.getAction();
        int type = message.getType();
        Room room = message.getRoom();
        User partyUser = message.getUser();
        List<String> changeVars = message.getChangeVars();
        // A null action makes the String switch throw NullPointerException; unknown actions and
        // types fall through with no effect.
        switch (action) {
            case "partyMessage": {
                switch (type) {
                    // Self join: a full sync whose order matters, because seat 0 reads fields that
                    // syncRoomVariables fills.
                    case 1: {
                        syncRoomVariables(room);
                        fillMicSite0(room);
                        syncAudiences(room);
                        fillUserVariables(selfUser, partyUser);
                        if (listener != null) {
                            listener.onImJoin();
                        }
                        break;
                    }
                    // Quit: state is left untouched and only the listener is told.
                    case 2: {
                        if (listener == null) {
                            break;
                        }
                        listener.onImQuit();
                        break;
                    }
                    // Another user joined: the host stays out of the audience list and produces no
                    // callback, and a reconnecting user gets onImOtherReJoin instead of a join
                    // chat entry.
                    case 3: {
                        syncRoomState(room, changeVars);
                        PartyRoomUserBean audience = updateAudience(partyUser, true);
                        if (audience == null
                                || audience.getUserId() == partyRoom.getPartyId()) {
                            break;
                        }
                        if (listener == null) {
                            break;
                        }
                        if (audience.isReconnect()) {
                            listener.onImOtherReJoin();
                            break;
                        }
                        PartyBasicChatBean basicChatBean = new PartyBasicChatBean(1);
                        basicChatBean.from(audience);
                        listener.onImOtherJoin(basicChatBean);
                        break;
                    }
                    // Another user left: the matching audience entry is removed before
                    // onImOtherQuit fires.
                    case 4: {
                        syncRoomState(room, changeVars);
                        updateAudience(partyUser, false);
                        if (listener == null) {
                            break;
                        }
                        listener.onImOtherQuit();
                        break;
                    }
                    case 5: {
                        syncRoomState(room, changeVars);
                        if (listener == null) {
                            break;
                        }
                        listener.onImRoomVariable();
                        break;
                    }
                    // User variables changed; any callbacks come from applyUserVariables.
                    case 6: {
                        applyUserChange(partyUser, changeVars);
                        break;
                    }
                }
                break;
            }
            // Without a listener nothing is parsed, so even type 32 leaves the result record
            // unfilled.
            case "partyMessagePublic": {
                if (listener == null) {
                    break;
                }
                // Types are matched exactly, and each payload is the JSON in the message ext, with
                // a null parse result dropped. Since every case value is a single power of two, a
                // combined value such as 48 (16 plus 32) matches no case.
                switch (type) {
                    case 1: {
                        PartyNoticeDialogBean dialogBean = GsonUtil.fromJson(message.getExt(), PartyNoticeDialogBean.class);
                        if (dialogBean == null) {
                            break;
                        }
                        dialogBean.setContent(message.getContent());
                        listener.onImSystemNoticeDialog(dialogBean);
                        break;
                    }
                    case 2: {
                        // Show type 7 is used when a game name is present, otherwise 4; e.g. an
                        // empty game string gives 4.
                        PartyNoticeChatBean noticeChatBean = GsonUtil.fromJson(message.getExt(), PartyNoticeChatBean.class);
                        if (noticeChatBean != null) {
                            if (!TextUtils.isEmpty(noticeChatBean.getGame())) {
                                noticeChatBean.setShowType(7);
                            } else {
                                noticeChatBean.setShowType(4);
                            }
                            noticeChatBean.setContent(message.getContent());
                            listener.onImSystemNoticeText(noticeChatBean);
                        }
                        break;
                    }
                    case 1024: {
                        PartyBasicChatBean basicChatBean = GsonUtil.fromJson(message.getExt(), PartyBasicChatBean.class);
                        if (basicChatBean != null) {
                            basicChatBean.setContent(message.getContent());
                            basicChatBean.setShowType(2);
                            listener.onImChat(basicChatBean);
                        }
                        break;
                    }
                    case 16384: {
                        GiftBean giftBean = GsonUtil.fromJson(message.getExt(), GiftBean.class);
                        if (giftBean != null) {
                            listener.onImFloatGift(giftBean);
                        }
                        break;
                    }
                    case 65536: {
                        GamePushBean gamePushBean = GsonUtil.fromJson(message.getExt(), GamePushBean.class);
                        if (gamePushBean != null) {
                            listener.onImFloatGame(gamePushBean);
                        }
                        break;
                    }
                    case 32768: {
                        PartyGiftBean partyGiftBean = GsonUtil.fromJson(message.getExt(), PartyGiftBean.class);
                        if (partyGiftBean != null) {
                            // Unlike type 16, the message id is kept and no show type is set.
                            partyGiftBean.setMsgId(message.getMsgId());
                            partyGiftBean.setContent(message.getContent());
                            listener.onImGiftAll(partyGiftBean);
                        }
                        break;
                    }
                    case 16: {
                        PartyGiftBean partyGiftBean = GsonUtil.fromJson(message.getExt(), PartyGiftBean.class);
                        if (partyGiftBean != null) {
                            partyGiftBean.setContent(message.getContent());
                            partyGiftBean.setShowType(3);
                            listener.onImGift(partyGiftBean);
                        }
                        break;
                    }
                    case 32: {
                        // The parsed result is copied into the shared result record before
                        // onImEnd, so the listener can read it from there.
                        PartyResultBean resultBean = GsonUtil.fromJson(message.getExt(), PartyResultBean.class);
                        partyResult.from(resultBean);
                        listener.onImEnd();
                        break;
                    }
                    case 1048576: {
                        PartyInvitedBean invitedBean = GsonUtil.fromJson(message.getExt(), PartyInvitedBean.class);
                        if (invitedBean != null) {
                            listener.onImInvited(invitedBean);
                        }
                        break;
                    }
                    case 2097152: {
                        // Content is not copied from the message here, unlike type 2.
                        PartyNoticeChatBean noticeChatBean = GsonUtil.fromJson(message.getExt(), PartyNoticeChatBean.class);
                        if (noticeChatBean != null) {
                            noticeChatBean.setShowType(4);
                            listener.onImClient(noticeChatBean);
                        }
                        break;
                    }
                    case 4194304: {
                        PartyGiftBean partyGiftBean = GsonUtil.fromJson(message.getExt(), PartyGiftBean.class);
                        if (partyGiftBean != null) {
                            partyGiftBean.setContent(message.getContent());
                            partyGiftBean.setShowType(3);
                            listener.onImGiftOtherRoom(partyGiftBean);
                        }
                        break;
                    }
                    case 131072: {
                        GamePushBean gamePushBean = GsonUtil.fromJson(message.getExt(), GamePushBean.class);
                        if (gamePushBean != null) {
                            listener.onRoomGameFloatScroll(gamePushBean);
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Lets callers route a chat entry through the same onImChat callback used for type 1024
     * messages; a null bean or a missing listener means nothing is sent.
     */
    public void notifyChat(PartyBasicChatBean basicChatBean) {
        if (basicChatBean != null && listener != null) {
            listener.onImChat(basicChatBean);
        }
    }

    /**
     * May be replaced or cleared at any time; only messages handled afterwards see the change.
     */
    public void setListener(ImListener listener) {
        this.listener = listener;
    }
}
