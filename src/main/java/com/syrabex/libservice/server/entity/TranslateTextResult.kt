/*
 * Holds one translation result; every field except translatedText defaults to null.
 */
package com.syrabex.libservice.server.entity

data class TranslateTextResult(
    val msgId: String? = null, // 媒体消息ID，如果是翻译输入框文本则没有
    val sourceLang: String? = null,
    val targetLang: String? = null,
    val translatedText: String? = "", //为翻译结果
)
