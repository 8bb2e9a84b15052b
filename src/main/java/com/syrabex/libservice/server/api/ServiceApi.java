package com.syrabex.libservice.server.api;

import com.syrabex.appmessage.server.entity.SetTopUserBean;
import com.syrabex.appmessage.server.result.ChatFreeCountResult;
import com.syrabex.appmessage.server.result.ChatFreePayIncomeResult;
import com.syrabex.appmessage.server.result.ChatSystemQuestionAnswerResult;
import com.syrabex.libservice.server.entity.CustomerQuestionRespResult;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CharmsPriceRuleBean;
import com.syrabex.libservice.server.entity.ChatSimpleMsgBean;
import com.syrabex.libservice.server.entity.CheckInviteCodeBean;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.entity.FirstRechargeUserInfoBean;
import com.syrabex.libservice.server.entity.InviteRechargeInfoBean;
import com.syrabex.libservice.server.entity.LiveOpenInfo;
import com.syrabex.libservice.server.entity.LiveRoomAliveBean;
import com.syrabex.libservice.server.entity.LuckDrawInfoBean;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.entity.MaxWithdrawBean;
import com.syrabex.libservice.server.entity.MessageTopRankBean;
import com.syrabex.libservice.server.entity.MockPicRechargeItemBean;
import com.syrabex.libservice.server.entity.OffRechargeBean;
import com.syrabex.libservice.server.entity.PartyConfigBean;
import com.syrabex.libservice.server.entity.ProxyUserBean;
import com.syrabex.libservice.server.entity.RechargeActionBean;
import com.syrabex.libservice.server.entity.RechargeBean;
import com.syrabex.libservice.server.entity.RechargePayUrlBean;
import com.syrabex.libservice.server.entity.RechargePriceBean;
import com.syrabex.libservice.server.entity.RecommendBean;
import com.syrabex.libservice.server.entity.RelationBean;
import com.syrabex.libservice.server.entity.RewardLuckDrawBean;
import com.syrabex.libservice.server.entity.ShortVideoBean;
import com.syrabex.libservice.server.entity.SweetConfigBean;
import com.syrabex.libservice.server.entity.TranslateTextResult;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.entity.UserPointState;
import com.syrabex.libservice.server.entity.VerifyGooglePayBean;
import com.syrabex.libservice.server.entity.WithdrawAccountBean;
import com.syrabex.libservice.server.entity.WithdrawBankInfoAndRate;
import com.syrabex.libservice.server.entity.WithdrawDifferenceBean;
import com.syrabex.libservice.server.entity.WithdrawTypeBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.impl.bean.ServerResult;
import com.syrabex.libservice.server.result.AppKeys;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.syrabex.libservice.server.result.CallPrepareResult;
import com.syrabex.libservice.server.result.CallResult;
import com.syrabex.libservice.server.result.CallWaitingBean;
import com.syrabex.libservice.server.result.CreateDLocalOrderResult;
import com.syrabex.libservice.server.result.FaceDetectResult;
import com.syrabex.libservice.server.result.LanguagePagResult;
import com.syrabex.libservice.server.result.LanguageResult;
import com.syrabex.libservice.server.result.PhoneRegisterResult;
import com.syrabex.libservice.server.result.PhotoPremiumResult;
import com.syrabex.libservice.server.result.RechargeMarkResultBean;
import com.syrabex.libservice.server.result.RelationResult;
import com.syrabex.libservice.server.result.SendMyGiftResult;
import com.syrabex.libservice.server.result.ServerInfoBean;
import com.syrabex.libservice.server.result.ServerUserIdBean;
import com.syrabex.libservice.server.result.UserRatingInfo;
import com.syrabex.libservice.server.result.VideoInvitationResult;

import g9.b;
import g9.f_2;
import g9.o_2;
import g9.p_2;
import g9.t_2;

import io.reactivex.Observable;

import java.util.List;

/**
 * Each method declares one server endpoint and takes a single String bound under the name
 * "params". Callers must encode the whole request into that string, because this interface adds
 * nothing to it.
 */
public interface ServiceApi {
    /**
     * Holds the header name and value together as one "Name: value" string, not the bare media
     * type. Code that needs only the media type must take the part after the colon and space. As
     * an interface field it is implicitly public static final and a compile-time constant, so its
     * value is inlined where it is used, and those users must be recompiled when it changes.
     */
    String CONTENT_TYPE = "Content-Type: application/json";

