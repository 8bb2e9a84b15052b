package com.syrabex.common.ext

/**
 * The object as JSON.
 */
fun Any.toJson(): String = GsonUtils.INSTANCE.toJson(this)
