/*
 * Shows a list of GameBean choices in which the one whose id matches selectedId gets a gradient
 * ring behind its icon, and the rest get a transparent background. ListAdapter diffs submitted
 * lists with DIFF_CALLBACK, while the selection is separate state that setSelectedId pushes to
 * every row. An entry equal to EMPTY_GAME is drawn as a "no game" placeholder icon and label.
 * Clicks go to the registered listener with the position and item current at click time.
 */
package com.syrabex.applive.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveItemPartyGameConfigBinding
import com.syrabex.libbase.widget.drawable.GradientBackgroundDrawable
import com.syrabex.libservice.server.entity.GameBean
import com.syrabex.libservice.utils.ImageLoader

class PartyGameConfigAdapter : ListAdapter<GameBean, PartyGameConfigAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * bind compares each item to this instance with ==, so GameBean's equals decides which
         * rows get the placeholder.
         */
        @JvmField
        val EMPTY_GAME: GameBean = GameBean()

        val DIFF_CALLBACK: DiffUtil.ItemCallback<GameBean> = object : DiffUtil.ItemCallback<GameBean>() {
            override fun areItemsTheSame(oldItem: GameBean, newItem: GameBean): Boolean {
                // Identity is used here, so a new list holding equal but newly created objects is
                // diffed as removals plus insertions, not as unchanged rows.
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: GameBean, newItem: GameBean): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, model: GameBean)
    }

    /**
     * Null means nothing is selected, and then no row is highlighted.
     */
    private var selectedId: Int? = null

    private var onItemClickListener: OnItemClickListener? = null

    class ViewHolder(val binding: LiveItemPartyGameConfigBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GameBean, selectedId: Int?) {
            if (item == EMPTY_GAME) {
                binding.ivGameIcon.setImageResource(R.drawable.live_party_config_no_game)
                binding.tvGameName.text = binding.root.resources.getString(R.string.live_party_config_game_none)
            } else {
                ImageLoader.loadImage(binding.ivGameIcon, item.getThumbnail())
                binding.tvGameName.text = item.name
            }
            val id = item.id
            val bg: Drawable
            // A row is highlighted only when a selection exists and its id equals it. For example,
            // with selectedId 3, only the row whose id is 3 gets the gradient.
            if (selectedId == null || id != selectedId) {
                bg = ColorDrawable(Color.TRANSPARENT)
            } else {
                // The gradient is drawn with a 2dp width passed to the constructor and a 12dp
                // corner radius.
                val gradient = GradientBackgroundDrawable(binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_2))
                bg = gradient
                gradient.setGradientColors(intArrayOf(Color.parseColor("#F99634"), Color.parseColor("#FF2794")))
                gradient.setRadius(binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_12))
            }
            // The background is replaced on every bind, so a recycled holder never keeps a
            // highlight from an earlier item.
            binding.ivGameIconBg.setBackground(bg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LiveItemPartyGameConfigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectedId)
        // The callback reports the holder's current adapter position at the time of the click.
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not captured at bind, because items may
            // have moved since then. NO_POSITION (for example, while the row is being removed)
            // makes the click do nothing.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(currentPosition, getItem(currentPosition))
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Every row is rebound, since both the previously selected row and the new one must be
     * redrawn.
     */
    fun setSelectedId(selectedId: Int) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }
}
