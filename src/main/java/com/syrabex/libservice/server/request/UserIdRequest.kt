/*
 * Single-field IReq request that carries a receiverId, which defaults to 0L.
 */
package com.syrabex.libservice.server.request

import com.syrabex.libservice.server.intefaces.IReq

data class UserIdRequest(
        val receiverId: Long = 0L,//用户Id
) : IReq
