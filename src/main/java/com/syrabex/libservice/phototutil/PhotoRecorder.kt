package com.syrabex.libservice.phototutil

import com.syrabex.libbase.utils.KVUtil

/**
 * Keeps the paths of the photos the user has sent in chats, newest first.
 */
class PhotoRecorder {

    companion object {
        private const val KEY = "sent_photo_paths"
        private const val MAX = 50

        @JvmStatic
        fun record(path: String?) {
            if (path.isNullOrEmpty()) return
            val paths = KVUtil.getUser(KEY, "").split('\n').filter { it.isNotEmpty() && it != path }
            KVUtil.putUser(KEY, (listOf(path) + paths).take(MAX).joinToString("\n"))
        }
    }
}
