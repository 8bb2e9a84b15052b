/*
 * Builds resource and upload URLs from the current server configuration.
 */
package com.syrabex.libservice.utils;

import android.text.TextUtils;

import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libbase.utils.image.ImageUtil;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.server.impl.ServerConfig;

public class UrlUtils {

    /**
     * 转换资源URL，如果不是以HTTP开头公用会加上google的前缀，否则不做转换
     * @param url 资源URL
     * @return 转换后的URL
     */
    public static String resolveResourceUrl(String url) {
        // Anything not starting with "http" gets the storage prefix: "img/a.png" becomes prefix +
        // "img/a.png", and null or empty input gives the prefix alone.
        if (TextUtils.isEmpty(url) || !(url.startsWith("http") || url.startsWith("https"))) {
            return HawkManager.getInstance().getConfig().getGoogleStorageResourceUrlPrefix() + (url == null ? "" : url);
        }
        return url;
    }

    public static String getUploadUrl2(){
        return ServerManager.get().getServerConfig().getUploadUrl();
    }

    public static String formatUploadPath(String path) {
        // Unlike getUploadUrl2, this reads the upload URL from ServerConfig.getCurrent() rather
        // than ServerManager.
        return ImageUtil.formatPath(ServerConfig.getCurrent().getUploadUrl(), path);
    }
}