    /**
     * 增加行为记录
     */
    @o_2("/v1/user/behavior/batch/save")
    Observable<ServerResult<NullResult>> behaviorSave(@t_2("params") String param);

    /**
     * 用户登录
     */
    @o_2("v1/user/login")
    Observable<ServerResult<UserBean>> singUp(@t_2("params") String param);

    /**
     * 快捷(游客)登录
     */
    @o_2("v1/user/quickLogin")
    Observable<ServerResult<UserBean>> quickSignIn(@t_2("params") String param);

    /**
     * 激活
     */
    @o_2("v1/user/login")
    Observable<ServerResult<NullResult>> activation(@t_2("params") String param);

    /**
     * 通话评分
     */
    @o_2("/v1/user/call/grade")
    Observable<ServerResult<NullResult>> callGrade(@t_2("params") String param);


    /**
     * 获取用户主页信息
     */
    @f_2("/v1/user/info")
    Observable<ServerResult<UserBean>> userHome(@t_2("params") String param);

    /**
     * 获取其他用户主页信息
     */
    @f_2("/v1/user/info")
    Observable<ServerResult<UserOtherBean>> userOtherHome(@t_2("params") String param);

    /**
     * 获取应用key
     */
    @f_2("/v1/user/app/key")
    Observable<ServerResult<AppKeys>> getAppKeys(@t_2("params") String param);

    /**
     * 已经注册的用户完善用户信息
     */
    @o_2("v1/user/info")
    Observable<ServerResult<UserBean>> completeInfo(@t_2("params") String param);

    /**
     * 绑定手机号
     */
    @o_2("/v1/user/binding")
    Observable<ServerResult<NullResult>> bindPhone(@t_2("params") String param);

    /**
     * 获取语言包
     */
    @f_2("/v1/user/languagePack")
    @Deprecated
    Observable<ServerResult<LanguageResult>> language(@t_2("params") String param);

    /**
     * 获取语言包
     */
    @f_2("/v2/user/languagePack")
    Observable<ServerResult<LanguagePagResult>> languagePag(@t_2("params") String param);


    /**
     * 用户上报常用的语言
     */
    @o_2("/v1/user/languageHabits")
    Observable<ServerResult<NullResult>> changeLanguage(@t_2("params") String param);

    /**
     * 发邮件发送邮箱验证码
     */
    @o_2("v1/user/email")
    Observable<ServerResult<NullResult>> sendMail(@t_2("params") String param);

    /**
     * 查询已设置绑定的邮箱
     */
    @f_2("/v1/user/email")
    Observable<ServerResult<UserBean>> mailCheck(@t_2("params") String param);

    /**
     * 设置密码
     */
    @p_2("/v1/user/login")
    Observable<ServerResult<NullResult>> settingPassword(@t_2("params") String param);

    /**
     * 重置密码
     */
    @p_2("/v1/user/find")
    Observable<ServerResult<NullResult>> recoverPwd(@t_2("params") String param);

    /**
     * 退出登录
     */
    @p_2("v1/user/logout")
    Observable<ServerResult<NullResult>> logout(@t_2("params") String param);

    /**
     * 发送短信验证码
     */
    @o_2("/v1/user/sms/send")
    Observable<ServerResult<NullResult>> sendSmsCode(@t_2("params") String param);

    /**
     * 验证码验证
     */
    @o_2("/v1/user/code")
    Observable<ServerResult<NullResult>> confirmCode(@t_2("params") String param);

    /**
     * 获取新人列表
     */
    @f_2("/v1/user/newcomer")
    Observable<ServerResult<ListResult<MessageTopRankBean>>> newCommer(@t_2("params") String param);

    /**
     * 查看是否注册
     */
    @f_2("/v1/user/isRegistered")
    Observable<ServerResult<PhoneRegisterResult>> isPhoneRegister(@t_2("params") String param);

    /**
     * 判断是否已关注
     */
    @f_2("/v1/user/isRelation")
    Observable<ServerResult<RelationResult>> isRelation(@t_2("params") String param);

    /**
     * 第三方登录注册
     */
    @o_2("/v1/user/sns/register")
    Observable<ServerResult<NullResult>> registerSns(@t_2("params") String param);

