/*
 * Declares the client's HTTP calls to the backend as a Retrofit interface, so Retrofit generates
 * each request from the annotations. Every method sends one String as the query parameter named
 * params and returns an RxJava Observable of ServerResult around a typed payload. POST, PUT and
 * DELETE calls carry no request body, so the whole payload travels URL-encoded in the query
 * string. Retrofit needs an RxJava call adapter registered to return Observable. Paths with a
 * leading slash resolve from the host root, ignoring any path in the base URL, while paths without
 * one resolve relative to it.
 */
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

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.List;

/**
 * The verb plus path identifies each endpoint, so one path can appear several times. For example,
 * GET /v1/user/info backs both userHome and userOtherHome, and the body is parsed into UserBean or
 * UserOtherBean depending on which method is called. POST v1/user/login backs both singUp and
 * activation. PUT /v1/user/login and DELETE v1/user/logout are separate endpoints. The payload
 * type must match the response shape: NullResult where no data is read, ListResult versus a bare
 * List for lists, and boxed Integer, Boolean or List<Long> for scalar results. A converter failure
 * from a mismatch surfaces as an onError on the Observable.
 */
public interface ServiceApi {
    String CONTENT_TYPE = "Content-Type: application/json";

    /**
     * 增加行为记录
     */
    @POST("/v1/user/behavior/batch/save")
    Observable<ServerResult<NullResult>> behaviorSave(@Query("params") String param);

    /**
     * 用户登录
     */
    @POST("v1/user/login")
    Observable<ServerResult<UserBean>> singUp(@Query("params") String param);

    /**
     * 快捷(游客)登录
     */
    @POST("v1/user/quickLogin")
    Observable<ServerResult<UserBean>> quickSignIn(@Query("params") String param);

    /**
     * 激活
     */
    @POST("v1/user/login")
    Observable<ServerResult<NullResult>> activation(@Query("params") String param);

    /**
     * 通话评分
     */
    @POST("/v1/user/call/grade")
    Observable<ServerResult<NullResult>> callGrade(@Query("params") String param);


    /**
     * 获取用户主页信息
     */
    @GET("/v1/user/info")
    Observable<ServerResult<UserBean>> userHome(@Query("params") String param);

    /**
     * 获取其他用户主页信息
     */
    @GET("/v1/user/info")
    Observable<ServerResult<UserOtherBean>> userOtherHome(@Query("params") String param);

    /**
     * 获取应用key
     */
    @GET("/v1/user/app/key")
    Observable<ServerResult<AppKeys>> getAppKeys(@Query("params") String param);

    /**
     * 已经注册的用户完善用户信息
     */
    @POST("v1/user/info")
    Observable<ServerResult<UserBean>> completeInfo(@Query("params") String param);

    /**
     * 绑定手机号
     */
    @POST("/v1/user/binding")
    Observable<ServerResult<NullResult>> bindPhone(@Query("params") String param);

    /**
     * 获取语言包
     */
    @GET("/v1/user/languagePack")
    @Deprecated
    Observable<ServerResult<LanguageResult>> language(@Query("params") String param);

    /**
     * 获取语言包
     */
    @GET("/v2/user/languagePack")
    Observable<ServerResult<LanguagePagResult>> languagePag(@Query("params") String param);


    /**
     * 用户上报常用的语言
     */
    @POST("/v1/user/languageHabits")
    Observable<ServerResult<NullResult>> changeLanguage(@Query("params") String param);

    /**
     * 发邮件发送邮箱验证码
     */
    @POST("v1/user/email")
    Observable<ServerResult<NullResult>> sendMail(@Query("params") String param);

    /**
     * 查询已设置绑定的邮箱
     */
    @GET("/v1/user/email")
    Observable<ServerResult<UserBean>> mailCheck(@Query("params") String param);

    /**
     * 设置密码
     */
    @PUT("/v1/user/login")
    Observable<ServerResult<NullResult>> settingPassword(@Query("params") String param);

    /**
     * 重置密码
     */
    @PUT("/v1/user/find")
    Observable<ServerResult<NullResult>> recoverPwd(@Query("params") String param);

    /**
     * 退出登录
     */
    @PUT("v1/user/logout")
    Observable<ServerResult<NullResult>> logout(@Query("params") String param);

    /**
     * 发送短信验证码
     */
    @POST("/v1/user/sms/send")
    Observable<ServerResult<NullResult>> sendSmsCode(@Query("params") String param);

