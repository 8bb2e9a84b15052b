/*
 * Constants for the ARouter paths used by this router package, followed by plain string keys for
 * tabs, types and items. ARouter takes a path's first segment as its route group, so each value
 * beginning with / needs at least two segments and is grouped by the first one. Interface fields
 * are implicitly public static final compile-time constants, which lets RouteNavigator use them as
 * switch case labels. The kind of class behind a path (activity, fragment, dialog, service) is set
 * by the module's @Route annotation, not by the string.
 */
package com.syrabex.libservice.router;

/**
 * <p>路由路径，需要与各个模块一致</p>
 */
public interface RouterPaths {

    /**
     * Group service; the degrade service is registered at /service/degrade, a path with no
     * constant here.
     */
    String SERVICE_WELCOME = "/service/welcome";

    String SERVICE_SIGN_IN = "/service/sign_in";
    String SERVICE_COMPLETE_INFO = "/service/complete_info";
    /**
     * SERVICE_SCREENLOCK and SERVICE_SCREEN_LOCK are different strings, so they resolve to
     * separate routes.
     */
    String SERVICE_SCREENLOCK = "/service/screenlock";
    String SERVICE_SCREEN_LOCK = "/service/screen_lock";
    /**
     * RouteNavigator opens this with url, type 0 and clickSource extras, and openWebNoCache adds
     * cacheMode 2.
     */
    String SERVICE_WEB = "/service/web";
    String SERVICE_QR_CODE = "/service/qrCode";
    String SERVICE_LOGIN = "/service/login";
    String SERVICE_SIGN_UP_PHONE = "/service/signUp/phone";
    /**
     * The first segment is serviceUp, so ARouter files this route under group serviceUp rather
     * than service.
     */
    String SERVICE_SIGN_PWD = "/serviceUp/sign/pwd";
    String SERVICE_SIGN_PHONE_PWD = "/service/sign/phonePwd";
    String SERVICE_SIGN_PHONE_CODE = "/service/sign/phoneCode";
    String SERVICE_BIND_PHONE = "/service/bindPhone";
    String SERVICE_RECOVER_PWD = "/service/recoverPwd";
    String SERVICE_AREA_CODE = "/service/areaCode";
    String SERVICE_AREA_CODE_SEARCH = "/service/areaCode/search";

    /** 关系列表 */
    String HOME_RELATION = "/home/relation";

    /** homeActivity */
    String HOME_HOME = "/home/home";

    String LIVE_BOOT = "/live/boot";
    /**
     * Every LIVE_ constant falls in group live, whether it names a page, fragment, dialog or
     * service.
     */
    String LIVE_CALL_MATCH = "/live/call/match";
    String LIVE_CALL_WAITING = "/live/call/waiting";
    String LIVE_CALL_PREPARE = "/live/call/prepare";
    String LIVE_CALL_CALLING = "/live/call/calling";
    String LIVE_CALL_RECHARGE = "/live/call/recharge";
    String LIVE_CALL_AI_WITH_FRAGMENT = "/live/call/CallAIWithFragment";
    String LIVE_PARTY_CONFIG = "/live/PartyConfigActivity";
    String LIVE_PARTY_ROOM = "/live/PartyRoomActivity";
    String LIVE_PARTY_RESULT = "/live/PartyResultActivity";
    /**
     * CallWorkInterceptor compares each navigation against this path to divert to an already open
     * call page; startCallWorkActivity and openCallWork navigate here without extras.
     */
    String LIVE_CALL_WORK = "/live/callWork";

    String LIVE_CALL_RESULT = "/live/callResult";
    String LIVE_CALL_FAKE = "/live/callFake";
    String LIVE_CALLING_FAKE = "/live/callingFake";
    String LIVE_CALL_AI_RESULT = "/live/CallAIResultActivity";
    String LIVE_ROOM_ACTIVITY = "/live/LiveRoomActivity";
    /** 直播间 */
    String LIVE_ROOM_FRAGMENT = "/live/LiveRoomFragment";
    String LIVE_ROOM_RESULT = "/live/LiveRoomResultActivity";
    String LIVE_CALL_AI_VIDEO = "/live/CallAIVideoActivity";
    String LIVE_RANK_ANCHOR = "/live/rank/anchor";
    String LIVE_HOME = "/live/liveHome";
    /** 通话service */
    String LIVE_SERVICE_CALL = "/live/service/call";

    String LIVE_RANK = "/live/rank";

    /** 发现fragment */
    String LIVE_DISCOVER = "/live/discover";
    String LIVE_GAME = "/live/game";
    String LIVE_GAME_BET = "/live/GameBetActivity";
    String LIVE_LUCKY_DISC_GAME = "/live/LuckyDiscGame";
    String LIVE_GIFT_DIALOG = "/live/GiftDialog";
    String LIVE_GAME_BET_DIALOG = "/live/GameBetDialog";
    String LIVE_GAME_BET_FULL = "/live/GameBetFullActivity";

