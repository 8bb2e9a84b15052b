package com.syrabex.libservice.manager.message.core;

import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.utils.UserUtil;

/**
 * Opens the IM connection when the user logs in and closes it at logout.
 */
public class MessageCoreManager {

    private static final MessageCoreManager INSTANCE = new MessageCoreManager();

    public static MessageCoreManager getInstance() {
        return INSTANCE;
    }

    private MessageCoreManager() {
    }

    public void onLogin() {
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
    }

    public void onLogout() {
        ImManager.getInstance().disconnect();
    }
}
