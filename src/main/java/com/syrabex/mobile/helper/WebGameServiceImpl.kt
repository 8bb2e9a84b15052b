package com.syrabex.mobile.helper

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syrabex.common.ext.toJson
import com.syrabex.libservice.router.RouterPaths
import com.syrabex.modernize.api.interfaces.WebGameService
import com.syrabex.modernize.api.interfaces.currentWebGameSourceType

/**
 * The web game launcher: opens the game's page in the app's web screen with the app's bridge
 * ([DefaultNativeBridgeImpl], "appJS") attached; the game's ids go to the page as its extra data.
 */
@Route(path = "/app/main/WebGame")
class WebGameServiceImpl : WebGameService {

    override fun init(context: Context?) {
    }

    override fun launch(
        activity: Activity?,
        halfScreen: Boolean,
        url: String?,
        name: String?,
        areaCode: String?,
        roomId: Long,
        ownerId: Long,
        gameId: Long
    ) {
        val extraData = mapOf(
            "gameId" to gameId.toString(),
            "roomId" to roomId.toString(),
            "ownerId" to ownerId.toString(),
            "areaCode" to areaCode.orEmpty(),
            "gameName" to name.orEmpty(),
            "sourceType" to currentWebGameSourceType.code
        ).toJson()
        ARouter.getInstance().build(RouterPaths.SERVICE_WEB)
            .withString("url", url)
            .withString("extraData", extraData)
            .withString("bridge", DefaultNativeBridgeImpl::class.java.name)
            .navigation(activity)
    }
}
