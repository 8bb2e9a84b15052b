package com.donglib.lib.agorafu

import controller.AgoraFuController

/**
 * Stand-in for the AgoraFu SDK's AgoraFuManager: hands out the app's one RTC engine, the same
 * AgoraFuController whether asked for as engine, controller or callback engine.
 */
object AgoraFuManager {

    @JvmField
    val instance: AgoraFuManager = this

    private val controller = AgoraFuController()

    fun getEngine(): AgoraFuController = controller

    fun getController(): AgoraFuController = controller

    fun getCallbackEngine(): AgoraFuController = controller
}
