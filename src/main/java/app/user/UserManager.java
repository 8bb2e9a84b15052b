/*
 * Process-wide singleton that holds the signed-in user, backed by KVUtil storage so state survives
 * restarts: getUser and isLogin load lazily from the store, while setUser and logout write
 * through. login runs onLoginSuccess, which needs a user already set via setUser. It marks the
 * session, passes the user id and token to analytics, ServerClock and the message managers,
 * fetches app keys and gifts, logs day-count analytics events, and subscribes once to
 * service-status changes that trigger a throttled config fetch. logout tears those services down,
 * then clears memory and the store and posts on the bus.
 */
package app.user;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.helper.BaseHelper;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libbase.utils.text.TUtils;
import com.syrabex.libservice.manager.app.GiftManager;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.message.core.MessageCoreManager;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.recharge.GooglePayManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.server.request.SnsRegisterRequest;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.server.result.AppKeys;
import com.syrabex.libservice.utils.HawkUtil;
import com.syrabex.libservice.utils.UserUtil;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.RxBusExtra;

import io.reactivex.Observable;

import java.util.Date;

public class UserManager extends BaseHelper {

    private static final String TAG = "UserManager";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile UserManager instance;

    private static final String EVENT_LOGOUT = "eventLogout";

    /**
     * Cache of the stored bean; null means not loaded, so getUser reads the store again.
     */
    private UserBean user;
    private boolean isLoggedIn;
    /**
     * Starts at 0, so the first enabled status event always passes the 30 s check, because any
     * current millisecond time minus 0 exceeds 30000.
     */
    private long lastUserRefreshTime;
    /**
     * Guards the bus subscription in onLoginSuccess, so repeated logins add only one subscriber.
     */
    private boolean serviceStatusSubscribed;
    /**
     * Store keys for the login flag and the serialized user; logout clears both.
     */
    public static final String KEY_HAWK_IS_LOGIN = "tagHawkIsLogin";
    public static final String KEY_HAWK_USER_BEAN = "tagHawkUserBean";

