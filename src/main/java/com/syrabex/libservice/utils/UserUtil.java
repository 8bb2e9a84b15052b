/*
 * Static helpers around the logged-in user held by UserManager. Most getters and predicates read
 * the user bean afresh on each call rather than caching it. The class fills config, login and
 * quick-login requests with device, channel and stored-location data. It tears down a session in a
 * fixed order: clearUserData, then finishing every activity, then the welcome route. It shows
 * dialogs on the last activity tracked by ActivityCollector. It also keeps a fans/visitors
 * baseline in KVUtil and posts the difference from it on the RxBus tag "tagRxUserRelationNumber".
 */
package com.syrabex.libservice.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.system.SystemUtil;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.database.BoxManager;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage_;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.MyLocationManager;
import com.syrabex.libservice.manager.message.im.ImMessageManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.manager.state.LiveStateManager;
import com.syrabex.libservice.server.entity.ChannelBean;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.entity.RelationChangesBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.entity.UserPropInfoBean;
import com.syrabex.libservice.server.request.ConfigRequest;
import com.syrabex.libservice.server.request.LoginRequest;
import com.syrabex.libservice.server.request.QuickLoginRequest;
import com.dalrivel.rxbus.RxBus;

import cache.LocalCacheManager;
import app.user.UserManager;
import io.objectbox.Box;

/**
 * 用户相关信息工具类
 */

public class UserUtil {

    /**
     * Tag used when logging errors from cancelNotifications.
     */
    private static final String TAG = "UserUtil";

    /**
     * Only this setter and getter touch this value. getUserId reads the user bean instead.
     */
    private static long cachedUserId = 0;

    private UserUtil() {
    }

    private static void resetState() {
    }

    /**
     * Converts the rich value from getRichs into a level through AppPriceHelper's coin thresholds.
     * getCharmLevel does the same with charms.
     */
    public static int getRichLevel() {
        return AppPriceHelper.getInstance().getRichLevelByCoin(getRichs());
    }

    public static int getCharmLevel() {
        return AppPriceHelper.getInstance().getCharmLevelByCharms(getCharms());
    }

    /**
     * The age is computed by DateUtils from the stored birthday and returned as text.
     */
    public static String getAge() {
        return DateUtils.computeAge(getUser().getBirthday());
    }

    public static String getNickname() {
        return getUser().getNickname();
    }

    public static UserPropInfoBean getUserPropInfo() {
        return getUser().getUserPropInfo();
    }

    /**
     * Reads the ID from the user bean each time. HawkUtil names its per-user store after this
     * value, so a change here also switches that store.
     */
    public static long getUserId() {
        return getUser().getUserId();
    }

    public static void setCachedUserId(long userId) {
        cachedUserId = userId;
    }

    public static long getCachedUserId() {
        return cachedUserId;
    }

    public static long getUserNumber() {
        return getUser().getUserNumber();
    }

    public static String getToken() {
        return getUser().getToken();
    }

    public static String getHeadUrl() {
        return getUser().getHeadUrl();
    }

    public static long getTokenBalance() {
        return getUser().getTokenBalance();
    }

    /**
     * Reads auditStatus, which is a different field from getAudit used by isAudited and
     * checkAuditPassed.
     */
    public static boolean isAuditStatusPassed() {
        return getUser().getAuditStatus() == 1;
    }

    public static boolean isNewMale() {
        return isNewUser() && isMale();
    }

    /**
     * Sex 2 counts as male and sex 1 as female. Any other value is neither, so isMale and isFemale
     * both return false and isNotFemale returns true.
     */
    public static boolean isMale() {
        return getUser().getSex() == 2;
    }

    @Deprecated
    public static boolean isCoinInsufficient(long coinNum) {
        // Insufficient only when both the recharge coin and the send-recharge coin are below
        // coinNum. For example, recharge 5 and send-recharge 20 against coinNum 10 gives false.
        return getRechargeCoin() < coinNum && getSendRechargeCoin() < coinNum;
    }

