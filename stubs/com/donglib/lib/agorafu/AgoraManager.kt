package com.donglib.lib.agorafu

/**
 * Stand-in for the AgoraFu SDK's AgoraManager: whether the engine is in a channel. Channels are
 * in-process, so being in one is being connected.
 */
object AgoraManager {

    val isInChannel: Boolean
        get() = AgoraFuManager.getController().rtcEngine?.isInChannel ?: false

    val isConnected: Boolean
        get() = isInChannel
}