    /**
     * 获取免费消息剩余数
     */
    @f_2("/v1/chat/single/message/getManFreeMsgNum")
    Observable<ServerResult<Integer>> getChatMsgCount(@t_2("params") String param);

    /**
     * 陌生人会话置顶用户（按顺序）
     */
    @f_2("/v1/chat/single/topUser/sort")
    Observable<ServerResult<List<SetTopUserBean>>> loadTopUserSort(@t_2("params") String param);

    /**
     * 获取快捷回复
     */
    @o_2("/v1/chat/greet/message/quick")
    Observable<ServerResult<List<ChatSimpleMsgBean>>> getChatSimpleMsg(@t_2("params") String param);


    /**
     * 付费查看照片
     */
    @o_2("/v1/user/photoLibrary")
    Observable<ServerResult<PhotoPremiumResult>> payForPhoto(@t_2("params") String param);

    /**
     * 上传照片埋点
     */
    @o_2("/v1/user/upload")
    Observable<ServerResult<NullResult>> uploadPhotoTrack(@t_2("params") String param);


    /**
     * 赠送礼物
     */
    @o_2("/v1/user/gift/sendSingleGift")
    Observable<ServerResult<SendMyGiftResult>> sendGift(@t_2("params") String param);


    /**
     * 付费发送聊天图片
     */
    @o_2("/v1/live/sfs/im/payMsg")
    Observable<ServerResult<NullResult>> payChatImg(@t_2("params") String param);

    /**
     * 获取关注列表
     */
    @f_2("/v1/user/relation")
    Observable<ServerResult<ListResult<RelationBean>>> relationList(@t_2("params") String param);


    /**
     * 添加/修改关注
     */
    @p_2("/v1/user/relation")
    Observable<ServerResult<NullResult>> updateRelation(@t_2("params") String param);

    /**
     * 获取充值商品价格列表
     */
    @f_2("/v1/user/recharge/multi/pay/price/list/new")
    Observable<ServerResult<RechargePriceBean>> requestRechargePrice(@t_2("params") String param);

    /**
     * 获取Mock 充值商品
     */
    @f_2("/v1/user/recharge/h5/active/info")
    Observable<ServerResult<MockPicRechargeItemBean>> requestMockPicRechargePrice(@t_2("params") String param);

    /**
     * google支付接口预处理
     */
    @o_2("/v1/user/google/pretreatment")
    Observable<ServerResult<NullResult>> googlePayPreProcess(@t_2("params") String param);

    /**
     * google支付校验
     */
    @o_2("/v1/user/google/verify")
    Observable<ServerResult<VerifyGooglePayBean>> googlePayVerify(@t_2("params") String param);

    /**
     * 开始匹配视频通话
     */
    @o_2("/v2/chat/matchingCall/start")
    Observable<ServerResult<CallMatchBean>> callMatchStart(@t_2("params") String param);

    /**
     * 结束匹配视频通话
     */
    @b("/v1/chat/matchingCall/end")
    Observable<ServerResult<NullResult>> callMatchEnd(@t_2("params") String param);

    /**
     * 匹配视频通话列表
     */
    @f_2("/v1/chat/matchingCall/list")
    Observable<ServerResult<List<UserCommonBean>>> callMatchList(@t_2("params") String param);

    /**
     * 接听通话
     */
    @o_2("/v2/chat/call/answer")
    Observable<ServerResult<NullResult>> callAnswer(@t_2("params") String param);

    /**
     * 开始视频通话
     */
    @o_2("/v2/chat/call/start")
    Observable<ServerResult<CallResult>> callStart(@t_2("params") String param);

    /**
     * 视频通话前查询
     */
    @o_2("/v2/chat/call/check")
    Observable<ServerResult<CallResult>> callCheck(@t_2("params") String param);

    /**
     * 获取通话信息
     */
    @f_2("/v1/user/call/info")
    Observable<ServerResult<CallResult>> callInfo(@t_2("params") String param);

    /**
     * 查询接收人是否空闲
     */
    @o_2("/v1/chat/call/prepare")
    Observable<ServerResult<CallPrepareResult>> callPrepare(@t_2("params") String param);

    /**
     * 视频通话未接通
     */
    @o_2("/v1/chat/call/noAnswer")
    Observable<ServerResult<NullResult>> callNoAnswer(@t_2("params") String param);

