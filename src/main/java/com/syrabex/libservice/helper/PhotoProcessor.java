/*
 * Starts photo, album or camera picking through PhotoSelectHelper, always from the current top
 * activity and with one shared PhotoPickOptions, and hands the results to a single PhotoCallback.
 * Each start method passes a pair of private handlers that return Kotlin Unit. For photo and
 * camera picks, LocalMedia items are turned into real paths and delivered through onPhotosReady,
 * but only when CheckUtil accepts them. Album results go through unconverted to onMediaPicked, and
 * permission failures become onError with a localized message. Set the callback and configure
 * getPicker before starting a pick; destroy clears the callback, the options and the activity.
 */
package com.syrabex.libservice.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.utils.CheckUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.phototutil.PhotoSelectHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class PhotoProcessor implements LifecycleObserver {

    @Retention(RetentionPolicy.SOURCE)
    public @interface RetentionSourceMarker {}

    public static final int PICK_MODE_SINGLE = 0;
    public static final int PICK_MODE_MULTI = 2;

    private BaseActivity activity;
    /**
     * Mode is only stored and returned here, and no picking method reads it.
     */
    private int mode;
    private PhotoPickOptions picker;
    private PhotoCallback callback;

    public PhotoProcessor(BaseActivity activity) {
        this.activity = activity;
        picker = new PhotoPickOptions();
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Returns null to meet the Unit return type that the Kotlin function reference expects.
     */
    private Unit onPhotosPicked(ArrayList list) {
        if (callback != null) {
            ArrayList<String> result = new ArrayList<>();
            for (Object obj : list) {
                // Each element is cast to LocalMedia, so a list holding any other type throws
                // ClassCastException.
                LocalMedia media = (LocalMedia) obj;
                result.add(media.getRealPath());
            }
            if (callback != null) {
                // If the path list fails the check, no callback fires, neither success nor error.
                if (CheckUtil.isPicValid(result)) {
                    callback.onPhotosReady(result);
                }
            }
        }
        return null;
    }

    private Unit onPermissionDenied() {
        if (callback != null) {
            callback.onError(new Exception(activity.getString(R.string.permission_fail)));
        }
        return null;
    }

    /**
     * Album results are passed on as raw LocalMedia objects, with no path conversion or validity
     * check.
     */
    private Unit onMediaReady(ArrayList list) {
        if (callback != null) {
            callback.onMediaPicked(list);
        }
        return null;
    }

    private Unit onPermissionRefused() {
        if (callback != null) {
            callback.onError(new Exception(activity.getString(R.string.permission_fail)));
        }
        return null;
    }

    private Unit onPhotosSelected(ArrayList list) {
        if (callback != null) {
            ArrayList<String> result = new ArrayList<>();
            for (Object obj : list) {
                LocalMedia media = (LocalMedia) obj;
                result.add(media.getRealPath());
            }
            if (callback != null) {
                if (CheckUtil.isPicValid(result)) {
                    callback.onPhotosReady(result);
                }
            }
        }
        return null;
    }
    private Unit onPermissionRejected() {
        if (callback != null) {
            callback.onError(new Exception(activity.getString(R.string.permission_fail)));
        }
        return null;
    }

    public interface PhotoCallback {
        void onPhotosReady(List<String> path);
        /**
         * These defaults delegate to PhotoCallbackHelper, so an implementer only has to supply
         * onPhotosReady.
         */
        default void onMediaPicked(List<LocalMedia> path) { PhotoCallbackHelper.onMediaPicked(this, path); }
        default void onError(Throwable throwable) { PhotoCallbackHelper.onError(this, throwable); }
    }

    /**
     * Recreates the options if destroy has cleared them, and resets them on every call, so
     * configure the returned object after calling this and before starting a pick.
     */
    public PhotoPickOptions getPicker() {
        if (picker == null) {
            picker = new PhotoPickOptions();
        }
        picker.reset();
        return picker;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Once these are cleared, late handler calls see a null callback and do nothing.
        callback = null;
        picker = null;
        activity = null;
    }

    public int getMode() {
        return mode;
    }

    public void startPhotoPick() {
        PhotoSelectHelper.Companion.choosePhoto(ActivityUtils.getTopActivity(),
                picker,
                this::onPhotosPicked,
                this::onPermissionDenied);

    }

    public void startAlbumPick() {
        PhotoSelectHelper.Companion.chooseAlbum(ActivityUtils.getTopActivity(),
                picker,
                this::onMediaReady,
                this::onPermissionRefused);

    }

    public void startCameraCapture() {
        PhotoSelectHelper.Companion.openCamera(ActivityUtils.getTopActivity(),
                picker,
                this::onPhotosSelected,
                this::onPermissionRejected);

    }

    public void setCallback(PhotoCallback callback) {
        this.callback = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
