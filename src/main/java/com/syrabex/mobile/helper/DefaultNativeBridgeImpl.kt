/*
 * Exposes native callbacks to a web game page and binds to it only when attached to a
 * WebPageDelegate. attach stores the page and observes its lifecycle, which registers this object
 * on RxBus at create and unregisters it and cancels any banner request at destroy. Most JavaScript
 * entry points hop onto the page's lifecycleScope before touching UI or calling back into the
 * page. getActivity starts a banner request whose first usable result is kept in floatBanner and
 * pushed to the page via getActivityInfo, and activity later navigates to that stored banner's
 * link. A payment-success bus event makes the page refresh its wallet.
 */
package com.syrabex.mobile.helper

import android.text.TextUtils
import android.webkit.JavascriptInterface

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import bridge.NativeBridge
import bridge.PageDelegate
import bridge.WebPageDelegate

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.syrabex.common.ext.GsonUtils
import com.syrabex.common.ext.toJson
import com.syrabex.libbase.component.dialog.MyDialog
import com.syrabex.libbase.utils.LanguageUtil
import com.syrabex.libbase.utils.logger.L
import com.syrabex.libbase.utils.system.SystemUtil
import com.syrabex.libservice.component.dialog.RechargeDialog
import com.syrabex.libservice.router.RouteNavigator
import com.syrabex.libservice.server.api.ServiceApiRepo
import com.syrabex.libservice.server.entity.BannerBean
import com.syrabex.libservice.server.request.BannerRequestEnum
import com.syrabex.libservice.utils.UrlUtils
import com.syrabex.libservice.utils.UserUtil
import com.syrabex.mobile.R
import com.syrabex.webgame.helper.HOST
import com.dalrivel.rxbus.RxBus
import com.dalrivel.rxbus.Subscribe
import com.dalrivel.rxbus.ThreadMode

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.launch

import service.BridgeRegistration

@BridgeRegistration(NativeBridge::class)
class DefaultNativeBridgeImpl : NativeBridge, DefaultLifecycleObserver {
    private var bannerDisposable: Disposable? = null
    private var floatBanner: BannerBean? = null
    private var page: WebPageDelegate? = null

    private fun requestFloatBanner() {
        // The game id comes from the "gameId" key of the page's extraData JSON and is cast to
        // String; a missing page, extraData or key falls back to 0 on the next line.
        val gameId = page?.pageConfig()?.extraData?.let { GsonUtils.INSTANCE.fromJson(it, Map::class.java) }?.get("gameId") as String?
        val config = BannerRequestEnum.FloatBaiShunGameInner(gameId?.toLong() ?: 0L)
        // The subscription is kept so onDestroy can dispose it; each new request overwrites the
        // previous reference.
        bannerDisposable = ServiceApiRepo.get()
            .requestBanners(config)
            .subscribe(::onFloatBannersLoaded, ::showRequestError)
    }

    private fun onFloatBannersLoaded(list: List<BannerBean>) {
        // Only the first banner is used; if it is missing or has an empty image URL, floatBanner
        // keeps its old value and the page gets no callback.
        if (TextUtils.isEmpty(list.firstOrNull()?.imageUrl)) return
        floatBanner = list.firstOrNull()
        // Running in lifecycleScope keeps the JavaScript call on the main thread and drops it once
        // the owner is destroyed; failures are only logged.
        page?.lifecycleOwner()?.lifecycleScope?.launch {
            try {
                page?.callJS("getActivityInfo(${Gson().toJson(ActivityInfoBean(UrlUtils.resolveResourceUrl(floatBanner!!.imageUrl)))})")
            } catch (e: Exception) {
                L.e("callbackFloatBannerData ERROR", e.message.orEmpty())
            }
        }
    }

    private fun showRequestError(e: Throwable) {
        ToastUtils.showShort(e.message)
    }

    override fun attach(pageDelegate: PageDelegate) {
        if (pageDelegate is WebPageDelegate) {
            page = pageDelegate
            // Observing the lifecycle is what triggers onCreate and onDestroy; for any other
            // delegate type page stays null and every page-dependent call does nothing.
            page?.lifecycleOwner()?.lifecycle?.addObserver(this)
        }
    }

    override fun name(): String {
        return "appJS"
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registration is paired with the unregister in onDestroy so bus events stop once the page
        // is gone.
        RxBus.get().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        RxBus.get().unregister(this)
        bannerDisposable?.dispose()
    }

