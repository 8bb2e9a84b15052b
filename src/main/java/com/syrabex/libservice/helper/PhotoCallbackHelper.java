package com.syrabex.libservice.helper;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.syrabex.libbase.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * What a PhotoProcessor.PhotoCallback does by default with album media and with errors.
 */
public final class PhotoCallbackHelper {

    private PhotoCallbackHelper() {
    }

    /**
     * Album media are handed on as their file paths, when they are valid pictures.
     */
    public static void onMediaPicked(PhotoProcessor.PhotoCallback callback, List<LocalMedia> medias) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getRealPath());
        }
        if (!paths.isEmpty() && CheckUtil.isPicValid(paths)) {
            callback.onPhotosReady(paths);
        }
    }

    public static void onError(PhotoProcessor.PhotoCallback callback, Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }
}
