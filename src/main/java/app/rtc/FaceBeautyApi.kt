/*
 * Declares beauty controls for the video engine; the custom bundle may be null, and face detection
 * defaults to at most two faces.
 */
package app.rtc

import app.beauty.BeautyParamsEntity
import app.beauty.FaceBeautyBundle

interface FaceBeautyApi {
    fun setCustomBundle(bundle: FaceBeautyBundle?): Int

    fun enableBeauty(enable: Boolean): Int

    fun setBeautyParams(beautyParamsEntity: BeautyParamsEntity): Int

    fun enableFaceDetection(enable: Boolean, maxFaces: Int = 2): Int
}
