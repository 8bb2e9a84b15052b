package com.syrabex.libbase.utils.file;

import com.syrabex.libbase.base.application.BaseApplication;

import java.io.File;

/**
 * The app's working folders, made on first use.
 */
public class FilePathUtil {

    /**
     * @return the folder of that name in the app's files, without a trailing slash
     */
    public static String getDir(String name) {
        File dir = new File(BaseApplication.getContext().getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getSnapshotDir() {
        return getDir("snapshot");
    }

    public static String getLoggerCacheDir() {
        return getDir("logger");
    }

    public static String getAgoraLogDir() {
        return getDir("agora_log");
    }

    /**
     * @return the video cache folder, with a trailing slash
     */
    public static String getVideoCacheDir() {
        return getDir("video") + File.separator;
    }
}
