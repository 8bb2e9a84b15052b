package com.syrabex.common.network

/**
 * The outcome of a server call: the data, or the error that ended it.
 */
sealed class Results<out T> {
    data class Success<out T>(val data: T) : Results<T>()
    data class Failure(val exception: Throwable) : Results<Nothing>()
}
