/*
 * Wraps each LiveApiKt call in a Flow of Results for callers. Each method makes the suspend
 * request at once and puts the response or the thrown exception into an Observable. It then passes
 * that through the shared scheduler transform and turns it into a Flow whose upstream runs on
 * Dispatchers.Default. Instances come from Hilt injection, or from get where injection is not
 * available.
 */
package com.syrabex.applive.server.api

import com.syrabex.applive.server.result.RechargePackageBean
import com.syrabex.common.ext.toFlow
import com.syrabex.common.network.Results
import com.syrabex.common.network.RxjavaTransformKotlin
import com.syrabex.libbase.base.application.BaseApplication
import com.syrabex.libservice.server.entity.GameBean
import com.syrabex.libservice.server.impl.bean.ServerResult
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException

class LiveApiRepoKt @Inject constructor(val liveApi: LiveApiKt) {


    /**
     * The request is made when this function is called, not when the Flow is collected.
     * CancellationException is rethrown so that coroutine cancellation does not become an error
     * result. Any other exception becomes Observable.error and goes through the same transform as
     * a response.
     */
    suspend fun  drawGameLuckyBox(): Flow<Results<Any>> {
        val fetchData: Observable<ServerResult<Any>> = try{
            val result = liveApi.drawGameLuckyBox()
            Observable.just(result)
        }catch (ex: CancellationException){
            throw ex
        }catch (ex: Exception){
            ex.printStackTrace()
            Observable.error(ex)
        }
        return fetchData.compose(RxjavaTransformKotlin.getInstance().applySchedulerProcess())
            .toFlow().flowOn(Dispatchers.Default)
    }

    suspend fun  getGameLuckyBoxResult(): Flow<Results<GameBean>> {
        val fetchData: Observable<ServerResult<GameBean>> = try{
            val result = liveApi.getGameLuckyBoxResult()
            Observable.just(result)
        }catch (ex: CancellationException){
            throw ex
        }catch (ex: Exception){
            ex.printStackTrace()
            Observable.error(ex)
        }
        return fetchData.compose(RxjavaTransformKotlin.getInstance().applySchedulerProcess())
            .toFlow().flowOn(Dispatchers.Default)
    }

    suspend fun getLiveRechargeDetail(sourceType: Int): Flow<Results<RechargePackageBean>> {
        val fetchData: Observable<ServerResult<RechargePackageBean>> = try{
            val result = liveApi.getLiveRechargeDetail(sourceType)
            Observable.just(result)
        }catch (ex: CancellationException){
            throw ex
        }catch (ex: Exception){
            ex.printStackTrace()
            Observable.error(ex)
        }
        return fetchData.compose(RxjavaTransformKotlin.getInstance().applySchedulerProcess())
            .toFlow().flowOn(Dispatchers.Default)
    }



    companion object {
        /**
         * Looks the repository up through the singleton component's entry point, for code that
         * cannot use constructor injection.
         */
        fun get(): LiveApiRepoKt {
            return EntryPointAccessors.fromApplication(BaseApplication.get(), LiveApiRepoKtEntryPoint::class.java)
                .provideLiveApiRepoKt()
        }
    }

}
