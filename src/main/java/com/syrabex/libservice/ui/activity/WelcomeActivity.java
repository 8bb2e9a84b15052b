/*
 * Launch screen that reads an optional deep link, keeps the system splash up when needed, and then
 * routes to login, profile completion, a live room, a match call or home. onPreInit parses the
 * link and builds one arrival callback that the routed navigations share; it releases the splash
 * and finishes this activity once the target opens. initView either hides the activity and routes
 * at once, when main is open and the user online, or checks the network, requests photo permission
 * and asks the presenter for track config. The View2 methods then carry routing, dialogs and
 * config saving.
 */
package com.syrabex.libservice.ui.activity;

import app.presenter.SplashPresenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.splashscreen.SplashScreen;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.server.entity.TrackConfigurationBean;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.system.SystemUtil;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ActivityWelcomeBinding;
import com.syrabex.libservice.helper.update.AppUpdateDialog;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.phototutil.PhotoUtil;
import com.syrabex.libservice.server.entity.AppVersionBean;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.libservice.utils.NotificationHelper;
import com.dalrivel.rxbus.RxBus;

import kotlin.Unit;

import contract.SplashContract;

import callback.ArrivalCallback;

/**
 * 欢迎界面
 */
@Route(path = "/service/welcome")
public class WelcomeActivity extends BasePresenterActivity<ActivityWelcomeBinding, SplashPresenter> implements SplashContract.View2 {
    public static final String MATCH_TYPE = "match";

    /**
     * 透传消息的字段
     */
    public final static String KEY_TRANS_CONTENT = "transContent";
    /**
     * Shared by goLogin, goCompleteInfo and navigateNext, so each routed exit ends the same way.
     */
    private ArrivalCallback navigationCallback;
    /**
     * These three come from the launching Uri's query and stay null on a plain launch; fromType is
     * read from the "formType" parameter.
     */
    String fromType;
    final String defaultFromType = "party";
    String jumpPath;
    String userId;
    /**
     * Null unless the splash was installed in onPreInit, which onArrival checks before touching
     * it.
     */
    private SplashScreen splashScreen;

