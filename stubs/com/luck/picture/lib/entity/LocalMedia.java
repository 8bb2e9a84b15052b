// Stands in for PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked media file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String realPath;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The file system path of the media (its content path when no file path is known).
     */
    public String getRealPath() {
        return realPath != null ? realPath : path;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