    /**
     * 关闭游戏页面
     */
    @JavascriptInterface
    fun closeGame() {
        page?.lifecycleOwner()?.lifecycleScope?.launch {
            page?.finish()
        }
    }

    /**
     * 返回游戏参数信息
     */
    @JavascriptInterface
    fun getGameNeedInfo(): String {
        // extraData is parsed only when non-empty; otherwise an empty map is merged below.
        val extraData = page?.pageConfig().takeIf {
            it?.extraData.isNullOrEmpty().not()
        }?.extraData?.let { GsonUtils.INSTANCE.fromJson(it, Map::class.java) as Map<String, Any?>? } ?: mutableMapOf()
        val baseData = mutableMapOf<String, Any?>(
            "userId" to UserUtil.getUserId(),
            "Channel" to "sampleapp",
            "language" to LanguageUtil.getCurrentLanguage(),
            "AppNum" to "5",
            "AppVersion" to "${AppUtils.getAppVersionCode()}",
            "PlatForm" to "Android",
            "token" to UserUtil.getToken(),
            "EquipNum" to SystemUtil.getIMEI()
        )
        // Keys from extraData override base keys of the same name, e.g. extraData
        // {"language":"en"} replaces the current language.
        baseData.putAll(extraData)
        return baseData.toJson()
    }

    /**
     * 余额不足，提示充值
     */
    @JavascriptInterface
    fun notEnough() {
        page?.lifecycleOwner()?.lifecycleScope?.launch {
            val config = page?.pageConfig()
            MyDialog.Builder.create(ActivityUtils.getTopActivity())
                .setThemeResId(if (config?.pageType == HOST.DIALOG.name) R.style.transparentDialogStyle else 0)
                .setContent(ActivityUtils.getTopActivity().getString(R.string.insufficient_balance))
                .setCancelable(false)
                .setPositiveListener(ActivityUtils.getTopActivity().getString(R.string.dialog_consumption_options_recharge)) { dialog, _ ->
                    RechargeDialog(ActivityUtils.getTopActivity()).show()
                    // The recharge dialog is opened from the top activity before this prompt is
                    // dismissed.
                    dialog.dismiss()
                }
                .setNegativeListener(ActivityUtils.getTopActivity().getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .build()
                .show()
        }
    }

    /**
     * 充值
     */
    @JavascriptInterface
    fun recharge() {
        page?.lifecycleOwner()?.lifecycleScope?.launch {
            val config = page?.pageConfig()
            // Uses the same dialog-type check as notEnough to pick the transparent theme.
            if (config?.pageType == HOST.DIALOG.name) {
                RechargeDialog(ActivityUtils.getTopActivity(), R.style.transparentDialogStyle).show()
            } else {
                RechargeDialog(ActivityUtils.getTopActivity()).show()
            }
        }
    }

    /**
     * 隐藏关闭按钮
     */
    @JavascriptInterface
    fun hideCloseIcon() {
        page?.lifecycleOwner()?.lifecycleScope?.launch {
            page?.toolbar()?.setNavigationIcon(null)
        }
    }

    /**
     * js调用返回游戏活动信息
     */
    @JavascriptInterface
    fun getActivity() {
        // The banner result reaches the page asynchronously through getActivityInfo, not as a
        // return value.
        requestFloatBanner()
    }

    /**
     * 跳转至活动页面
     */
    @JavascriptInterface
    fun activity() {
        // The navigation source is the game id plus 100, e.g. "7" gives 107 and no id gives 100;
        // floatBanner must already be set by an earlier getActivity, or the !! throws.
        val gameId = page?.pageConfig()?.extraData?.let { GsonUtils.INSTANCE.fromJson(it, Map::class.java) }?.get("gameId") as String?
        RouteNavigator.navigateByUrlWithSource(floatBanner!!.hrefLink, (gameId?.toLong() ?: 0L) + 100L)
    }

    /**
     * google充值成功后通知消息
     */
    @Subscribe(tag = "tagPaySuccessOfGoogle", mode = ThreadMode.MAIN)
    fun onPaySuccessOfGoogle(fromType: Int?) {
        // Delivered on the main thread; the page reloads its wallet through walletUpdate().
        page?.lifecycleOwner()?.lifecycleScope?.launch {
            mapOf("userId" to "${UserUtil.getUserId()}")
            page?.callJS("walletUpdate()")
        }
    }
}
