package app.rtc

import app.rtc.listener.AgoraEventListener

interface AgoraCallbackEngine : FaceBeautyApi, AgoraEngine {
    fun addEventListener(eventListener: AgoraEventListener)
    fun removeEventListener(eventListener: AgoraEventListener)
}
