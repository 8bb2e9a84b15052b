/*
 * Names event tags as String constants, grouped roughly into call-page events, global events and
 * per-screen events for gifts, calls, messages, live and party rooms and games. Any code comparing
 * tags matches on the string value, not the constant name, so two constants with equal strings are
 * interchangeable. As interface fields, all of them are compile-time constants copied into each
 * class that uses them, so a changed value needs every user rebuilt.
 */
package com.syrabex.libservice.constant;

/**
 * 事件总线类别标识
 */
public interface TagNames {
    /**
     * 呼叫页面专用事件
     */
    String RX_BUS = "RxBus"; // RxBus-logcat
    /**
     * Tags mix camelCase and snake_case strings, so a new tag meant to match an existing one must
     * copy its exact string.
     */
    String CALL_CONNECTION_SUCCESS = "tagCallConnectionSuccess";  // 视频建立连接成功
    String CALL_FINISH = "tagCallFinish";  // 视频通讯完成
    String CALL_CHAT_MESSAGE = "tagCallChatMessage";  // 视频界面，匹配界面的聊天消息
    String CALL_MATCH_TAB = "tagCallMatchTab";  // 视频界面，匹配界面选项卡修改
    /**
     * 全局事件
     */

    String LOCATION = "tagLocation";  // 定位信息发生修改
    /**
     * PAY_SUCCESS_INFO and RECHARGE_PACKAGE_SUCCESS_INFO carry the same comment but hold different
     * strings, so a receiver of one never gets the other.
     */
    String PAY_SUCCESS_INFO = "tag_pay_success_info";  // 支付成功信息发布

    String NEED_SHOW_WEEKLY_CARD_SUCCESS_DIALOG = "tagNeedShowWeeklyCardSuccessDialog";
    String RECHARGE_PACKAGE_SUCCESS_INFO = "tag_recharge_package_success_info";  // 支付成功信息发布

    /**
     * Login, register and logout are three separate strings, so a receiver of USER_LOGIN alone
     * does not get USER_REGISTER.
     */
    String USER_LOGIN = "tagUserLogin";  // 登录成功
    String USER_REGISTER = "tagUserRegister";  // 注册甚至登录成功
    String USER_LOGOUT = "tagUserLogout";  // 账号登出
    String LIVE_ON_DISMISS_CALL = "tag_live_on_dismiss_call";
    String LIVE_DISMISS_CALL_HINT = "tag_live_dismiss_call_hint";
    /**
     * The request and response tags for off recharge data are distinct strings, so a handler of
     * one does not see the other.
     */
    String REQUEST_OFF_RECHARGE_DATA = "tag_request_off_recharge_data";
    String RESPONSE_OFF_RECHARGE_DATA = "tag_response_off_recharge_data";
    String CHAT_AUDIO_MESSAGE_PLAY = "tag_chat_audio_message_play";
    String CHAT_TRANSLATE_TEXT = "tag_chat_translate_text";
    String CHAT_SEND_PHOTO = "tag_chat_send_photo";
    String ENTER_LIVE_ROOM = "tag_enter_live_room";
    String ENTER_PARTY_ROOM = "tag_enter_party_room";
    String UPDATE_APP = "tagUpdateApp";  // 更新App
    String USER_PHOTO_PREMIUM_SELECTED = "tagUserPhotoPremiumSelected";
    String USER_PHOTO_PREMIUM_UPDATED = "tagUserPhotoPremiumUpdated";
    String UPDATE_USER_MONEY = "tagUpdateUserMoney"; // 更新全局的用户钻石，要注意其他的修改，避免不同步的情况出现
    String LONG_TIME_LOW_VOLUME = "tagLongTimeLowVolume";


    /**
     * Each gift-update tag is its own string, one per screen, so a receiver of one gets none of
     * the other four.
     */
    String UPDATE_ALL_GIFT = "tagUpdateAllGift"; // 更新全局的礼物服务器的礼物信息，不是本地的礼物系统
    String UPDATE_LIVE_GIFT = "tagUpdateLiveGift"; // 更新直播的礼物服务器的礼物信息，不是本地的礼物系统
    String UPDATE_PARTY_GIFT = "tagUpdatePartyGift"; // 更新陪伴的礼物服务器的礼物信息，不是本地的礼物系统
    String UPDATE_CALL_GIFT = "tagUpdateCallGift"; // 更新匹配界面的礼物服务器的礼物信息，不是本地的礼物系统
    String UPDATE_MESSAGE_GIFT = "tagUpdateMessageGift"; // 更新消息界面的礼物服务器的礼物信息，不是本地的礼物系统
    String SERVICE_APP_STATUS_CHANGE = "tagServiceAppStatusChange"; // 全局App状态切换事件
    String SERVICE_NET_WORK = "tagServiceNetWork"; // 全局网络连接状态
    String SERVICE_IM_CONNECTED = "tagServiceImConnected";
    String SERVICE_PARTY_CONNECTED = "tagServicePartyConnected"; // 全局陪聊界面的连接
    String SERVICE_CHAT_CONNECTED = "tagServiceChatConnected"; // 全局聊天界面的连接
    String UPDATE_POINT = "tagUpdatePoint";
    String CHECK_RED_POINT = "tag_check_red_point";
    String UPDATE_LANGUAGE = "tagUpdateLanguage"; // 更新语言成功，此时发送更新语言现象

