/*
 * Holds the string keys for party-room data, such as room-owner fields, mic sites, user and
 * audience fields, and party action names, and turns incoming public and room IM messages into
 * PartyMessage objects. Both entry methods copy fields into a fresh PartyMessage and pass it to
 * the inherited receiveMessage, so handling after that point belongs to BaseMessageHandler. The
 * two paths fill different fields: the public path copies content and ext, and the room path
 * copies the list of changed variables instead. Filtering is delegated unchanged to the base
 * class.
 */
package com.syrabex.libservice.manager.message.im.helper;

import com.syrabex.libservice.manager.message.core.entity.message.ImPublic;
import com.syrabex.libservice.manager.message.core.entity.message.ImRoom;
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;

import java.util.List;

import callback.MessageCallback;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

/**
 * The second type argument ties callbacks registered on this handler to PartyMessage through the
 * nested PartyMessageCallback interface.
 */
public class PartyMessageProcess extends BaseMessageHandler<PartyMessage, PartyMessageProcess.PartyMessageCallback> {

    public static final String TOTAL_VIEW_NUM = "totalViewNum";
    public static final String CAR_FLOAT = "carFloat";
    /**
     * Several keys share one string value: NICKNAME, USER_NICKNAME and MEMBER_NICKNAME are all
     * "nickname", and the same goes for the headUrl, country, gainCoins, userNumber, avatarFrame
     * and medal groups, so those constants name the same key and renaming one value does not
     * change the others.
     */
    public static final String NICKNAME = "nickname";//更新房主的属性:用户昵称
    public static final String HEAD_URL = "headUrl";//更新房主的属性:用户头像
    public static final String LAST_START_TIME = "lastStartTime";//更新房主的属性:上一次直播开始时间
    public static final String CURRENT_GAIN_COINS = "currentGainCoins";//更新房主的属性:当前收益
    public static final String CURRENT_COINS = "currentCoins";//更新房主的属性:当前贡献值
    public static final String CALL_SHOW_URL = "callShowUrl";//更新房主的属性:CallShow视频地址
    public static final String LAST_DETAIL_ID = "lastDetailId";//更新房主的属性:上一次打开直播详情的直播室ID
    public static final String PARTY_ID = "partyId";//更新房主的属性:直播室ID
    public static final String PARTY_TYPE = "partyType";//更新房主的属性:直播类型
    public static final String USER_NUMBER = "userNumber";//更新房主的属性:房主自定义的ID
    public static final String BG_URL = "bgUrl"; //更新房主的属性: 直播间背景
    /**
     * The eight mic-site keys differ only in their numeric suffix, from micSite1 to micSite8.
     */
    public static final String MIC_SITE_1 = "micSite1"; //更新麦位的属性: 麦位1
    public static final String MIC_SITE_2 = "micSite2"; //更新麦位的属性: 麦位2
    public static final String MIC_SITE_3 = "micSite3"; //更新麦位的属性: 麦位3
    public static final String MIC_SITE_4 = "micSite4"; //更新麦位的属性: 麦位4
    public static final String MIC_SITE_5 = "micSite5"; //更新麦位的属性: 麦位5
    public static final String MIC_SITE_6 = "micSite6"; //更新麦位的属性: 麦位6
    public static final String MIC_SITE_7 = "micSite7"; //更新麦位的属性: 麦位7
    public static final String MIC_SITE_8 = "micSite8"; //更新麦位的属性: 麦位8
    public static final String AVATAR_FRAME = "avatarFrame";
    public static final String MEDAL = "medal";//勋章
    public static final String TURNTABLE = "turntable";//转盘
    public static final String GAME_ROOM_INFO = "gameRoomInfo";
    public static final String MIC_ID = "micId"; //麦位ID
    public static final String COINS = "coins"; //更新麦位的属性:麦位贡献值
    public static final String GAIN_COINS = "gainCoins"; //更新麦位的属性:麦位收益
    public static final String BAN_MIC = "banMic"; //更新麦位的属性:麦位禁麦状态
    public static final String COUNTRY = "country"; //用户信息:国家
    public static final String USER_NICKNAME = "nickname"; //用户信息:昵称
    public static final String USER_HEAD_URL = "headUrl"; //用户信息:头像
    public static final String USER_AUDIO = "audio"; //用户信息:录制的音频
    public static final String USER_BIRTHDAY = "birthday"; //用户信息:出生日期
    public static final String USER_RICHS = "richs"; //用户信息:财富等级
    /**
     * The party* constants, together with reconnect, audit and similar tags, are action or event
     * names rather than field keys, mixed in among the user-field keys.
     */
    public static final String PARTY_START = "partyStart";
    public static final String USER_COUNTRY = "country"; //用户信息:国家
    public static final String PARTY_STOP = "partyStop";
    public static final String USER_JOIN_TIME = "joinTime"; //用户进入时间
    public static final String PARTY_JOIN = "partyJoin"; //加入直播室
    public static final String USER_SEX = "sex";//用户信息:性别
    public static final String PARTY_QUIT = "partyQuit"; //退出直播室
    public static final String MEMBER_HEAD_URL = "headUrl";//观众信息:用户头像
    public static final String PARTY_RECOVER = "partyRecover"; //启动直播室
    public static final String USER_CHARMS = "charms";//用户信息:魅力等级
    public static final String REFRESH_AGORA_TOKEN = "refreshAgoraToken";//刷新音视频云端token
    public static final String USER_ROLE_TYPE = "roleType";//用户信息:用户类型
    public static final String PARTY_PUBLIC_SCREEN_MESSAGE = "partyPublicScreenMessage";
    public static final String USER_ID = "userId";//基本信息:用户ID
    public static final String PARTY_MIC_START = "partyMicStart"; //麦位上麦
    public static final String USER_BAN = "ban";//基本信息:用户禁麦状态
    public static final String PARTY_MIC_STOP = "partyMicStop"; //麦位下麦
    public static final String RECONNECT = "reconnect";//重连标签
    public static final String PARTY_MIC_RECOVER = "partyMicRecover"; //启动麦克风
    public static final String AUDIT = "audit";//私信审核标签
    public static final String PARTY_MIC_SITE = "partyMicSite"; //切换麦位
    public static final String MEMBER_NICKNAME = "nickname";//观众信息:用户昵称
    public static final String PARTY_MIC_INVITE = "partyMicInvite"; //麦位邀请
    public static final String MEMBER_USER_NUMBER = "userNumber";//观众信息:房主自定义的ID
    public static final String PARTY_GIFT_BATCH = "partyGiftBatch";
    public static final String FOLLOW_ANCHOR = "followAnchor";//关注标签
    public static final String PARTY_MUTE_USER = "partyMuteUser"; //禁言
    public static final String AGORA_TOKEN = "agoraToken";//agora token标签
    public static final String PARTY_SWITCH = "partySwitch"; //管理员启动离开麦位
    public static final String MIC_SITE = "micSite";
    public static final String PARTY_MESSAGE_PUBLIC = "partyMessagePublic"; //群发消息
    public static final String MEMBER_AVATAR_FRAME = "avatarFrame";//观众信息:直播间头像框
    public static final String GAIN_COINS_TOTAL = "gainCoins";//累计收益标签
    public static final String VIEW_NUM = "viewNum";
    public static final String MEMBER_MEDAL = "medal";
    public static final String CAR = "car";//载具


