/*
 * Application base that leaves each per-feature on/off decision to its subclasses.
 */
package com.syrabex.libservice.app;

import com.syrabex.libservice.ServiceApplication;

public abstract class ModuleApplication extends ServiceApplication {

    public abstract boolean isFeatureEnabled(String featureKey);
}