    /**
     * 验证码验证
     */
    @POST("/v1/user/code")
    Observable<ServerResult<NullResult>> confirmCode(@Query("params") String param);

    /**
     * 获取新人列表
     */
    @GET("/v1/user/newcomer")
    Observable<ServerResult<ListResult<MessageTopRankBean>>> newCommer(@Query("params") String param);

    /**
     * 查看是否注册
     */
    @GET("/v1/user/isRegistered")
    Observable<ServerResult<PhoneRegisterResult>> isPhoneRegister(@Query("params") String param);

    /**
     * 判断是否已关注
     */
    @GET("/v1/user/isRelation")
    Observable<ServerResult<RelationResult>> isRelation(@Query("params") String param);

    /**
     * 第三方登录注册
     */
    @POST("/v1/user/sns/register")
    Observable<ServerResult<NullResult>> registerSns(@Query("params") String param);

    /**
     * 获取免费消息剩余数
     */
    @GET("/v1/chat/single/message/getManFreeMsgNum")
    Observable<ServerResult<Integer>> getChatMsgCount(@Query("params") String param);

    /**
     * 陌生人会话置顶用户（按顺序）
     */
    @GET("/v1/chat/single/topUser/sort")
    Observable<ServerResult<List<SetTopUserBean>>> loadTopUserSort(@Query("params") String param);

    /**
     * 获取快捷回复
     */
    @POST("/v1/chat/greet/message/quick")
    Observable<ServerResult<List<ChatSimpleMsgBean>>> getChatSimpleMsg(@Query("params") String param);


    /**
     * 付费查看照片
     */
    @POST("/v1/user/photoLibrary")
    Observable<ServerResult<PhotoPremiumResult>> payForPhoto(@Query("params") String param);

    /**
     * 上传照片埋点
     */
    @POST("/v1/user/upload")
    Observable<ServerResult<NullResult>> uploadPhotoTrack(@Query("params") String param);


    /**
     * 赠送礼物
     */
    @POST("/v1/user/gift/sendSingleGift")
    Observable<ServerResult<SendMyGiftResult>> sendGift(@Query("params") String param);


    /**
     * 付费发送聊天图片
     */
    @POST("/v1/live/sfs/im/payMsg")
    Observable<ServerResult<NullResult>> payChatImg(@Query("params") String param);

    /**
     * 获取关注列表
     */
    @GET("/v1/user/relation")
    Observable<ServerResult<ListResult<RelationBean>>> relationList(@Query("params") String param);


    /**
     * 添加/修改关注
     */
    @PUT("/v1/user/relation")
    Observable<ServerResult<NullResult>> updateRelation(@Query("params") String param);

    /**
     * 获取充值商品价格列表
     */
    @GET("/v1/user/recharge/multi/pay/price/list/new")
    Observable<ServerResult<RechargePriceBean>> requestRechargePrice(@Query("params") String param);

    /**
     * 获取Mock 充值商品
     */
    @GET("/v1/user/recharge/h5/active/info")
    Observable<ServerResult<MockPicRechargeItemBean>> requestMockPicRechargePrice(@Query("params") String param);

    /**
     * google支付接口预处理
     */
    @POST("/v1/user/google/pretreatment")
    Observable<ServerResult<NullResult>> googlePayPreProcess(@Query("params") String param);

    /**
     * google支付校验
     */
    @POST("/v1/user/google/verify")
    Observable<ServerResult<VerifyGooglePayBean>> googlePayVerify(@Query("params") String param);

    /**
     * 开始匹配视频通话
     */
    @POST("/v2/chat/matchingCall/start")
    Observable<ServerResult<CallMatchBean>> callMatchStart(@Query("params") String param);

    /**
     * 结束匹配视频通话
     */
    @DELETE("/v1/chat/matchingCall/end")
    Observable<ServerResult<NullResult>> callMatchEnd(@Query("params") String param);

    /**
     * 匹配视频通话列表
     */
    @GET("/v1/chat/matchingCall/list")
    Observable<ServerResult<List<UserCommonBean>>> callMatchList(@Query("params") String param);

    /**
     * 接听通话
     */
    @POST("/v2/chat/call/answer")
    Observable<ServerResult<NullResult>> callAnswer(@Query("params") String param);

    /**
     * 开始视频通话
     */
    @POST("/v2/chat/call/start")
    Observable<ServerResult<CallResult>> callStart(@Query("params") String param);

