package com.syrabex.libservice.manager.app;

import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libservice.ui.activity.LoginActivity;

/**
 * What follows a new account: the invite code it was made with is used up, and the install
 * remembers when it last registered.
 */
public class RegisterManager {

    private static final RegisterManager INSTANCE = new RegisterManager();

    public static RegisterManager getInstance() {
        return INSTANCE;
    }

    private RegisterManager() {
    }

    public void onRegisterSuccess() {
        LoginActivity.sInviteCode = null;
        KVUtil.put("tagLastRegisterTime", System.currentTimeMillis());
    }
}
