/*
 * Tells whether the app targets the production server by comparing ServerConfig's server type with
 * "serverProd". Every other server counts as debug, and mocking is always off.
 */
package com.syrabex.libservice.utils;

import com.syrabex.libservice.server.impl.ServerConfig;

public class ServerEnvChecker {

    public static boolean isMockEnabled() {
        return false;
    }

    /**
     * 判断是否生产环境
     */
    public static boolean isProdServer() {
        // With the constant first, equals returns false rather than throwing when the server type
        // is null.
        return "serverProd".equals(ServerConfig.getServerType());
    }

    /**
     * A debug (test) server: any server but production.
     */
    public static boolean isDebug() {
        return isNotProdServer();
    }

    /**
     * 判断是否不是生产环境
     */
    public static boolean isNotProdServer() {
        return !isProdServer();
    }
}
