/*
 * Provides Hilt injection for HomeActivity. The constructor registers a context-available listener
 * that runs the member injection once. The Hilt component manager is created lazily and at most
 * once, through double-checked locking. The default ViewModel factory is wrapped by Hilt's
 * activity factory so that injected view models can be built.
 */
package com.syrabex.apphome.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.syrabex.libbase.base.activity.BaseRxActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.hilt.UnsafeCasts;

/**
 * <pre>
 *     desc   : HomeActivity 的 Hilt 注入基类
 * </pre>
 */
abstract class HiltBaseActivity<VB extends ViewBinding>  extends BaseRxActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked null check in componentManager see a fully built manager that
     * another thread published.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectActivity so that repeated context callbacks or direct calls inject only once.
     */
    private boolean injected = false;

    HiltBaseActivity() {
        // Registering here, before any lifecycle callback, makes injection run as soon as the
        // context becomes available.
        registerContextListener();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected void injectActivity(){
        // The cast to HomeActivity throws a ClassCastException if this instance is any other
        // subclass.
        if (!injected) {
            injected = true;
            ((HomeActivityComponent) generatedComponent()).inject((HomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /** Registers an {@link OnContextAvailableListener} to inject the managed component. */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory for view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
