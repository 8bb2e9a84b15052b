/*
 * Runs in-app purchases for one product id through a billing client held by a lazily created
 * singleton. A recharge request stores the product id and connects if needed. It then queries that
 * product's details and hands each matching SkuDetails, with the top activity, to the client.
 * Purchase results arrive in the listener attached when the client is built, and each purchase is
 * reported to the server on its own. A verified report shows toasts, posts RxBus events and logs
 * analytics. The product id, pay type, order id and call source live in shared fields, so values
 * set by one call are read later by callbacks.
 */
package com.syrabex.libservice.manager.recharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.i0;
import com.android.billingclient.api.j0;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.p_2;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.dialog.RechargeFailDialog;
import com.syrabex.libservice.manager.app.RechargeEventManager;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CustomEvent;
import com.syrabex.libservice.server.entity.PurchaseCacheBean;
import com.syrabex.libservice.server.entity.VerifyGooglePayBean;
import com.syrabex.libservice.server.request.GooglePayRequest;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;
import com.dalrivel.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class GooglePayManager {

    private final String tag = GooglePayManager.class.getSimpleName();

    /**
     * Built once in initBillingClient, and every connection, query and purchase call goes through
     * it. The connecting flag below is set before a connection starts and cleared by both
     * connection callbacks, so overlapping startConnection calls start only one connection. The
     * connected flag decides whether startRecharge can query at once.
     */
    private j_2 billingClient;
    //是否正在连接
    private boolean connecting;
    //连接状态：true:已连接成功，false:未连接或已断开
    private boolean connected;

    /**
     * The product waiting to be bought. querySkuDetails reads it, including after a reconnect, and
     * clears it once a non-empty details list arrives, so a later connection does not start the
     * same purchase again.
     */
    private String productId;
    /**
     * Pay type set by callers. A value of 2 makes a verified purchase show the quantity toast, and
     * the value is reset to 0 when each server report finishes.
     */
    private int rechargeType;
    /**
     * Order id passed to setPayParams; it is cleared together with rechargeType when a server
     * report ends.
     */
    private String extraData;
    private String extraInfo;
    /**
     * Written by RechargeManager from each recharge-mark reply, and set to 0 there when the action
     * is recharge_action.
     */
    public int trackId = 0;
    public boolean enabled = true;
    public boolean busy = false;
    private long recordId;
    //点击商品来源
    private int callSource;
    //购买数量
    private int quantity;

    /**
     * The first call loads the holder class, which runs the constructor, so that call also builds
     * the client and begins connecting.
     */
    public static GooglePayManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The order matters: the client must exist before startConnection calls into it.
     */
    private GooglePayManager() {
        initBillingClient();
        // 连接 BillingClient 对象
        startConnection();
    }

    /**
     * 设置当前充值类型
     *
     * @param payType 充值类型
     * @param orderId 订单号
     */
    public void setPayParams(int payType, String orderId) {
        rechargeType = payType;
        extraData = orderId;
    }

    /**
     * 开始充值
     *
     * @param productId 商品Id
     */
    public void startRecharge(String productId, String extraInfo) {
        // An empty id returns before any tracking or field change, so the previously stored
        // productId stays as it was.
        if (TextUtils.isEmpty(productId)) {
            return;
        }

        // Kept in fields because the purchase may start only later, from the connection callback.
        this.productId = productId;
        this.extraInfo = extraInfo;

        AnalyticsManager.getInstance().logEventWithParam("recharge", "recharge", productId);
        AnalyticsManager.getInstance().trackRecharge(productId);

        trackInteraction("pay_request_initiation", null, null, null);

        // Read now and kept for two later uses: verifyPurchases sends it as fromType, and
        // onVerifySuccess makes an extra post when it is 52. It is 0 when nothing is stored.
        callSource = KVUtil.get("baseTagCallSource", 0);

        // When not connected, the query is deferred. For example, startRecharge("a", ..) while
        // offline starts a connection, and on code 0 the callback queries "a" and launches its
        // flow.
        if (!connected) {
            //未连接,主动再连接一次
            startConnection();
            return;
        }

        querySkuDetails();
    }

    @SuppressLint("CheckResult")
    private void verifyPurchases(List<Purchase> purchaseList) {
        // Null or empty lists are ignored. Otherwise each purchase gets its own report request and
        // its own success and failure callbacks.
        if (ListUtil.isEmpty(purchaseList)) {
            return;
        }

        for (Purchase purchase : purchaseList) {
            GooglePayRequest request = new GooglePayRequest();
            request.setDeveloperPayload(purchase.b());// 开发者负载
            request.setOrderId(purchase.c());// 订单 ID
            request.setPackageName(purchase.e());// 应用程序的软件包名称
            // Only the purchase's first product is sent, so each purchase needs at least one
            // product entry.
            request.setProductId(purchase.f().get(0));// 商品 ID
            request.setPurchaseTime(String.valueOf(purchase.h()));// 购买时间
            request.setPurchaseToken(purchase.i());// 购买商品后生成的令牌。您可以使用此令牌来验证购买。
            request.setPurchaseState(purchase.g());// 购买状态
            request.setFromType(callSource);

            trackInteraction("pay_check_order", purchase.c(), null, null);

            // doFinally clears the pay type and order id once the report ends, on success or
            // failure. It runs after the downstream handler, so onVerifySuccess still reads the
            // pay type.
            ServiceApiRepo.get()
                    .reportGooglePay(request)
                    .doFinally(() -> resetPurchaseState())
                    .subscribe(result -> onVerifySuccess(purchase, result),
                            t -> onVerifyFailure(purchase, t));
        }
    }

    /**
     * Clears the two values that hasPendingPurchase checks.
     */
    private void resetPurchaseState() {
        extraData = null;
        rechargeType = 0;
    }

    private void launchBillingFlow2(SkuDetails skuDetails) {
        TrackingManager.getInstance().trackEvent(20003);

        // Joins the user id and user number; for example, 12 and 345 give "12-345". Both this
        // string and its MD5 hex string go into the flow parameters together with the SkuDetails.
        String userId = String.format(Locale.getDefault(), "%d-%d",
                UserUtil.getUserId(), UserUtil.getUserNumber());
        String profileId = EncryptUtils.encryptMD5ToString(userId);
        o_2 flowParams = o_2.a()
                .c(profileId)
                .d(userId)
                .f(skuDetails)
                .a();
        // The response code is only logged, and markRecharge reports recharge_alert whatever the
        // code is.
        int responseCode = billingClient.l(
                ActivityCollector.get().getLastActivity(),
                flowParams
        ).b();

        RechargeManager.getInstance().markRecharge("recharge_alert", productId);

        L.e(tag, "launchBillingFlow() : " + responseCode);
    }

    private void showRechargeFail() {
        // The failure dialog needs a top activity, but recharge_fail is reported either way.
        BaseActivity activity = ActivityCollector.get().getLastActivity();
        if (activity != null) {
            RechargeFailDialog dialog = new RechargeFailDialog(activity);
            dialog.show();
        }

        RechargeManager.getInstance().markRecharge("recharge_fail", productId);
    }

    private void startConnection() {
        // Returns while a connection is pending. Both callbacks clear the flag, so a later call
        // can retry.
        if (connecting) {
            return;
        }

        connecting = true;
        billingClient.w(new l_2() {
            @Override
            public void b(@NonNull p_2 billingResult) {
                connecting = false;

                int responseCode = billingResult.b();
                L.e(tag, "startConnection -> onBillingSetupFinished() : " + responseCode);

                // Code 0 marks the client ready. It then retries any stored productId and
                // registers the purchase query, so a request made while disconnected resumes here.
                if (responseCode == 0) {
                    //连接成功，请求商品详情
                    connected = true;

                    querySkuDetails();
                    setPurchaseListener();
                } else {
                    connected = false;
                    // Any other code leaves connected false and shows the result's message, so the
                    // next startRecharge tries to connect again.
                    ToastUtils.showShort(billingResult.a());
                }
            }

            @Override
            public void c() {
                L.e(tag, "startConnection -> onBillingServiceDisconnected()");

                // Clearing both flags lets the next startRecharge, or a -1 query response,
                // reconnect.
                connecting = false;
                connected = false;
            }
        });
    }

    private void initBillingClient() {
        // Returns early when the client already exists, so only one client and one purchase lambda
        // are ever built.
        if (billingClient != null) {
            return;
        }

        billingClient = j_2.m(BaseApplication.getContext())
                .g((p_2 billingResult, List<Purchase> purchases) -> {
                    int responseCode = billingResult.b();
                    L.e(tag, "onPurchasesUpdated() : " + responseCode);
                    if (responseCode == 0) {
                        if (ListUtil.isEmpty(purchases)) {
                            trackInteraction("pay_response_fail", null,
                                    String.valueOf(responseCode), null);
                            return;
                        }

                        for (Purchase purchase : purchases) {
                            trackInteraction("pay_response_success", purchase.c(), null, null);
                        }

                        verifyPurchases(purchases);

                        // Sends whatever productId holds now; querySkuDetails sets it to null
                        // right after launching the flow.
                        RechargeManager.getInstance().markRecharge("recharge_call_back", productId);
                        HcTracker.get().trackAllFinalClick("google_recharge_window", "confirm_payment");
                    } else if (responseCode == 1) {
                        trackInteraction("pay_response_cancel", null,
                                String.valueOf(responseCode), "user cancel");
                    } else {
                        trackInteraction("pay_response_fail", null,
                                String.valueOf(responseCode), null);

                        showRechargeFail();
                    }
                })
                .e()
                .a();
    }

    private void setPurchaseListener() {
        // Called after each successful connection. The callback for the "inapp" query passes its
        // list to onQueryPurchases, so the purchases it returns go through verifyPurchases on
        // every connect.
        billingClient.r(
                "inapp",
                (result, purchases) -> onQueryPurchases(result, purchases)
        );
    }

    private void onQueryPurchases(p_2 result, List purchases) {
        L.e(tag, "提取购买的交易：" + result.b());
        // Non-zero codes are only logged.
        if (result.b() == 0) {
            verifyPurchases(purchases);
        }
    }

    private void onVerifySuccess(Purchase purchase, VerifyGooglePayBean result) throws Exception {
        trackInteraction("pay_check_success", purchase.c(), null, null);

        // Toasts need the top activity to look up strings; with none, only the posts and tracking
        // run.
        Activity activity = ActivityCollector.get().getLastActivity();
        if (activity != null) {
            // Pay type 2 fills the match-cards string with quantity; for example, quantity 3
            // inserts "3". Other types show the plain success string.
            if (rechargeType == 2) {
                ToastUtils.showShort(String.format(Locale.getDefault(),
                        activity.getString(R.string.live_get_match_cards), String.valueOf(quantity)));
            } else {
                ToastUtils.showShort(activity.getString(R.string.success));
            }
        }

        // Subscribers get the pay type under one tag and the full server reply under another.
        RxBus.get().post(rechargeType, "tagPaySuccessOfGoogle");
        RxBus.get().post(result, "tag_pay_success_info");

        // Source 52 also posts the purchase's first product id.
        if (callSource == 52) {
            RxBus.get().post(purchase.f().get(0), "tag_recharge_package_success_info");
        }

        // Posted only when the notice's isShow() returns 1.
        if (result.getVipRechargeNotice().isShow() == 1) {
            RxBus.get().post(result.getVipRechargeNotice(), "tagPopupVipNotice");
        }

        trackRechargeSuccess(result, new PurchaseCacheBean(purchase));
    }

    /**
     * 埋点：充值成功
     */
    private void trackRechargeSuccess(VerifyGooglePayBean result, PurchaseCacheBean purchase) {
        AnalyticsManager.getInstance().logEventName("recharge_success");
        // Sex 1 logs the female event; any other value logs the male one.
        AnalyticsManager.getInstance().logEventName(UserUtil.getSex() == 1 ?
                "recharge_success_female" : "recharge_success_male");
        AnalyticsManager.getInstance().trackRechargeSuccess();

        // The price comes from the cached bean's sku. If it yields 19.99, the events are
        // "price_19.99" and, since 19.99 > 9.9, recharge_big_value as well; exactly 9.9 stays
        // below that threshold.
        double price = NumberUtil.getPriceFromSku(purchase.getSku());
        AnalyticsManager.getInstance().logEventName("price_" + price);
        if (result.isAllRechargeEvent()) {
            RechargeEventManager.getInstance().logRechargeValue(price);
        }

        // A null custom-event list is skipped; otherwise each name goes to both event managers.
        if (result.getCustomEvent() != null) {
            for (CustomEvent event : result.getCustomEvent()) {
                RechargeEventManager.getInstance().logEvent(event.getEventName());
                AnalyticsManager.getInstance().logEventName(event.getEventName());
            }
        }

        // 私聊频道充值成功
        if (ActivityUtil.isContainActivity("/message/chat")) {
            HcTracker.get().trackAllFinalClick("PrivateChatActivity", "chatpay_succe_official");
        }

        if (price > 9.9) {
            RechargeEventManager.getInstance().logEvent("recharge_big_value");
            AnalyticsManager.getInstance().logEventName("recharge_big_value");
        }

        // Accumulative events go to both managers, while the Firebase events below go only to
        // AnalyticsManager and may be null.
        for (String event : result.getAccumulativeEvents()) {
            RechargeEventManager.getInstance().logEvent(event);
            AnalyticsManager.getInstance().logEventName(event);
        }

        List<String> firebaseEvents = result.getFirebaseEvents();
        if (firebaseEvents != null) {
            for (String event : firebaseEvents) {
                AnalyticsManager.getInstance().logEventName(event);
            }
        }

        // Runs only while the cached user is not marked as recharged. The flag is set afterwards,
        // so a later success against that same user object skips this branch.
        if (!UserUtil.getUser().isRecharged()) {
            RechargeEventManager.getInstance().logFirstRecharge();
            AnalyticsManager.getInstance().logEventName("first_recharge");
            UserUtil.getUser().setRecharged(true);
        }
    }

    private void onVerifyFailure(Purchase purchase, Throwable t) throws Exception {
        // Failed verification is only tracked, with the throwable's message as errorDesc; no
        // dialog is shown.
        trackInteraction("pay_check_fail", purchase.c(), null, t.getMessage());
    }

    private void trackInteraction(String action, @Nullable String orderId,
                                  @Nullable String errorCode, @Nullable String errorDesc) {
        // Only non-null values become entries. For example, a cancel carries errorCode "1" and
        // errorDesc "user cancel" but no key.
        List<TrackExtBean> extBeanList = new ArrayList<>();
        if (orderId != null) {
            extBeanList.add(new TrackExtBean("key", orderId));
        }

        if (errorCode != null) {
            extBeanList.add(new TrackExtBean("errorCode", errorCode));
        }

        if (errorDesc != null) {
            extBeanList.add(new TrackExtBean("errorDesc", errorDesc));
        }

        String extJson = TrackUtils.getTrackExtJsonStr(extBeanList.toArray(new TrackExtBean[0]));
        // All interactions share the RechargeInteraction event, and the action string tells them
        // apart.
        HcTracker.get().track("RechargeInteraction", action, null, -1L, extJson);
    }

    private void querySkuDetails() {
        // With no stored product there is nothing to query, which is the case when a connection
        // succeeds without a pending request.
        if (TextUtils.isEmpty(productId)) {
            return;
        }

        // Queries exactly one product, of type "inapp".
        List<String> skuList = Collections.singletonList(productId);

        i0 params = i0.c()
                .b(skuList)
                .c("inapp")
                .a();

        billingClient.s(params, new j0() {
            @Override
            public void d(@NonNull p_2 billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                int responseCode = billingResult.b();
                L.e(tag, "onSkuDetailsResponse() : " + responseCode);

                switch (responseCode) {
                    case 0:
                        // An empty list breaks without clearing productId, so the next successful
                        // connection queries it again.
                        if (ListUtil.isEmpty(skuDetailsList)) {
                            break;
                        }

                        for (SkuDetails details : skuDetailsList) {
                            // The flow launches for each entry whose id equals productId.
                            // productId is then cleared, so a reconnect does not launch it again.
                            if (!TextUtils.isEmpty(productId) && productId.equals(details.n())) {
                                launchBillingFlow2(details);
                            }

                        }
                        productId = null;
                        break;
                    case -1://服务连接已断开
                        // The reconnect's success callback runs this query again, because
                        // productId is still set.
                        connected = false;
                        startConnection();//重新连接
                        break;
                    case 6:
                        // Code 6 shows the result's message and, like every code except 0 with
                        // results, leaves productId set.
                        ToastUtils.showShort(billingResult.a());
                    default:
                        break;
                }
            }
        });
    }

    private boolean hasPendingPurchase() {
        return rechargeType != 0 && !TextUtils.isEmpty(extraData);
    }

    public void setRechargeType(int rechargeType) {
        // Sets only the pay type, unlike setPayParams, which also sets the order id.
        this.rechargeType = rechargeType;
    }

    public void setQuantity(int quantity) {
        // Read when a pay-type-2 purchase is verified, to fill the toast.
        this.quantity = quantity;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    private static class InstanceHolder {
        /**
         * The JVM initialises this once, on first access to the holder, without explicit locking.
         */
        private static final GooglePayManager instance = new GooglePayManager();
    }
}
