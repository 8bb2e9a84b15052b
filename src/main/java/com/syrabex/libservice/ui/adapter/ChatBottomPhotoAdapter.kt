/*
 * Binds photo strings into a list of selectable items and keeps the chosen ones in a shared
 * selectedItems list. Each bind loads the image, then shows or hides the highlight and check state
 * according to whether the item is in that list. A click toggles the item's membership, tells the
 * listener and rebinds that row, so its look always follows the list.
 */
package com.syrabex.libservice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libservice.databinding.ItemChatBottomPhotoBinding
import com.syrabex.libservice.utils.ImageLoader

class ChatBottomPhotoAdapter(context: Context) : BaseViewBindingAdapter<String, ChatBottomPhotoAdapter.ViewHolder>(context) {

    /**
     * Items are matched by string equality, so duplicate entries are selected and cleared
     * together.
     */
    val selectedItems = arrayListOf<String>()
    var itemClickListener: ((String) -> Unit)? = null

    override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemChatBottomPhotoBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

    override fun convertItem(holder: ViewHolder, item: String) {
        val binding = holder.binding

        ImageLoader.loadPhoto(binding.ivPhoto,item)
        if (selectedItems.contains(item)) {
            binding.vBg.visibility = View.VISIBLE
            binding.ivSelected.isSelected = true
        } else {
            binding.vBg.visibility = View.GONE
            binding.ivSelected.isSelected = false
        }

        binding.root.setOnClickListener {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
            } else {
                selectedItems.add(item)
            }

            // By now the listener sees selectedItems already updated for this click.
            itemClickListener?.invoke(item)
            notifyItemChanged(indexOfItem(item))
        }
    }

    class ViewHolder(var binding: ItemChatBottomPhotoBinding) : BaseViewHolder(binding.root)
}