    public static UserManager getInstance() {

        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from building two instances.
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Handles events posted under tagServiceAppStatusChange. Only a true value while logged in
     * refetches config, at most once per 30 s: after a refresh, events at 10 s and 25 s do nothing
     * and one at 31 s refetches.
     */
    private void onServiceStatusChanged(Boolean enable) throws Exception {
        if (enable && isLogin()) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastUserRefreshTime > 30 * 1000) {
                // 每30s刷新一次
                RxUtil.runNotObservable(HawkManager.getInstance().fetchConfig().compose(RxUtil.retry(3, 1000)));
                // Set after the call returns, whatever the fetch's outcome, so a failed fetch
                // still holds off the next one for 30 s.
                lastUserRefreshTime = currentTime;
            }
        }
    }

    /**
     * Error path of registerFirebaseToken: deleting the stored token stops the next call with the
     * same token from short-circuiting, so it reaches the server again.
     */
    private static void onFirebaseTokenError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        KVUtil.delete(TAG_FIREBASE_TOKEN);
        ToastUtils.showShort("Firebase token error");
    }

    /**
     * Precondition: a user with id, token and a numeric create time must already be set, since
     * each step reads getUser and both day-tag methods parse getCreateTime. The in-memory and
     * stored login flags are set before any service is notified.
     */
    private void onLoginSuccess() {
        isLoggedIn = true;
        UserUtil.saveLandingPageIndex(getUser());
        KVUtil.initUserId(String.valueOf(getUser().getUserId()));
        AnalyticsManager.getInstance().setUserId2(getUser().getUserId());

        KVUtil.put(KEY_HAWK_IS_LOGIN, true);
        ServerClock.getInstance().put("token", getUser().getToken());
        MessageCoreManager.getInstance().onLogin();
        MessageManager.getInstance().onLogin();
        KVUtil.initUserId(String.valueOf(getUser().getUserId()));
        fetchAppKeys();
        GiftManager.getInstance().requestGifts();

        // Return value discarded; the call matters only for what getInstance does when first
        // reached.
        GooglePayManager.getInstance();
        updateActiveDaysTag();
        updateActiveSumDaysTag();

        if (!serviceStatusSubscribed) {
            serviceStatusSubscribed = true;
            RxBusExtra.get().take(Boolean.class, "tagServiceAppStatusChange").subscribe(this::onServiceStatusChanged);
        }
    }


    /**
     * Logs one milestone event for whole days since account creation, measured by server time, and
     * stores it. Only a stored days_7 stops later calls, so below 7 the same tag is logged again
     * on each login. With 4 days it logs and saves user_active_days_3; with 0 it does nothing;
     * with 9 it saves days_7.
     */
    private void updateActiveDaysTag(){
        String s = KVUtil.get("tagUserActiveDays", "");
        String currentUserActiveTag = "user_active_days_7";
        if("user_active_days_7".equals(s)){
            return;
        }
        Date currentDate = new Date(ServerClock.getInstance().currentTime());
        // Reads the field directly, relying on getUser in onLoginSuccess to have loaded it; a null
        // or non-numeric create time makes Long.parseLong throw NumberFormatException.
        Date createDateTime = new Date(Long.parseLong(user.getCreateTime()));
        long betweenDays = DateUtils.getYearOfDayNumber(currentDate, createDateTime);
        if(betweenDays < 7){
            if(betweenDays >= 5){
                currentUserActiveTag = "user_active_days_5";
            }else if(betweenDays >= 3){
                currentUserActiveTag = "user_active_days_3";
            }else if(betweenDays >= 1){
                currentUserActiveTag = "user_active_days_1";
            }else{
                return;
            }
        }

        AnalyticsManager.getInstance().logEventName(currentUserActiveTag);
        KVUtil.put("tagUserActiveDays", currentUserActiveTag);
    }

    /**
     * Cumulative variant that logs every milestone at or below the day count and stores the
     * highest. With 5 days it logs sum_5, sum_3 and sum_1 and stores sum_5. It reads and writes
     * through KVUtil.getUser/putUser rather than get/put.
     */
    private void updateActiveSumDaysTag(){
        String s = KVUtil.getUser("tagUserActiveSumDays", "");
        String currentUserActiveTag = "user_active_days_sum_7";
        if("user_active_days_sum_7".equals(s)){
            return;
        }
        Date currentDate = new Date(ServerClock.getInstance().currentTime());
        Date createDateTime = new Date(Long.parseLong(user.getCreateTime()));
        long betweenDays = DateUtils.getYearOfDayNumber(currentDate, createDateTime);
        // Keeps the initial sum_7 value, which is what gets stored.
        if(betweenDays >= 7){
            AnalyticsManager.getInstance().logEventName("user_active_days_sum_7");
            AnalyticsManager.getInstance().logEventName("user_active_days_sum_5");
            AnalyticsManager.getInstance().logEventName("user_active_days_sum_3");
            AnalyticsManager.getInstance().logEventName("user_active_days_sum_1");
        }else if(betweenDays >= 5){
            currentUserActiveTag = "user_active_days_sum_5";
            AnalyticsManager.getInstance().logEventName("user_active_days_sum_5");
            AnalyticsManager.getInstance().logEventName("user_active_days_sum_3");
            AnalyticsManager.getInstance().logEventName("user_active_days_sum_1");
        } else if(betweenDays >= 3){
            currentUserActiveTag = "user_active_days_sum_3";

            AnalyticsManager.getInstance().logEventName("user_active_days_sum_3");
            AnalyticsManager.getInstance().logEventName("user_active_days_sum_1");
        }else if(betweenDays >= 1){
            currentUserActiveTag = "user_active_days_sum_1";
            AnalyticsManager.getInstance().logEventName("user_active_days_sum_1");
        }else{
            return;
        }

        KVUtil.putUser("tagUserActiveSumDays", currentUserActiveTag);
    }



    /**
     * Signs out of the SDK recorded under tagHawkSdkLogin. The default -1 matches no case, and the
     * key is reset to -1 afterwards, so a second call matches no SDK.
     */
    private void signOutSdks() {
        int sdk = HawkUtil.get("tagHawkSdkLogin", -1);
        switch (sdk) {
            case UserManager.LOGIN_TYPE_TWITTER:
                TwitterAuthClient twitterClient = new TwitterAuthClient();
                twitterClient.cancelAuthorize();
                break;
            case UserManager.LOGIN_TYPE_FACEBOOK:
                LoginManager.getInstance().logOut();
                break;
            case UserManager.LOGIN_TYPE_GOOGLE:
                GoogleApiClient googleApiClient = new GoogleApiClient.Builder(BaseApplication.getInstance())
                        .addApi(Auth.GOOGLE_SIGN_IN_API)
                        .build();
                googleApiClient.maybeSignOut();
                break;
        }

        HawkUtil.put("tagHawkSdkLogin", -1);
    }

    /**
     * Runs first in logout, while the user and login flag are still set.
     */
    private void logoutInternal() {
        dispatchEvent(EVENT_LOGOUT);
        L.e(TAG, "logoutSuccess()注销");
        ServerClock.getInstance().clear();
        MessageCoreManager.getInstance().onLogout();
        MessageManager.getInstance().onLogout();
        GiftManager.getInstance().refresh();
    }

    @SuppressLint("CheckResult")
    private void fetchAppKeys() {
        // Keys are stored only on success; errors are just printed, so a failed fetch leaves
        // earlier stored keys untouched.
        ServiceApiRepo.get().getAppKeys().compose(bindLifecycle(this))
                .subscribe(UserManager::saveAppKeys, Throwable::printStackTrace);
    }

    public Observable<UserBean> fetchUserHome() {
        // coins changed while the answer was on its way (a coin notice) are newer than its coins
        long coins = getUser().getRechargeCoin();
        // With 100 coins at call time, a notice raising them to 120 before the reply, and a reply
        // of 100, the bean keeps 120 and is then stored by setUser. doFinally posts the update on
        // completion, error or disposal.
        return ServiceApiRepo.get().userHome(new UserHomeRequest(UserUtil.getUserId(), 1, UserUtil.getToken()))
                .doOnNext(bean -> { if (getUser().getRechargeCoin() != coins) bean.setRechargeCoin(getUser().getRechargeCoin()); })
                .doOnNext(this::setUser)
                .doFinally(this::postUserInfoUpdate);
    }

    /**
     * Writes through, so after a restart getUser returns this bean from the store.
     */
    public void setUser(UserBean user) {
        this.user = user;
        KVUtil.put(KEY_HAWK_USER_BEAN, user);
    }

    /**
     * Never null: falls back to the stored bean, then to an empty UserBean that is cached but not
     * persisted.
     */
    @NonNull
    public UserBean getUser() {
        if (user == null) {
            user = KVUtil.get(KEY_HAWK_USER_BEAN, UserBean.class, null);
            if (user == null) {
                user = new UserBean();
            }
        }
        return user;
    }

    /**
     * Only true is cached; while false, each call rereads the stored flag, so a later stored true
     * is picked up.
     */
    public boolean isLogin() {
        if (isLoggedIn) {
            return true;
        }

        isLoggedIn = KVUtil.get(KEY_HAWK_IS_LOGIN, false);
        return isLoggedIn;
    }

    public void logout() {
        logoutInternal();
        user = null;
        isLoggedIn = false;
        KVUtil.put(KEY_HAWK_IS_LOGIN, false);
        KVUtil.delete(KEY_HAWK_USER_BEAN);
        KVUtil.delete("tagUserRelationNumber");

        // Listeners on tagUserLogout receive 0 as the payload.
        RxBus.get().post(0, "tagUserLogout");
    }


    @SuppressLint("CheckResult")
    public void registerFirebaseToken(String token) {
        String oldToken = KVUtil.get(TAG_FIREBASE_TOKEN, "");
        if (token.equals(oldToken)) {
            return;
        }
        ServiceApiRepo.get().registerSns(new SnsRegisterRequest(token)).compose(bindLifecycle(this))
                .subscribe(result -> saveFirebaseToken(token, result), UserManager::onFirebaseTokenError);
    }

    private static final String TAG_FIREBASE_TOKEN = "TagFirebaseToken";

    /**
     * The NullResult parameter only fits the subscribe callback shape.
     */
    private static void saveFirebaseToken(String token, NullResult ignore) throws Exception {
        KVUtil.put(TAG_FIREBASE_TOKEN, token);
    }

    private static void saveAppKeys(AppKeys keys) throws Exception {
        KVUtil.put("tagAppKeys", keys);
    }

    /**
     * Posts whatever getUser returns: the new bean after setUser, or the old one if the request
     * failed.
     */
    private void postUserInfoUpdate() throws Exception {
        RxBus.get().post(getUser(), "tagUpdateUserInfo");
    }

    /**
     * Values compared with tagHawkSdkLogin in signOutSdks.
     */
    public static final int LOGIN_TYPE_TWITTER = 1;
    public static final int LOGIN_TYPE_FACEBOOK = 2;
    public static final int LOGIN_TYPE_GOOGLE = 3;

    /**
     * Checks the current bean, which may be the empty fallback, so this is false before any user
     * is stored.
     */
    public boolean hasToken() {
        return !TUtils.isEmpty(getUser().getToken());
    }

    public boolean isVisitor2() {
        return getUser().isVisitor();
    }

    private boolean unusedFlag;

    /**
     * Public entry to onLoginSuccess; call setUser with the logged-in bean first.
     */
    public void login() {
        onLoginSuccess();
    }
}
