package com.syrabex.common.ext

import io.reactivex.Observable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The items of this Observable as a Flow: subscribing when collected, disposing when the
 * collector stops.
 */
fun <T : Any> Observable<T>.toFlow(): Flow<T> = callbackFlow {
    val disposable = subscribe({ trySend(it) }, { close(it) }, { close() })
    awaitClose { disposable.dispose() }
}
