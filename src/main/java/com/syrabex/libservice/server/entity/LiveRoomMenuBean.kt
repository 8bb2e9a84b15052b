package com.syrabex.libservice.server.entity

import androidx.annotation.DrawableRes

/**
 * One item of the live room menu: type 0 is a game entrance (gameBean), the other types are fixed
 * buttons shown with the drawable given as drawableRes.
 */
class LiveRoomMenuBean(
    val type: Int,
    val gameBean: GameBean? = null,
    @DrawableRes drawableRes: Int = 0
) {
    @DrawableRes
    val icon: Int = drawableRes
}
