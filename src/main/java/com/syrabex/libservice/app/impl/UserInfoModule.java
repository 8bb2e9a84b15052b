/*
 * Debug entry, enabled only outside production. Its title shows the current user's nickname, id
 * and user number from UserUtil, and its single item does nothing.
 */
package com.syrabex.libservice.app.impl;

import android.app.Activity;

import com.syrabex.libservice.app.base.ActionItem;
import com.syrabex.libservice.app.base.DebugItem;
import com.syrabex.libservice.app.base.DebugModule;
import com.syrabex.libservice.app.base.ModuleVisibility;
import com.syrabex.libservice.server.impl.ServerConfig;
import com.syrabex.libservice.utils.UserUtil;

import java.util.Locale;

/**
 * 用户信息
 */
public class UserInfoModule extends DebugModule {

    public UserInfoModule(Activity activity) {
        super(activity, new ModuleVisibility.VisibilityCondition() {
            @Override
            public boolean isEnabled() {
                return !ServerConfig.isProd();
            }
        });
    }

    @Override
    public String getTitle() {
        long userId = UserUtil.getUserId();
        // getUser() is dereferenced directly, so building this title requires a user object to
        // exist.
        long userNumber = UserUtil.getUser().getUserNumber();
        String nickname = UserUtil.getNickname();
        // For example, nickname nick, id 12 and number 3400 produce nick【Id:12 - No:3400】.
        return String.format(Locale.getDefault(), "%s【Id:%d - No:%d】", nickname, userId, userNumber);
    }

    /**
     * Empty action so that the single placeholder item still has a callback to run.
     */
    private static void noop() {}

    @Override
    protected DebugItem[] createItems() {
        return new DebugItem[] {
                new ActionItem(b, "暂无", UserInfoModule::noop),
        };
    }
}
