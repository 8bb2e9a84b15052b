/*
 * Saves, removes and reads cached purchase records through a reactive box that BoxManager
 * supplies. Saving puts a bean, removing deletes the rows that match a bean on five fields, and
 * querying returns the current user's rows. Every call goes through RxUtil's scheduler transform.
 * Save and remove subscribe themselves and only log the outcome, while the query hands its
 * observable back to the caller.
 */
package com.syrabex.libservice.manager.recharge;

import android.annotation.SuppressLint;

import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.manager.database.BoxManager;
import com.syrabex.libservice.server.entity.PurchaseCacheBean;
import com.syrabex.libservice.server.entity.PurchaseCacheBean_;
import com.syrabex.libservice.utils.UserUtil;

import io.reactivex.Observable;

import java.util.List;

import v3.RxBox;

/**
 * 内购记录管理
 */
public class PurchaseCacheManager {
    private static final String logTag = "e";

    private final RxBox<PurchaseCacheBean> purchaseBox;

    public PurchaseCacheManager() {
        // Obtained once per instance, and every method builds its query or put from it.
        purchaseBox = BoxManager.get().getBoxRx(PurchaseCacheBean.class);
    }

    /**
     * 移除一条记录
     */
    @SuppressLint("CheckResult")
    public void removePurchase(PurchaseCacheBean purchase) {
        if (purchase == null) {
            return;
        }

        // A row is removed only when its sku, token, time, order id and user id all equal the
        // bean's, so a bean that differs in any one of them leaves the row in place.
        purchaseBox.query()
                .equal(PurchaseCacheBean_.sku, purchase.getSku())
                .equal(PurchaseCacheBean_.purchaseToken, purchase.getPurchaseToken())
                .equal(PurchaseCacheBean_.purchaseTime, purchase.getPurchaseTime())
                .equal(PurchaseCacheBean_.orderId, purchase.getOrderId())
                .equal(PurchaseCacheBean_.userId, purchase.getUserId())
                .build()
                .remove()
                .compose(RxUtil.applyScheduler())
                .subscribe(l -> logRemoveFailure(purchase, l));
    }

    /**
     * 保存一条记录
     */
    @SuppressLint("CheckResult")
    public void savePurchase(PurchaseCacheBean purchase) {
        if (purchase == null) {
            return;
        }

        // Subscribes immediately, and the put's outcome is only logged, never returned to the
        // caller.
        purchaseBox.put(purchase)
                .compose(RxUtil.applyScheduler())
                .subscribe(l -> logSaveSuccess(l), e -> logSaveFailure(e));
    }

    /**
     * 查询当前用户的记录
     */
    public Observable<List<PurchaseCacheBean>> queryPurchases() {
        // The user id is read when this method is called, so after a user switch a fresh call is
        // needed; the observable is returned without subscribing.
        return purchaseBox.query()
                .equal(PurchaseCacheBean_.userId, UserUtil.getUserId())
                .build()
                .find()
                .compose(RxUtil.applyScheduler());
    }

    private static void logRemoveFailure(PurchaseCacheBean purchase, Long l) throws Exception {
        L.i(logTag,"Google pay remove fail order sdk :" + purchase.getSku());
    }

    private static void logSaveSuccess(Long l) throws Exception {
        L.i(logTag,"Google pay save Consume order success");
    }

    private static void logSaveFailure(Throwable e) throws Exception {
        L.i(logTag, "Google pay save Consume order fail");
    }
}
