package com.syrabex.libservice.manager.upload;

import com.syrabex.libbase.server.ServerManager;

import java.io.File;

/**
 * A local file to upload and where it goes: the remote path is the remote folder plus the file's
 * name, the remote url that path on the server's upload address.
 */
public class UploadFileInfo {

    private final String filePath;
    private final String remoteDir;

    public UploadFileInfo(String filePath, String remoteDir) {
        this.filePath = filePath;
        this.remoteDir = remoteDir;
    }

    /**
     * The local file.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * The path of the uploaded file, e.g. "/call/snapshot/12/shot.jpg".
     */
    public String getPath() {
        String dir = remoteDir.endsWith("/") ? remoteDir : remoteDir + "/";
        return dir + new File(filePath).getName();
    }

    public String getRemotePath() {
        return getPath();
    }

    /**
     * The address the uploaded file is served at.
     */
    public String getRemoteUrl() {
        String base = ServerManager.get().getServerConfig().getUploadUrl();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + getPath();
    }

    public String getUrl() {
        return getRemoteUrl();
    }

    public String getUploadUrl() {
        return getRemoteUrl();
    }
}
