/*
 * Static entry points that turn ids, web links and in-app links into ARouter navigations, and that
 * start the call page. Links go from navigateByUrl to dispatchScheme. It sends http and https
 * links to navigateToWeb (game dialog, web game or web page, chosen by the parsed address type),
 * native links to LinkHandler and then navigateByQuery, and fb links to openFacebook, then resets
 * both game source types to UNKNOWN. Incoming calls pass handleIncomingCall's foreground,
 * game-page and permission checks before startCallWorkActivity stores the CallBean in CallManager
 * and opens the call page.
 */
package com.syrabex.libservice.router;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrabex.baishungame.api.GameApi;
import com.syrabex.baishungame.api.GameApi2;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.utils.ServiceRunManager;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.text.TUtils;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.ui.dialog.CallIncomingDialog;
import com.syrabex.libservice.utils.CallFlowTracker;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.modernize.api.interfaces.WebGameService;
import com.syrabex.modernize.api.interfaces.WebGameServiceKt;
import com.syrabex.modernize.api.interfaces.WebGameSourceType;
import com.dalrivel.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.link.LinkHandler;
import org.apache.commons.lang.StringEscapeUtils;

import kotlin.jvm.functions.Function1;

/**
 * <p>路由导航</p>
 */
public class RouteNavigator {

    /**
     * Only this prefix is accepted by navigateLegacyUrl; its length is what parseLegacyBean cuts
     * off before splitting the query.
     */
    public static final String NATIVE_URL_PREFIX = "native://?";
    public static final String NATIVE_ACTION_PREFIX = "native://?action=";
    
    protected static final String LOG_TAG = "h";
    protected static final String TRIGGER_LOG_PREFIX = "触发动作==>>";

    /**
     * Compared case-sensitively with Uri.getScheme() in dispatchScheme, so a scheme written in
     * upper case matches no branch.
     */
    public static final String HTTP_SCHEME = "http";
    public static final String HTTPS_SCHEME = "https";
    public static final String NATIVE_SCHEME = "native";
    public static final String FACEBOOK_SCHEME = "fb";


    public static void navigateToPhotoPremium(long userId) {
        ARouter.getInstance().build(RouterPaths.USER_PHOTO_PREMIUM)
                .withLong("userId", userId)
                .navigation();
    }

    /**
     * Same page as navigateToPhotoPremium plus otherId and location extras; values are passed
     * through unchecked.
     */
    public static void navigateToPhotoPremiumAt(long userId, long otherId, int location) {
        ARouter.getInstance().build(RouterPaths.USER_PHOTO_PREMIUM)
                .withLong("userId", userId)
                .withLong("otherId", otherId)
                .withInt("location", location)
                .navigation();
    }

    public static void navigateToVideoPlay(String playUrl) {
        ARouter.getInstance().build(RouterPaths.USER_VIDEO_PLAY)
                .withString("playUrl", playUrl)
                .navigation();
    }
    
    public static void navigateToRelation(@relation.RelationConstant.RelationType int type) {
        ARouter.getInstance().build(RouterPaths.HOME_RELATION)
                .withInt("type", type)
                .navigation();
    }

    public static void navigateToRelationWithOther(@relation.RelationConstant.RelationType int type, long otherId) {
        ARouter.getInstance().build(RouterPaths.HOME_RELATION)
                .withInt("type", type)
                .withLong("otherId", otherId)
                .navigation();
    }

    /**
     * 跳转他人主页
     */
    public static void navigateToUserHome(long userId) {
        ARouter.getInstance().build(RouterPaths.USER_HOME)
                .withLong("userId", userId)
                .navigation();
    }

