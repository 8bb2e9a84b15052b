/*
 * Central lookup for route paths and cross-module services. Path getters return RouterPaths
 * constants for hosts that build pages or fragments, and service getters resolve providers through
 * ARouter on each call and cast the result.
 */
package com.syrabex.libservice.router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.libservice.router.service.CallRouterService;
import com.syrabex.libservice.router.service.MessageService;

/**
 * <p>封装所有模块的服务接口，启动页面</p>
 */
public class RouterHelper {
    
    /**
     * Resolves the call service and returns the class it reports; handleIncomingCall passes this
     * class's name to its service-running check.
     */
    public static Class<?> getMyFragmentClass() {
        return getCallService().getServiceClass();
    }
    
    public static CallRouterService getCallService() {
        return (CallRouterService) ARouter.getInstance().build(RouterPaths.LIVE_SERVICE_CALL).navigation();
    }
    
    public static String getPostHomePath() {
        return RouterPaths.COMMUNITY_POST_HOME;
    }
    
    public static String getDiscoverPath() {
        return RouterPaths.LIVE_DISCOVER;
    }
    
    public static String getLiveHomePath() {
        return RouterPaths.LIVE_HOME;
    }
    
    public static String getLiveRoomPath() {
        return RouterPaths.LIVE_HOME_LIVE_ROOM;
    }
    
    public static String getHomeMatchPath() {
        return RouterPaths.LIVE_HOME_MATCH;
    }
    
    public static String getMessageHomePath() {
        return RouterPaths.MESSAGE_HOME;
    }
    
    /**
     * Uses a literal path with no RouterPaths constant, and the cast requires that whatever is
     * registered there implements MessageService.
     */
    public static MessageService getMessageService() {
        return (MessageService) ARouter.getInstance().build("/message/service").navigation();
    }
    
    public static String getMyFragmentPath() {
        return RouterPaths.USER_MY_FRAGMENT;
    }
    
    public static String getPartyHomePath() {
        return RouterPaths.LIVE_HOME_PARTY;
    }
    
    public static String getVideoHomePath() {
        return RouterPaths.LIVE_HOME_VIDEO;
    }
}