    /** 主页-匹配 */
    String LIVE_HOME_MATCH = "/live/home/match";

    /** 主页-短视频 */
    String LIVE_HOME_VIDEO = "/live/home/video";

    /** 主页-直播间 */
    String LIVE_HOME_LIVE_ROOM = "/live/home/liveRoom";

    String LIVE_USER_PLAY_VIDEO = "/live/user/playVideo";

    String LIVE_HOME_COMMON = "/live/home/common";

    /** 主页-派对 */
    String LIVE_HOME_PARTY = "/live/home/party";

    /** 主页-派对通用 */
    String LIVE_HOME_PARTY_COMMON = "/live/home/party/common";

    String LIVE_GREETING_MESSAGE = "/live/greetingMessage";

    String LIVE_GREETING_SEND = "/live/greetingSend";

    /**
     * navigateToWatchStream passes playUrl as the only extra.
     */
    String LIVE_WATCH_STREAM = "/live/watchStream";

    String COMMUNITY_TIMELINE_DETAIL = "/community/timelineDetail";

    /** 社区fragment */
    String COMMUNITY_POST_HOME = "/community/postHome";

    /** 输入文字动态 */
    String COMMUNITY_POST_WRITE = "/community/post/write";

    /** 个人动态列表 */
    String COMMUNITY_FRAGMENT_DYNAMIC = "/community/fragment/dynamic";

    /** 动态通知 */
    String COMMUNITY_NOTIFICATION = "/community/notification";

    /** 拍照 */
    String COMMUNITY_CAMERA = "/community/camera";
    /**
     * Nested under /community/camera but still in group community, since grouping looks only at
     * the first segment.
     */
    String COMMUNITY_CAMERA_FINISH = "/community/camera/finish";

    /** 消息module fragment */
    String MESSAGE_HOME = "/message/messageHome";

    /** 消息首页界面 */
    String MESSAGE_ACTIVITY = "/message/MessageActivity";

    /** 聊天界面 */
    String MESSAGE_CHAT = "/message/chat";

    String MESSAGE_CHAT_FRAGMENT = "/message/chatFragment";

    /** 系统消息 */
    String MESSAGE_SYSTEM_MSG = "/message/systemMsg";

    /** 系统消息Fragment */
    String MESSAGE_SYSTEM_MSG_FRAGMENT = "/message/systemMsgFragment";

    /** 陌生人聊天 */
    String MESSAGE_STRANGE = "/message/strange";

    /** 陌生人聊天Fragment */
    String MESSAGE_STRANGE_FRAGMENT = "/message/strangeFragment";

    /** 设置界面 */
    String USER_SETTING = "/user/setting";

    String USER_PICTURE = "/user/picture";

    /**
     * Listed as a case in navigateByAndroidUrl's switch, which takes no extra step for it.
     */
    String USER_CERTIFICATION = "/user/certification";

    /** 编辑个人信息 */
    String USER_EDIT = "/user/edit";

    /** 选择语言 */
    String USER_SELECT_LANGUAGE = "/user/selectLanguage";

    /** 关于我们 */
    String USER_ABOUT = "/user/about";

    /** 我的钻石 */
    String USER_DIAMOND = "/user/diamond";

    /** 邀请奖励 */
    String USER_INVITATION_REWARD = "/user/invitation_reward";

    /** 图库界面 */
    String USER_PHOTO_PREMIUM = "/user/photoPremium";

    /** 用户等级信息 */
    String USER_MY_LEVEL = "/user/myLevel";

    /** 用户等级信息 */
    String USER_MY_LEVEL_DETAILS = "/user/myLevelDetails";

    /** 我的视频界面 */
    String USER_MY_VIDEO = "/user/MyVideoActivity";

    /**
     * Receives playUrl from navigateToVideoPlay.
     */
    String USER_VIDEO_PLAY = "/user/VideoPlayActivity";

    /** DLocal充值信息填写 */
    String USER_RECHARGE_DLOCAL_INFO = "/user/recharge/dLocal/info";

    /** 黑名单 */
    String USER_BLACKLIST = "/user/blacklist";

    /** 公会管理界面 */
    String USER_GUILD_MANAGER = "/user/guild/manager";

    /** 用户个人主页 */
    String USER_MY_FRAGMENT = "/user/MyFragment";

    /** 注销账号 */
    String USER_LOGOFF = "/user/logoff";

    String USER_DEREGISTER = "/user/deregister";

    /** 自动翻译spi */
    String USER_TRANSLATE = "/user/translate";

