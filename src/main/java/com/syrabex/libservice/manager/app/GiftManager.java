/*
 * Keeps five gift catalogues from the server in memory and tells listeners through RxBus when each
 * one changes. requestGifts starts five independent requests, passing 0 to 4 to GiftRequest. Each
 * success clears and refills one list, then posts that list's tag; each failure is only logged.
 * Every getter and findGiftById first runs ensureGiftsLoaded, which requests everything again
 * while any list is empty. A caller can therefore get an empty list back and should wait for the
 * RxBus tag.
 */
package com.syrabex.libservice.manager.app;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.helper.BaseHelper;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.rx.RetryWithDelay;
import com.syrabex.libservice.manager.database.entity.AllGiftBean;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.request.GiftRequest;
import com.dalrivel.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class GiftManager extends BaseHelper {

    private static final String TAG = "GiftManager";
    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully built
     * instance.
     */
    private static volatile GiftManager instance;
    /**
     * Filled by request 0, and the only list findGiftById searches. All five lists are cleared and
     * refilled in place and never replaced, so references already handed out see later updates.
     */
    private List<AllGiftBean> allGifts = new ArrayList<>();
    private List<AllGiftBean> liveGifts = new ArrayList<>();
    private List<AllGiftBean> partyGifts = new ArrayList<>();
    private List<AllGiftBean> callGifts = new ArrayList<>();
    private List<AllGiftBean> messageGifts = new ArrayList<>();

    private GiftManager() {
    }

    public static GiftManager getInstance() {
        if (instance == null) {
            synchronized (GiftManager.class) {
                if (instance == null) {
                    instance = new GiftManager();
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void requestGifts() {

        // 全部礼物
        GiftRequest allGiftRequest = new GiftRequest(0);
        // Each chain retries through RetryWithDelay(3) and then passes through BaseHelper's
        // transformer for this helper. The five chains do not wait for each other, so their tags
        // can arrive in any order.
        InfoApiRepo.get().giftList(allGiftRequest)
                .retryWhen(new RetryWithDelay(3))
                .compose(transformer(this))
                .subscribe(this::updateAllGifts, GiftManager::logAllGiftError);

        GiftRequest liveGiftRequest = new GiftRequest(1);
        InfoApiRepo.get().giftList(liveGiftRequest)
                .retryWhen(new RetryWithDelay(3))
                .compose(transformer(this))
                .subscribe(this::updateLiveGifts, GiftManager::logLiveGiftError);

        GiftRequest partyGiftRequest = new GiftRequest(2);
        InfoApiRepo.get().giftList(partyGiftRequest).retryWhen(new RetryWithDelay(3))
                .compose(transformer(this)).subscribe(this::updatePartyGifts, GiftManager::logPartyGiftError);

        GiftRequest callGiftRequest = new GiftRequest(3);
        InfoApiRepo.get().giftList(callGiftRequest).retryWhen(new RetryWithDelay(3))
                .compose(transformer(this)).subscribe(this::updateCallGifts, GiftManager::logCallGiftError);

        GiftRequest messageGiftRequest = new GiftRequest(4);
        InfoApiRepo.get().giftList(messageGiftRequest).retryWhen(new RetryWithDelay(3))
                .compose(transformer(this)).subscribe(this::updateMessageGifts, GiftManager::logPrivateGiftError);
    }

    /**
     * Clearing before adding makes a repeated request replace the list rather than append
     * duplicates. The event payload is an empty string, so only the tag tells listeners which list
     * changed.
     */
    private void updateAllGifts(List<AllGiftBean> allGiftBeans) throws Exception {
        this.allGifts.clear();
        this.allGifts.addAll(allGiftBeans);
        RxBus.get().post("", "tagUpdateAllGift");
    }

    private void updateLiveGifts(List<AllGiftBean> allGiftBeans) throws Exception {
        this.liveGifts.clear();
        this.liveGifts.addAll(allGiftBeans);
        RxBus.get().post("", "tagUpdateLiveGift");
    }


    /**
     * The error handlers only log. The affected list keeps its old contents, which are still empty
     * after a first failure, so the next getter call requests all five again.
     */
    private static void logAllGiftError(Throwable e) throws Exception {
        L.e(TAG, "全部礼物获取失败：" + e.getMessage());
    }

    private static void logLiveGiftError(Throwable e) throws Exception {
        L.e(TAG, "直播间礼物获取失败：" + e.getMessage());
    }

    private static void logPrivateGiftError(Throwable e) throws Exception {
        L.e(TAG, "私聊礼物获取失败：" + e.getMessage());
    }

    private static void logCallGiftError(Throwable e) throws Exception {
        L.e(TAG, "1v1通话礼物获取失败：" + e.getMessage());
    }

    private static void logPartyGiftError(Throwable e) throws Exception {
        L.e(TAG, "派对间礼物获取失败：" + e.getMessage());
    }

    private void updatePartyGifts(List<AllGiftBean> allGiftBeans) throws Exception {
        this.partyGifts.clear();
        this.partyGifts.addAll(allGiftBeans);
        RxBus.get().post("", "tagUpdatePartyGift");
    }

    private void updateCallGifts(List<AllGiftBean> allGiftBeans) throws Exception {
        this.callGifts.clear();
        this.callGifts.addAll(allGiftBeans);
        RxBus.get().post("", "tagUpdateCallGift");
    }

    private void updateMessageGifts(List<AllGiftBean> allGiftBeans) throws Exception {
        this.messageGifts.clear();
        this.messageGifts.addAll(allGiftBeans);
        RxBus.get().post("", "tagUpdateMessageGift");
    }

    /**
     * Scans each category of allGifts in order and returns the first gift whose id matches.
     * Returns null when nothing matches, which includes the time before allGifts has loaded.
     */
    @Nullable
    public GiftBean findGiftById(long id) {
        ensureGiftsLoaded();
        // Example: id 9 in category 0 and again in category 1; looking up 9 returns the gift from
        // category 0.
        int nEndType = allGifts.size();
        for (int nType = 0; nType < nEndType; nType++) {
            List<GiftBean> gifts = allGifts.get(nType).getList();
            int nEndGift = gifts.size();
            for (int nGift = 0; nGift < nEndGift; nGift++) {
                if (gifts.get(nGift).getId() == id) {
                    return gifts.get(nGift);
                }
            }
        }
        return null;
    }

    public void ensureGiftsLoaded() {
        if (allGifts == null) {
            allGifts = new ArrayList<>();
        }
        if (liveGifts == null) {
            liveGifts = new ArrayList<>();
        }
        if (partyGifts == null) {
            partyGifts = new ArrayList<>();
        }
        if (callGifts == null) {
            callGifts = new ArrayList<>();
        }
        if (messageGifts == null) {
            messageGifts = new ArrayList<>();
        }
        // One empty list is enough to show the toast and re-request all five catalogues, including
        // those already loaded. The requests are asynchronous, so this returns before data
        // arrives, and each call made meanwhile starts another round.
        if (allGifts.size() == 0 || liveGifts.size() == 0 || partyGifts.size() == 0 || callGifts.size() == 0 || messageGifts.size() == 0) {
            ToastUtils.showLong("update gift data");
            requestGifts();
        }
    }

    /**
     * Returns the cached list itself rather than a copy, so a caller's changes alter the cache.
     */
    public List<AllGiftBean> getAllGifts() {
        ensureGiftsLoaded();
        return allGifts;
    }

    public List<AllGiftBean> getCallGifts() {
        ensureGiftsLoaded();
        return callGifts;
    }

    public List<AllGiftBean> getLiveGifts() {
        ensureGiftsLoaded();
        return liveGifts;
    }

    public List<AllGiftBean> getMessageGifts() {
        ensureGiftsLoaded();
        return messageGifts;
    }

    /** 返回类型为1的那一组礼物 */
    public List<GiftBean> getGiftsOfType(List<AllGiftBean> allGiftBeans) {
        ensureGiftsLoaded();
        // Starts empty, which is the result when no group has type 1. Otherwise the matching
        // group's own list is returned. ensureGiftsLoaded runs above, but the search looks only at
        // the list passed in.
        List<GiftBean> gifts = new ArrayList<>();
        int nEndType = allGiftBeans.size();
        for (int nType = 0; nType < nEndType; nType++) {
            if (allGiftBeans.get(nType).getType().intValue() == 1) {
                gifts = allGiftBeans.get(nType).getList();
                break;
            }
        }
        return gifts;
    }

    public List<AllGiftBean> getPartyGifts() {
        ensureGiftsLoaded();
        return partyGifts;
    }

    /**
     * Hands this helper to BaseHelper.release; it does not request gifts.
     */
    public void refresh() {
        release(this);
    }
}
