/*
 * Builds Retrofit apis and turns their raw envelope Observables into ready results: createApi
 * makes a client whose interceptor adds ServerClock's headers to each request and feeds the
 * answer's Date back to ServerClock, encode turns a request into the params JSON, and process or
 * processNull unwrap the reply through checkCode. One lazily built instance wraps ServiceApi, and
 * every endpoint method below is the same three steps of encode, the api call and process or
 * processNull; InfoApiRepo reuses these static helpers. Nothing goes over the network until a
 * returned Observable is subscribed, and each new subscription sends the request again.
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
import com.syrabex.libbase.base.exceptions.BalanceException;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.server.impl.bean.ServerResult;
import com.syrabex.libservice.server.intefaces.IReq;
import com.syrabex.libservice.server.impl.ServerClock;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs the ServiceApi calls: each request object goes as the JSON of the "params" query, the
 * ServerResult envelope is unwrapped (a code other than 0
 * becomes a ServerException with the server's code and message) and the data is delivered on the
 * main thread. The session values of ServerClock (the token) go as headers. Calls without a
 * request send no params.
 */
public class ServiceApiRepo {

    /**
     * Read outside the lock in get, so it is volatile: a thread that sees it non-null also sees
     * the fully built repo written by another thread inside the lock.
     */
    private static volatile ServiceApiRepo instance;

    /**
     * Created once, by createApi during the first get, and never replaced, so it keeps the server
     * address and client that were current at that moment for as long as the process lives.
     */
    private final ServiceApi api;

    private ServiceApiRepo(ServiceApi api) {
        this.api = api;
    }

    /**
     * Double-checked lazy creation: the unlocked check skips the lock once the repo exists, and
     * the second check under the lock stops two threads that both saw null from each building a
     * repo and an api.
     */
    public static ServiceApiRepo get() {
        if (instance == null) {
            synchronized (ServiceApiRepo.class) {
                if (instance == null) {
                    instance = new ServiceApiRepo(createApi(ServiceApi.class));
                }
            }
        }
        return instance;
    }

    /**
     * An api of the given interface on the current server's address, with the user headers.
     */
    public static <T> T createApi(Class<T> apiClass) {
        // Each call builds its own OkHttpClient, so ServiceApiRepo and InfoApiRepo hold separate
        // clients and connection pools; the interceptor is an application interceptor, so it runs
        // once per call even when OkHttp follows redirects or retries.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ServiceApiRepo::addUserHeaders)
                .build();
        // The address is read here, at creation time only; changing ServerManager's config
        // afterwards does not move an api that was already built.
        String url = ServerManager.get().getServerConfig().getUrl();
        // Retrofit refuses a base URL whose path does not end in a slash, so one is appended: a
        // configured path ending in /gateway becomes /gateway/, and one already ending in a slash
        // is left alone.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        // Gson parses each reply into the declared ServerResult type, and
        // RxJava2CallAdapterFactory.create() gives cold Observables that run the call
        // synchronously on whatever thread subscribes, which is why process adds subscribeOn(io).
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(apiClass);
    }

