/*
 * Holds one turntable round with its price, amount, status, winner, settlement time and a mutable
 * list of per-user detail entries.
 */
package com.syrabex.libservice.server.entity

data class TurntableBean(
    var id: Long = 0L,
    var userId: Long = 0,
    var price: Int = 0,
    var amount: Long = 0,
    var status: Long = 0,// 0：未开奖 ，1：已开奖
    var winner: Long = 0,
    var details: MutableList<TurntableDetailsBean> = mutableListOf(),
    /**
     * 开奖时间
     */
    var settlementTime: Long = 0L
)
