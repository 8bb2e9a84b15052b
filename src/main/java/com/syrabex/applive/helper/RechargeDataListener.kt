/*
 * Declares one callback that receives recharge package data, which may be null.
 */
package com.syrabex.applive.helper

import com.syrabex.applive.server.result.RechargePackageBean

interface RechargeDataListener {

    /** 充值套餐数据变化监听*/
    fun onDataChange(rechargePackageBean: RechargePackageBean?)
}
