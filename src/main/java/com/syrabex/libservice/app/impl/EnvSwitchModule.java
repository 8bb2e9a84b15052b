/*
 * Debug module for switching the server environment. It is enabled only when ServerConfig does not
 * report production. Each item passes a fixed environment key to ServerUtils.switchServerEnv, and
 * the title maps the current key back to a label.
 */
package com.syrabex.libservice.app.impl;

import android.app.Activity;

import com.syrabex.libservice.app.base.ActionItem;
import com.syrabex.libservice.app.base.DebugItem;
import com.syrabex.libservice.app.base.DebugModule;
import com.syrabex.libservice.app.base.ModuleVisibility;
import com.syrabex.libservice.component.dialog.CustomUrlDialog;
import com.syrabex.libservice.server.impl.ServerConfig;
import com.syrabex.libservice.utils.ServerUtils;

/**
 * 环境切换
 */
public class EnvSwitchModule extends DebugModule {

    public EnvSwitchModule(Activity activity) {
        // The visibility condition is checked against ServerConfig.isProd each time isEnabled is
        // called, not once at construction.
        super(activity, new ModuleVisibility.VisibilityCondition() {
            @Override
            public boolean isEnabled() {
                return !ServerConfig.isProd();
            }
        });
    }

    private static void switchToDev() {
        ServerUtils.switchServerEnv("serverDev");
    }

    private static void switchToTest() {
        ServerUtils.switchServerEnv("serverTest");
    }

    private static void switchToProd() {
        ServerUtils.switchServerEnv("serverProd");
    }

    private void showCustomEnvDialog() {
        new CustomUrlDialog(b).show();
    }


    @Override
    public String getTitle() {
        String serverEnv = ServerUtils.getServerEnv();
        // Each later check overrides the earlier ones, giving the priority Custom > Prod > Pre >
        // Test, with 开发 as the fallback. For example, serverProd yields 生产, and serverDev matches
        // nothing, so it stays 开发. The matching is case-sensitive.
        String env = serverEnv.contains("Test") ? "测试" : "开发";
        env = serverEnv.contains("Pre") ? "预发" : env;
        env = serverEnv.contains("Prod") ? "生产" : env;
        env = serverEnv.contains("Custom") ? "自定义" : env;
        return String.format("切换环境【%s】", env);
    }

    @Override
    protected DebugItem[] createItems() {
        // The three fixed keys act immediately, while the custom entry defers to CustomUrlDialog.
        return new DebugItem[] {
                new ActionItem(b, "切换为生产环境", EnvSwitchModule::switchToProd),
                new ActionItem(b, "切换为测试环境", EnvSwitchModule::switchToTest),
                new ActionItem(b, "切换为开发环境", EnvSwitchModule::switchToDev),
                new ActionItem(b, "点击配置并切换自定义环境", this::showCustomEnvDialog),
        };
    }
}