    /**
     * Home and live page index changes use different strings, so a receiver of one does not see
     * changes sent with the other.
     */
    String CHANGE_HOME_PAGE_INDEX = "change_home_page_index";
    String CHANGE_LIVE_PAGE_INDEX = "change_live_page_index";

    String SHOW_APP_SCORING_DIALOG = "show_app_scoring_dialog";



    /**
     * This value begins with "tab" rather than "tag", and any matching receiver must use that same
     * spelling.
     */
    String DISCOVER_CLOSE_VIDEO = "tabDiscoverCloseVideo"; // 发现里关闭
    String CALL_AUTO_START = "tagCallAutoStart"; // 视频开始
    String CALL_AUTO_STOP = "tagCallAutoStop"; // 视频停止
    String SERVICE_IM_MODIFY_CALL_PRICE = "tagServiceImModifyCallPrice"; // CIM通知在线价格改变
    /**
     * The self variant is a separate string, so the two waiting-disconnect tags never match each
     * other.
     */
    String CALL_WAITING_DISCONNECT = "tagCallWaitingDisconnect"; // 等待阶段拒绝
    String CALL_WAITING_DISCONNECT_SELF = "tagCallWaitingDisconnectSelf"; // 等待阶段主动拒绝
    String CALL_DISCONNECT = "tagCallDisconnect"; // 振铃阶段取消、拒绝
    String UPDATE_USER_INFO = "tagUpdateUserInfo"; // 更新用户信息的信息,对于一些需要实时需要用户信息进行更新的界面，可以订阅这个通知进行信息的更新，部分修改可能不会发送相关的信息的更新操作
    String FLOAT_WINDOW_CLOSE = "tagFloatWindowClose"; // 通话界面中，可以关闭视频的发送，更新UI底层的视频
    String ATTENTION = "tagAttention"; // 关注或者取消关注
    String MESSAGE_SEND_GIFT = "tagMessageSendGift";  // 发送礼物的通知
    String CHAT_ITEM_DELETE = "tagChatItemDelete";  // 通知消息列表某条消息删除，
    String CHAT_UPDATE = "tagChatUpdate";
    String MESSAGE_SESSION_NUMBER = "tagMessageSessionNumber";  // 通知所有的未读消息数量
    String PARTY_LIST_TAB = "tagPartyListTab";
    String LIVE_LIST_TAB = "tagLiveListTab";  // 直播列表切换选项卡
    String USER_HOME_FROM_TYPE = "tagUserHomeFromType";  // 标识来源
    String LUCK_DRAW_UPDATE = "tag_luck_draw_update";
    String USER_FINISH_CERTIFY_APPLY = "tagUserFinishCertifyApply";  // 提交了认证申请
    String CALL_ERROR = "tag_call_error";  // 通话异常
    String UPDATE_PUBLIC_PHOTO = "tagUpdatePublicPhoto";  // 更新照片墙成功
    String HOME_LIVE_TAB_POSITION = "tagHomeLiveTabPosition";  // 首页直播栏位置
    /**
     * The value joins a camelCase "tagUpdate" prefix to a snake_case tail; copy it exactly.
     */
    String UPDATE_USER_VIDEO_VERIFY_STATE = "tagUpdate_user_video_verify_state";
    String TIMELINE_UNREAD_COUNT = "tagTimelineUnreadCount";  // 更新时间轴未读数刷新消息
    String AREA_CODE_SELECT = "tagAreaCodeSelect";  // 用以在登录界面，登录界面要求，配置信息中并未给出对应的国家的信息
    String ACTIVE_RECHARGE_DIALOG_SUCCESS = "tagActiveRechargeDialogSuccess";
    String START_RECORD_VOICE = "tagStartRecordVoice";
    String CALL_WISH_GIFT = "tagCallWishGift";
    String CHAT_MESSAGE_FLOAT_WINDOW = "tagChatMessageFloatWindow";
    String INVITATION_REWARD_DIALOG = "tag_invitation_reward_dialog";
    String PLAY_VIDEO_FINISH = "tagPlayVideoFinish";
    String QUICK_AVATAR = "tagQuickAvatar";

    String REFRESH_PERMISSION = "tagRefreshPermission";
    String SERVER_INFO = "tagServerInfo";
    String POPUP_VIP_NOTICE = "tagPopupVipNotice";
    String PRIVILEGE_GIFT_ANIM = "tagPrivilegeGiftAnim";
    String LIVE_RECOMMEND_REMIND = "tag_live_recommend_remind";

