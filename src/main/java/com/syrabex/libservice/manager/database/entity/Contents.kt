/*
 * Holds one optional text per language code; a missing translation stays null.
 */
package com.syrabex.libservice.manager.database.entity

data class Contents(
        val ar: String?,
        val en: String?,
        val es: String?,
        val ja: String?,
        val ms: String?,
        val pt: String?,
        val ru: String?,
        val zh_cn: String?,
        val zh_tw: String?
)