    /**
     * 视频通话行为记录
     */
    @o_2("v2/chat/call/behavior")
    Observable<ServerResult<NullResult>> callBehavior(@t_2("params") String param);

    /**
     * 开始等待视频通话
     */
    @o_2("/v1/chat/waitingCall/start")
    Observable<ServerResult<CallWaitingBean>> startCallWaiting(@t_2("params") String param);

    /**
     * 清除等待视频通话
     */
    @b("/v1/chat/waitingCall/end")
    Observable<ServerResult<CallWaitingBean>> stopCallWaiting(@t_2("params") String param);

    /**
     * 保存充值扩展信息
     */
    @o_2("/v1/user/recharge/extension/save")
    Observable<ServerResult<NullResult>> rechargeInfo(@t_2("params") String param);

    /**
     * 推荐女性用户列表
     */
    @f_2("/v1/user/common/bouncedRecommends")
    Observable<ServerResult<List<RecommendBean>>> recommendFemaleList(@t_2("params") String param);

    /**
     * 直播间免打扰
     */
    @o_2("/v1/party/live/keepReject")
    Observable<ServerResult<NullResult>> doNotDisturbRoom(@t_2("params") String param);

    /**
     * 免打扰
     */
    @o_2("/v1/party/prepare/keepReject")
    Observable<ServerResult<NullResult>> doNotDisturb(@t_2("params") String param);

    /**
     * 截图上报
     */
    @o_2("/v1/chat/screenshot/save")
    Observable<ServerResult<NullResult>> screenshotReport(@t_2("params") String param);


    /**
     * 人脸检测
     */
    @o_2("/v1/chat/detect/faces")
    Observable<ServerResult<FaceDetectResult>> faceDetect(@t_2("params") String param);


    /**
     * 充值埋点
     */
    @o_2("/v1/user/event/addTrack")
    Observable<ServerResult<RechargeMarkResultBean>> rechargeMark(@t_2("params") String param);

    /**
     * 单人视频邀请
     */
    @o_2("v1/chat/singleInvite/invite")
    Observable<ServerResult<VideoInvitationResult>> singleInviteVideo(@t_2("params") String param);

    /**
     * 获取用户角标状态
     */
    @f_2("/v1/user/find/badge/list")
    Observable<ServerResult<UserPointState>> userPointState(@t_2("params") String param);

    /**
     * 活动抽奖
     */
    @o_2("v1/user/loadActivities/lottery")
    Observable<ServerResult<List<RewardLuckDrawBean>>> rewardLuckDraw(@t_2("params") String param);

    /**
     * 同意单人邀请
     */
    @o_2("v1/chat/singleInvite/agree")
    Observable<ServerResult<NullResult>> singleInviteAgree(@t_2("params") String param);

    /**
     * 放弃单人邀请
     */
    @o_2("v1/chat/singleInvite/giveUp")
    Observable<ServerResult<NullResult>> singleInviteGiveUp(@t_2("params") String param);

    /**
     * 获取首充用户信息
     */
    @f_2("/v1/user/firstCharge/firstRechargeInfo")
    Observable<ServerResult<FirstRechargeUserInfoBean>> getFirstRechargeUserInfo(@t_2("params") String param);

    /**
     * 查询翻译费用
     */
    @o_2("/v1/user/translateFee")
    Observable<ServerResult<CostResultBean>> translatePay(@t_2("params") String param);

    /**
     * 获取引导充值信息
     */
    @f_2("/v1/chat/single/message/getGuidedRechargeInfo")
    Observable<ServerResult<InviteRechargeInfoBean>> getInviteRechargeInfo(@t_2("params") String param);

    /**
     * 资产提现
     */
    @o_2("/v2/user/assets/withdraw")
    Observable<ServerResult<NullResult>> cashWithDraw(@t_2("params") String param);


    /**
     * 拒绝单人邀请
     */
    @o_2("v1/chat/singleInvite/refuse")
    Observable<ServerResult<NullResult>> singleInviteRefuse(@t_2("params") String param);


    /**
     * 愿意接听通话卡片
     */
    @o_2("/v1/chat/waitingCall/willingCallCard")
    Observable<ServerResult<NullResult>> willingCallCard(@t_2("params") String param);

    /**
     * 不愿接听通话卡片
     */
    @o_2("/v1/chat/waitingCall/unwillingCallCard")
    Observable<ServerResult<NullResult>> unwillingCallCard(@t_2("params") String param);


