package com.syrabex.libservice.constant;

import com.syrabex.libbase.server.ServerManager;

/**
 * Tells system accounts (the official account) from users.
 */
public class SystemAccountChecker {

    public static boolean isSystemAccount(long userId) {
        return userId != 0 && userId == ServerManager.get().getServerConfig().getOfficialId();
    }
}
