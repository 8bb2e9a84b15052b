/*
 * Sends a recharge request to a payment channel chosen by page type, and wraps the server calls
 * for recharge lists, price plans, order creation and mock-picture prices. Type 1 goes to
 * GooglePayManager. Type 3 creates a DLocal order and opens its redirect URL in the in-app web
 * route. markRecharge reports each recharge step, with a flag saying whether the recharge page is
 * on the activity stack, and stores the returned track id on GooglePayManager.
 */
package com.syrabex.libservice.manager.recharge;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.helper.BaseHelper;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.MockPicRechargeItemBean;
import com.syrabex.libservice.server.entity.RechargeBean;
import com.syrabex.libservice.server.entity.RechargePayUrlBean;
import com.syrabex.libservice.server.entity.RechargePriceBean;
import com.syrabex.libservice.server.request.CreateDLocalOrderRequest;
import com.syrabex.libservice.server.request.CreateLivPayOrderRequest;
import com.syrabex.libservice.server.request.RechargeMarkBean;
import com.syrabex.libservice.server.request.RechargePageRequest;
import com.syrabex.libservice.server.result.CreateDLocalOrderResult;
import com.syrabex.libservice.server.result.RechargeMarkResultBean;
import com.syrabex.libservice.utils.UserUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 充值管理
 */
public class RechargeManager extends BaseHelper {

    public static RechargeManager getInstance() {
        // Lazy singleton through the holder class at the end.
        return InstanceHolder.instance;
    }

    private RechargeManager() {
    }

    /**
     * 开始充值
     */
    @SuppressLint("CheckResult")
    public void rechargeByType(int rechargePage, String productId, String extraInfo) {
        // Only 1 and 3 are handled, matching the names in getPayModeName; any other page value
        // does nothing.
        if (rechargePage == 1) {
            GooglePayManager.getInstance().startRecharge(productId, extraInfo);
        } else if (rechargePage == 3) {
            // 去充值界面
            createDLocalOrder2(productId)
                    .subscribe(RechargeManager::openRedirectUrl, RechargeManager::showError);
        }
    }

    private static void showError(Throwable e) throws Exception {
        // Prints the stack trace and toasts the message; used for DLocal order failures.
        e.printStackTrace();
        ToastUtils.showShort(e.getMessage());
    }

    /**
     * 打开web链接
     *
     * @param url
     */
    public void openWebUrl(String url) {
        // Opens the web route with type 0 and the URL unchanged.
        ARouter.getInstance().build("/service/web")
                .withString("url", url)
                .withInt("type", 0)
                .navigation();
    }

    /**
     * 获取所有充值方式
     */
    @Deprecated
    public int getAllowRechargeType2() {
        // Reads the value from the cached user; no request is made.
        return UserUtil.getUser().getAllowRechargeType();
    }

    /**
     * 获取充值项目
     */
    public Observable<List<RechargeBean>> requestQuickRechargeList2() {
        // Returns the repository observable without subscribing.
        return ServiceApiRepo.get()
                .requestQuickRechargeList();
    }

    /**
     * 获取充值套餐
     */
    public Observable<RechargePriceBean> requestRechargePrice2(int type) {
        // Wraps the type in a RechargePageRequest.
        return ServiceApiRepo.get()
                .requestRechargePrice(new RechargePageRequest(type));
    }

    /**
     * 创建DLocal充值订单
     *
     * @param productId 商品Id
     */
    public Observable<CreateDLocalOrderResult> createDLocalOrder2(String productId) {
        // doOnError only adds a side effect: on server code 1000705 it opens the DLocal info page.
        // The error still reaches the subscriber, so rechargeByType also shows its toast.
        return ServiceApiRepo.get()
                .createDLocalOrder(new CreateDLocalOrderRequest(productId))
                .doOnError(RechargeManager::openDLocalInfoOnError);
    }

    /**
     * 创建LivPay充值订单id
     *
     * @param productId 商品Id
     * @param sourceId  来源Id
     * @param fromType  来源类型
     */
    public Observable<RechargePayUrlBean> createLivPayOrder2(String productId, int sourceId, int fromType) {
        CreateLivPayOrderRequest request = new CreateLivPayOrderRequest(productId, sourceId, fromType);
        // Packs the product, source id and source type into one request.
        return ServiceApiRepo.get()
                .createLivPayOrder(request);
    }

    private static void openDLocalInfoOnError(Throwable throwable) throws Exception {
        // Other throwables, and server errors with other codes, pass through without navigation.
        if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;
            if (exception.getCode() == 1000705) {
                ARouter.getInstance()
                        .build("/user/recharge/dLocal/info")
                        .navigation();
            }
        }
    }


    private static void storeTrackId(RechargeMarkResultBean result) throws Exception {
        // Writes the public field directly, so GooglePayManager.trackId holds the id from the
        // latest reply to arrive.
        GooglePayManager.getInstance().trackId = result.getTrackId();
    }

    private static void openRedirectUrl(CreateDLocalOrderResult result) throws Exception {
        // Opens the order's redirect URL through openWebUrl on the singleton.
        getInstance().openWebUrl(result.getRedirectUrl());
    }

    public void markRecharge(String action, @Nullable String productId) {
        // 充值页面在栈中时为0，否则为1
        int notInRechargePage = 1;
        // The flag starts at 1 and becomes 0 when any BaseActivity on the stack has the route
        // "/user/rechargeDiamond"; the scan stops at the first match.
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity instanceof BaseActivity
                    && "/user/rechargeDiamond".equals(((BaseActivity) activity).routePath)) {
                notInRechargePage = 0;
                break;
            }
        }
        RechargeMarkBean bean = new RechargeMarkBean(
                action,
                notInRechargePage,
                productId,
                0
        );
        // recharge_action sets trackId to 0 before the request, so the field reads 0 until the
        // reply arrives.
        if (action.equals("recharge_action")) {
            GooglePayManager.getInstance().trackId = 0;
        }

        // Errors are only printed. A successful reply overwrites trackId through storeTrackId, for
        // every action and not only recharge_action.
        ServiceApiRepo.get()
                .rechargeMark(bean)
                .subscribe(RechargeManager::storeTrackId, Throwable::printStackTrace);
    }

    /**
     * 请求Mock图片充值价钱
     */
    public Observable<MockPicRechargeItemBean> requestMockPicRecharge() {
        return ServiceApiRepo.get()
                .requestMockPicRechargePrice();
    }

    public String getPayModeName(int payType) {
        // Unlisted types keep "Unknown"; for example, 2 returns "Unknown".
        String payModeName = "Unknown";
        switch (payType) {
            case 1:
                payModeName = "Google Pay";
                break;
            case 3:
                payModeName = "More Top up mode";
                break;
            default:
                break;

        }
        return payModeName;
    }

    private static class InstanceHolder {
        /**
         * The JVM initialises this once, on first access to the holder.
         */
        private static final RechargeManager instance = new RechargeManager();
    }
}
