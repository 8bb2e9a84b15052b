/*
 * Shared helper that streams a URL to a file and reports progress as DownloadProgressEvents. The
 * work runs on an IO thread and events arrive on the main thread. Disposing the subscription
 * cancels the HTTP call, and the blocked read then fails. Any IOException deletes the file and is
 * reported only if the subscriber is still listening.
 */
package com.syrabex.libbase.helper.download;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files with OkHttp, reporting progress.
 */
public class DownloadHelper {

    /**
     * A single eager instance, so every download shares one OkHttpClient.
     */
    private static final DownloadHelper INSTANCE = new DownloadHelper();

    private final OkHttpClient client = new OkHttpClient();

    public static DownloadHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Downloads the URL into the folder, under the URL's file name. Disposing cancels the download
     * and removes the partial file.
     */
    public Observable<DownloadProgressEvent> download(String dir, String url) {
        return Observable.<DownloadProgressEvent>create(emitter -> {
            // The file is named after the URL's last path segment, so a URL ending in
            // "/v/clip.mp4" gives clip.mp4. With no segment, the current time in milliseconds is
            // used instead.
            String name = Uri.parse(url).getLastPathSegment();
            if (TextUtils.isEmpty(name)) {
                name = String.valueOf(System.currentTimeMillis());
            }
            File file = new File(dir, name);
            Call call = client.newCall(new Request.Builder().url(url).build());
            // Cancelling the call makes the blocking execute or read throw an IOException. That is
            // how disposing stops the loop.
            emitter.setCancellable(() -> {
                call.cancel();
            });
            // try-with-resources closes the response on every path, including the error ones.
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("Download failed: " + response.code());
                }
                // contentLength is -1 when the size is unknown. In that case no partial events are
                // sent, only the final 100 event.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Percent done as a float. For example, 8192 of 204800 bytes gives
                            // 4.0.
                            emitter.onNext(new DownloadProgressEvent(done * 100f / total, file.getAbsolutePath(), false));
                        }
                    }
                }
                // Sent after both streams are closed, so the file is complete when the event
                // marked complete arrives.
                emitter.onNext(new DownloadProgressEvent(100f, file.getAbsolutePath(), true));
                emitter.onComplete();
            } catch (IOException e) {
                file.delete();
                // After disposal nobody is listening, so the error is dropped instead of being
                // emitted.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