    /**
     * 翻译文本
     */
    @o_2("/v1/user/translate")
    Observable<ServerResult<List<TranslateTextResult>>> translateText(@t_2("params") String param);

    /**
     * 魅力值价格规则
     */
    @f_2("/v2/user/common/charmsPriceRule")
    Observable<ServerResult<CharmsPriceRuleBean>> charmsPriceRule(@t_2("params") String param);

    /**
     * 校验邀请码
     */
    @o_2("/v1/user/checkInviteCode")
    Observable<ServerResult<CheckInviteCodeBean>> checkInviteCode(@t_2("params") String param);

    /**
     * 获取客服消息渠道
     */
    @f_2("/v1/user/customer/msg/channel")
    Observable<ServerResult<ServerInfoBean>> serverMessageChannel(@t_2("params") String param);

    /**
     * 获取金币余额
     */
    @f_2("/v1/user/coin")
    Observable<ServerResult<CoinBean>> coin(@t_2("params") String param);

    /**
     * 获取提现方式
     */
    @f_2("/v1/user/app/withdrawTypes")
    Observable<ServerResult<List<WithdrawTypeBean>>> requestWithdrawTypes(@t_2("params") String param);

    /**
     * 获取提现账号列表
     */
    @f_2("/v2/user/assets/withdraw/account")
    Observable<ServerResult<List<WithdrawAccountBean>>> requestWithdrawAccountList(@t_2("params") String param);

    /**
     * 删除账号
     */
    @b("/v2/user/assets/withdraw/account")
    Observable<ServerResult<NullResult>> deleteWithdrawAccount(@t_2("params") String param);

    /**
     * 获取提现银行信息及汇率
     */
    @f_2("/v1/user/assets/bankCode")
    Observable<ServerResult<WithdrawBankInfoAndRate>> queryWithdrawBankInfoAndRate(@t_2("params") String param);

    /**
     * 获取常用提现账号
     */
    @f_2("/v2/user/assets/withdraw/oftenAccount")
    Observable<ServerResult<WithdrawAccountBean>> requestWithdrawInfo(@t_2("params") String param);

    /**
     * 获取引导充值信息
     */
    @f_2("/v2/user/guide/recharge/info/new")
    Observable<ServerResult<List<OffRechargeBean>>> getOffRechargeInfo(@t_2("params") String param);

    /**
     * 推荐代充人列表
     */
    @f_2("/v1/user/recharge/acting/recommend")
    Observable<ServerResult<List<ProxyUserBean>>> getProxyUser(@t_2("params") String param);

    /**
     * 充值促销活动
     */
    @f_2("/v1/user/recharge/act/promotion")
    Observable<ServerResult<RechargeActionBean>> getRechargeAction(@t_2("params") String param);

    /**
     * 获取banner列表
     */
    @f_2("/v2/user/app/banner")
    Observable<ServerResult<List<BannerBean>>> requestBanners(@t_2("params") String param);

    /**
     * 获取快捷充值列表
     */
    @f_2("/v1/user/recharge/v2/quickPrice/new")
    Observable<ServerResult<List<RechargeBean>>> requestQuickRechargeList(@t_2("params") String param);

    /**
     * 获取派对配置
     */
    @f_2("/v1/party/prepare/config")
    Observable<ServerResult<PartyConfigBean>> requestPartyConfig(@t_2("params") String param);

    /**
     * 获取用户主页短视频列表
     */
    @f_2("/v1/user/find/home/page/short/video")
    Observable<ServerResult<ListResult<ShortVideoBean>>> getUserVideoList(@t_2("params") String param);

    /**
     * 上报Amazon区域
     */
    @o_2("/v1/user/amazon/region")
    Observable<ServerResult<NullResult>> reportAmazonRegion(@t_2("params") String param);

    /**
     * 获取开播配置
     */
    @f_2("/v1/party/live/config")
    Observable<ServerResult<LiveOpenInfo>> getLiveOpenInfo(@t_2("params") String param);

    /**
     * 获取提现差额
     */
    @f_2("/v2/user/assets/withdrawDifference")
    Observable<ServerResult<WithdrawDifferenceBean>> getWithdrawDifference(@t_2("params") String param);