    public static boolean isNewFemale() {
        return isNewUser() && isFemale();
    }

    public static boolean isFemale() {
        return getUser().getSex() == 1;
    }

    public static boolean isAudited() {
        return getUser().getAudit() == 1;
    }

    public static boolean isNotBanned() {
        return getUser().getBanStatus() == 0;
    }

    public static boolean isAuditedFemale() {
        // Compares audit with a long literal and is true only for audit 1 together with sex 1.
        return 1L == getUser().getAudit() && getUser().getSex() == 1;
    }

    public static boolean isFemaleUnverified() {
        // True for sex 1 with auditStatus 0 or 2. Any other auditStatus, including 1, gives false.
        return 1 == getUser().getSex() && (getUser().getAuditStatus() == 0 || 2 == getUser().getAuditStatus());
    }

    public static boolean isNotFemale() {
        return 1 != getUser().getSex();
    }

    public static boolean isVerifiedMale() {
        return 2 == getUser().getSex() && 1 == getUser().getAuditStatus();
    }

    public static boolean isNewUser() {
        return getUser().isNewUser();
    }

    public static boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    public static long getRichs() {
        return getUser().getRichs();
    }

    public static long getCharms() {
        return getUser().getCharms();
    }

    public static long getSendGainCoin() {
        return getUser().getSendGainCoin();
    }

    public static long getGainCoin() {
        return getUser().getGainCoin();
    }

    public static long getRechargeCoin() {
        return getUser().getRechargeCoin();
    }

    public static long getSendRechargeCoin() {
        return getUser().getSendRechargeCoin();
    }

    public static int getSex() {
        return getUser().getSex();
    }

    /**
     * Only females are limited, and they need a remaining call count above zero. Every other sex
     * value may start a call.
     */
    public static boolean canStartCall() {
        if (isFemale()) {
            return getUser().getRemainingCallTimes() > 0;
        }
        return true;
    }

    @Deprecated
    public static int getHomeDefaultIndex() {
        // Returns 1 when no config is stored. Otherwise males get the male index, and everyone
        // else, including an unknown sex, gets the female index.
        ConfigBean configBean = HawkManager.getInstance().getConfig();
        if (configBean == null) {
            return 1;
        }
        if (isMale()) {
            return configBean.getHomeDefaultMaleIndex();
        }
        return configBean.getHomeDefaultFemaleIndex();
    }

    /**
     * Reads the value written by saveLandingPageIndex and gives 0 when it has never been saved.
     */
    public static int getFirstPageIndex() {
        return KVUtil.get("first_page_index", 0);
    }

    public static int getSecondPageIndex() {
        return KVUtil.get("second_page_index", 0);
    }

    /**
     * Declared non-null, and every getter in this class dereferences the result directly.
     */
    @NonNull
    public static UserBean getUser() {
        return UserManager.getInstance().getUser();
    }

    /**
     * destroy用户信息
     */
    public static void clearUserData() {
        // 清除用户信息
        UserManager.getInstance().logout();
        // Session services are torn down one after another. An exception escaping any step stops
        // the steps after it, and only cancelNotifications catches its own errors.
        LiveStateManager.getInstance().release();
        ImMessageManager.getInstance().disconnect();
        LocalCacheManager.getInstance().clear();
        cancelNotifications(BaseApplication.getAppContext());
        CallStateManager.getInstance().release();
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // Activities are finished before the welcome route is opened, so the welcome page starts
        // after the old stack has been closed.
        UserUtil.clearUserData();
        // 清楚所有Activity
        ActivityCollector.get().finishAll();
        // 返回欢迎页
        navigateToWelcome();
    }

    /**
     * 导航到欢迎页面
     */
    private static void navigateToWelcome() {
        ARouter.getInstance().build("/service/welcome").navigation();
    }

