package com.syrabex.libservice.manager.upload;

import java.io.File;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files to the server's upload address (a PUT of the file to its remote url) and names
 * uploaded files.
 */
public class VideoNameGenerator {

    private static final VideoNameGenerator INSTANCE = new VideoNameGenerator();

    private final OkHttpClient client = new OkHttpClient();

    public static VideoNameGenerator getInstance() {
        return INSTANCE;
    }

    private VideoNameGenerator() {
    }

    /**
     * Uploads the file; emits the finished upload (success or not) once, on an io thread.
     */
    public Observable<UploadResult> upload(UploadFileInfo info) {
        return Observable.fromCallable(() -> put(info)).subscribeOn(Schedulers.io());
    }

    private UploadResult put(UploadFileInfo info) throws Exception {
        File file = new File(info.getFilePath());
        if (!file.isFile()) {
            return new UploadResult(info, 0, false);
        }
        Request request = new Request.Builder()
                .url(info.getRemoteUrl())
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        try (Response response = client.newCall(request).execute()) {
            return new UploadResult(info, 100, response.isSuccessful());
        }
    }

    /**
     * A new unique name keeping the file's extension.
     */
    public static String generateName(String path) {
        String extension = "";
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0 && dot > path.lastIndexOf('/')) {
            extension = path.substring(dot);
        }
        return UUID.randomUUID().toString().replace("-", "") + extension;
    }

    public static String createFileName(String path) {
        return generateName(path);
    }
}