    /**
     * 视频通话前查询
     */
    @POST("/v2/chat/call/check")
    Observable<ServerResult<CallResult>> callCheck(@Query("params") String param);

    /**
     * 获取通话信息
     */
    @GET("/v1/user/call/info")
    Observable<ServerResult<CallResult>> callInfo(@Query("params") String param);

    /**
     * 查询接收人是否空闲
     */
    @POST("/v1/chat/call/prepare")
    Observable<ServerResult<CallPrepareResult>> callPrepare(@Query("params") String param);

    /**
     * 视频通话未接通
     */
    @POST("/v1/chat/call/noAnswer")
    Observable<ServerResult<NullResult>> callNoAnswer(@Query("params") String param);

    /**
     * 视频通话行为记录
     */
    @POST("v2/chat/call/behavior")
    Observable<ServerResult<NullResult>> callBehavior(@Query("params") String param);

    /**
     * 开始等待视频通话
     */
    @POST("/v1/chat/waitingCall/start")
    Observable<ServerResult<CallWaitingBean>> startCallWaiting(@Query("params") String param);

    /**
     * 清除等待视频通话
     */
    @DELETE("/v1/chat/waitingCall/end")
    Observable<ServerResult<CallWaitingBean>> stopCallWaiting(@Query("params") String param);

    /**
     * 保存充值扩展信息
     */
    @POST("/v1/user/recharge/extension/save")
    Observable<ServerResult<NullResult>> rechargeInfo(@Query("params") String param);

    /**
     * 推荐女性用户列表
     */
    @GET("/v1/user/common/bouncedRecommends")
    Observable<ServerResult<List<RecommendBean>>> recommendFemaleList(@Query("params") String param);

    /**
     * 直播间免打扰
     */
    @POST("/v1/party/live/keepReject")
    Observable<ServerResult<NullResult>> doNotDisturbRoom(@Query("params") String param);

    /**
     * 免打扰
     */
    @POST("/v1/party/prepare/keepReject")
    Observable<ServerResult<NullResult>> doNotDisturb(@Query("params") String param);

    /**
     * 截图上报
     */
    @POST("/v1/chat/screenshot/save")
    Observable<ServerResult<NullResult>> screenshotReport(@Query("params") String param);


    /**
     * 人脸检测
     */
    @POST("/v1/chat/detect/faces")
    Observable<ServerResult<FaceDetectResult>> faceDetect(@Query("params") String param);


    /**
     * 充值埋点
     */
    @POST("/v1/user/event/addTrack")
    Observable<ServerResult<RechargeMarkResultBean>> rechargeMark(@Query("params") String param);

    /**
     * 单人视频邀请
     */
    @POST("v1/chat/singleInvite/invite")
    Observable<ServerResult<VideoInvitationResult>> singleInviteVideo(@Query("params") String param);

    /**
     * 获取用户角标状态
     */
    @GET("/v1/user/find/badge/list")
    Observable<ServerResult<UserPointState>> userPointState(@Query("params") String param);

    /**
     * 活动抽奖
     */
    @POST("v1/user/loadActivities/lottery")
    Observable<ServerResult<List<RewardLuckDrawBean>>> rewardLuckDraw(@Query("params") String param);

    /**
     * 同意单人邀请
     */
    @POST("v1/chat/singleInvite/agree")
    Observable<ServerResult<NullResult>> singleInviteAgree(@Query("params") String param);

    /**
     * 放弃单人邀请
     */
    @POST("v1/chat/singleInvite/giveUp")
    Observable<ServerResult<NullResult>> singleInviteGiveUp(@Query("params") String param);

    /**
     * 获取首充用户信息
     */
    @GET("/v1/user/firstCharge/firstRechargeInfo")
    Observable<ServerResult<FirstRechargeUserInfoBean>> getFirstRechargeUserInfo(@Query("params") String param);

    /**
     * 查询翻译费用
     */
    @POST("/v1/user/translateFee")
    Observable<ServerResult<CostResultBean>> translatePay(@Query("params") String param);

    /**
     * 获取引导充值信息
     */
    @GET("/v1/chat/single/message/getGuidedRechargeInfo")
    Observable<ServerResult<InviteRechargeInfoBean>> getInviteRechargeInfo(@Query("params") String param);

    /**
     * 资产提现
     */
    @POST("/v2/user/assets/withdraw")
    Observable<ServerResult<NullResult>> cashWithDraw(@Query("params") String param);