    /**
     * 获取抽奖活动信息
     */
    @f_2("v1/user/loadActivities/activity")
    Observable<ServerResult<LuckDrawInfoBean>> luckDrawInfo(@t_2("params") String param);

    /**
     * 创建dLocal支付订单
     */
    @o_2("/v1/user/recharge/dloacl/create/pay/order")
    Observable<ServerResult<CreateDLocalOrderResult>> createDLocalOrder(@t_2("params") String param);

    /**
     * 创建第三方支付订单
     */
    @o_2("/v1/user/recharge/v2/tripartite/create/new")
    Observable<ServerResult<RechargePayUrlBean>> createLivPayOrder(@t_2("params") String param);

    /**
     * 注销账号
     */
    @b("v1/user/logout")
    Observable<ServerResult<NullResult>> logOff(@t_2("params") String param);

    /**
     * 获取客服id列表
     */
    @f_2("/v1/user/customerIds")
    Observable<ServerResult<List<Long>>> getCustomerIdList(@t_2("params") String param);

    /**
     * 移除角标
     */
    @o_2("/v1/user/badge/remove")
    Observable<ServerResult<NullResult>> badgeRemove(@t_2("params") String param);

    /**
     * 获取客服用户id
     */
    @f_2("/v1/user/find/customer/svc/userId")
    Observable<ServerResult<ServerUserIdBean>> customServerUserId(@t_2("params") String param);

    /**
     * The questions the customer service offers
     */
    @f_2("/v1/chat/customer/question/list")
    Observable<ServerResult<CustomerQuestionRespResult>> getCustomerQuestions(@t_2("params") String param);

    /**
     * The customer service's answers to one question
     */
    @f_2("/v1/chat/customer/question/answer")
    Observable<ServerResult<ChatSystemQuestionAnswerResult>> getSystemQuestionAnswer(@t_2("params") String param);

    /**
     * The free messages left with the other user
     */
    @f_2("/v1/chat/single/message/freeCount")
    Observable<ServerResult<ChatFreeCountResult>> getChatFreeCount(@t_2("params") String param);

    /**
     * What the user earns from the other user's messages
     */
    @f_2("/v1/chat/single/message/freePayIncome")
    Observable<ServerResult<ChatFreePayIncomeResult>> getChatFreePayIncome(@t_2("params") String param);

    /**
     * 上传直播截图
     */
    @o_2("/v1/live/screenshot")
    Observable<ServerResult<NullResult>> uploadScreenshot(@t_2("params") String param);

    /**
     * 获取用户状态列表
     */
    @o_2("v1/user/userState")
    Observable<ServerResult<List<MainListBean>>> requestUserStateList(@t_2("params") String param);

    /**
     * 上报google支付
     */
    @o_2("/v1/user/google/pay/new")
    Observable<ServerResult<VerifyGooglePayBean>> reportGooglePay(@t_2("params") String param);

    /**
     * 甜蜜呼叫配置
     */
    @f_2("/v1/user/sweet/call/config")
    Observable<ServerResult<SweetConfigBean>> getSweetConfig(@t_2("params") String param);

    /**
     * 检查用户是否处于房间中
     */
    @o_2("/v1/party/live/exist")
    Observable<ServerResult<LiveRoomAliveBean>> liveRoomAlive(@t_2("params") String param);

    /**
     * 聊天界面查看用户是否开播了派对
     */
    @f_2("/v1/party/home/status/ifStartParty")
    Observable<ServerResult<Boolean>> ifStartParty(@t_2("params") String param);


    /**
     * 查看是否存在甜蜜呼叫
     */
    @f_2("/v1/game/sweet/getSweetCallInfo")
    Observable<ServerResult<UserBean>> getSweetCallUser(@t_2("params") String param);


    /**
     * 好评引导弹窗信息
     */
    @f_2("/v1/user/android/ratingInfo")
    Observable<ServerResult<UserRatingInfo>> ratingInfo(@t_2("params") String param);


    /**
     * 测试好评引导消息
     */
    @f_2("/v2/chat/rating/ratingNoticeMsg")
    Observable<ServerResult<NullResult>> testRatingNoticeMsg(@t_2("params") String param);


    /**
     * 查询单日最大提现金额
     */
    @f_2("v2/user/assets/maxWithdraw")
    Observable<ServerResult<MaxWithdrawBean>> getMaxWithdraw(@t_2("params") String param);

}
