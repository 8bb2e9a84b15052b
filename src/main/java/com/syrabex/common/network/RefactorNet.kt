package com.syrabex.common.network

/**
 * Marks a call of the refactored network layer (suspend Retrofit calls answering ServerResult).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RefactorNet