    String PARTY_ENABLE_SLIDE = "tagPartyEnableSlide";// 修改可以滑动
    String CALL_WORK_ACTIVITY_NEW_INTENT = "tag_call_work_activity_new_intent";
    String CALL_WORK_ACTIVITY_SHOWING = "tagCallWorkActivityShowing";
    String CALL_RECOMMEND_USER_DIALOG = "tag_call_recommend_user_dialog";
    String CALL_OPEN_CALL_PAGE = "tag_call_open_call_page"; // 通话中，打开了新的通话页面
    String PARTY_FOLLOW = "tagPartyFollow"; // 陪伴界面点击关注
    String PARTY_FOLLOW_SUCCESS = "tagPartyFollowSuccess"; // 陪伴界面点击关注成功
    String PARTY_USER_INFO_DIALOG_CALL = "tagPartyUserInfoDialogCall";
    String PARTY_USER_INFO_DIALOG_GIFT = "tagPartyUserInfoDialogGift"; // 陪伴界面点击礼物栏
    String PARTY_EXIT_SUCCESS = "tagPartyExitSuccess"; // 陪伴房间退出成功
    String JUST_RECEIVED_CALLED = "tagJustReceivedCalled"; // 刚接听通话
    String USER_PHOTO_PREMIUM_PAY = "tagUserPhotoPremiumPay"; // 付费，详情
    String USER_PHOTO_PREMIUM_PAY_CHAT = "tagUserPhotoPremiumPayChat"; // 付费，聊天
    String LIVE_USER_INFO_DIALOG = "tagLiveUserInfoDialog"; // 主播直播页面弹出用户信息弹窗
    String LIVE_WX_CARD = "tagLiveWxCard";
    String CALL_OPEN_FLOAT_WINDOW = "tagCallOpenFloatWindow"; // 打开浮窗
    String LIVE_NOTICE_CLOSE = "tagLiveNoticeClose"; // 主播直播页面关闭顶部栏
    String LIVE_OPEN_AI_VIDEO = "tag_live_open_ai_video"; // 主播直播打开ai视频
    String MESSAGE_ACK = "tagMessageAck"; // 接收到消息
    String MESSAGE_SEND_FAIL = "tagMessageSendFail"; // 消息未发送成功
    String MESSAGE_SEND_SUCCESS = "tagMessageSendSuccess"; // 消息发送成功
    String MESSAGE_SEND_FAIL_MONEY = "tagMessageSendFailMoney"; // 消息因為金額不足未發送成功
    String MESSAGE_SEND_BLOCK = "tagMessageSendBlock";
    /**
     * Same constant name as CacheKeys.USER_RELATION_NUMBER but a different string ("tagRx..."
     * versus "tagUser..."), so the two never match.
     */
    String USER_RELATION_NUMBER = "tagRxUserRelationNumber"; // 用户关注关系维护
    String BIND_PHONE = "tagBindPhone"; // 请求用户绑定手机号
    String MESSAGE_STRANGER_UPDATE = "tag_message_stranger_update"; // chatsdk 分发这个陌生信息
    String LIVE_USER_ONLINE = "tag_live_user_online"; // 直播间用户展示
    String DELETE_GREET_MESSAGE = "tagDeleteGreetMessage"; // 删除顶部打招呼列表
    String PARTY_AT_USER = "tagPartyAtUser"; // 陪伴房间at用户
    String PARTY_EVENT_SYSTEM = "tagPartyEventSystem"; // 陪伴房间事件系统
    String PAY_SUCCESS_OF_GOOGLE = "tagPaySuccessOfGoogle"; // google支付成功
    String SHOW_GIFT_DIALOG = "tagShowGiftDialog"; // 显示礼物面板
    String FLOAT_BANNER_UPDATE = "tag_float_banner_update"; // banner信息发布


    /**
     * These snake_case live-room tags are distinct from the camelCase LIVE_USER_INFO_DIALOG and
     * the LIVE_USER_ONLINE string.
     */
    String LIVE_ROOM_USER_INFO_DIALOG = "tag_live_room_user_info_dialog"; // 直播间用户点击弹窗
    String LIVE_ROOM_CALL_USER = "tag_live_room_call_user"; // 直播间用户发起呼叫

    String LIVE_SELECT_COUNTRY = "tagLiveSelectCountry"; // 添加喜欢的国家地区
    /**
     * Holds the same string as LIVE_SELECT_COUNTRY, so both constants name one tag, and a receiver
     * of either gets events sent with the other.
     */
    String LIVE_SELECT_REGION = "tagLiveSelectCountry"; // 添加喜欢的国家地区
    /**
     * The three room-game tags are separate strings, so cancel, start and end each need their own
     * receiver.
     */
    String ROOM_GAME_CANCEL = "tag_room_game_cancel"; // 游戏房间退出
    String ROOM_GAME_START = "tag_room_game_start";
    String ROOM_GAME_END = "tag_room_game_end";
}