    public static void fillConfigRequest(ConfigRequest request) {
        // Fixed platform and app-type values are sent with device data: OS version, app version
        // name and code, and the value from SystemUtil.getIMEI.
        request.setPlatformType(0);
        request.setAppType(5);
        request.setOsVersion(SystemUtil.getDeviceVersion());
        request.setAppVersion(AppUtils.getAppVersionName());
        request.setPhoneImie(SystemUtil.getIMEI());
        request.setBuildVersion(AppUtils.getAppVersionCode());
        request.setAppName("syrabex");

        // The location comes from HawkUtil's shared store. When none is saved, hideLocation,
        // latitude and longitude are all left untouched.
        MyLocationManager.Location location = HawkUtil.get("tagHawkLocation", MyLocationManager.Location.class, null);
        if (location != null) {
            String country = location.getCountry();
            // Only an exact "CN" code sets hideLocation to 0. Unlike the quick-login path, there
            // is no SIM or country-name fallback here.
            if (country != null && country.equals("CN")) {
                request.setHideLocation(0);
            }
            request.setLatitude(location.getLatitude());
            request.setLongitude(location.getLongitude());
        }
        // Channel values are filled in whether or not a location exists.
        ChannelBean channelBean = HawkManager.getInstance().getChannel();
        request.setDownloadChannel(channelBean.getDownloadChannel());
        request.setPromotionChannel(channelBean.getPromotionChannel());
    }

    /**
     * A null request returns without doing anything. Otherwise the device model is added before
     * the shared config fields.
     */
    public static void fillLoginRequest(LoginRequest request) {
        if (request == null) {
            return;
        }
        request.setPlatformModel(Build.MODEL);
        fillConfigRequest(request);
    }

