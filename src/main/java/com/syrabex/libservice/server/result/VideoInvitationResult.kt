/*
 * Immutable record with a default for every field, so it can be built with no arguments.
 */
package com.syrabex.libservice.server.result

data class VideoInvitationResult (
    val createTime: Long = 0,
    val id: Int = 0,
    val otherBasic: OtherBasic = OtherBasic(),
    val otherId: Long = 0,
    val userId: Int = 0,
    val playUrl: String = ""
)
