/*
 * Makes the application the owner of its singleton component. ApplicationComponentManager obtains
 * the component from the supplier, which wraps this application in an ApplicationContextModule.
 * onCreate injects the app through that component before ModuleApplication's own onCreate runs.
 */
package com.syrabex;

import com.syrabex.libservice.app.ModuleApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.hilt.UnsafeCasts;

/**
 * Hilt base of MyApplication: holds the singleton component, the root of the component tree
 * that activities, fragments and entry points reach through the application.
 */
public abstract class Hilt_MyApplication extends ModuleApplication implements GeneratedComponentManagerHolder {

    /**
     * Guards hiltInternalInject, so a later call from onCreate or a subclass does not inject a
     * second time.
     */
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The manager calls this supplier to create the component. The module is always set
            // here, so build's null check cannot fire.
            return DaggerMyApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs first, so members are in place before the parent's onCreate and any
        // subclass code after super.onCreate use them.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
        }
    }
}
