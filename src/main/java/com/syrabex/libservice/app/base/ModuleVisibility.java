package com.syrabex.libservice.app.base;

/**
 * When a debug module is listed.
 */
public interface ModuleVisibility {

    interface VisibilityCondition {
        boolean isEnabled();
    }
}
