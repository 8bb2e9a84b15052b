/*
 * Runs a photo pick or camera capture as a chain: first a permission request, then a headless
 * fragment added to the host activity that starts the system screen, reads its answer and removes
 * itself. The fragment gets its intent and callback through plain fields set before it is added. A
 * denied permission calls onDenied, while a cancel or an answer with no usable picture calls
 * neither callback.
 */
package com.syrabex.libservice.phototutil

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.entity.LocalMedia
import com.syrabex.libservice.helper.PhotoPickOptions
import java.io.File
import java.io.FileOutputStream

/**
 * Picks photos with the system's own screens: the gallery (photos or the album, up to the
 * options' maxCount) or the camera. Photo permission (for the camera, camera access alone) is
 * asked first; the picked pictures are copied into the app's cache and handed on as LocalMedia
 * whose real path is that copy.
 */
class PhotoSelectHelper {

    companion object {

        private const val TAG = "PhotoSelectHelper"

        fun choosePhoto(
            activity: Activity?, options: PhotoPickOptions?,
            onOk: (ArrayList<LocalMedia>) -> Unit, onDenied: () -> Unit
        ) {
            // Photos and album share one gallery path; the options only set the selection limit.
            pickFromGallery(activity, options, onOk, onDenied)
        }

        fun chooseAlbum(
            activity: Activity?, options: PhotoPickOptions?,
            onOk: (ArrayList<LocalMedia>) -> Unit, onDenied: () -> Unit
        ) {
            pickFromGallery(activity, options, onOk, onDenied)
        }

        fun openCamera(
            activity: Activity?, options: PhotoPickOptions?,
            onOk: (ArrayList<LocalMedia>) -> Unit, onDenied: () -> Unit
        ) {
            // A null activity, or one that is not a FragmentActivity, returns silently and runs
            // neither callback.
            val host = activity as? FragmentActivity ?: return
            PhotoUtil.requestCameraPermission(host) { granted ->
                if (!granted) {
                    onDenied()
                } else {
                    // Without an output location, the camera app returns a small bitmap in the
                    // result extras, which onActivityResult saves to the cache.
                    start(host, Intent(MediaStore.ACTION_IMAGE_CAPTURE), onOk)
                }
            }
        }

        private fun pickFromGallery(
            activity: Activity?, options: PhotoPickOptions?,
            onOk: (ArrayList<LocalMedia>) -> Unit, onDenied: () -> Unit
        ) {
            val host = activity as? FragmentActivity ?: return
            PhotoUtil.requestPhotoPermission(host) { granted ->
                if (!granted) {
                    onDenied()
                } else {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    // Multi-select is offered only for a limit above 1, and the list is cut to the
                    // limit because the picker may return more. With maxCount 3 and five photos
                    // picked, the first three reach onOk; a maxCount of 0, or none, means one
                    // photo.
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, (options?.maxCount ?: 1) > 1)
                    val max = (options?.maxCount ?: 1).coerceAtLeast(1)
                    start(host, intent) { list -> onOk(ArrayList(list.take(max))) }
                }
            }
        }

        private fun start(host: FragmentActivity, intent: Intent, onOk: (ArrayList<LocalMedia>) -> Unit) {
            val fragment = ResultFragment()
            fragment.request = intent
            fragment.onOk = onOk
            // commitAllowingStateLoss adds the fragment even after the activity has saved its
            // state, where commit would throw.
            host.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
        }
    }

    /**
     * Starts the system screen and turns its answer into LocalMedia, then removes itself.
     */
    class ResultFragment : Fragment() {

        var request: Intent? = null
        var onOk: ((ArrayList<LocalMedia>) -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            val intent = request
            // A fragment recreated by the system lacks request and onOk, so it removes itself here
            // without starting anything.
            if (intent == null) {
                finish()
                return
            }
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                val medias = ArrayList<LocalMedia>()
                val clip = data.clipData
                // The answer is read in this order: clipData for several items, then the single
                // data uri, then the camera's thumbnail bitmap.
                if (clip != null) {
                    for (i in 0 until clip.itemCount) {
                        // An item that fails to copy is dropped, and the others are still
                        // delivered.
                        copyToCache(clip.getItemAt(i).uri)?.let { medias.add(it) }
                    }
                } else if (data.data != null) {
                    copyToCache(data.data!!)?.let { medias.add(it) }
                } else {
                    @Suppress("DEPRECATION")
                    val bitmap = data.extras?.get("data") as? Bitmap
                    if (bitmap != null) {
                        saveToCache(bitmap)?.let { medias.add(it) }
                    }
                }
                // If every item failed, onOk is not called.
                if (medias.isNotEmpty()) {
                    onOk?.invoke(medias)
                }
            }
            finish()
        }

        private fun copyToCache(uri: Uri): LocalMedia? {
            val context = context ?: return null
            // System.nanoTime keeps copies from one answer from sharing a name; the .jpg suffix is
            // used whatever the picture's type.
            val file = File(context.cacheDir, "pick_" + System.nanoTime() + ".jpg")
            return try {
                // A null stream from the resolver skips the item; use closes both streams even
                // when the copy throws, and that exception drops the item.
                context.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(file).use { output -> input.copyTo(output) }
                } ?: return null
                // path keeps the content uri as text, and realPath points to the cached copy.
                media(uri.toString(), file)
            } catch (e: Exception) {
                null
            }
        }

        private fun saveToCache(bitmap: Bitmap): LocalMedia? {
            val context = context ?: return null
            val file = File(context.cacheDir, "camera_" + System.nanoTime() + ".jpg")
            return try {
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                media(file.absolutePath, file)
            } catch (e: Exception) {
                null
            }
        }

        private fun media(path: String, file: File): LocalMedia {
            val media = LocalMedia()
            media.path = path
            media.realPath = file.absolutePath
            return media
        }

        private fun finish() {
            // Runs after every answer, picked or not, so no fragment stays attached.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            private const val REQUEST_CODE = 0x5e1
        }
    }
}
