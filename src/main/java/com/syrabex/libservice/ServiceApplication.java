package com.syrabex.libservice;

import com.syrabex.libbase.base.application.BaseApplication;

/**
 * The service module's application base: what the shared service code asks of the running app.
 */
public abstract class ServiceApplication extends BaseApplication {

    /**
     * Whether a route path is left out of tracking (and so not opened through the module
     * routes). The app blacklists none.
     */
    public boolean shouldSkipTrack(String path) {
        return false;
    }
}
