/*
 * Banner data that adds an optional recharge package to the shared banner fields for the party
 * banner.
 */
package com.syrabex.applive.ui.widget

import androidx.annotation.Keep
import com.syrabex.applive.server.result.RechargePackageBean
import com.syrabex.libservice.server.entity.BannerBean

@Keep
data class PartyBannerExtBean(
    val rechargePackageBean: RechargePackageBean? = null
) : BannerBean()