    /**
     * The link is parsed once into a RouterBean and its address type picks the handler: 3 opens
     * the game dialog over the top activity, 4 launches the web game service, and anything else
     * opens SERVICE_WEB, including an empty link, which yields a default bean. checkFuc receives
     * the game id narrowed to int and can veto types 3 and 4; a veto returns before the
     * source-type reset at the end.
     */
    public static void navigateToWeb(String url, long clickSource, Function1<Integer,Boolean> checkFuc) {
       RouterBean bean = parseRouterBean(url);
       if (bean.getAddressType() == 3) {
           Activity topActivity = ActivityUtils.getTopActivity();
           // With type 3 and a top activity that is not a BaseActivity, nothing opens, but the
           // source types are still reset.
           if (topActivity instanceof BaseActivity) {
               if (checkFuc != null && !checkFuc.invoke((int) bean.getGameId())) {
                   return;
               }
               RxBus.get().post("","tag_room_game_cancel");
               GameApi.getInstance().showGameDialog(((BaseActivity) topActivity).getSupportFragmentManager(),bean.getGameId(),url);
           }
       } else if (bean.getAddressType() == 4){
           if (checkFuc != null && !checkFuc.invoke((int) bean.getGameId())) {
               return;
           }
           RxBus.get().post("","tag_room_game_cancel");
           WebGameService webGameService = (WebGameService) ARouter.getInstance().build("/app/main/WebGame").navigation();
           // When PartyManager reports room id 0 the user id is used instead, and the chosen value
           // fills both room arguments of launch; e.g. room 0 and user 42 give launch(..., 42, 42,
           // gameId).
           long roomId;
           if (PartyManager.getInstance().getRoomId() == 0) {
               roomId = UserUtil.getUserId();
           }else {
               roomId = PartyManager.getInstance().getRoomId();
           }
           webGameService.launch(ActivityUtils.getTopActivity(),true,url,"",UserUtil.getUser().getAreaCode(),roomId,roomId,bean.getGameId());
       } else {
            ARouter.getInstance().build(RouterPaths.SERVICE_WEB)
                    .withString("url", url)
                    .withInt("type", 0)
                    .withLong("clickSource", clickSource)
                    .navigation();
       } 
        GameApi2.setCurrentGameSourceType(com.syrabex.baishungame.api.GameSourceType.UNKNOWN);
        WebGameServiceKt.setCurrentWebGameSourceType(WebGameSourceType.UNKNOWN);
    }

    /**
     * Same extras as the web branch of navigateToWeb plus cacheMode 2, with no address-type
     * parsing, so game links open as plain pages here.
     */
    public static void openWebNoCache(String url, long clickSource) {
        ARouter.getInstance().build(RouterPaths.SERVICE_WEB)
                .withString("url", url)
                .withInt("type", 0)
                .withLong("clickSource", clickSource)
                .withInt("cacheMode", 2)
                .navigation();
    }

    
    /**
     * Copies only values that are set: ids and type must be positive and strings non-empty, so a
     * link without them leaves the target's own defaults. Of the tab types only "video" has an
     * effect, becoming formType 2; e.g. userId=5&tabType=video yields extras userId 5 and formType
     * 2.
     */
    private static void applyBeanParams(Postcard postcard, RouterBean bean) {
        if (bean.getUserId() > 0) {
            postcard.withLong("userId", bean.getUserId());
        }
        
        if (bean.getOtherId() > 0) {
            postcard.withLong("otherId", bean.getOtherId());
        }
        
        if (!TextUtils.isEmpty(bean.getLevelType())) {
            postcard.withString("levelType", bean.getLevelType());
        }
        
        if (bean.getType() > 0) {
            postcard.withInt("type", bean.getType());
        }

        if (!TextUtils.isEmpty(bean.getTabType())) {
            if ("video".equals(bean.getTabType())) { // 视频tab
                postcard.withInt("formType", 2);
            }
        }

    }

    /**
     * Sets called to false, the opposite of handleIncomingCall which sets true, before the shared
     * call-page start.
     */
    public static void startCallFlow(CallBean callFlowBean) {
        callFlowBean.setCalled(false);
        startCallWorkActivity(callFlowBean);

    }

