/*
 * Result bean with one integer tracking id that defaults to zero.
 */
package com.syrabex.libservice.server.result

data class RechargeMarkResultBean(
        val trackId: Int = 0//充值结果追踪id
)
