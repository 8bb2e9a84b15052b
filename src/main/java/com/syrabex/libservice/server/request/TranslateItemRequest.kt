package com.syrabex.libservice.server.request

/**
 * 翻译每条数据的请求参数
 * msgId 消息id
 * translateText 翻译的文字
 */
data class TranslateItemRequest(
    val msgId: String,
    val translateText: String
)
