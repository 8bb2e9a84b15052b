/*
 * Binds supporter entries into small items, each showing the user's avatar with a coloured border
 * and their wish level. convertItem shows the level group only for a non-zero wishLevel and always
 * fills the level text. CallWishAdapter creates one of these for each wish row and fills it from
 * that wish's top3UserList.
 */
package com.syrabex.applive.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveItemCallWishPeopleBinding
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libservice.server.result.WishTop3UserLBean
import com.syrabex.libservice.utils.ImageLoader

class CallWishPeopleAdapter(context: Context) : BaseViewBindingAdapter<WishTop3UserLBean, CallWishPeopleAdapter.ViewHolder>(context) {

    override fun convertItem(holder: ViewHolder, item: WishTop3UserLBean) {
        val binding = holder.binding
        // A level of 0 hides the level group, and any other value, negative ones included, shows
        // it.
        if (item.wishLevel == 0) {
            binding.groupLevel.visibility = View.GONE
        } else {
            binding.groupLevel.visibility = View.VISIBLE
        }

        // A border width of 2, the live_cash_progress colour and a placeholder avatar are passed
        // to the loader along with the head URL.
        ImageLoader.loadWithBorder(
            binding.imgCallWishPeople, item.userBasic.headUrl,
            2, ContextCompat.getColor(mContext, R.color.live_cash_progress),
            R.drawable.ic_placeholder_avatar
        )
        // This is set for every item, including those whose level group was just hidden.
        binding.tvLevel.text = item.wishLevel.toString()
    }

    override fun createViewBindingHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = LiveItemCallWishPeopleBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }


    class ViewHolder(mBinding: LiveItemCallWishPeopleBinding) : BaseViewHolder(mBinding.root) {
        var binding = mBinding
    }

}
