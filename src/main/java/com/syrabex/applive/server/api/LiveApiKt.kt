/*
 * Declares Retrofit GET endpoints as suspend functions, each returning the server's ServerResult
 * wrapper. The two lucky box calls take no arguments, and the recharge detail call sends
 * sourceType as a query parameter.
 */
package com.syrabex.applive.server.api

import com.syrabex.applive.server.result.RechargePackageBean
import com.syrabex.common.network.RefactorNet
import com.syrabex.libservice.server.entity.GameBean
import com.syrabex.libservice.server.impl.bean.ServerResult
import retrofit2.http.GET
import retrofit2.http.Query

interface LiveApiKt{

    @RefactorNet
    @GET("/v1/game/user/draw")
    suspend fun drawGameLuckyBox(): ServerResult<Any>

    @RefactorNet
    @GET("/v1/game/user/skip/game")
    suspend fun getGameLuckyBoxResult(): ServerResult<GameBean>

    @RefactorNet
    @GET("/v1/user/recharge/liveRechargeDetail")
    suspend fun getLiveRechargeDetail(@Query("sourceType")sourceType: Int): ServerResult<RechargePackageBean>
}
