/*
 * Holds one configuration code as an IReq request parameter, defaulting to zero.
 */
package com.syrabex.libservice.server.request

import com.syrabex.libservice.server.intefaces.IReq

data class SweetConfigRequest(
    val configCode: Int = 0,//配置标识
) : IReq
