/*
 * Base activity that, once the inherited base components are set up, attaches a ModuleHelper so
 * every subclass gets the debug settings hook.
 */
package com.syrabex.libservice.app;

import androidx.viewbinding.ViewBinding;

import com.syrabex.libbase.base.activity.BaseActivity;

/**
 * 初始化时挂载ModuleHelper的Activity基类
 */
public abstract class ModuleActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        // Runs after super so the attach sees an initialised activity; the returned helper is not
        // stored here.
        ModuleHelper.attach(this);
    }

}