    /**
     * 拒绝单人邀请
     */
    @POST("v1/chat/singleInvite/refuse")
    Observable<ServerResult<NullResult>> singleInviteRefuse(@Query("params") String param);


    /**
     * 愿意接听通话卡片
     */
    @POST("/v1/chat/waitingCall/willingCallCard")
    Observable<ServerResult<NullResult>> willingCallCard(@Query("params") String param);

    /**
     * 不愿接听通话卡片
     */
    @POST("/v1/chat/waitingCall/unwillingCallCard")
    Observable<ServerResult<NullResult>> unwillingCallCard(@Query("params") String param);


    /**
     * 翻译文本
     */
    @POST("/v1/user/translate")
    Observable<ServerResult<List<TranslateTextResult>>> translateText(@Query("params") String param);

    /**
     * 魅力值价格规则
     */
    @GET("/v2/user/common/charmsPriceRule")
    Observable<ServerResult<CharmsPriceRuleBean>> charmsPriceRule(@Query("params") String param);

    /**
     * 校验邀请码
     */
    @POST("/v1/user/checkInviteCode")
    Observable<ServerResult<CheckInviteCodeBean>> checkInviteCode(@Query("params") String param);

    /**
     * 获取客服消息渠道
     */
    @GET("/v1/user/customer/msg/channel")
    Observable<ServerResult<ServerInfoBean>> serverMessageChannel(@Query("params") String param);

    /**
     * 获取金币余额
     */
    @GET("/v1/user/coin")
    Observable<ServerResult<CoinBean>> coin(@Query("params") String param);

    /**
     * 获取提现方式
     */
    @GET("/v1/user/app/withdrawTypes")
    Observable<ServerResult<List<WithdrawTypeBean>>> requestWithdrawTypes(@Query("params") String param);

    /**
     * 获取提现账号列表
     */
    @GET("/v2/user/assets/withdraw/account")
    Observable<ServerResult<List<WithdrawAccountBean>>> requestWithdrawAccountList(@Query("params") String param);

    /**
     * 删除账号
     */
    @DELETE("/v2/user/assets/withdraw/account")
    Observable<ServerResult<NullResult>> deleteWithdrawAccount(@Query("params") String param);

    /**
     * 获取提现银行信息及汇率
     */
    @GET("/v1/user/assets/bankCode")
    Observable<ServerResult<WithdrawBankInfoAndRate>> queryWithdrawBankInfoAndRate(@Query("params") String param);

    /**
     * 获取常用提现账号
     */
    @GET("/v2/user/assets/withdraw/oftenAccount")
    Observable<ServerResult<WithdrawAccountBean>> requestWithdrawInfo(@Query("params") String param);

    /**
     * 获取引导充值信息
     */
    @GET("/v2/user/guide/recharge/info/new")
    Observable<ServerResult<List<OffRechargeBean>>> getOffRechargeInfo(@Query("params") String param);

    /**
     * 推荐代充人列表
     */
    @GET("/v1/user/recharge/acting/recommend")
    Observable<ServerResult<List<ProxyUserBean>>> getProxyUser(@Query("params") String param);

    /**
     * 充值促销活动
     */
    @GET("/v1/user/recharge/act/promotion")
    Observable<ServerResult<RechargeActionBean>> getRechargeAction(@Query("params") String param);

    /**
     * 获取banner列表
     */
    @GET("/v2/user/app/banner")
    Observable<ServerResult<List<BannerBean>>> requestBanners(@Query("params") String param);

    /**
     * 获取快捷充值列表
     */
    @GET("/v1/user/recharge/v2/quickPrice/new")
    Observable<ServerResult<List<RechargeBean>>> requestQuickRechargeList(@Query("params") String param);

    /**
     * 获取派对配置
     */
    @GET("/v1/party/prepare/config")
    Observable<ServerResult<PartyConfigBean>> requestPartyConfig(@Query("params") String param);

    /**
     * 获取用户主页短视频列表
     */
    @GET("/v1/user/find/home/page/short/video")
    Observable<ServerResult<ListResult<ShortVideoBean>>> getUserVideoList(@Query("params") String param);

    /**
     * 上报Amazon区域
     */
    @POST("/v1/user/amazon/region")
    Observable<ServerResult<NullResult>> reportAmazonRegion(@Query("params") String param);

    /**
     * 获取开播配置
     */
    @GET("/v1/party/live/config")
    Observable<ServerResult<LiveOpenInfo>> getLiveOpenInfo(@Query("params") String param);

