/*
 * Debug menu that flips two public flags on the GooglePayManager singleton. Each label shows the
 * flag's value when the items were built, and each click writes the opposite of that value.
 */
package com.syrabex.libservice.app.impl;

import android.app.Activity;

import com.syrabex.libservice.app.base.ActionItem;
import com.syrabex.libservice.app.base.DebugItem;
import com.syrabex.libservice.app.base.DebugModule;
import com.syrabex.libservice.manager.recharge.GooglePayManager;

/**
 * Google支付功能测试
 */
public class GooglePayTestModule extends DebugModule {

    public GooglePayTestModule(Activity activity) {
        super(activity);
    }

    @Override
    public String getTitle() {
        return "Google 支付测试";
    }

    @Override
    protected DebugItem[] createItems() {
        boolean enabled = GooglePayManager.getInstance().enabled;
        boolean busy = GooglePayManager.getInstance().busy;
        return new DebugItem[]{
                new ActionItem(b, "是否上报服务器：" + enabled, () -> toggleServerReport(enabled)),
                new ActionItem(b, "是否循环10次上报：" + busy, () -> toggleCycleUpload(busy)),
        };
    }

    private static void toggleServerReport(boolean enabled) {
        GooglePayManager.getInstance().enabled = !enabled;
    }

    /**
     * The parameter carries the captured busy value. Turning busy on also forces enabled to true,
     * while turning it off leaves enabled unchanged. For example, with busy false and enabled
     * false, a click sets both to true.
     */
    private static void toggleCycleUpload(boolean enabled) {
        GooglePayManager.getInstance().busy = !enabled;
        if (!enabled) {
            GooglePayManager.getInstance().enabled = true;
        }
    }
}
