/*
 * Gives an activity with view binding and Rx support its Hilt wiring. A lazily built
 * ActivityComponentManager supplies the generated component. A context-available listener
 * registered in the constructor then uses that component to inject members exactly once.
 * ViewModels are created through Hilt's activity factory, which wraps the default one.
 */
package com.syrabex.applive.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.syrabex.libbase.base.activity.BaseRxActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.hilt.UnsafeCasts;

abstract class HiltBaseActivity<VB extends ViewBinding> extends BaseRxActivity<VB> implements GeneratedComponentManagerHolder {


    /**
     * Volatile so that a manager built by one thread is fully visible to others reading it without
     * the lock.
     */
    private volatile ActivityComponentManager activityComponentManager;

    /**
     * Private lock used only to guard the first creation of the component manager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Guards against injecting members more than once if the context callback fires again.
     */
    private boolean injected = false;

    HiltBaseActivity() {
        // Registering here, before any lifecycle callback, means injection runs as soon as the
        // context is available rather than waiting for a subclass to call it.
        registerContextListener();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips synchronisation once the manager exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected void inject2() {
        if (!injected) {
            // The flag is set before injecting, so a repeated callback returns early even while
            // injection is still in progress.
            injected = true;
            ((PartyRoomActivityInjector) generatedComponent())
                    .injectMembers((PartyRoomActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject2();
            }
        });
    }

    /**
     * Overridable hook for supplying a different component manager; the default binds the manager
     * to this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, so ViewModels Hilt does not know about
        // still come from the default provider.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
