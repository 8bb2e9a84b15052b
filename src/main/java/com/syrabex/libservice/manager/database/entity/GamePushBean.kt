/*
 * Describes a game push with localized contents, optional URLs, user and game, all nullable.
 */
package com.syrabex.libservice.manager.database.entity

data class GamePushBean(
        val contents: Contents?,
        val floatingUrl: String?,
        val linkUrl: String?,
        val user: String?,
        val gameId: Int?,
        val game: String?
)
