/*
 * Carries the source page as an IReq request parameter, defaulting to zero.
 */
package com.syrabex.libservice.server.request

import com.syrabex.libservice.server.intefaces.IReq

data class RechargePageRequest(
        val sourcePage: Int = 0 // 来源页面
) : IReq
