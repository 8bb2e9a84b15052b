package com.syrabex.libservice.constant;

import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libservice.utils.AppInitializer;

/**
 * Tells system accounts (the official account) from users.
 */
public class SystemAccountChecker {

    public static boolean isSystemAccount(long userId) {
        return userId != 0 && userId == ServerManager.get().getServerConfig().getOfficialId();
    }

    public static String getOfficialAvatarUrl() {
        return AppInitializer.OFFICIAL_HEAD_URL;
    }
}
