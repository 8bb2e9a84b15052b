package com.syrabex.libservice.server.request

import com.syrabex.libservice.server.intefaces.IReq

import org.json.JSONArray

/**
 * 翻译文本请求参数
 *
 * targetLang 目标语种
 * translateData 要翻译的数据
 */
data class TranslateTextRequest(
    val targetLang: String,
    val translateData: JSONArray
) : IReq
