package com.syrabex.libservice.component.web;

import android.webkit.WebStorage;

/**
 * The cache of the app's web pages.
 */
public class WebCache {

    private static volatile boolean noCache;

    /**
     * Drops the stored web data; the next page loads from the network.
     */
    public static void clear() {
        WebStorage.getInstance().deleteAllData();
        noCache = true;
    }

    /**
     * The server changed its pages: the next page loads from the network.
     */
    public static void refresh() {
        noCache = true;
    }

    /**
     * Whether the next page must skip the cache; asking resets it.
     */
    static boolean takeNoCache() {
        boolean value = noCache;
        noCache = false;
        return value;
    }
}
