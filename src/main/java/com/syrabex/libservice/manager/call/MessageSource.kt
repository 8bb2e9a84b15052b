/*
 * Defines the fixed set of message origins, each pairing a display name with a source key. Only
 * LiveList carries extras: a list_rank one above listIndex, so index 0 yields "1".
 */
package com.syrabex.libservice.manager.call

sealed class MessageSource(
    val name: String,
    val source: String,
    val extras: Map<String, String>? = null
) {

    /**
     * 公屏宝箱消息来源。
     */
    object PublicScreenBox : MessageSource("公屏宝箱消息", "public_screen_message_box")

    /**
     * 飘屏宝箱消息来源。
     */
    object FloatingScreenBox : MessageSource("飘屏宝箱消息", "floating_screen_box")

    /**
     * 直播列表消息来源。
     *
     * @param listIndex 列表的当前索引。
     */
    data class LiveList(val listIndex: Int) :
        MessageSource("直播列表", "live_list", mapOf("list_rank" to (listIndex + 1).toString()))

    /**
     * 其他消息来源。
     */
    object OtherSource : MessageSource("其他", "other")

}
