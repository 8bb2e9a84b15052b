/*
 * Models a recharge outcome either as possibly null package data with a showDialog flag defaulting
 * to false, or as a Throwable.
 */
package com.syrabex.applive.helper

import com.syrabex.applive.server.result.RechargePackageBean

sealed class RechargeResult2 {
    /** 成功结果 */
    data class Success(val data: RechargePackageBean?, val showDialog: Boolean = false) :
        RechargeResult2()

    /** 失败结果 */
    data class Error(val exception: Throwable) : RechargeResult2()

}
