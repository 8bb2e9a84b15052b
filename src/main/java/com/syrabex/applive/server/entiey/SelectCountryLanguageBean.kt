package com.syrabex.applive.server.entiey

/**
 * One cell of the country/language picker: a group of countries, or one language.
 */
data class SelectCountryLanguageBean(
    val selectCountryBean: List<SelectCountryBean>? = null,
    val selectLanguageBean: SelectLanguageBean? = null
)