    /**
     * 获取提现差额
     */
    @GET("/v2/user/assets/withdrawDifference")
    Observable<ServerResult<WithdrawDifferenceBean>> getWithdrawDifference(@Query("params") String param);

    /**
     * 获取抽奖活动信息
     */
    @GET("v1/user/loadActivities/activity")
    Observable<ServerResult<LuckDrawInfoBean>> luckDrawInfo(@Query("params") String param);

    /**
     * 创建dLocal支付订单
     */
    @POST("/v1/user/recharge/dloacl/create/pay/order")
    Observable<ServerResult<CreateDLocalOrderResult>> createDLocalOrder(@Query("params") String param);

    /**
     * 创建第三方支付订单
     */
    @POST("/v1/user/recharge/v2/tripartite/create/new")
    Observable<ServerResult<RechargePayUrlBean>> createLivPayOrder(@Query("params") String param);

    /**
     * 注销账号
     */
    @DELETE("v1/user/logout")
    Observable<ServerResult<NullResult>> logOff(@Query("params") String param);

    /**
     * 获取客服id列表
     */
    @GET("/v1/user/customerIds")
    Observable<ServerResult<List<Long>>> getCustomerIdList(@Query("params") String param);

    /**
     * 移除角标
     */
    @POST("/v1/user/badge/remove")
    Observable<ServerResult<NullResult>> badgeRemove(@Query("params") String param);

    /**
     * 获取客服用户id
     */
    @GET("/v1/user/find/customer/svc/userId")
    Observable<ServerResult<ServerUserIdBean>> customServerUserId(@Query("params") String param);

    /**
     * The questions the customer service offers
     */
    @GET("/v1/chat/customer/question/list")
    Observable<ServerResult<CustomerQuestionRespResult>> getCustomerQuestions(@Query("params") String param);

    /**
     * The customer service's answers to one question
     */
    @GET("/v1/chat/customer/question/answer")
    Observable<ServerResult<ChatSystemQuestionAnswerResult>> getSystemQuestionAnswer(@Query("params") String param);

    /**
     * The free messages left with the other user
     */
    @GET("/v1/chat/single/message/freeCount")
    Observable<ServerResult<ChatFreeCountResult>> getChatFreeCount(@Query("params") String param);

    /**
     * What the user earns from the other user's messages
     */
    @GET("/v1/chat/single/message/freePayIncome")
    Observable<ServerResult<ChatFreePayIncomeResult>> getChatFreePayIncome(@Query("params") String param);

    /**
     * 上传直播截图
     */
    @POST("/v1/live/screenshot")
    Observable<ServerResult<NullResult>> uploadScreenshot(@Query("params") String param);

    /**
     * 获取用户状态列表
     */
    @POST("v1/user/userState")
    Observable<ServerResult<List<MainListBean>>> requestUserStateList(@Query("params") String param);

    /**
     * 上报google支付
     */
    @POST("/v1/user/google/pay/new")
    Observable<ServerResult<VerifyGooglePayBean>> reportGooglePay(@Query("params") String param);

    /**
     * 甜蜜呼叫配置
     */
    @GET("/v1/user/sweet/call/config")
    Observable<ServerResult<SweetConfigBean>> getSweetConfig(@Query("params") String param);

    /**
     * 检查用户是否处于房间中
     */
    @POST("/v1/party/live/exist")
    Observable<ServerResult<LiveRoomAliveBean>> liveRoomAlive(@Query("params") String param);

    /**
     * 聊天界面查看用户是否开播了派对
     */
    @GET("/v1/party/home/status/ifStartParty")
    Observable<ServerResult<Boolean>> ifStartParty(@Query("params") String param);


    /**
     * 查看是否存在甜蜜呼叫
     */
    @GET("/v1/game/sweet/getSweetCallInfo")
    Observable<ServerResult<UserBean>> getSweetCallUser(@Query("params") String param);


    /**
     * 好评引导弹窗信息
     */
    @GET("/v1/user/android/ratingInfo")
    Observable<ServerResult<UserRatingInfo>> ratingInfo(@Query("params") String param);


    /**
     * 测试好评引导消息
     */
    @GET("/v2/chat/rating/ratingNoticeMsg")
    Observable<ServerResult<NullResult>> testRatingNoticeMsg(@Query("params") String param);


    /**
     * 查询单日最大提现金额
     */
    @GET("v2/user/assets/maxWithdraw")
    Observable<ServerResult<MaxWithdrawBean>> getMaxWithdraw(@Query("params") String param);

}
