/*
 * Lists recharge promotion images, where each item is just an image address string.
 * createViewBindingHolder inflates a row holding a single image view and keeps its binding in
 * ViewHolder. convertItem hands the item straight to ImageLoader to load into that view.
 */
package com.syrabex.appuser.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.appuser.databinding.UserItemRechargeDiscountImageBinding
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libservice.utils.ImageLoader

/**
 * <pre>
 *     desc   : 充值优惠图片列表
 * </pre>
 */
class RechargeDiscountAdapter(context: Context) :
    BaseViewBindingAdapter<String, RechargeDiscountAdapter.ViewHolder>(context) {

    override fun createViewBindingHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = UserItemRechargeDiscountImageBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * The item is nullable here and is passed on unchecked to ImageLoader.
     */
    override fun convertItem(holder: ViewHolder, item: String?) {
        ImageLoader.loadImage(holder.binding.imgReward, item)
    }

    class ViewHolder(mBinding: UserItemRechargeDiscountImageBinding) :
        BaseViewHolder(mBinding.root) {
        var binding: UserItemRechargeDiscountImageBinding = mBinding
    }
}
