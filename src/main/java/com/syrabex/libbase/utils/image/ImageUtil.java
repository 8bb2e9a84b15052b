package com.syrabex.libbase.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libbase.server.interfaces.IServerConfig;
import com.syrabex.libbase.utils.file.FilePathUtil;
import com.syrabex.libbase.utils.image.glide.GlideApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

/**
 * Image loading, paths and compression.
 */
public class ImageUtil {

    /**
     * Longest side of a compressed image, in pixels.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static void load(ImageView imageView, String url) {
        GlideApp.with(imageView).load(url).into(imageView);
    }

    /**
     * @return the path joined to the base URL; a full URL is returned as it is
     */
    public static String formatPath(String base, String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")
                || TextUtils.isEmpty(base)) {
            return path;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    /**
     * @return the path joined to the upload server's URL
     */
    public static String formatLoadUrl(String path) {
        IServerConfig config = ServerManager.get().getServerConfig();
        return formatPath(config == null ? null : config.getUploadUrl(), path);
    }

    /**
     * @return the path of the image of that name in the app's local image folder
     */
    public static String getLocalImageResource(String name) {
        return new File(FilePathUtil.getDir("image"), name).getAbsolutePath();
    }

    /**
     * @return the first frame of the video (a local path or a URL), or null
     */
    public static Bitmap getVideoThumb(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    /**
     * Compresses the image (longest side at most 1280 px, JPEG) into the cache.
     *
     * @return the compressed file's path
     */
    public static Single<String> compressorImageLuban(String path) {
        return Single.fromCallable(() -> compress(path));
    }

    /**
     * Compresses each image like {@link #compressorImageLuban}.
     *
     * @return the compressed files' paths, in the same order
     */
    public static Single<List<String>> disposeImages(List<String> paths) {
        return Single.fromCallable(() -> {
            List<String> result = new ArrayList<>();
            for (String path : paths) {
                result.add(compress(path));
            }
            return result;
        });
    }

    private static String compress(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) > MAX_SIDE * sample) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode: " + path);
        }
        File out = new File(FilePathUtil.getDir("compress"), System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
