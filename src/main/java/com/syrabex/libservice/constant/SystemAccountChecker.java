/*
 * Answers questions about special account ids through static helpers and a singleton. The customer
 * service id and the official avatar URL come from AppInitializer constants. The official id is
 * read from the server config on every call, so it follows config updates.
 */
package com.syrabex.libservice.constant;

import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libservice.utils.AppInitializer;

/**
 * Tells system accounts (the official account) from users.
 */
public class SystemAccountChecker {

    private static final SystemAccountChecker INSTANCE = new SystemAccountChecker();

    public static SystemAccountChecker getInstance() {
        return INSTANCE;
    }

    /** The customer service account. */
    public static long getCustomServerId() {
        return AppInitializer.DEFAULT_SERVICE_ID;
    }

    /**
     * The instance method gives the same value as the static getCustomServerId.
     */
    public long getServiceId() {
        return getCustomServerId();
    }

    public long getOfficialId() {
        return ServerManager.get().getServerConfig().getOfficialId();
    }

    /**
     * A zero id never matches, so an official id of 0 in the config never makes user 0 a system
     * account.
     */
    public static boolean isSystemAccount(long userId) {
        return userId != 0 && userId == ServerManager.get().getServerConfig().getOfficialId();
    }

    public static String getOfficialAvatarUrl() {
        return AppInitializer.OFFICIAL_HEAD_URL;
    }
}