    /**
     * Three gates run in order. If the app is in the background and the call service class is not
     * running, the call is dropped. On a game page with no incoming dialog showing, only that
     * dialog is shown on the main thread and no permission is requested. Otherwise
     * tagJustReceivedCalled is posted and the permission result decides whether the call page
     * opens.
     */
    @SuppressLint("CheckResult")
    public static void handleIncomingCall(ChatCallMessage callMessage, boolean isAutoPickUp) {
        if (!ActivityUtil.isRunningForeground(BaseApplication.getContext()) &&
                !ServiceRunManager.isServiceRunning(BaseApplication.getContext(), RouterHelper.getMyFragmentClass().getName())){
            return;
        }
        if (ActivityUtil.isInGamePage()&& !CallIncomingDialog.showing){
            RxUtil.waitMain(0).subscribe(aLong -> showIncomingCallDialog(callMessage, aLong));
            return;
        }
        RxBus.get().post(callMessage,"tagJustReceivedCalled");
        CallStateManager.getInstance().requestPermission().subscribe(isCallEnter ->{
                    CallFlowTracker.trackCallFlowExt(callMessage.getCallId(), "call_flow_enter_call_result", isCallEnter);

                    if (isCallEnter) {
                        //CallManager初始化
                        CallBean callBean = new CallBean(callMessage.getCallId(),
                                callMessage.getCallType(),
                                callMessage.getPrice(),
                                callMessage.getEarnings(),
                                callMessage.getUserToken(),
                                callMessage.getChannelId(),
                                callMessage.isFree(),
                                callMessage.getDiscount(),
                                callMessage.getOtherUser());
                        callBean.setCalled(true);
                        callBean.setAnswerToken(callMessage.getAnswerToken());
                        callBean.setAnswerId(callMessage.getAnswerId());
                        callBean.setFollow(callMessage.isFollow());
                        // When the call uses the current party room's channel, that channel id and
                        // token are copied into the bean's join and audio-room fields.
                        if (callBean.getChannelId().equals(PartyManager.getInstance().getChannelId())) {
                            callBean.setJoinChannelExId(PartyManager.getInstance().getChannelId());
                            callBean.setAudioRoomChannelId(PartyManager.getInstance().getChannelId());
                            callBean.setAudioRoomToken(PartyManager.getInstance().getChannelToken());
                        }
                        callBean.setAutoPickUp(isAutoPickUp);
                        L.d(LOG_TAG, TRIGGER_LOG_PREFIX + "callId:" + callMessage.getCallId() +
                                "进入toCallWorkActivity");
                        startCallWorkActivity(callBean);
                    }
                }, throwable -> {
                    CallFlowTracker.trackCallFlowExt(callMessage.getCallId(), "call_flow_enter_call_fail", "throwable=" + throwable.getMessage());

                    L.d(LOG_TAG, TRIGGER_LOG_PREFIX + "callId:" + callMessage.getCallId() + "--permission error");
                    // The toast appears only when no call is active or pending, so a failure
                    // during an ongoing call leaves just the tracker entry and log.
                    if (!CallStateManager.getInstance().isCallActive() && !CallStateManager.getInstance().isCallPending()) {
                        ToastUtils.showShort(throwable.getMessage());
                    }

                });
    }
    
    
    /**
     * Empty input and any exception both yield a fresh RouterBean. HTML entities are unescaped and
     * every '#' removed before parsing, so fragment text joins the last query value; e.g.
     * ?a=1&b=2#x reads b as "2x". Each value enters the map as a string before GsonUtil maps the
     * keys onto RouterBean fields.
     */
    public static RouterBean parseRouterBean(String url) {
        if (TextUtils.isEmpty(url)) {
            return new RouterBean();
        }
        try {
            String encodeUrl =  StringEscapeUtils.unescapeHtml(url).replace("#", "");
            Uri uri = Uri.parse(encodeUrl);
            Set<String> queryKeys = uri.getQueryParameterNames();
            Map<String, Object> params = new HashMap<>();
            for (String k : queryKeys) {
                String value = uri.getQueryParameter(k);
                params.put(k, value);
            }
            return GsonUtil.mapToObject(params, RouterBean.class);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return new RouterBean();
    }
    
    /**
     * Splits by hand instead of through Uri: the text after the first '?' is split on '&' and each
     * item on '='. For example, p?a=1&b gives {a=1, b=""}, and a=x=y keeps "x". A link with no
     * '?', or a null link, throws inside the try and returns the empty map. Values are not
     * URL-decoded.
     */
    public static HashMap<String, String> parseQueryParams(String url) {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            String[] split = url.split("\\?");
            final String[] items = split[1].split("&");
            for (final String item : items) {
                String[] split1 = item.split("=");
                hashMap.put(split1[0], split1.length > 1 ? split1[1] : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }
    
    /**
     * Builds the postcard straight from androidUrl with no extras; an empty path returns without
     * navigating.
     */
    @Deprecated
    private static void navigateByAndroidUrl(RouterBean bean) {
        String url = bean.getAndroidUrl();
        if (TUtils.isEmpty(url)) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(url);
        switch (url) {
            case RouterPaths.USER_CERTIFICATION:
                //人脸识别
                break;
        }
        postcard.navigation();
    }


    /**
     * Does nothing unless a user is online and the trimmed link starts with NATIVE_URL_PREFIX; the
     * rest goes through parseLegacyBean to navigateByAndroidUrl.
     */
    @Deprecated
    public static void navigateLegacyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!com.syrabex.libservice.utils.UserUtil.isOnline())return;
        
        url = url.trim();
        String prefix = "";
        if (url.startsWith(NATIVE_URL_PREFIX)) {
            prefix = NATIVE_URL_PREFIX;
        }
        if (TUtils.isEmpty(prefix)) {
            return;
        }
        //旧版本协议迁移
        RouterBean bean = parseLegacyBean(url, prefix);
        if (bean != null) {
            navigateByAndroidUrl(bean);
        }
    }

    /**
     * An empty scheme returns before the source-type reset, while an unknown non-empty scheme
     * still resets it without navigating. For native links LinkHandler gets the first chance with
     * the same checkFuc, and the query is mapped to a route only when it reports the link
     * unhandled.
     */
    private static void dispatchScheme(String url, long clickSource, Function1<Integer, Boolean> checkFuc) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return;
        }
        switch (scheme) {
            case HTTP_SCHEME:
            case HTTPS_SCHEME:
                navigateToWeb(url, clickSource, checkFuc);
                break;
            case NATIVE_SCHEME:
                //优先交给LinkHandler处理，未处理时按参数跳转
                boolean isLinkHandled = LinkHandler.INSTANCE.handleLinkWithFilter(url, ActivityUtils.getTopActivity(),checkFuc);
                if (!isLinkHandled) {
                    navigateByQuery(uri);
                }
                break;
            case FACEBOOK_SCHEME:
                openFacebook(ActivityUtils.getTopActivity());
                break;
        }
        GameApi2.setCurrentGameSourceType(com.syrabex.baishungame.api.GameSourceType.UNKNOWN);
        WebGameServiceKt.setCurrentWebGameSourceType(WebGameSourceType.UNKNOWN);


    }
    
    /**
     * Empty links are dropped before any parsing; entities such as &amp; become & so query
     * parameters split at the right places.
     */
    public static void navigateByUrl(String url, long clickSource, Function1<Integer, Boolean> checkFuc) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = StringEscapeUtils.unescapeHtml(url);
        dispatchScheme(url, clickSource, checkFuc);
    }

    /**
     * Uses the app's own URI when AppUtils finds its package installed, and a web link otherwise;
     * a failure to start an activity, such as no handler, is caught and only printed.
     */
    public static void openFacebook(Context context){
        Intent intent = new Intent();
        String url = "https://www.facebook.com/ExamplePage";
        if (AppUtils.isAppInstalled("com.facebook.katana")){
            intent.setPackage("com.facebook.katana");
            url = "fb://page/100000000000000";
        }
        try {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    
    /**
     * Unlike parseRouterBean, this keeps only items with exactly one '=', so flag and a=b=c are
     * both dropped. It returns null for a null or empty link, and values stay raw strings.
     */
    @Deprecated
    private static RouterBean parseLegacyBean(String url, String prefix) {
        if (url != null && url.length() > 0) {
            String code = StringEscapeUtils.unescapeHtml(url);
            String substring = code.substring(prefix.length());
            String[] split = substring.split("&");
            Map<String, Object> params = new HashMap<>();
            for (String item : split) {
                String[] values = item.split("=");
                if (values.length == 2) {
                    params.put(values[0], values[1]);
                }
            }
            return GsonUtil.mapToObject(params, RouterBean.class);
        }
        return null;
    }

    public static void openCallWork() {
        ARouter.getInstance().build(RouterPaths.LIVE_CALL_WORK)
                .navigation();
    }


    /**
     * No extras are attached here, so CallManager must hold the new bean before navigating;
     * CallWorkInterceptor reads the call id from CallManager when this route passes through it.
     */
    public static void startCallWorkActivity(CallBean callBean) {
        CallFlowTracker.trackCallFlow(callBean.getCallId(), "call_flow_jump_page");

        com.syrabex.libbase.utils.logger.L.e(RouteNavigator.class.getSimpleName(), "通话状态更新==>>进入Activity：" + callBean.getCallId());
        CallManager.getInstance().updateFrom(callBean);
        //进入通话界面
        ARouter.getInstance()
                .build(RouterPaths.LIVE_CALL_WORK)
                .navigation();
    }
    
    /**
     * navigateToChatWithUserId opens the same route with the same extra.
     */
    public static void navigateToChat(long userId) {
        ARouter.getInstance().build(RouterPaths.MESSAGE_CHAT)
                .withLong("userId", userId)
                .navigation();
    }

    /**
     * The route and extras come only from the query: androidUrl names the ARouter path and
     * applyBeanParams adds the rest. A null bean, or any exception while building or navigating
     * (such as an empty androidUrl), is recorded in Crashlytics with the link text instead of
     * propagating.
     */
    private static void navigateByQuery(Uri uri) {
        Set<String> queryKeys = uri.getQueryParameterNames();
        Map<String, Object> params = new HashMap<>();
        for (String k : queryKeys) {
            String value = uri.getQueryParameter(k);
            params.put(k, value);
        }
        RouterBean bean = GsonUtil.mapToObject(params, RouterBean.class);
        if (bean != null) {
            try {
                //路由跳转失败时上报
                Postcard postcard = ARouter.getInstance().build(bean.getAndroidUrl());
                applyBeanParams(postcard, bean);
                postcard.navigation();
            } catch (Exception e) {
                String logUrl = "URL:" + uri;
                FirebaseCrashlytics.getInstance().recordException(new Exception(logUrl));
            }
        } else {
            String logUrl = "URL:" + uri + "----routerBean null";
            FirebaseCrashlytics.getInstance().recordException(new Exception(logUrl));
        }
    }

    /**
     * 进入聊天界面
     */
    public static void navigateToChatWithUserId(long userId) {
        ARouter.getInstance().build(RouterPaths.MESSAGE_CHAT)
                .withLong("userId", userId)
                .navigation();
    }

    public static void navigateToRechargeDiamond() {
        ARouter.getInstance().build(RouterPaths.USER_RECHARGE_DIAMOND)
                .navigation();
    }

    public static void navigateToWatchStream(String playUrl) {
        ARouter.getInstance().build(RouterPaths.LIVE_WATCH_STREAM)
                .withString("playUrl", playUrl)
                .navigation();
    }

    /**
     * The Default helpers pass clickSource 1000 and a null checkFuc, so no game link is vetoed
     * through them.
     */
    public static void navigateToWebDefault(String url) {
        navigateToWebWithSource(url, 1000);
    }

    public static void navigateToWebWithSource(String url, long clickSource) {
        navigateToWeb(url, clickSource, null);
    }

    public static void openWebNoCacheDefault(String url) {
        openWebNoCache(url, 1000);
    }

    @SuppressLint("CheckResult")
    public static void handleIncomingCallDefault(ChatCallMessage callMessage) {
        handleIncomingCall(callMessage, false);
    }

    public static void navigateByUrlDefault(String url) {
        navigateByUrlWithSource(url, 1000);
    }

    public static void navigateByUrlWithSource(String url, long clickSource) {
        navigateByUrl(url, clickSource, null);
    }

    private static void dispatchSchemeDefault(String url) {
        dispatchSchemeWithSource(url, 1000);
    }

    private static void dispatchSchemeWithSource(String url, long clickSource) {
        dispatchScheme(url, clickSource, null);
    }

    /**
     * The timer value is ignored; the dialog is built on whatever activity is on top when the
     * timer fires.
     */
    private static void showIncomingCallDialog(ChatCallMessage callMessage, Long aLong) throws Exception {
        new CallIncomingDialog(ActivityUtils.getTopActivity(), callMessage).show();
    }

    public static void navigateToCallCard() {
        ARouter.getInstance().build(RouterPaths.USER_ACTIVITY_CALL_CARD).navigation();
    }
}
