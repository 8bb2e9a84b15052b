package com.syrabex.libbase.utils.file;

import java.io.File;

public class FileUtil {

    /**
     * Deletes the file at the path, if there is one.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
