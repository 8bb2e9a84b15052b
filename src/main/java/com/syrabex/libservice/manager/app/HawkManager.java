/*
 * Holds app-wide state in one singleton. Launch flags and the server config are stored through
 * KVUtil. Tab names, the tab index, the upload state and four tracked flags live only in memory
 * and reset when the process restarts. The constructor loads the cached config from KVUtil, and
 * each emission of fetchConfig replaces it; fetchConfig also reports the request's duration to
 * HcTracker.
 */
package com.syrabex.libservice.manager.app;

import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.helper.BaseHelper;
import com.syrabex.libbase.server.entity.TrackConfigurationBean;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.system.SystemUtil;
import com.syrabex.libbase.utils.text.TUtils;
import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.entity.ChannelBean;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.request.ConfigRequest;
import com.syrabex.libservice.server.request.TrackConfigRequest;
import com.psd.tracker.HcTracker;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HawkManager extends BaseHelper {

    private static volatile HawkManager instance;
    private HawkManager() {
        // Field initializers run before this body, so configKey is already set. config has no
        // initializer, so it keeps the loaded value, and it stays null when nothing was stored.
        this.config = KVUtil.get(configKey, ConfigBean.class, null);
    }

    public static HawkManager getInstance() {
        if (instance == null) {
            synchronized (HawkManager.class) {
                if (instance == null) {
                    instance = new HawkManager();
                }
            }
        }
        return instance;
    }


    private final String isFirstAppKey = "tagHawkIsFirstApp";
    private final String isSecondAppKey = "tagHawkIsSecondApp";
    private final String configKey = "tagHawkConfig2";

    /** 首页 */
    public String homeTab = "tabHome";
    /** 派对 */
    public String partyTab = "tabParty";
    /** 直播 */
    public String liveTab = "tabLive";
    /** 视频 */
    public String videoTab = "tabVideo";
    /** 匹配 */
    public String matchTab = "tabMatch";
    /** 消息 */
    public String messageTab = "tabMessage";
    /** 我的 */
    public String myTab = "tabMy";

    /** The page on screen, and the name the private chat page goes by. */
    public String currentPage = "";
    public String chatPage = "chatPage";



    /**
     * Initializers run in textual order, so homeTab already holds "tabHome" when this copies it.
     */
    public String defaultTab = homeTab;

    public List<String> tabList = new ArrayList<>();

    public int tabIndex = 0;

    /** tabIndex对应的tab，越界时返回空串 */
    public String getCurrentTab() {
        // Valid indexes run from 0 to size - 1. With three tabs, index 3 gives "". With an empty
        // list, size - 1 is -1, so every index gives "".
        if (tabIndex >= 0 && tabIndex <= tabList.size() - 1) {
            return tabList.get(tabIndex);
        } else {
            return "";
        }
    }

    /** 获取渠道信息 */
    public ChannelBean getChannel() {
        String channel = ChannelReaderUtil.getChannel(BaseApplication.getContext());
        // A missing or empty channel gives a ChannelBean from its no-argument constructor instead
        // of passing the empty value on.
        if (TUtils.isEmpty(channel)) {
            return new ChannelBean();
        }
        return new ChannelBean(channel);
    }

    public String getReserved() {
        return null;
    }

    public static final int FLAG_NONE = 0;
    public static final int FLAG_FULL = 5;

    private final String uploadedState = "Upload";
    private final String notUploadedState = "notUpload";
    /**
     * Upload status is one of two strings. isUploaded compares it with uploadedState, and
     * setUploaded maps true and false onto the two values.
     */
    private String uploadState = notUploadedState;
    private boolean trackedA = false;
    private boolean trackedB = false;
    private boolean trackedC = false;
    private boolean trackedD = false;

    /** 是否第一次启动App */
    public boolean isFirstApp(){
        // true is the fallback passed to KVUtil, used until setFirstApp stores a value.
        return KVUtil.get(isFirstAppKey, true);
    }

    /** 设置当前用户是否第一次启动App */
    public void setFirstApp(boolean firstApp) {
        KVUtil.put(isFirstAppKey, firstApp);
    }

    public boolean isTrackedA() { return trackedA; }

    public boolean isTrackedB() {
        return trackedB;
    }

    public boolean isTrackedC() { return trackedC; }

    public boolean isTrackedD() { return trackedD; }

    /** 是否第二次启动App */
    public boolean isSecondApp(){
        // Also falls back to true. disableSecondApp is the only method here that writes this key,
        // and it only writes false.
        return KVUtil.get(isSecondAppKey, true);
    }

    /** 是否已上传 */
    public boolean isUploaded() {
        return uploadedState.equals(uploadState);
    }

    public void setTrackedA(boolean tracked){ trackedA = tracked; }

    public void setTrackedB(boolean tracked) {
        trackedB = tracked;
    }

    public void setTrackedC(boolean tracked) { trackedC = tracked; }

    public void setTrackedD(boolean tracked) { trackedD = tracked; }

    public void disableSecondApp() {
        KVUtil.put(isSecondAppKey, false);
    }

    /** 设置上传状态 */
    public void setUploaded(boolean isUpload){
        uploadState = isUpload ? uploadedState : notUploadedState;
    }

    private ConfigBean config;

    private static void reportConfigTime(long time) throws Exception {
        long currentTime = System.currentTimeMillis();
        // Elapsed milliseconds since fetchConfig was called, sent as text. Example: a start at
        // 1000 and a finish at 1350 send "350".
        long requestConfigTime = currentTime - time;

        HcTracker.get().track("requestConfigPage",
                "requestConfigTime",
                "requestConfigType",
                0L,
                requestConfigTime + "");
    }

    public Observable<ConfigBean> fetchConfig() {
        // The time is captured when fetchConfig is called, not on subscribe, so any delay before
        // subscribing counts toward the report. doFinally reports on success, error and disposal
        // alike.
        long time = System.currentTimeMillis();
        ConfigRequest configRequest = new ConfigRequest();
        return InfoApiRepo.get().config(configRequest)
                .doFinally(() -> reportConfigTime(time))
                .doOnNext(this::saveConfig);
    }

    /**
     * Keeps the in-memory and stored copies in step, so the next process start begins from the
     * last fetched config.
     */
    private void saveConfig(ConfigBean it) throws Exception {
        config = it;
        KVUtil.put(configKey, config);
    }


    public ConfigBean getConfig() {
        // Never returns null. With no cached config it returns a new empty ConfigBean, which is
        // not stored.
        return config != null ? config : new ConfigBean();
    }

    public Observable<TrackConfigurationBean> fetchTrackerConfig() {
        TrackConfigRequest request = new TrackConfigRequest();
        request.setPhoneImei(SystemUtil.getIMEI());
        return InfoApiRepo.get().trackerConfig(request);
    }

}
