package com.syrabex.appuser.server.result

/**
 * 直播照的数据结构
 */
data class LivePhotoBean(
    val showPhotoUrl: String = "",
    val allowUpLoadShowPhoto: Boolean = false,
    val photoStatus: Int = 0,
    val rejectReason: String = "",
    val photoStatusName: String = "",
)