    /** 语言切换service */
    String USER_LANGUAGE = "/user/language";

    /** 个人主页 */
    String USER_HOME = "/user/home";

    String USER_PHOTO_WALL = "/user/photowall";

    /**
     * Opened by navigateToRechargeDiamond with no extras.
     */
    String USER_RECHARGE_DIAMOND = "/user/rechargeDiamond";

    /** USDT充值 */
    String USER_RECHARGE_USDT = "/user/rechargeUSDT";

    /** USDT详情 */
    String USER_USDT_DETAIL = "/user/USDTDetail";

    String USER_GOLD_DIAMOND_DETAIL = "/user/goldDiamondDetail";

    /** 用户去邀请好友 */
    String USER_INVITE = "/user/invite";

    /** 用户我的订单 */
    String USER_ORDER = "/user/order";

    /** 上传头像引导 */
    String USER_ME_GUIDE = "/user/meGuide";
    String USER_FRAGMENT_ME_GUIDE = "/user/fragment/meGuide";

    /** 礼物 */
    String USER_GIFT_LIST = "/user/giftList";

    String USER_NEW_PHOTO = "/user/newPhoto";

    String USER_VIDEO_CHARGE = "/user/videoCharge";

    /** 我的收入 */
    String USER_INCOME = "/user/income";

    String USER_INCOME_REPORT = "/user/incomeReport";


    String USER_INCOME_REPORT_FRAGMENT = "/user/incomeReportFragment";

    String USER_CASH = "/user/cash";

    /** 提现页面 */
    String USER_CASH_OUT = "/user/cashOut";

    /** 主播活动周任务 */
    String USER_ACTIVITY_WEEKLY_TASK ="/user/activity/weeklyTask";

    String USER_FRAGMENT_WEEKLY_TASK ="/user/fragment/weeklyTask";

    /** 主播爆卡活动 */
    String USER_ACTIVITY_CALL_CARD ="/user/activity/callCard";

    /** 主播爆卡界面 */
    String USER_FRAGMENT_CALL_CARD ="/user/fragment/callCard";

    /** 主播公会入会 */
    String USER_ACTIVITY_GUILD_JOIN ="/user/activity/guildJoin";

    /** 提现银行选择 */
    String USER_ACTIVITY_BANK_CODE_SELECT ="/user/activity/bankCodeSelect";

    /** 他人页列表 */
    String USER_LIST ="/user/list";

    String USER_SIGN_IN ="/user/signIn";

    /** 首页搜索 */
    String USER_SEARCH_USER ="/user/searchUser";

    String USER_TREASURE_BOX ="/user/TreasureBox";

    /** 道具商店 */
    String USER_TREASURE_PROP ="/user/treasure/prop";

    /** 商店 */
    String USER_TREASURE_STORE ="/user/treasure/store";

    /** 背包 */
    String USER_TREASURE_BACKPACK ="/user/treasure/backpack";

    /** 资料页 */
    String USER_INFO_INFORMATION ="/user/info/information";

    String USER_INFO_VIDEO ="/user/info/video";

    String USER_PUBLISH_VIDEO ="/user/publishVideo";

    /** 幸运大转盘 */
    String GAME_LUCKY_TURNTABLE ="/game/LuckyTurntableActivity";
    /**
     * GAME_ paths form their own group, game.
     */
    String GAME_WINNING_RECORD ="/game/WinningRecordFragment";

    String GAME_TODAY_RANKING ="/game/TodayRankingFragment";

    /**
     * From here on the values are not route paths: they have no leading slash, so ARouter.build
     * rejects them as paths; they serve as plain string keys.
     */
    String TAB_DISCOVER ="discover";
    String TAB_RECOMMEND ="recommend";
    String TAB_HOT ="hot";
    String TAB_NEW ="new";
    String TAB_LIKE ="like";

    String TAB_ONLINE ="online";
    String TAB_GAME ="game";
    String TAB_HANDSOME_BOY ="handsomeBoy";

    String TAB_PARTY ="party";

    /**
     * TYPE_LIKE and TYPE_GAME equal TAB_LIKE and TAB_GAME as strings, so a comparison by value
     * cannot tell a tab key from a type key.
     */
    String TYPE_LIKE ="like";
    String TYPE_GAME ="game";
    String TYPE_STORE ="store";

    /**
     * ITEM_BACKPACK has the same text as the last segment of USER_TREASURE_BACKPACK, but it is a
     * bare key, not a path.
     */
    String ITEM_BACKPACK  = "backpack";
    String ITEM_CAR  = "car";
    String ITEM_FRAME  = "frame";
    String ITEM_MEDAL  = "medal";
    String INFO_USER_INFO  = "userInfo";

    String INFO_USER_VIDEO  = "userVideo";


}
