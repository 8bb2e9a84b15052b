package com.donglib.lib.agorafu

import io.agora.rtc2.Constants

/**
 * Stand-in for the AgoraFu SDK's AgoraFuState: the engine's state as the party menus show it.
 * Whether the user has audio and video switched on is kept here (audio starts on, video off); the
 * rest is read from the engine.
 */
object AgoraFuState {

    @JvmField
    val instance: AgoraFuState = this

    var isAudioOn: Boolean = true

    var isVideoOn: Boolean = false

    @JvmStatic
    fun isInitialized(): Boolean = AgoraFuManager.getController().isInitialized

    val isPreviewing: Boolean
        get() = AgoraFuManager.getController().rtcEngine?.isPreviewing ?: false

    val isMicMuted: Boolean
        get() = AgoraFuManager.getController().rtcEngine?.isLocalAudioMuted ?: false

    val isOnMic: Boolean
        get() = AgoraFuManager.getController().rtcEngine?.clientRole == Constants.CLIENT_ROLE_BROADCASTER
}
