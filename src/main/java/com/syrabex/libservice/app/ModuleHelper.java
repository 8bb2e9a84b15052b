/*
 * Wraps an activity in a SensorModuleHelper subclass whose settings action opens the top-level
 * FunctionListModule debug menu.
 */
package com.syrabex.libservice.app;

import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libservice.app.base.SensorModuleHelper;
import com.syrabex.libservice.app.impl.FunctionListModule;

/**
 * 模块功能辅助类
 */
public class ModuleHelper extends SensorModuleHelper {

    public ModuleHelper(BaseActivity activity) {
        super(activity);
    }

    /**
     * Each call builds a new helper, so callers that ignore the result keep no reference to it.
     */
    public static ModuleHelper attach(BaseActivity activity) {
        return new ModuleHelper(activity);
    }

    @Override
    public boolean showSetting() {
        FunctionListModule functionList = new FunctionListModule(mContext);
        // The inherited mIsShowed flag is cleared on dismissal, not when the menu is shown.
        functionList.setOnDismissListener(i -> mIsShowed = false);
        functionList.show();
        // Reports whether show really displayed the dialog instead of assuming success.
        return functionList.isShowing();
    }


}
