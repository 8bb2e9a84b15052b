/*
 * One turntable detail entry with user id, display fields and two ranks.
 */
package com.syrabex.libservice.server.entity

data class TurntableDetailsBean(
    var userId: Long = 0,
    var nickname: String = "",
    var headUrl: String = "",
    var rank: Int = 0,
    var disuseRank: Int = 0,
)
