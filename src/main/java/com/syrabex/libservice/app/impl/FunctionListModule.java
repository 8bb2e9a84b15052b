/*
 * Top-level debug menu whose items are other DebugModule subclasses, grouping the user,
 * environment, language and common-function menus under one title.
 */
package com.syrabex.libservice.app.impl;

import android.app.Activity;

import com.syrabex.libservice.app.base.DebugItem;
import com.syrabex.libservice.app.base.DebugModule;

/**
 * 功能列表
 */
public class FunctionListModule extends DebugModule {

    public FunctionListModule(Activity activity) {
        super(activity);
    }

    @Override
    public String getTitle() {
        return "功能";
    }

    @Override
    protected DebugItem[] createItems() {
        // GooglePayTestModule is not part of this list.
        return new DebugItem[]{
                new UserInfoModule(b),
                new EnvSwitchModule(b),
                new LanguageSwitchModule(b),
                new CommonFunctionModule(b),
        };
    }
}
