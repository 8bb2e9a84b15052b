/*
 * Reapplies the current skin, shape and filter beauty parameters to the shared beauty API. A
 * single lazily created instance is reached through getInstance.
 */
package com.syrabex.libservice.manager.call;

import com.donglib.lib.agorafu.BeautyManager;
import com.donglib.lib.agorafu.BeautyParamsHolder;

import beauty.BeautyParam;
import app.rtc.FaceBeautyApi;

public class AgoraListenerCleaner {

    /**
     * Pushes every parameter from the three holder lists into the API one at a time, skin first,
     * then shape, then filter. An empty list adds nothing.
     */
    public void removeAllListeners() {
        final FaceBeautyApi beautyApi = BeautyManager.INSTANCE.getBeautyApi();
        for (BeautyParam param : BeautyParamsHolder.INSTANCE.getSkinParams()) {
            beautyApi.setBeautyParams(param);
        }
        for (BeautyParam param : BeautyParamsHolder.INSTANCE.getShapeParams()) {
            beautyApi.setBeautyParams(param);
        }
        for (BeautyParam param : BeautyParamsHolder.INSTANCE.getFilterParams()) {
            beautyApi.setBeautyParams(param);
        }
    }

    private AgoraListenerCleaner() {
        // Singleton
    }

    public static AgoraListenerCleaner getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final AgoraListenerCleaner instance = new AgoraListenerCleaner();
    }
}
