/*
 * Holds string keys, one String constant per setting, flag, date or counter. Fields of an
 * interface are implicitly public, static and final, so every value is a compile-time constant
 * copied into each class that uses it, and a changed string needs all users rebuilt. Lookups
 * compare the string value, never the constant's name. Two constants with equal strings therefore
 * reach the same entry, and strings that differ only in case stay apart.
 */
package com.syrabex.libservice.constant;

/**
 * 存储类标识
 */
public interface CacheKeys {
    /**
     * The values mix camelCase strings prefixed with "tag" and snake_case strings. Only the exact
     * string counts, so a new key meant to share an entry must copy the value verbatim.
     */
    String HAWK_MESSAGE_EXCLUDE_TIME = "tagHawkMessageExcludeTime";
    String HAWK_CHAT_TIPS = "tagHawkChatTips";
    String HAWK_SCREEN_PASSWORD = "tagHawkScreenPassword";
    String HAWK_LOGIN_EMAIL = "tagHawkLoginEmail";
    String HAWK_UPDATE_APP_SHOW_VERSION = "tagHawkUpdateAppShowVersion";
    String HAWK_LOCATION = "tagHawkLocation";
    String HAWK_SERVER_LANGUAGE_VERSION = "tagHawkServerLanguageVersion";
    String HAWK_SERVER_LANGUAGE_VERSION_COMPACT = "tagHawkServerLanguageVersionCompact";
    String HAWK_TRANSLATE_FIRST = "tagHawkTranslateFirst";
    String CUSTOM_IP = "tagCustomIp";           // 自定义的IP
    String HAWK_VOICE_PRICE = "tagHawkVoicePrice";
    String HAWK_VIDEO_PRICE = "tagHawkVideoPrice";
    String HAWK_SDK_LOGIN = "tagHawkSdkLogin";
    String HAWK_SIGN_IN_GOOGLE_GENDER = "tagHawkSignInGoogleGender";
    String LOGIN_PHONE = "tagLoginPhone"; // 登录的手机号
    String USER_RELATION_NUMBER = "tagUserRelationNumber";
    String GUIDE_MALE_CALL = "tagGuideMaleCall"; // 男性引导呼叫
    String CALL_CARD_SHOW_TIME = "tagCallCardShowTime"; // 呼叫名片展示的时间
    String LIVE_START = "tagLiveStart"; // 直播的开始标识（true开播，false停播）
    String FEMALE_REGISTER = "tagFemaleRegister";
    String APP_KEYS = "tagAppKeys";  // 存储appid和appkey
    String CALL_FAKE_TIMES = "tagCallFakeTimes";
    String USER_BIND_PHONE_NOT_REMIND = "tagUserBindPhoneNotRemind";
    String USER_ACTIVE_DAYS = "tagUserActiveDays"; // 用户活跃天数
    String USER_ACTIVE_SUM_DAYS = "tagUserActiveSumDays"; // 用户活跃总天数
    String BEAUTY_FUA = "tagBeautyFua"; // 滤镜效果
    String LIVE_MATCH_CARD = "tagLiveMatchCard"; // 直播匹配名片
    String SHOW_FREE_CALL = "tagShowFreeCall"; // 展示免费通话标识
    String SHOW_SIGN = "tagShowSign"; // 展示签到标识
    String SHOW_TREASURE_BOX = "tagShowTreasureBox"; // 展示宝箱
    String SHOW_PARTY_NEW_GIFT = "tagShowPartyNewGift"; // 展示新礼物
    String USER_SEARCH_HISTORY = "tagUserSearchHistory"; // 用户搜索历史记录
    String LIVE_SIDE_GUIDE = "tagLiveSideGuide"; // 直播边框引导
    String RECEIVE_TOKEN = "tag_receive_token"; // 领取电量
    String RECEIVE_TOKEN_NUM = "tag_receive_token_num"; // 领取电量
    String CALL_AI_VIDEO_DATE = "call_ai_video_date"; // 识别呼叫页面联动时间
    String CALL_AI_VIDEO_DAY_COUNT = "call_ai_video_day_count"; // 识别呼叫页面当天的
    /**
     * This string is the upper-case spelling of the constant name on the line above, while that
     * constant holds "call_ai_video_day_count". String comparison is case-sensitive, so the two
     * keys keep separate values.
     */
    String CALL_AI_VIDEO_DAILY_COUNT = "CALL_AI_VIDEO_DAY_COUNT"; // 识别呼叫页面当天的
    String CALL_AI_VIDEO_BALANCE_DATE = "call_ai_video_balance_date"; // 呼叫页面余额判断时间
    String CALL_AI_VIDEO_BALANCE_OFF = "call_ai_video_balance_off";
    String CALL_AI_VIDEO_BALANCE_SHOW = "call_ai_video_balance_show";
    String UPLOAD_MY_VIDEO_DATE = "upload_my_video_date"; // 上传视频
    String UPLOAD_MY_VIDEO_COUNT = "upload_my_video_count"; // 上传视频

    /**
     * The first-recharge and redo groups each pair a showing key with a time key.
     * OFF_RECHARGE_REDO_SPECIAL_TIME is a third, independent string, not a variant of the redo
     * time key.
     */
    String OFF_RECHARGE_FIRST_SHOWING = "off_recharge_first_showing"; // 是否展示首次充值
    String OFF_RECHARGE_FIRST_TIME = "off_recharge_first_time"; // 首充关闭时间
    String OFF_RECHARGE_REDO_SHOWING = "off_recharge_redo_showing";
    String OFF_RECHARGE_REDO_TIME = "off_recharge_redo_time";
    String OFF_RECHARGE_REDO_SPECIAL_TIME = "off_recharge_redo_special_time";

