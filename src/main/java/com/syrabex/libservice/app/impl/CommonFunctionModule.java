/*
 * Builds the general-purpose debug menu, where each entry either runs a one-off action (clear web
 * cache, open a dialog or floating view, open a routed call screen) or flips a stored boolean
 * switch. A switch's state is read once when the items are created and is baked into both its
 * label and its click lambda. The label therefore shows the value at build time, and the toggle
 * writes the negation of that captured value. Most switches live in KVUtil, but the game
 * environment switch lives in HawkUtil.
 */
package com.syrabex.libservice.app.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.system.SystemUtil;
import com.syrabex.libservice.app.base.ActionItem;
import com.syrabex.libservice.app.base.DebugItem;
import com.syrabex.libservice.app.base.DebugModule;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.component.web.WebCache;
import com.syrabex.libservice.router.RouterHelper;
import com.syrabex.libservice.utils.HawkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 通用功能
 */
public class CommonFunctionModule extends DebugModule {

    public CommonFunctionModule(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public String getTitle() {
        return "通用功能";
    }

    @Override
    protected DebugItem[] createItems() {
        // The order of the add calls here becomes the order of the returned array.
        List<DebugItem> itemList = new ArrayList<>();
        itemList.add(new ActionItem(b, "清除Web缓存", WebCache::clear));

        // Defaults to enabled when nothing is stored, so the first click writes false.
        boolean isCheckFace = KVUtil.get("tagSwitchFaceTracking", true);
        String swFaceTracking = String.format(Locale.getDefault(), "人脸检测【%s】", isCheckFace ? "已开启" : "已关闭");
        itemList.add(new ActionItem(b, swFaceTracking, () -> toggleFaceTracking(isCheckFace)));

        itemList.add(new ActionItem(b, "当前Activity", this::showCurrentActivity));

        itemList.add(new ActionItem(b, "充值弹窗", this::showRechargeDialog));

        //百顺游戏环境切换
        boolean baishunGameEnv = HawkUtil.get("tagSwitchBaishunGameEnv", false);
        itemList.add(new ActionItem(b, String.format("切换百顺游戏环境(当前=%s)", baishunGameEnv ? "测试环境" :"正式环境"),
                () -> toggleBaishunGameEnv(baishunGameEnv)));

        // Flipping this flag also shuts the app down; see toggleTrackService.
        boolean track_service_isPro = KVUtil.get("hc_track_service_pro", false);
        itemList.add(new ActionItem(b, "全量埋点(是否线上:" + track_service_isPro + ")", () -> toggleTrackService(track_service_isPro)));

        itemList.add(new ActionItem(b, "甜蜜来电", CommonFunctionModule::openRouterDefault));
        itemList.add(new ActionItem(b, "甜蜜来电V2", CommonFunctionModule::openRouterV2));

        boolean quickMatchDialog = KVUtil.get("tagSwitchQuickMatchDialog", true);
        String hint = String.format(Locale.getDefault(), "快速匹配弹窗【%s】", quickMatchDialog ? "已开启" : "已关闭");
        itemList.add(new ActionItem(b, hint, () -> toggleQuickMatchDialog(quickMatchDialog)));

        // Defaults to off, so the first click stores true.
        boolean showInstalledReferrerUtm = KVUtil.get("tag_switch_show_install_referrer_utm_content", false);
        String showInstalledReferrerUtmStr = String.format(Locale.getDefault(),
                "显示play下载参数utmContent【%s】", showInstalledReferrerUtm ? "已开启" : "已关闭");
        itemList.add(new ActionItem(b, showInstalledReferrerUtmStr, () -> toggleInstallReferrerUtm(showInstalledReferrerUtm)));
        itemList.add(new ActionItem(b, "清空翻译提示弹窗显示缓存", CommonFunctionModule::resetTranslationTip));
        // Sizing the array exactly lets toArray fill it in place instead of allocating a new one.
        DebugItem[] items = new DebugItem[itemList.size()];
        itemList.toArray(items);
        return items;
    }

    /**
     * Writes the opposite of the value captured at build time, so clicking twice before the items
     * are rebuilt writes the same value both times.
     */
    private static void toggleBaishunGameEnv(boolean baishunGameEnv) {
        HawkUtil.put("tagSwitchBaishunGameEnv", !baishunGameEnv);
    }

    private static void toggleQuickMatchDialog(boolean quickMatchDialog) {
        KVUtil.put("tagSwitchQuickMatchDialog", !quickMatchDialog);
    }

    private static void toggleInstallReferrerUtm(boolean isShowInstalledReferrerUtm) {
        KVUtil.put("tag_switch_show_install_referrer_utm_content", !isShowInstalledReferrerUtm);
    }

    private static void toggleFaceTracking(boolean isCheckFace) {
        KVUtil.put("tagSwitchFaceTracking", !isCheckFace);
    }

    private void showCurrentActivity() {
        new CurrentActivityFloatingView(b).show();
    }

    /**
     * Always stores false rather than toggling, so repeated clicks have the same effect.
     */
    private static void resetTranslationTip() {
        KVUtil.put("tagFirstShowTranslation", false);
    }

    private void showRechargeDialog() {
        new RechargeDialog(b).show();
    }

    /**
     * Persists the flag, shows a toast, and then, after 1000 ms on the main thread, closes the app
     * and ends the process.
     */
    private static void toggleTrackService(boolean isPro) {
        KVUtil.put("hc_track_service_pro", !isPro);
        ToastUtils.showShort("切换成功，应用将在一秒后关闭");
        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers
                .mainThread())
                .subscribe(CommonFunctionModule::exitApp)
        ;
    }

    private static void openRouterV2() {
        RouterHelper.getCallService().openSweetCallV2();
    }

    private static void openRouterDefault() {
        RouterHelper.getCallService().openSweetCall();
    }

    /**
     * Takes the Long that Observable.timer emits so it can act as the subscriber; closeApp runs
     * before System.exit(0) terminates the process.
     */
    private static void exitApp(Long aLong) throws Exception {
        SystemUtil.closeApp();
        System.exit(0);
    }
}
