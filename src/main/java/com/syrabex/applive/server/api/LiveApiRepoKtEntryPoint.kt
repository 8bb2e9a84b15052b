/*
 * Exposes LiveApiRepoKt from Hilt's singleton component so LiveApiRepoKt.get can look it up.
 */
package com.syrabex.applive.server.api

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LiveApiRepoKtEntryPoint  {

    fun provideLiveApiRepoKt(): LiveApiRepoKt
}