    /**
     * Only females are affected, and INVISIBLE keeps the view's layout space.
     * updateCallViewVisibility uses GONE instead. Views for other users are left as they are.
     */
    public static void updateCallButtonVisibility(View view) {
        if (isFemale()) {
            boolean isVisible = getUser().getRemainingCallTimes() > 0;
            view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Uses the same device fields as fillConfigRequest but sets no app name. Region is decided
     * through isChinaRegion rather than an exact code match.
     */
    public static void fillQuickLoginRequest(QuickLoginRequest request) {
        request.setPlatformType(0);
        request.setAppType(5);
        request.setOsVersion(SystemUtil.getDeviceVersion());
        request.setAppVersion(AppUtils.getAppVersionName());
        request.setPhoneImie(SystemUtil.getIMEI());
        request.setBuildVersion(AppUtils.getAppVersionCode());

        ChannelBean channelBean = HawkManager.getInstance().getChannel();
        request.setDownloadChannel(channelBean.getDownloadChannel());
        request.setPromotionChannel(channelBean.getPromotionChannel());

        MyLocationManager.Location location = HawkUtil.get("tagHawkLocation", MyLocationManager.Location.class, null);
        if (location != null) {
            location.getCountry();
            boolean b = isChinaRegion(location.getCountry(), location.getCountryName());
            if (b) {
                request.setHideLocation(0);
            }
            request.setLatitude(location.getLatitude());
            request.setLongitude(location.getLongitude());
        }
    }

    /**
     * A non-empty code decides on its own and must equal "CN" exactly, so "cn" gives false.
     * Without a code, the SIM country ISO is checked in either case, then the country name. For
     * example, code "", SIM "us" and name "China" gives true.
     */
    public static boolean isChinaRegion(String countryCode, String country) {
        if (countryCode != null && !countryCode.isEmpty()) {
            return countryCode.equals("CN");
        }

        BaseApplication.getInstance().getBaseContext();
        // The TelephonyManager comes from the application instance, so no activity is needed.
        TelephonyManager tm = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String countryId = tm.getSimCountryIso();
        if (countryId != null) {
            if (countryId.equals("cn") || countryId.equals("CN")) {
                return true;
            }
        }

        if (country != null && !country.isEmpty()) {
            return country.equals("中国") || country.equals("China");
        }
        return false;
    }

    @Deprecated
    public static boolean isLiveCoinInsufficient(long callCoin) {
        ConfigBean configBean = HawkManager.getInstance().getConfig();
        // The config's live coin rate is the share of the price that must be covered by the token
        // balance.
        return isBalanceInsufficient(callCoin, true, configBean.getLiveCoinRate());
    }

    @Deprecated
    private static boolean isBalanceInsufficient(long waterBalance, boolean isCoin, float coinRate) {
        // If the balance covers the full amount, it is sufficient. Otherwise the balance must
        // cover ceil(amount × rate) and the voucher ceil(amount × (1 − rate)). Example: amount
        // 100, rate 0.6, balance 70, voucher 30. 70 ≥ 60, but 30 < 40, so the result is
        // insufficient.
        long balanceCoin = getUser().getTokenBalance();
        if (!isCoin) {
            return balanceCoin < waterBalance;
        }
        long balanceVoucher = getUser().getVoucherBalance();
        if (balanceCoin >= waterBalance) {
            return false;
        }
        if (balanceCoin < Math.ceil(waterBalance * coinRate)) {
            return true;
        }
        return balanceVoucher < Math.ceil(waterBalance * (1 - coinRate));
    }

    /**
     * Only females are affected. A view with no remaining calls is set to GONE and drops out of
     * the layout.
     */
    public static void updateCallViewVisibility(View view, boolean hideForUnaudited) {
        if (!isFemale()) {
            return;
        }
        boolean canCall = getUser().getRemainingCallTimes() > 0;
        view.setVisibility(canCall ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores both landing indexes for getFirstPageIndex and getSecondPageIndex to read back.
     */
    public static void saveLandingPageIndex(UserBean userBean) {
        KVUtil.put("first_page_index", userBean.getLandingPage().getFirstIndex());
        KVUtil.put("second_page_index", userBean.getLandingPage().getSecondIndex());
    }

    @Deprecated
    public static int getRechargeCoinPerUnit(int unitPrice) {
        if (unitPrice == 0) {
            return 0;
        }
        long rechargeCoin = getRechargeCoin();
        return (int) (rechargeCoin / unitPrice);
    }

    /**
     * Does nothing when no activity is tracked. The confirm button dismisses the dialog and opens
     * certification only when shouldNavigate is set.
     */
    private static void showCertificationDialog(@StringRes int messageId, boolean shouldNavigate) {
        BaseActivity baseActivity = ActivityCollector.get().getLastActivity();
        if (baseActivity == null) {
            return;
        }

        MyDialog dialog = MyDialog.Builder.create(baseActivity)
                .setContent(baseActivity.getString(messageId))
                .setNegativeListener(baseActivity.getString(R.string.cancel))
                .setPositiveListener(baseActivity.getString(R.string.confirm),
                        (dialog1, which) -> onCertificationDialogClick(shouldNavigate, dialog1, which)).build();
        dialog.show();
    }

    private static void onCertificationDialogClick(boolean shouldNavigate, DialogInterface dialogInterface, int which) {
        // close dialog, then navigate to certification if requested
        dialogInterface.dismiss();
        if (shouldNavigate) {
            ARouter.getInstance().build("/user/certification").navigation();
        }
    }

    /**
     * Passes when the config audit switch is 0 or audit is 1. A failed check shows the in-progress
     * dialog only when showDialog is set and auditStatus is 1. That dialog never navigates.
     */
    public static boolean checkAuditPassed(boolean showDialog) {
        ConfigBean configBean = HawkManager.getInstance().getConfig();
        boolean passed = configBean.getAuditSwitch() == 0 || getUser().getAudit() == 1;
        if (!passed && showDialog) {
            // 还在审核中
            if (1 == getUser().getAuditStatus()) {
                showCertificationDialog(R.string.dialog_content_certificating, false);
            }
        }
        return passed;
    }

    public static boolean isAuditPassedNoDialog() {
        return checkAuditPassed(false);
    }

    public static boolean isFeatureDisabled() {
        return false;
    }

    /**
     * Cancels all of this app's notifications. Errors are logged instead of thrown, so
     * clearUserData continues past this step.
     */
    public static void cancelNotifications(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
    }

    public static void showDialogThrottled(String content) {
        long now = System.currentTimeMillis();
        // lastDialogTime is updated before the login and activity checks, so even a call skipped
        // by those checks starts a new 2000 ms window. For example, calls at 1000 and 2500 ms show
        // at most one dialog.
        if (now - lastDialogTime < 2000) {
            return;
        }
        lastDialogTime = now;
        if (!isLogin()) {
            return;
        }

        BaseActivity baseActivity = ActivityCollector.get().getLastActivity();
        // A finishing or destroyed activity cannot host a dialog, so the call returns without
        // showing one.
        if (baseActivity == null || baseActivity.isFinishing() || baseActivity.isDestroyed()) {
            return;
        }

        // Not cancelable, so only the positive button closes the dialog.
        MyDialog dialog = MyDialog.Builder.create(baseActivity).setCancelable(false).setContent(content)
                .setPositiveListener(baseActivity.getResources().getString(R.string.i_know),
                        (dialogInterface, which) ->
                                dismissDialog(dialogInterface, which)).build();
        dialog.show();
    }

    // 延迟发送直播提示关闭事件并退出登录
    public static void scheduleDelayedLiveNotice() {
        // The no-argument Handler is bound to the calling thread's Looper, so this must be called
        // from a thread that has one. After 5000 ms the close event is posted and then the user is
        // logged out.
        new Handler().postDelayed(() ->
                postLiveNoticeClose(), 5000);
    }

    private static void postLiveNoticeClose() {
        // The close event is posted before logout starts tearing down the session.
        RxBus.get().post(1, "tagLiveNoticeClose");
        UserUtil.logout();
    }
    // =============================界面统计显示=========================

    public static void postRelationChanges(UserBean userBean) {
        // Uses the given bean's counts when one is passed, otherwise the current user's. The new
        // totals become the baseline. Example: baseline (10, 4) and now (13, 4) posts (3, 0) and
        // stores (13, 4). With no saved baseline, the full totals are posted.
        int fans;
        int visitor;
        if (userBean != null) {
            fans = userBean.getFans();
            visitor = userBean.getAccess();
        } else {
            fans = getUser().getFans();
            visitor = getUser().getAccess();
        }

        // 原关系数据
        RelationChangesBean relationChangesBean = KVUtil.get("tagUserRelationNumber", RelationChangesBean.class,
                new RelationChangesBean(0, 0));
        KVUtil.put("tagUserRelationNumber", new RelationChangesBean(fans, visitor));
        RelationChangesBean relationChanges = new RelationChangesBean(fans - relationChangesBean.getFansNum(),
                visitor - relationChangesBean.getVisitorNum());

        RxBus.get().post(relationChanges, "tagRxUserRelationNumber");
    }

    public static void postFansChange() {
        // 原关系数据
        RelationChangesBean relationChangesBean = KVUtil.get("tagUserRelationNumber", RelationChangesBean.class,
                new RelationChangesBean(0, 0));
        // The fan baseline is kept and the visitor baseline is reset to the current count.
        // Repeated calls therefore keep reporting fans against the same old total until
        // postRelationChanges stores a new one.
        KVUtil.put("tagUserRelationNumber", new RelationChangesBean(relationChangesBean.getFansNum(), getUser().getAccess()));
        RelationChangesBean relationChanges = new RelationChangesBean(getUser().getFans() - relationChangesBean.getFansNum(),
                0);
        RxBus.get().post(relationChanges, "tagRxUserRelationNumber");
    }

    public static void postVisitorChange() {
        // 原关系数据
        RelationChangesBean relationChangesBean = KVUtil.get("tagUserRelationNumber", RelationChangesBean.class,
                new RelationChangesBean(0, 0));
        // The mirror of postFansChange: the visitor baseline is kept, the fan baseline is updated,
        // and only the visitor difference is posted.
        KVUtil.put("tagUserRelationNumber", new RelationChangesBean(getUser().getFans(), relationChangesBean.getVisitorNum()));
        RelationChangesBean relationChanges = new RelationChangesBean(0,
                getUser().getAccess() - relationChangesBean.getVisitorNum());
        RxBus.get().post(relationChanges, "tagRxUserRelationNumber");
    }

    /**
     * 退出登录
     */
    public static void logoutWithMessage(String content) {
        logout();
    }

    /**
     * A non-cancelable dialog whose only button opens the store page and then closes the dialog.
     */
    public static void showNoticeDialog(String content) {
        BaseActivity baseActivity = ActivityCollector.get().getLastActivity();
        if (baseActivity == null) {
            return;
        }
        MyDialog dialog = MyDialog.Builder.create(baseActivity).setCancelable(false).setContent(content)
                .setPositiveListener(baseActivity.getString(R.string.i_know),
                        (dialogInterface, i) -> gotoAppStore(baseActivity, dialogInterface, i)).build();
        dialog.show();
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private static void gotoAppStore(BaseActivity baseActivity, DialogInterface dialogInterface, int which) {
        try {
            // Opens the market URI for this package, restricted to the Play Store package. If no
            // app handles it, startActivity throws and the error is swallowed. The finally block
            // closes the dialog either way.
            Uri uri = Uri.parse("market://details?id=" + AppUtils.getAppPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // 指定Google Play商店
            intent.setPackage("com.android.vending");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            baseActivity.startActivity(intent);
        } catch (Exception ignored) {
        } finally {
            dialogInterface.dismiss();
        }
    }

    /**
     * Time in milliseconds of the last showDialogThrottled call that was not throttled. It starts
     * at 0, so the first call always passes the throttle.
     */
    public static long lastDialogTime;

    /**
     * Sex 1 gets the female placeholder. Every other value, including unknown, gets the male one.
     */
    public static int getPlaceholderAvatar() {
        if (getSex() == 1) {
            return R.drawable.ic_placeholder_avatar_female;
        }
        return R.drawable.ic_placeholder_avatar_male;
    }

    // Other names callers use for the getters above.

    public static long getLoginUserId() {
        return getUserId();
    }

    public static long getCurrentUserId() {
        return getUserId();
    }

    public static long getSelfUserId() {
        return getUserId();
    }

    public static String getLoginToken() {
        return getToken();
    }

    public static UserBean getUserInfo() {
        return getUser();
    }

    public static boolean isOnline() {
        return isLogin();
    }

    public static boolean isAnchor() {
        return isAuditedFemale();
    }

    public static boolean isNormalUser() {
        return isNotFemale();
    }

    public static boolean isVideoEntryEnabled() {
        return isFemale();
    }

    /**
     * Calls the user has placed, by the call records kept in the chat store.
     */
    public static int getCallCount() {
        // Runs two count queries on the chat store, each matching the user as sender and one of
        // two message type values. The counts are summed and narrowed to int.
        long userId = getUserId();
        Box<ChatMessage> box = BoxManager.get().getBox(ChatMessage.class);
        long videoCalls = box.query().equal(ChatMessage_.sender, userId).equal(ChatMessage_.type, 1073741824L).build().count();
        long voiceCalls = box.query().equal(ChatMessage_.sender, userId).equal(ChatMessage_.type, 536870912L).build().count();
        return (int) (videoCalls + voiceCalls);
    }
}
