/*
 * Defines three fixed chat filters. Each pairs a numeric type, a label read from the application's
 * string resources when the object is first initialized, and a predicate over a chat bean.
 */
package com.syrabex.applive.ui.widget

import com.syrabex.applive.R
import com.syrabex.libbase.base.application.BaseApplication
import com.syrabex.libservice.server.entity.PartyBasicChatBean
import com.syrabex.libservice.utils.UserUtil

sealed class PartyChatFilter(
    val type: Int,
    val name: String,
    val filterHandler: (PartyBasicChatBean) -> Boolean
) {

    object AllFilter : PartyChatFilter(
        0,
        BaseApplication.get().getString(R.string.live_chat_filter_type_all),
        { true })

    object RoomFilter : PartyChatFilter(
        1,
        BaseApplication.get().getString(R.string.live_chat_filter_type_room),
        { it.showType == 2 || it.showType == 3 }
    )

    /**
     * Keeps the same showType 2 or 3 messages as RoomFilter, but only those whose userId equals
     * the current user's id.
     */
    object MineFilter : PartyChatFilter(
        2,
        BaseApplication.get().getString(R.string.live_chat_filter_type_mine),
        {
            (it.showType == 2
                    || it.showType == 3)
                    && it.userId == UserUtil.getUserId()
        })
}
