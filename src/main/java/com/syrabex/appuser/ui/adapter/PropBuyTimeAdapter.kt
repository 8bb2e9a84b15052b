/*
 * Shows a row of purchase durations for a prop and highlights one chosen option. The host reads
 * and writes selectedPosition, and convertItem compares it with each row's adapter position to
 * choose the selected or unselected background and text colour. A new choice therefore only
 * appears once the affected rows are rebound.
 */
package com.syrabex.appuser.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.appuser.R
import com.syrabex.appuser.databinding.UserItemPropBuyTimeBinding
import com.syrabex.appuser.server.entity.TreasureBoxBean
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter

/**
 * <pre>
 *     desc   : 道具购买时间
 * </pre>
 */

class PropBuyTimeAdapter(context: Context) :
    BaseViewBindingAdapter<TreasureBoxBean.PropPriceList, PropBuyTimeAdapter.ViewHolder>(context) {
    // 当前选择的选项索引（默认第一个选中）
    var selectedPosition = 0

    override fun convertItem(holder: ViewHolder, item: TreasureBoxBean.PropPriceList) {
        holder.binding.apply {

            // Both branches set the background and the colour, so a recycled row never keeps the
            // highlight of the position it showed before.
            if (holder.absoluteAdapterPosition == selectedPosition) {
                layoutCountryBg.setBackgroundResource(R.drawable.live_shape_country_bg_select)
                tvBuyDay.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                layoutCountryBg.setBackgroundResource(R.drawable.user_prop_buy_time_unselect)
                tvBuyDay.setTextColor(ContextCompat.getColor(context, R.color.gray_3))
            }
            // The count is followed directly by the word with no space, so num 7 displays as
            // 7days.
            tvBuyDay.text = item.num.toString() + "days"


        }
    }

    override fun createViewBindingHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = UserItemPropBuyTimeBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(mBinding: UserItemPropBuyTimeBinding) : BaseViewHolder(mBinding.root) {
        var binding: UserItemPropBuyTimeBinding = mBinding
    }

}
