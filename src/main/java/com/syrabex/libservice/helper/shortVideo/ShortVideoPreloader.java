package com.syrabex.libservice.helper.shortVideo;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads short videos ahead of playing them, into the app's cache folder, so that a video the
 * list is about to show plays from the device. One download per URL at a time; a download whose
 * view has left the screen is cancelled.
 */
public class ShortVideoPreloader {

    private static volatile ShortVideoPreloader instance;

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    /** Running downloads by URL. */
    private final Map<String, Call> tasks = new HashMap<>();

    private ShortVideoPreloader(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "short_video");
    }

    public static ShortVideoPreloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ShortVideoPreloader.class) {
                if (instance == null) {
                    instance = new ShortVideoPreloader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Starts downloading the video at url (the item at position of the list), unless it is
     * already on the device or being downloaded. Only http(s) addresses are downloaded.
     */
    public void preload(String url, int position) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || getCachedFile(url) != null) {
            return;
        }
        Call call;
        synchronized (tasks) {
            if (tasks.containsKey(url)) {
                return;
            }
            call = client.newCall(new Request.Builder().url(url).build());
            tasks.put(url, call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(url, call);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        save(url, body.byteStream());
                    }
                } catch (IOException ignored) {
                    // An interrupted download leaves no file; the video plays from its URL.
                } finally {
                    finish(url, call);
                }
            }
        });
    }

    /**
     * Stops the download of url, if one is running.
     */
    public void cancel(String url) {
        Call call;
        synchronized (tasks) {
            call = tasks.remove(url);
        }
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * The downloaded video of url, or null when it is not (completely) on the device.
     */
    public File getCachedFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = fileOf(url);
        return file.isFile() ? file : null;
    }

    private void finish(String url, Call call) {
        synchronized (tasks) {
            if (tasks.get(url) == call) {
                tasks.remove(url);
            }
        }
    }

    /** Writes to a part file first, so that only a complete download carries the video's name. */
    private void save(String url, InputStream in) throws IOException {
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("No cache folder " + cacheDir);
        }
        File target = fileOf(url);
        File part = new File(cacheDir, target.getName() + ".part");
        try (OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        if (!part.renameTo(target)) {
            part.delete();
        }
    }

    private File fileOf(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }
}