    /**
     * Sends the session values of ServerClock as headers and sets its clock from the answer.
     */
    private static Response addUserHeaders(Interceptor.Chain chain) throws IOException {
        // Values are fetched from ServerClock on every request rather than when the client is
        // built, so session values changed after the api exists reach later calls without
        // rebuilding it.
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : ServerClock.getInstance().getHeaders().entrySet()) {
            // header() replaces any header of the same name already on the request, so a
            // ServerClock value wins over one put there by an annotation on the api method.
            builder.header(header.getKey(), header.getValue());
        }
        // proceed sends the request; an IOException from the network leaves the interceptor here
        // and reaches subscribers as an error, with no clock sync.
        Response response = chain.proceed(builder.build());
        // getDate parses the HTTP Date header and gives null when it is absent or cannot be
        // parsed; that header has one-second resolution, so the synced time is that coarse.
        Date date = response.headers().getDate("Date");
        if (date != null) {
            // Runs for every answer that has the header, error statuses included, because no
            // status is checked before it; ServerClock receives epoch milliseconds.
            ServerClock.getInstance().sync(date.getTime());
        }
        return response;
    }

    /**
     * The request as the "params" JSON; null when there is none.
     */
    public static String encode(IReq req) {
        // Retrofit leaves out a @Query parameter whose value is null, so a null request sends no
        // params query at all rather than an empty one, which the no-argument overloads below rely
        // on. A request is serialised whole, every field Gson writes ending up in the query
        // string.
        return req == null ? null : GsonUtil.toJson(req);
    }

    /**
     * Unwraps the envelope on an io thread and delivers on the main thread.
     */
    public static <T> Observable<T> process(Observable<ServerResult<T>> source) {
        // map runs unwrap on the io thread right after Gson parsing, so onNext receives only the
        // data. An exception thrown there, a Retrofit HttpException for a non-2xx status, or a
        // network IOException all end the stream through onError, which observeOn also moves to
        // the main thread. subscribeOn(io) is what takes the blocking call off the subscribing
        // thread; without it a subscription from the main thread would do network work there.
        return source.map(ServiceApiRepo::unwrap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like process, for calls whose answer carries no data: they give an empty NullResult.
     */
    public static Observable<NullResult> processNull(Observable<ServerResult<NullResult>> source) {
        // Same scheduling and error path as process; only the unwrapping step differs, so these
        // calls emit one NullResult on success whether or not the data field was filled.
        return source.map(ServiceApiRepo::unwrapNull)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Public so other code can unwrap a ServerResult without the scheduling. Traced: code 0 with
     * data returns the data; code 0 with null data throws ServerException 8192, since returning
     * null would make RxJava 2's map fail with a NullPointerException instead; any non-zero code
     * fails in checkCode before data is looked at, even when data is present.
     */
    public static <T> T unwrap(ServerResult<T> result) throws ServerException {
        checkCode(result);
        if (result.getData() == null) {
            throw new ServerException(8192, "No data in the answer");
        }
        return result.getData();
    }

    /**
     * For these calls a code-0 answer without data is a normal success, so a new empty NullResult
     * is returned and the Observable still emits one item; the error cases are the same as in
     * unwrap.
     */
    private static NullResult unwrapNull(ServerResult<NullResult> result) throws ServerException {
        checkCode(result);
        return result.getData() == null ? new NullResult() : result.getData();
    }

    /**
     * BalanceException.CODE is tested before the general check, so that code reaches subscribers
     * as a BalanceException carrying only the server message and can be told apart from other
     * failures; any other non-zero code becomes a ServerException with the server's code and
     * message, and 0 returns normally.
     */
    private static void checkCode(ServerResult<?> result) throws ServerException {
        if (result.getCode() == BalanceException.CODE) {
            throw new BalanceException(result.getMsg());
        }
        if (result.getCode() != 0) {
            throw new ServerException(result.getCode(), result.getMsg());
        }
    }

    /**
     * Every endpoint method from here to the end has one shape: encode the request, call the
     * matching ServiceApi method, then process when the answer must carry data or processNull when
     * it may not. Which helper is chosen decides whether a code-0 answer without data is an error.
     */
    public Observable<NullResult> behaviorSave(IReq req) {
        return processNull(api.behaviorSave(encode(req)));
    }

    public Observable<UserBean> singUp(IReq req) {
        return process(api.singUp(encode(req)));
    }

    public Observable<UserBean> quickSignIn(IReq req) {
        return process(api.quickSignIn(encode(req)));
    }

    public Observable<NullResult> activation(IReq req) {
        return processNull(api.activation(encode(req)));
    }

    public Observable<NullResult> callGrade(IReq req) {
        return processNull(api.callGrade(encode(req)));
    }

    public Observable<UserBean> userHome(IReq req) {
        return process(api.userHome(encode(req)));
    }

    public Observable<UserOtherBean> userOtherHome(IReq req) {
        return process(api.userOtherHome(encode(req)));
    }

    public Observable<AppKeys> getAppKeys(IReq req) {
        return process(api.getAppKeys(encode(req)));
    }

    /**
     * The no-argument overloads all pass null, so encode gives null and the request goes out
     * without a params query; they share the subscription, threading and errors of the overload
     * they call.
     */
    public Observable<AppKeys> getAppKeys() {
        return getAppKeys(null);
    }

    public Observable<UserBean> completeInfo(IReq req) {
        return process(api.completeInfo(encode(req)));
    }

    public Observable<NullResult> bindPhone(IReq req) {
        return processNull(api.bindPhone(encode(req)));
    }

    public Observable<LanguageResult> language(IReq req) {
        return process(api.language(encode(req)));
    }

    public Observable<LanguagePagResult> languagePag(IReq req) {
        return process(api.languagePag(encode(req)));
    }

    public Observable<NullResult> changeLanguage(IReq req) {
        return processNull(api.changeLanguage(encode(req)));
    }

    public Observable<NullResult> sendMail(IReq req) {
        return processNull(api.sendMail(encode(req)));
    }

    public Observable<UserBean> mailCheck(IReq req) {
        return process(api.mailCheck(encode(req)));
    }

    public Observable<NullResult> settingPassword(IReq req) {
        return processNull(api.settingPassword(encode(req)));
    }

    public Observable<NullResult> recoverPwd(IReq req) {
        return processNull(api.recoverPwd(encode(req)));
    }

    public Observable<NullResult> logout(IReq req) {
        return processNull(api.logout(encode(req)));
    }

    public Observable<NullResult> sendSmsCode(IReq req) {
        return processNull(api.sendSmsCode(encode(req)));
    }

    public Observable<NullResult> confirmCode(IReq req) {
        return processNull(api.confirmCode(encode(req)));
    }

    /**
     * Here the type unwrapped by process is the whole ListResult, so subscribers receive the
     * wrapper object rather than a bare list; a missing wrapper fails with 8192.
     */
    public Observable<ListResult<MessageTopRankBean>> newCommer(IReq req) {
        return process(api.newCommer(encode(req)));
    }

    public Observable<PhoneRegisterResult> isPhoneRegister(IReq req) {
        return process(api.isPhoneRegister(encode(req)));
    }

    public Observable<RelationResult> isRelation(IReq req) {
        return process(api.isRelation(encode(req)));
    }

    public Observable<NullResult> registerSns(IReq req) {
        return processNull(api.registerSns(encode(req)));
    }

    /**
     * The count is a boxed Integer: a code-0 answer with null data errors with 8192 instead of
     * arriving as 0, so subscribers need an onError path even on success codes.
     */
    public Observable<Integer> getChatMsgCount(IReq req) {
        return process(api.getChatMsgCount(encode(req)));
    }

    /**
     * An empty list from the server is a non-null value and passes unwrap as an empty list; only a
     * missing list field fails.
     */
    public Observable<List<SetTopUserBean>> loadTopUserSort(IReq req) {
        return process(api.loadTopUserSort(encode(req)));
    }

    public Observable<List<ChatSimpleMsgBean>> getChatSimpleMsg(IReq req) {
        return process(api.getChatSimpleMsg(encode(req)));
    }

    public Observable<PhotoPremiumResult> payForPhoto(IReq req) {
        return process(api.payForPhoto(encode(req)));
    }

    public Observable<NullResult> uploadPhotoTrack(IReq req) {
        return processNull(api.uploadPhotoTrack(encode(req)));
    }

    public Observable<SendMyGiftResult> sendGift(IReq req) {
        return process(api.sendGift(encode(req)));
    }

    public Observable<NullResult> payChatImg(IReq req) {
        return processNull(api.payChatImg(encode(req)));
    }

    public Observable<ListResult<RelationBean>> relationList(IReq req) {
        return process(api.relationList(encode(req)));
    }

    public Observable<NullResult> updateRelation(IReq req) {
        return processNull(api.updateRelation(encode(req)));
    }

    public Observable<RechargePriceBean> requestRechargePrice(IReq req) {
        return process(api.requestRechargePrice(encode(req)));
    }

    public Observable<MockPicRechargeItemBean> requestMockPicRechargePrice(IReq req) {
        return process(api.requestMockPicRechargePrice(encode(req)));
    }

    public Observable<MockPicRechargeItemBean> requestMockPicRechargePrice() {
        return requestMockPicRechargePrice(null);
    }

    public Observable<NullResult> googlePayPreProcess(IReq req) {
        return processNull(api.googlePayPreProcess(encode(req)));
    }

    /**
     * Unlike the preceding call, this one uses process, so the answer must hold a
     * VerifyGooglePayBean; the same holds for reportGooglePay further down, which shares the
     * return type.
     */
    public Observable<VerifyGooglePayBean> googlePayVerify(IReq req) {
        return process(api.googlePayVerify(encode(req)));
    }

    public Observable<CallMatchBean> callMatchStart(IReq req) {
        return process(api.callMatchStart(encode(req)));
    }

    public Observable<NullResult> callMatchEnd(IReq req) {
        return processNull(api.callMatchEnd(encode(req)));
    }

    public Observable<List<UserCommonBean>> callMatchList(IReq req) {
        return process(api.callMatchList(encode(req)));
    }

    public Observable<List<UserCommonBean>> callMatchList() {
        return callMatchList(null);
    }

    public Observable<NullResult> callAnswer(IReq req) {
        return processNull(api.callAnswer(encode(req)));
    }

    /**
     * callStart, callCheck and callInfo all unwrap to CallResult, so one subscriber type can
     * handle all three answers.
     */
    public Observable<CallResult> callStart(IReq req) {
        return process(api.callStart(encode(req)));
    }

    public Observable<CallResult> callCheck(IReq req) {
        return process(api.callCheck(encode(req)));
    }

    public Observable<CallResult> callInfo(IReq req) {
        return process(api.callInfo(encode(req)));
    }

    public Observable<CallPrepareResult> callPrepare(IReq req) {
        return process(api.callPrepare(encode(req)));
    }

    public Observable<NullResult> callNoAnswer(IReq req) {
        return processNull(api.callNoAnswer(encode(req)));
    }

    public Observable<NullResult> callBehavior(IReq req) {
        return processNull(api.callBehavior(encode(req)));
    }

    /**
     * The no-argument overload below sends no params; stopCallWaiting goes through process as
     * well, so a stop answer without data is reported as an error, not as success.
     */
    public Observable<CallWaitingBean> startCallWaiting(IReq req) {
        return process(api.startCallWaiting(encode(req)));
    }

    public Observable<CallWaitingBean> startCallWaiting() {
        return startCallWaiting(null);
    }

    public Observable<CallWaitingBean> stopCallWaiting(IReq req) {
        return process(api.stopCallWaiting(encode(req)));
    }

    /**
     * This call uses processNull, so subscribers get only a NullResult; no typed bean from the
     * answer's data is exposed by this method.
     */
    public Observable<NullResult> rechargeInfo(IReq req) {
        return processNull(api.rechargeInfo(encode(req)));
    }

    public Observable<List<RecommendBean>> recommendFemaleList(IReq req) {
        return process(api.recommendFemaleList(encode(req)));
    }

    public Observable<List<RecommendBean>> recommendFemaleList() {
        return recommendFemaleList(null);
    }

    /**
     * Both overloads use processNull: with or without a request, code 0 is enough for success.
     */
    public Observable<NullResult> doNotDisturbRoom(IReq req) {
        return processNull(api.doNotDisturbRoom(encode(req)));
    }

    public Observable<NullResult> doNotDisturbRoom() {
        return doNotDisturbRoom(null);
    }

    public Observable<NullResult> doNotDisturb(IReq req) {
        return processNull(api.doNotDisturb(encode(req)));
    }

    public Observable<NullResult> screenshotReport(IReq req) {
        return processNull(api.screenshotReport(encode(req)));
    }

    public Observable<FaceDetectResult> faceDetect(IReq req) {
        return process(api.faceDetect(encode(req)));
    }

    public Observable<RechargeMarkResultBean> rechargeMark(IReq req) {
        return process(api.rechargeMark(encode(req)));
    }

    public Observable<VideoInvitationResult> singleInviteVideo(IReq req) {
        return process(api.singleInviteVideo(encode(req)));
    }

    public Observable<UserPointState> userPointState(IReq req) {
        return process(api.userPointState(encode(req)));
    }

    public Observable<UserPointState> userPointState() {
        return userPointState(null);
    }

    public Observable<List<RewardLuckDrawBean>> rewardLuckDraw(IReq req) {
        return process(api.rewardLuckDraw(encode(req)));
    }

    public Observable<NullResult> singleInviteAgree(IReq req) {
        return processNull(api.singleInviteAgree(encode(req)));
    }

    public Observable<NullResult> singleInviteGiveUp(IReq req) {
        return processNull(api.singleInviteGiveUp(encode(req)));
    }

    public Observable<FirstRechargeUserInfoBean> getFirstRechargeUserInfo(IReq req) {
        return process(api.getFirstRechargeUserInfo(encode(req)));
    }

    public Observable<CostResultBean> translatePay(IReq req) {
        return process(api.translatePay(encode(req)));
    }

    public Observable<InviteRechargeInfoBean> getInviteRechargeInfo(IReq req) {
        return process(api.getInviteRechargeInfo(encode(req)));
    }

    public Observable<InviteRechargeInfoBean> getInviteRechargeInfo() {
        return getInviteRechargeInfo(null);
    }

    public Observable<NullResult> cashWithDraw(IReq req) {
        return processNull(api.cashWithDraw(encode(req)));
    }

    public Observable<NullResult> singleInviteRefuse(IReq req) {
        return processNull(api.singleInviteRefuse(encode(req)));
    }

    public Observable<NullResult> willingCallCard(IReq req) {
        return processNull(api.willingCallCard(encode(req)));
    }

    public Observable<NullResult> unwillingCallCard(IReq req) {
        return processNull(api.unwillingCallCard(encode(req)));
    }

    public Observable<List<TranslateTextResult>> translateText(IReq req) {
        return process(api.translateText(encode(req)));
    }

    public Observable<CharmsPriceRuleBean> charmsPriceRule(IReq req) {
        return process(api.charmsPriceRule(encode(req)));
    }

    public Observable<CharmsPriceRuleBean> charmsPriceRule() {
        return charmsPriceRule(null);
    }

    public Observable<CheckInviteCodeBean> checkInviteCode(IReq req) {
        return process(api.checkInviteCode(encode(req)));
    }

    public Observable<ServerInfoBean> serverMessageChannel(IReq req) {
        return process(api.serverMessageChannel(encode(req)));
    }

    public Observable<CoinBean> coin(IReq req) {
        return process(api.coin(encode(req)));
    }

    public Observable<List<WithdrawTypeBean>> requestWithdrawTypes(IReq req) {
        return process(api.requestWithdrawTypes(encode(req)));
    }

    public Observable<List<WithdrawAccountBean>> requestWithdrawAccountList(IReq req) {
        return process(api.requestWithdrawAccountList(encode(req)));
    }

    public Observable<NullResult> deleteWithdrawAccount(IReq req) {
        return processNull(api.deleteWithdrawAccount(encode(req)));
    }

    public Observable<WithdrawBankInfoAndRate> queryWithdrawBankInfoAndRate(IReq req) {
        return process(api.queryWithdrawBankInfoAndRate(encode(req)));
    }

    public Observable<WithdrawAccountBean> requestWithdrawInfo(IReq req) {
        return process(api.requestWithdrawInfo(encode(req)));
    }

    public Observable<List<OffRechargeBean>> getOffRechargeInfo(IReq req) {
        return process(api.getOffRechargeInfo(encode(req)));
    }

    public Observable<List<OffRechargeBean>> getOffRechargeInfo() {
        return getOffRechargeInfo(null);
    }

    public Observable<List<ProxyUserBean>> getProxyUser(IReq req) {
        return process(api.getProxyUser(encode(req)));
    }

    public Observable<List<ProxyUserBean>> getProxyUser() {
        return getProxyUser(null);
    }

    public Observable<RechargeActionBean> getRechargeAction(IReq req) {
        return process(api.getRechargeAction(encode(req)));
    }

    public Observable<RechargeActionBean> getRechargeAction() {
        return getRechargeAction(null);
    }

    public Observable<List<BannerBean>> requestBanners(IReq req) {
        return process(api.requestBanners(encode(req)));
    }

    public Observable<List<RechargeBean>> requestQuickRechargeList(IReq req) {
        return process(api.requestQuickRechargeList(encode(req)));
    }

    public Observable<List<RechargeBean>> requestQuickRechargeList() {
        return requestQuickRechargeList(null);
    }

    public Observable<PartyConfigBean> requestPartyConfig(IReq req) {
        return process(api.requestPartyConfig(encode(req)));
    }

    public Observable<ListResult<ShortVideoBean>> getUserVideoList(IReq req) {
        return process(api.getUserVideoList(encode(req)));
    }

    public Observable<NullResult> reportAmazonRegion(IReq req) {
        return processNull(api.reportAmazonRegion(encode(req)));
    }

    public Observable<LiveOpenInfo> getLiveOpenInfo(IReq req) {
        return process(api.getLiveOpenInfo(encode(req)));
    }

    public Observable<LiveOpenInfo> getLiveOpenInfo() {
        return getLiveOpenInfo(null);
    }

    public Observable<WithdrawDifferenceBean> getWithdrawDifference(IReq req) {
        return process(api.getWithdrawDifference(encode(req)));
    }

    public Observable<LuckDrawInfoBean> luckDrawInfo(IReq req) {
        return process(api.luckDrawInfo(encode(req)));
    }

    public Observable<LuckDrawInfoBean> luckDrawInfo() {
        return luckDrawInfo(null);
    }

    public Observable<CreateDLocalOrderResult> createDLocalOrder(IReq req) {
        return process(api.createDLocalOrder(encode(req)));
    }

    public Observable<RechargePayUrlBean> createLivPayOrder(IReq req) {
        return process(api.createLivPayOrder(encode(req)));
    }

    public Observable<NullResult> logOff(IReq req) {
        return processNull(api.logOff(encode(req)));
    }

    /**
     * The ids arrive as a List<Long> parsed by Gson; the overload below sends no params.
     */
    public Observable<List<Long>> getCustomerIdList(IReq req) {
        return process(api.getCustomerIdList(encode(req)));
    }

    public Observable<List<Long>> getCustomerIdList() {
        return getCustomerIdList(null);
    }

    public Observable<NullResult> badgeRemove(IReq req) {
        return processNull(api.badgeRemove(encode(req)));
    }

    public Observable<ServerUserIdBean> customServerUserId(IReq req) {
        return process(api.customServerUserId(encode(req)));
    }

    public Observable<CustomerQuestionRespResult> getCustomerQuestions(IReq req) {
        return process(api.getCustomerQuestions(encode(req)));
    }

    public Observable<ChatSystemQuestionAnswerResult> getSystemQuestionAnswer(IReq req) {
        return process(api.getSystemQuestionAnswer(encode(req)));
    }

    public Observable<ChatFreeCountResult> getChatFreeCount(IReq req) {
        return process(api.getChatFreeCount(encode(req)));
    }

    public Observable<ChatFreePayIncomeResult> getChatFreePayIncome(IReq req) {
        return process(api.getChatFreePayIncome(encode(req)));
    }

    public Observable<NullResult> uploadScreenshot(IReq req) {
        return processNull(api.uploadScreenshot(encode(req)));
    }

    public Observable<List<MainListBean>> requestUserStateList(IReq req) {
        return process(api.requestUserStateList(encode(req)));
    }

    public Observable<VerifyGooglePayBean> reportGooglePay(IReq req) {
        return process(api.reportGooglePay(encode(req)));
    }

    public Observable<SweetConfigBean> getSweetConfig(IReq req) {
        return process(api.getSweetConfig(encode(req)));
    }

    public Observable<LiveRoomAliveBean> liveRoomAlive(IReq req) {
        return process(api.liveRoomAlive(encode(req)));
    }

    /**
     * A code-0 answer with data false emits false; one with null data fails with 8192 rather than
     * counting as false.
     */
    public Observable<Boolean> ifStartParty(IReq req) {
        return process(api.ifStartParty(encode(req)));
    }

    public Observable<UserBean> getSweetCallUser(IReq req) {
        return process(api.getSweetCallUser(encode(req)));
    }

    public Observable<UserRatingInfo> ratingInfo(IReq req) {
        return process(api.ratingInfo(encode(req)));
    }

    public Observable<NullResult> testRatingNoticeMsg(IReq req) {
        return processNull(api.testRatingNoticeMsg(encode(req)));
    }

    /**
     * As with the rest, nothing is sent until subscription, and the answer must carry a
     * MaxWithdrawBean or the call fails with 8192.
     */
    public Observable<MaxWithdrawBean> getMaxWithdraw(IReq req) {
        return process(api.getMaxWithdraw(encode(req)));
    }
}
