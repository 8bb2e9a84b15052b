/*
 * Binds live-room menu entries to icon cells, choosing each icon by entry type and showing a
 * message count or a game badge where they apply. The mic and disturb icons come from constructor
 * values that stay fixed for the adapter's life, while msgCount can change between binds. A click
 * passes the entry and its holder to clickListener.
 */
package com.syrabex.libservice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.LiveItemLiveRoomMenuBinding
import com.syrabex.libservice.server.entity.LiveRoomMenuBean
import com.syrabex.libservice.utils.ImageLoader

class LiveRoomMenuAdapter(context: Context, val disturbState: Int, val roomAudioOpen: Boolean) :
        BaseViewBindingAdapter<LiveRoomMenuBean, LiveRoomMenuAdapter.ViewHolder>(context) {

    var clickListener: ((bean: LiveRoomMenuBean, holder: ViewHolder) -> Unit)? = null

    /**
     * Read only at bind time, so a new value shows only after the type-5 row is rebound.
     */
    var msgCount = 0L

    override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LiveItemLiveRoomMenuBinding.inflate(
                        LayoutInflater.from(mContext),
                        parent,
                        false
                )
        )
    }

    override fun convertItem(holder: ViewHolder, item: LiveRoomMenuBean) {
        // Reset first because holders are reused; only type 5 can turn the count back on.
        holder.binding.tvMsgSum.visibility = View.GONE
        when (item.type) {
            0 -> {
                // Type 0 shows the game thumbnail; a null gameBean passes null to the loader.
                ImageLoader.loadIcon(holder.binding.ivIcon, item.gameBean?.thumbnail)
            }
            1 -> {
                holder.binding.ivIcon.setImageResource(if (roomAudioOpen) R.drawable.live_room_mic_on else R.drawable.live_room_mic_off)
            }
            3 -> {
                // Only a disturbState of 1 picks the on drawable; any other value shows the off
                // drawable.
                holder.binding.ivIcon.setImageResource(if (disturbState == 1) R.drawable.live_room_disturb_on else R.drawable.live_room_disturb_off)
            }
            5 -> {
                holder.binding.ivIcon.setImageResource(item.icon)
                if (msgCount > 0) {
                    holder.binding.tvMsgSum.visibility = View.VISIBLE
                    // Counts above 99 are capped, so 150 shows "99+" and 42 shows "42".
                    holder.binding.tvMsgSum.text = if(msgCount>99) "99+" else msgCount.toString()
                }
            }
            else -> {
                holder.binding.ivIcon.setImageResource(item.icon)
            }
        }

        // The badge shows only for game label 2; entries without a gameBean hide it.
        holder.binding.gameBadge.visibility = if (item.gameBean?.label == 2) View.VISIBLE else View.GONE

        holder.binding.root.setOnClickListener {
            clickListener?.invoke(item, holder)
        }
    }

    class ViewHolder(var binding: LiveItemLiveRoomMenuBinding) : BaseViewHolder(binding.root)

}