    private Task<Void> playServicesTask;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Started here so the task exists before initListener attaches listeners to it.
        playServicesTask = GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this);

        Uri data = getIntent().getData();
        if (data != null) {
            userId = data.getQueryParameter("userId");
            fromType = data.getQueryParameter("formType");
            jumpPath = data.getQueryParameter("jumpPath");
        }

        // Only a plain launch with no fromType, on API 31 or later, with main not open, keeps the
        // splash. For example, fromType "party" leaves splashScreen null.
        if (TextUtils.isEmpty(fromType) && Build.VERSION.SDK_INT >= 31 && !ActivityCollector.get().isOpenMain()) {
            // Keep the splash screen visible for this Activity.
            splashScreen = SplashScreen.installSplashScreen(this);
            // Pass the keep visible condition to the splash screen.
            splashScreen.setKeepOnScreenCondition(() -> {
                        // shouldKeepSplash always returns true, so the splash stays until
                        // onArrival swaps in a false condition.
                        return shouldKeepSplash();
                    }
            );
        }
        navigationCallback = new ArrivalCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                if (splashScreen != null) {
                    // Swapping in a false condition lets the splash dismiss; with the original
                    // condition it would stay on screen.
                    splashScreen.setKeepOnScreenCondition(() -> shouldKeepOnScreen());
                }
                finish();
            }

            private boolean shouldKeepOnScreen() {
                return false;
            }
        };
        // APP 启动时间
        KVUtil.put("app_start_time", System.currentTimeMillis());
    }

    /**
     * 跳转完成前保持启动页显示
     */
    private static boolean shouldKeepSplash() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        /**
         * 然后调用无参的getIntent()即可
         */
        setIntent(intent);
    }

    @Override
    protected void initData() {
        // The first-open event is logged once, because the flag is cleared right after.
        if (HawkManager.getInstance().isFirstApp()) {
            // 首次打开应用
            AnalyticsManager.getInstance().logEventName("first_open_syrabex");
            HawkManager.getInstance().setFirstApp(false);
        }
        getPresenter().loadConfig();
    }

    @Override
    protected void initListener() {
        super.initListener();
        playServicesTask
                .addOnSuccessListener(result -> {
                })
                .addOnFailureListener(e -> {
                });

    }

    @Override
    protected void initView() {
        NotificationHelper.init();

        // Routing straight away needs both main open and the user online; otherwise the network
        // and permission path runs first.
        if (!ActivityCollector.get().isOpenMain() || !UserUtil.isOnline()) {
            // APP 未打开，检查网络后继续
            checkNetworkAndProceed();
        } else {
            // 已经在主页， 隐藏自己消失
            ActivityUtil.hideActivity(this);
            // Skips the network check, permission request and track config, going straight to
            // deep-link routing.
            navigateNext();
        }
    }

    /**
     * 检查网络状态并执行相应操作
     */
    @SuppressLint("MissingPermission")
    private void checkNetworkAndProceed() {
        if (NetworkUtils.isConnected()) {
            checkPhotoPermission();
        } else {
            showToastText(getResources().getString(R.string.service_turn_on_wifi));
            // No retry follows here, so with no connection the flow stops after the toast and the
            // Wi-Fi request.
            NetworkUtils.setWifiEnabled(true);
        }
    }

    /**
     * 申请相册权限
     */
    @SuppressLint("CheckResult")
    private void checkPhotoPermission() {
        // Track config is loaded whatever the permission result, since aBoolean is not read.
        PhotoUtil.INSTANCE.requestPhotoPermission(this, aBoolean -> {
            getPresenter().loadTrackConfig();
            // The Kotlin function type expects a Unit result, so null is cast to it.
            return (Unit) null;
        });
    }

    @Override
    public void goLogin() {
        ARouter.getInstance()
                .build("/service/login")
                .navigation(this, navigationCallback);

    }

    @Override
    public void onEmptyCallback() {

    }

    @Override
    public void goCompleteInfo() {
        ARouter.getInstance()
                .build("/service/complete_info")
                .navigation(this, navigationCallback);

    }


    @Override
    public void navigateNext() {
        // Branches are tried in order. With main open and any fromType, this screen just finishes
        // without routing or releasing a splash.
        if (ActivityCollector.get().isOpenMain() && !TextUtils.isEmpty(fromType)) {
            this.finish();
        }else if (!TextUtils.isEmpty(fromType) && "party".equals(fromType)
                && UserUtil.isOnline() && !TextUtils.isEmpty(userId)) {

            // Example: a link with formType=party and userId=42 while online closes all activities
            // and opens the party room for user 42. Without userId, the match branch needs
            // "match", so the flow falls through to home.
            ActivityCollector.get().finishAll();
            ARouter.getInstance()
                    .build("/live/PartyRoomActivity")
                    .withString("userId", userId)
                    .navigation(this, navigationCallback);
        }else if (!TextUtils.isEmpty(fromType) && MATCH_TYPE.equals(fromType)
                && UserUtil.isOnline()  && UserUtil.isMale()) {
            // Needs fromType "match", an online user and a male user; anyone else falls through to
            // home.
            ActivityCollector.get().finishAll();
            ARouter.getInstance()
                    .build("/live/callWork")
                    .withString("fromType", fromType)
                    .navigation(this, navigationCallback);
        } else {
            // Default route is home, with jumpPath and userId forwarded only when they are
            // non-empty.
            Postcard postcard= ARouter.getInstance().build("/home/home");
            if (!TextUtils.isEmpty(jumpPath)){
                postcard.withString("jumpPath", jumpPath);
            }
            if (!TextUtils.isEmpty(userId)){
                postcard.withString("userId", userId);
            }
            postcard.navigation(this,navigationCallback);
        }
    }

    /**
     * 更新弹框
     */
    @Override
    public void showUpdateDialog(AppVersionBean appVersion) {
        AppUpdateDialog.newInstance(this, appVersion)
                .show();
    }

    /**
     * 同步更新消息
     */
    @Override
    public void postUpdateSticky(AppVersionBean appVersionBean) {
        // Posted sticky under "tagUpdateApp", so subscribers that register later still receive the
        // version bean.
        RxBus.get().postSticky(appVersionBean, "tagUpdateApp");
    }


    // ==============================================================初始化上传配置信息

    @Override
    public void saveTrackConfig(TrackConfigurationBean trackConfig) {
        // A null config, or one with collection off, leaves the application's current
        // configuration unchanged.
        if (trackConfig != null && trackConfig.isCollectionVo()) {
            BaseApplication.getInstance().setTrackConfiguration(trackConfig);
        }
    }

    /**
     * 显示退出弹框
     */
    @Override
    public void showExitDialog(String exitContent) {
        // Not cancelable, so the only way out is the exit button, which closes the app.
        MyDialog.Builder.create(this)
                .setContent(exitContent)
                .setCancelable(false)
                .setPositiveListener(getResources().getString(R.string.exit), (dialog, which) -> {
                    dialog.dismiss();
                    SystemUtil.closeApp();
                })
                .build()
                .show();
    }


    /**
     * 地域受限弹框弹框
     */
    @Override
    public void showAreaRestricted() {
        MyDialog.Builder.create(this)
                .setContent(getString(R.string.dialog_content_area_restricted))
                .setCancelable(false)
                .setPositiveListener(getString(R.string.exit), (dialog, which) -> {
                    dialog.dismiss();
                    // Closes every collected activity, while showExitDialog closes the whole app
                    // through SystemUtil.
                    ActivityCollector.get().finishAll();
                })
                .build()
                .show();
    }

    /**
     * 错误弹框
     */
    @Override
    public void showErrorDialog(String text) {
        MyDialog.Builder.create(this)
                .setContent(text)
                .setCancelable(false)
                .setPositiveListener(getString(R.string.i_know), (dialog, which) -> {
                    dialog.dismiss();
                    // Acknowledging the error only finishes this screen, with no routing.
                    finish();
                })
                .build()
                .show();
    }

}