    /**
     * Copies action, type, room, user, content and ext from the public message; change variables
     * are left unset because ImPublic supplies none here.
     */
    public void handlePublicMessage(ImPublic publicMessage) {
        PartyMessage partyMessage = new PartyMessage();
        partyMessage.setAction(publicMessage.getAction());
        partyMessage.setType(publicMessage.getType());
        partyMessage.setRoom(publicMessage.getRoom());
        partyMessage.setUser(publicMessage.getUser());
        partyMessage.setContent(publicMessage.getContent());
        partyMessage.setExt(publicMessage.getExt());
        receiveMessage(partyMessage);
    }

    /**
     * Room messages carry the names of changed variables instead of content or ext, so only those
     * fields are copied before the message is handed to receiveMessage.
     */
    public void handleRoomMessage(ImRoom roomMessage) {
        String action = roomMessage.getAction();
        // The type is cast to int before it is stored, so any value outside the int range would be
        // truncated.
        int type = (int) roomMessage.getType();
        Room room = roomMessage.getRoom();
        User user = roomMessage.getUser();
        List<String> changedVariables = roomMessage.getChangeVars();

        PartyMessage partyMessage = new PartyMessage();
        partyMessage.setAction(action);
        partyMessage.setType(type);
        partyMessage.setRoom(room);
        partyMessage.setUser(user);
        partyMessage.setChangeVars(changedVariables);
        receiveMessage(partyMessage);
    }

    /**
     * Adds no filtering of its own and returns exactly what the base filter returns.
     */
    @Override
    protected PartyMessage filterMessage(PartyMessage message) {
        return super.filterMessage(message);
    }


    /**
     * Empty marker interface that fixes MessageCallback's type to PartyMessage.
     */
    public interface PartyMessageCallback extends MessageCallback<PartyMessage> {

    }
}
