/*
 * Adapter for a row of chat filter tabs, with All, Room and Mine as the default tabs. It tracks
 * one selected index and restyles every row on each change: the selected tab is drawn at 14sp,
 * fully opaque and bold, and the others at 12sp, faded and regular.
 */
package com.syrabex.applive.ui.widget

import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.applive.R

class PartyChatFilterTypeAdapter(dataList: List<PartyChatFilter> = listOf(
    PartyChatFilter.AllFilter,
    PartyChatFilter.RoomFilter,
    PartyChatFilter.MineFilter,
)) : BaseQuickAdapter<PartyChatFilter, BaseViewHolder>(
     R.layout.live_item_chat_filter_type, dataList) {

    /**
     * Starts at 0, so the first filter is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: PartyChatFilter) {
        holder.apply {
            getView<TextView>(R.id.tvContent).text = item.name
            if (selectedPosition == adapterPosition){
                getView<TextView>(R.id.tvContent).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                    alpha = 1f
                    paint.isFakeBoldText = true
                }
            }else{
                getView<TextView>(R.id.tvContent).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                    alpha = 0.6f
                    paint.isFakeBoldText = false
                }
            }
        }
    }

    /**
     * Rebinds every row so the previously selected tab also loses its style. A position outside
     * the list leaves no tab highlighted.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

}