    String CALL_VIDEO_COUNT = "call_video_count"; // 通话视频
    String HAS_OFF_RECHARGE = "has_off_recharge";
    String IS_OFF_RECHARGE_LATER = "is_off_recharge_later";
    String FIRST_ACTIVE_RECHARGE_DATA = "first_active_recharge_data"; // 充值数据
    String FIRST_PAGE_INDEX = "first_page_index"; // 首次页面索引
    String SECOND_PAGE_INDEX = "second_page_index"; // 历史页面索引
    String FIRST_SHOW_TRANSLATION = "tagFirstShowTranslation";
    String VIDEO_INVITATION_HANG_UP = "tagVideoInvitationHangUp";
    String VIDEO_INVITATION_TIME = "tagVideoInvitationTime";
    String MATCH_DIALOG_TIME = "tagMatchDialogTime";
    String SHOW_MATCH_TODAY = "tagShowMatchToday";
    String MATCH_SHOW_COUNT = "tagMatchShowCount";
    String TAB_ANIM_COUNT = "tagTabAnimCount";
    /**
     * Holds the same string as SHOW_MATCH_TODAY, so both constants address one entry, and a write
     * through either is seen through the other.
     */
    String TAB_SHOW_MATCH_TODAY = "tagShowMatchToday";
    String GAME_BOX_DOWN_TIME_COMPLETE = "game_box_down_time_complete";

    String MESSAGE_FREE_MATCH_HINT = "message_free_match_hint";
    String FIRST_LOGIN_DOWN_TIME = "first_login_down_time";
    String FIRST_LOGIN_DATE = "first_login_date";
    String GOOGLE_PLAY_AD_ID = "tagGooglePlayAdId";
    String CALL_RECOMMEND_USER_DATE = "call_recommend_user_date";
    String CALL_RECOMMEND_USER_COUNT = "call_recommend_user_count";
    String MSG_OFFICIAL_USER_ID = "msg_official_user_id";
    String SHOW_INCOME_HINT = "show_income_hint";
    String HOME_LIVE_TAB_NEW_ICON_VERSION = "home_live_tab_new_icon_version";
    String AUTO_START_MATCH_TIME = "auto_start_match_time";
    String AUTO_START_MATCH_COUNT = "auto_start_match_count";
    String GAME_BADGE_STATE = "game_badge_state";
    /**
     * UPDATE_FACE_CHECK_NUM and UPDATE_FACE_CHECK_ID share a prefix but differ in suffix, so they
     * hold independent values.
     */
    String UPDATE_FACE_CHECK_NUM = "tag_update_face_check_num";

    String UPDATE_FACE_CHECK_ID = "tag_update_face_check_id";
    String CALL_WAITING_MODE = "tag_call_waiting_mode";
    String TRANSLATION_AUTO_ALL = "tag_translation_auto_all";
    String CALL_DISCOUNT_CARD_SHOWN = "callDiscountCardShown";
    String CHAT_BOTTOM_PHOTO_LIST = "tga_chat_bottom_photo_list";
    String MSG_PUSH_TIME = "tga_msg_push_time";
    String LIVE_FRAGMENT_HOME_HOT_TIME = "live_fragment_home_hot_time";
    String LIVE_FRAGMENT_HOME_ONLINE_TIME = "live_fragment_home_online_time";
    String HOME_ACTIVITY_TIME = "home_activity_time";

    String FAKE_CALL_NOT_RECHARGE_COUNT = "fake_call_not_recharge_count"; //未充值的虚假匹配JsonArray
    String FAKE_CALL_NOT_2500_TOKEN_COUNT = "fake_call_not_2500token_count"; //小于2500电量的虚假匹配JsonArray
    String FAKE_CALL_NOT_LESS_2500_TOKEN_COUNT = "fake_call_not_less_2500token_count"; //大于2500电量的虚假匹配JsonArray
    /**
     * Each numbered key differs from its unnumbered counterpart by the trailing 2, so the copies
     * are kept apart from the originals.
     */
    String FAKE_CALL_NOT_RECHARGE_COUNT2 = "fake_call_not_recharge_count2"; //未充值的虚假匹配JsonArray copy
    String FAKE_CALL_NOT_2500_TOKEN_COUNT2 = "fake_call_not_2500token_count2"; //小于2500电量的虚假匹配JsonArray copy
    String FAKE_CALL_NOT_LESS_2500_TOKEN_COUNT2 = "fake_call_not_less_2500token_count2"; //大于2500电量的虚假匹配JsonArray copy
    String FAKE_CALL_DATE = "fake_call_date"; // 虚假匹配的日期
    String MY_PAGE_GAME_RED_DATE = "my_page_game_red_date";
    String APP_START_TIME = "app_start_time"; // 启动时间
    String HC_TRACK_SERVICE_PRO = "hc_track_service_pro";

    String FAKE_CALL_USER_ID = "fake_call_user_id"; // 虚假匹配的id
    String FIRST_OFF_JSON_BEAN = "first_off_json_bean"; // 首充信息
    String INVITE_RECHARGE_JSON_BEAN = "invite_recharge_json_bean"; // 邀请充值信息
    String INVITE_RECHARGE_COUNT_BY_USER_ID = "invite_recharge_count_by_userid"; // 邀请充值次数
    String INVITE_RECHARGE_TIME_BY_USER_ID = "invite_recharge_time_by_userid";

}
