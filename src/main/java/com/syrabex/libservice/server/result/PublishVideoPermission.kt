/*
 * Holds a condition description plus two integer status fields, all defaulting to empty or zero.
 */
package com.syrabex.libservice.server.result

data class PublishVideoPermission(
    val conditionDesc: String = "", //条件描述
    val liveAuth: Int = 0, //是否需要认证
    val powerStatus: Int = 0 //是否有权限
)
