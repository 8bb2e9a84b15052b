/*
 * Builds the list of log files to upload, pairing each with a remote path that ends in the current
 * user id. It first takes up to five of the newest files in the logger cache directory. It then
 * takes up to five files whose names contain "agora" from the agora log directory. Both
 * directories are sorted by last-modified time, oldest first.
 */
package com.syrabex.libservice.helper.logs;

import com.syrabex.libbase.utils.file.FilePathUtil;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.utils.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 日志 文件 搜集
 */
public class LogFileCollector {
    private static final String TAG = "a";

    /**
     * 搜集需要上传的日志
     */
    public List<UploadFileInfo> collectLogFiles() {
        List<UploadFileInfo> list = new ArrayList<>();

        // collect server logger file
        File logDir = new File(FilePathUtil.getLoggerCacheDir());
        File[] logFiles = logDir.listFiles();
        // If the logger directory cannot be listed, no logger files are taken and agora logs are
        // still collected.
        if (logFiles == null) {
            logFiles = new File[0];
        }
        // Returns the sign of the long difference instead of casting it to int, which could
        // overflow.
        Arrays.sort(logFiles, new Comparator<File>() {
            @Override
            public int compare(File file, File t1) {
                long diff = file.lastModified() - t1.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

            @Override
            public boolean equals(Object o) {
                return true;
            }
        });

        if (logFiles.length > 0) {
            //limit to latest five log files
            int limit = 1;
            // Walking from the end takes the newest files first. limit starts at 1 and the loop
            // stops once it passes 5, so 8 files yields indices 7 down to 3.
            for (int i = logFiles.length - 1; i >= 0; --i) {
                if (limit > 5) {
                    break;
                }
                File f = logFiles[i];
                {
                    // Every logger file shares one remote folder keyed by the current user id.
                    String s3Path = "/log/logger/" + UserUtil.getUserId();
                    UploadFileInfo uploadFileInfo = new UploadFileInfo(f.getAbsolutePath(), s3Path);
                    list.add(uploadFileInfo);
                    limit++;
                }
            }
        }

        // agora.log cache dir
        File logsFileCacheDir = new File(FilePathUtil.getAgoraLogDir());
        File[] logsFiles = logsFileCacheDir.listFiles();
        // If this directory cannot be listed, the logger entries gathered so far are returned.
        if (logsFiles == null) {
            return list;
        }

        Arrays.sort(logsFiles, new Comparator<File>() {
            @Override
            public int compare(File file, File t1) {
                long diff = file.lastModified() - t1.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

            @Override
            public boolean equals(Object o) {
                return true;
            }
        });

        if (logsFiles.length > 0) {
            //limit to five log files
            int limit = 1;
            // Walks in ascending order, so it takes up to five of the least recently modified
            // files whose names contain "agora". Directories and other names do not count toward
            // the limit.
            for (File f : logsFiles) {
                if (limit > 5) {
                    break;
                }
                if (!f.isDirectory()) {
                    String s = f.getName();
                    if (s.contains("agora")) {
                        // only collect agora log
                        String s3Path = "/log/agora/" + UserUtil.getUserId();
                        UploadFileInfo uploadFileInfo = new UploadFileInfo(f.getAbsolutePath(), s3Path);
                        list.add(uploadFileInfo);
                        limit++;
                    }
                }
            }
        }
        return list;
    }
}
