/*
 * Single-field IReq request that holds a user id, which defaults to 0L.
 */
package com.syrabex.libservice.server.request

import com.syrabex.libservice.server.intefaces.IReq

data class SweetUserRequest(
    val userId: Long = 0L// 要查询的用户id
) : IReq
