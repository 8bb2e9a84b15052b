package com.donglib.lib.agorafu

import app.rtc.FaceBeautyApi

/**
 * Stand-in for the AgoraFu SDK's BeautyManager: the beauty API is the engine's own.
 */
object BeautyManager {

    val beautyApi: FaceBeautyApi
        get() = AgoraFuManager.getController()
}
