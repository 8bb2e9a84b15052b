package com.syrabex.libservice.phototutil

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions the app asks before calls and photo access; the callback gets whether all
 * of them were granted.
 */
object PhotoUtil {

    /**
     * Camera and microphone, for video calls.
     */
    fun requestPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        request(activity, callback, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * The camera alone, for taking a photo.
     */
    fun requestCameraPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        request(activity, callback, Manifest.permission.CAMERA)
    }

    /**
     * Reading the user's photos.
     */
    fun requestPhotoPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        val permission = if (Build.VERSION.SDK_INT >= 33) {
            "android.permission.READ_MEDIA_IMAGES"
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        request(activity, callback, permission)
    }

    private fun request(activity: FragmentActivity, callback: (Boolean) -> Unit, vararg permissions: String) {
        com.permissionx.guolindev.PermissionX.init(activity).permissions(*permissions).request { allGranted, _, _ -> callback(allGranted) }
    }
}
