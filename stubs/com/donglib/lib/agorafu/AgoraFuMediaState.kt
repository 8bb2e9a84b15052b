package com.donglib.lib.agorafu

import io.agora.rtc2.Constants

/**
 * Stand-in for the AgoraFu SDK's AgoraFuMediaState: whether the local camera and microphone are
 * being sent, read from the engine. The camera is always the front one: there is no switching.
 */
object AgoraFuMediaState {

    val isCameraActive: Boolean
        get() {
            val engine = AgoraFuManager.getController().rtcEngine ?: return false
            return engine.isVideoEnabled && engine.clientRole == Constants.CLIENT_ROLE_BROADCASTER
        }

    val isMicActive: Boolean
        get() {
            val engine = AgoraFuManager.getController().rtcEngine ?: return false
            return !engine.isLocalAudioMuted && engine.clientRole == Constants.CLIENT_ROLE_BROADCASTER
        }

    val isFrontCamera: Boolean
        get() = true
}
