package com.syrabex.libbase.utils.image

/**
 * Names of the images the app keeps in its local image folder (see ImageUtil.getLocalImageResource).
 */
class DownloadImageUtil {

    companion object {
        /**
         * The side guide animation of the live room.
         */
        val LIVE_GUIDE_IMAGE_NAME = "live_guide.webp"
    }
}
