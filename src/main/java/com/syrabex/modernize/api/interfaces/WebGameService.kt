package com.syrabex.modernize.api.interfaces

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The web game launcher, served at "/app/main/WebGame".
 */
interface WebGameService : IProvider {
    fun launch(
        activity: Activity?,
        halfScreen: Boolean,
        url: String?,
        name: String?,
        areaCode: String?,
        roomId: Long,
        ownerId: Long,
        gameId: Long
    )
}

/**
 * The source of the next web game, read by the launcher.
 */
var currentWebGameSourceType: WebGameSourceType = WebGameSourceType.UNKNOWN
    private set

fun setCurrentWebGameSourceType(type: WebGameSourceType) {
    currentWebGameSourceType = type
}
