/*
 * Re-encodes a video at a lower bitrate on a new thread and writes the result to the cache
 * directory under a timestamped name with the source's extension. The target bitrate is the source
 * bitrate divided by a coefficient taken from the file size in whole megabytes and the size
 * argument. onStart runs on the calling thread, and onFailure runs on the worker thread for any
 * exception thrown while preparing or processing.
 */
package com.syrabex.libservice.helper;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.math.BigDecimal;

public class VideoCompressor {
    public static void compress(final Context context, final String path, final int size, final CompressCallback callback) {
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A path without a dot gives lastIndexOf of -1, so substring throws and the
                    // error goes to onFailure.
                    File dir = new File(context.getCacheDir().getPath(),
                            System.currentTimeMillis() + path.substring(path.lastIndexOf("."), path.length()));

                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    int bitrate;
                    try {
                        retr.setDataSource(path);
                        // Missing bitrate metadata makes parseInt throw, which ends in onFailure.
                        bitrate = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                    } finally {
                        // Releasing in finally frees the retriever even when reading or parsing
                        // fails.
                        retr.release();
                    }

                    long fileSize = new File(path).length() / 1024 / 1024;
                    //根据文件原始大小配置压缩比例
                    int coefficient = (int) fileSize / size + 1;
                    final int afterSizeSize = bitrate / coefficient;

                    VideoProcessor.processor(context)
                            .input(path)
                            .output(dir.getAbsolutePath())
                            .bitrate(afterSizeSize)
                            .progressListener(new VideoProgressListener() {
                                @Override
                                public void onProgress(float v) {
                                    // Each progress report at or above 1 triggers onSuccess with
                                    // the output path.
                                    if (BigDecimal.valueOf(v).compareTo(BigDecimal.valueOf(1)) >= 0) {
                                        callback.onSuccess(dir.getAbsolutePath());
                                    }
                                }
                            })
                            .process();

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e);
                }
            }
        }).start();

    }

    public interface CompressCallback {
        void onSuccess(String path);
        void onFailure(Throwable throwable);
        void onStart();
    }
}
