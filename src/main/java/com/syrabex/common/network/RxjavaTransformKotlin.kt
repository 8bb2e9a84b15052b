package com.syrabex.common.network

import com.syrabex.libbase.base.exceptions.ServerException
import com.syrabex.libservice.server.impl.bean.ServerResult
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Turns a stream of ServerResult envelopes into Results: code 0 gives Success with the data, any
 * other code a Failure carrying a ServerException, a thrown error a Failure. Runs on io, delivers
 * on the main thread.
 */
class RxjavaTransformKotlin private constructor() {

    fun <T> applySchedulerProcess(): ObservableTransformer<ServerResult<T>, Results<T>> {
        return ObservableTransformer { upstream ->
            upstream.map<Results<T>> { result ->
                if (result.code == 0) {
                    Results.Success(result.data)
                } else {
                    Results.Failure(ServerException(result.code, result.msg))
                }
            }.onErrorReturn { Results.Failure(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    companion object {
        private val instance = RxjavaTransformKotlin()

        @JvmStatic
        fun getInstance(): RxjavaTransformKotlin = instance
    }
}
