/*
 * Merges the beauty and RTC engine contracts into one type and redeclares the listener methods.
 */
package app.rtc

import app.rtc.listener.AgoraEventListener

interface AgoraCallbackEngine : FaceBeautyApi, AgoraEngine {
    override fun addEventListener(eventListener: AgoraEventListener)
    override fun removeEventListener(eventListener: AgoraEventListener)
}
