/*
 * Delivers live-room PartyMessage items to PartyListener listeners through the base handler's
 * pass-through filters, and holds the flag values and action names used for live-room messages.
 * isLiveAction reports whether an action string is one of the live actions it lists.
 */
package com.syrabex.libservice.manager.message.im.helper;

import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;

public final class LiveMessageHandler extends BaseMessageHandler<PartyMessage, BaseMessageHandler.PartyListener> {

    /**
     * Each flag is a distinct power of two, so flags can be combined with bitwise OR and tested
     * one by one; the shifted forms equal their names, for example 1 << 5 is 32 and 1 << 19 is
     * 524288.
     */
    public static final int FLAG_1 = 1;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 1 << 5;
    public static final int FLAG_64 = 1 << 6;
    public static final int FLAG_1024 = 1 << 10;
    public static final int FLAG_2048 = 1 << 11;
    public static final int FLAG_4096 = 1 << 12;
    public static final int FLAG_8192 = 1 << 13;
    public static final int FLAG_16384 = 1 << 14;
    public static final int FLAG_32768 = 1 << 15;
    public static final int FLAG_65536 = 1 << 16;
    public static final int FLAG_131072 = 1 << 17;
    public static final int FLAG_262144 = 1 << 18;
    public static final int FLAG_524288 = 1 << 19;



    // 直播相关消息 start ========================
    public static final String LIVE_START = "liveStart";
    /**
     * isLiveAction compares these strings exactly and case-sensitively, so changing a value
     * changes which incoming actions are recognized.
     */
    public static final String LIVE_STOP = "liveStop";
    public static final String LIVE_JOIN = "liveJoin";
    public static final String LIVE_QUIT = "liveQuit";
    public static final String LIVE_GIFT = "liveGift";
    public static final String LIVE_RECOVER = "liveRecover";
    public static final String LIVE_PRAISES = "livePraises";
    public static final String LIVE_CHARGE = "liveCharge";
    public static final String CHAT_EXPENSES = "chatExpenses";
    public static final String LIVE_BULLET = "liveBullet";
    public static final String LIVE_MANAGER_ADD = "liveManagerAdd";
    public static final String LIVE_MANAGER_DEL = "liveManagerDel";
    public static final String LIVE_BAN_ADD = "liveBanAdd";
    public static final String LIVE_BAN_DEL = "liveBanDel";
    public static final String LIVE_BAN_ALL = "banAll";
    public static final String COURSE_INDEX = "courseIndex";
    public static final String LIVE_FANS_JOIN = "liveFansJoin";
    public static final String LIVE_FANS_QUIT = "liveFansQuit";
    public static final String LIVE_FANS_NAME = "liveFansName";

    public static final String LIVE_MIC_CONNECT_ALLOW_V2 = "liveMicConnectAllowV2"; //允许连麦
    public static final String LIVE_MIC_CONNECT_APPLY_V2 = "liveMicConnectApplyV2"; //申请连麦
    public static final String LIVE_MIC_CONNECT_CANCEL = "liveMicConnectCancel"; //取消申请连麦
    public static final String LIVE_MIC_CONNECT_STOP = "liveMicConnectStop"; //结束连麦
    public static final String LIVE_MIC_CONNECT_START = "liveMicConnectStart"; //连麦开始

    // 直播相关消息 end ========================

    public static boolean isLiveAction(String msgAction) {
        // Only the seventeen actions named in this condition return true; LIVE_GIFT, LIVE_RECOVER,
        // CHAT_EXPENSES, LIVE_BULLET, LIVE_BAN_ALL, COURSE_INDEX and LIVE_MIC_CONNECT_STOP are
        // declared above but return false. Each comparison calls equals on the constant, so a null
        // action returns false without throwing.
        if (LIVE_START.equals(msgAction) || LIVE_STOP.equals(msgAction) || LIVE_JOIN.equals(msgAction)
                || LIVE_QUIT.equals(msgAction) || LIVE_PRAISES.equals(msgAction) || LIVE_CHARGE.equals(msgAction)
                || LIVE_MANAGER_ADD.equals(msgAction) || LIVE_MANAGER_DEL.equals(msgAction) || LIVE_BAN_ADD.equals(msgAction)
                || LIVE_BAN_DEL.equals(msgAction) || LIVE_FANS_JOIN.equals(msgAction) || LIVE_FANS_QUIT.equals(msgAction)
                || LIVE_FANS_NAME.equals(msgAction) || LIVE_MIC_CONNECT_ALLOW_V2.equals(msgAction) || LIVE_MIC_CONNECT_APPLY_V2.equals(msgAction)
                || LIVE_MIC_CONNECT_CANCEL.equals(msgAction) || LIVE_MIC_CONNECT_START.equals(msgAction)) {
            return true;
        } else {
            return false;
        }
    }
}
