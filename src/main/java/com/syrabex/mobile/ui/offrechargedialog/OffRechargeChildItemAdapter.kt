/*
 * Binds each ActiveRechargePrice into a selectable offer card, showing coin, bonus, price and
 * discount text, and sizes the card background by how many offers there are. The discount badge
 * background is chosen by comparing the item with every entry in mData: first by parsed discount,
 * then by giveAmount, then by position. selectedPosition is the shared state: convertItem reads it
 * to style the highlighted card, and the click listener writes it, adjusts the list padding and
 * rebinds every row.
 */
package com.syrabex.mobile.ui.offrechargedialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libservice.server.entity.ActiveRechargePrice
import com.syrabex.mobile.R
import com.syrabex.mobile.databinding.OffRechargeChildItemBinding
import android.content.Context

/**
 * 特价充值选项列表子项
 */
class OffRechargeChildItemAdapter(context: Context) : BaseViewBindingAdapter<ActiveRechargePrice, OffRechargeChildItemAdapter.ViewHolder>(context) {

    /**
     * Index in the adapter data of the highlighted card. It starts at the first item and is
     * compared against indexOfItem(item) during binding, so it follows data order, not view
     * positions.
     */
    var selectedPosition = 0


    override fun createViewBindingHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return ViewHolder(OffRechargeChildItemBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convertItem(viewHolder: ViewHolder, item: ActiveRechargePrice) {
        // A lone offer gets a wrap-content background (-2), padded 3dp on every side, with no
        // bound adjustment. With several offers the background fills the row width (-1), is padded
        // only at left and top, and keeps its aspect ratio through adjustViewBounds.
        if (mData.size == 1) {

            var layoutParams = viewHolder.binding.ivBg.layoutParams
            layoutParams.width = -2
            viewHolder.binding.ivBg.layoutParams = layoutParams

            viewHolder.binding.ivBg.setPadding(SizeUtils.dp2px(3f), SizeUtils.dp2px(3f), SizeUtils.dp2px(3f),
                SizeUtils.dp2px(3f))
            viewHolder.binding.ivBg.adjustViewBounds = false
        } else {

            var layoutParams = viewHolder.binding.ivBg.layoutParams
            layoutParams.width = -1
            viewHolder.binding.ivBg.layoutParams = layoutParams

            viewHolder.binding.ivBg.setPadding(SizeUtils.dp2px(3f), SizeUtils.dp2px(3f), 0, 0)
            viewHolder.binding.ivBg.adjustViewBounds = true
        }

        viewHolder.binding.tvToken1.text = item.coin.toString()
        // The bonus amount and its plus sign show only for a positive giveAmount; INVISIBLE rather
        // than GONE keeps their space so the cards stay aligned.
        if (item.giveAmount > 0) {
            viewHolder.binding.tvAdd.visibility = View.VISIBLE
            viewHolder.binding.tvToken2.visibility = View.VISIBLE
            viewHolder.binding.tvToken2.text = item.giveAmount.toString()
        } else {
            viewHolder.binding.tvAdd.visibility = View.INVISIBLE
            viewHolder.binding.tvToken2.visibility = View.INVISIBLE
        }

        viewHolder.binding.tvPrice.text = "$" + item.price


        if (!TextUtils.isEmpty(item.discount)) {

            // True when any entry's discount differs from this one. Text is reduced to digits by
            // dropping + and %, so "+20%" becomes 20, and an empty discount counts as 0.
            if (run {
                    var discountA = 0
                    var discountB = item.discount.replace("+", "").replace("%", "").toInt()

                    for (itemA in mData) {
                        discountA = if (itemA.discount.isNullOrEmpty()) 0 else itemA.discount.replace("+", "")
                            .replace("%", "").toInt()
                        if (discountA != discountB) {
                            return@run true
                        }
                    }
                    return@run false
                }) {

                // True when no entry has a larger discount, so every item tied at the maximum gets
                // the big badge. With "+10%", "+20%", "+20%", both 20 entries are big and the 10
                // entry is small.
                if (run {
                        var discountA = 0
                        var discountB = item.discount.replace("+", "").replace("%", "").toInt()

                        for (itemA in mData) {
                            discountA = if (itemA.discount.isNullOrEmpty()) 0 else itemA.discount
                                    .replace("+", "").replace("%", "").toInt()
                            if (discountA > discountB) {
                                return@run false
                            }
                        }
                        return@run true
                    }) {
                    viewHolder.binding.ivBgDiscount.setImageResource(R.drawable.bg_off_recharge_big_discount)
                } else {
                    viewHolder.binding.ivBgDiscount.setImageResource(R.drawable.bg_off_recharge_small_discount)
                }
            }
            else if (run {
                    var giveAmountA = 0
                    var giveAmountB = item.giveAmount

                    for (itemA in mData) {
                        giveAmountA = itemA.giveAmount
                        if (giveAmountA != giveAmountB) {
                            return@run true
                        }
                    }
                    return@run false
                }) {
                if (run {
                        var giveAmountA = 0
                        var giveAmountB = item.giveAmount

                        for (itemA in mData) {
                            giveAmountA = itemA.giveAmount
                            if (giveAmountA > giveAmountB) {
                                return@run false
                            }
                        }
                        return@run true
                    }) {
                    viewHolder.binding.ivBgDiscount.setImageResource(R.drawable.bg_off_recharge_big_discount)
                } else {
                    viewHolder.binding.ivBgDiscount.setImageResource(R.drawable.bg_off_recharge_small_discount)
                }
            } else {

                // Discounts and bonuses all match, so only the first row is marked big.
                if (viewHolder.adapterPosition == 0) {
                    viewHolder.binding.ivBgDiscount.setImageResource(R.drawable.bg_off_recharge_big_discount)
                } else {
                    viewHolder.binding.ivBgDiscount.setImageResource(R.drawable.bg_off_recharge_small_discount)
                }
            }

            // Both discount labels show the raw discount text, including any + and %.
            viewHolder.binding.tvOffRota2.visibility = View.VISIBLE
            viewHolder.binding.tvOffRota2.text = item.discount

            viewHolder.binding.tvOffRota.visibility = View.VISIBLE
            viewHolder.binding.tvOffRota.text = item.discount
        } else {
            viewHolder.binding.tvOffRota2.visibility = View.INVISIBLE
            viewHolder.binding.tvOffRota.visibility = View.INVISIBLE
            viewHolder.binding.ivBgDiscount.setImageDrawable(null)
        }

        // The selected card gets the selected background and a discount frame enlarged from 40dp
        // to 52dp with shifted negative margins, which pushes the coin count 6dp lower. The else
        // branch restores the unselected sizes so recycled views don't keep the enlarged layout.
        if (selectedPosition == indexOfItem(item)) {
            viewHolder.binding.ivBg.setImageResource(R.drawable.bg_off_recharge_dialog_item_selected)

            var flOffLayoutParams = viewHolder.binding.flOff.layoutParams as ViewGroup.MarginLayoutParams
            flOffLayoutParams.width = SizeUtils.dp2px(52f)
            flOffLayoutParams.height = SizeUtils.dp2px(52f)
            flOffLayoutParams.leftMargin = SizeUtils.dp2px(-13f)
            flOffLayoutParams.topMargin = SizeUtils.dp2px(-11f)
            viewHolder.binding.flOff.layoutParams = flOffLayoutParams

            var tvToken1LayoutParams = viewHolder.binding.tvToken1.layoutParams as ViewGroup.MarginLayoutParams
            tvToken1LayoutParams.topMargin = SizeUtils.dp2px(26f)
            viewHolder.binding.tvToken1.layoutParams = tvToken1LayoutParams
        } else {
            viewHolder.binding.ivBg.setImageResource(R.drawable.bg_off_recharge_dialog_item_unselected)

            var flOffLayoutParams = viewHolder.binding.flOff.layoutParams as ViewGroup.MarginLayoutParams
            flOffLayoutParams.width = SizeUtils.dp2px(40f)
            flOffLayoutParams.height = SizeUtils.dp2px(40f)
            flOffLayoutParams.leftMargin = SizeUtils.dp2px(-12f)
            flOffLayoutParams.topMargin = SizeUtils.dp2px(-12f)
            viewHolder.binding.flOff.layoutParams = flOffLayoutParams

            var tvToken1LayoutParams = viewHolder.binding.tvToken1.layoutParams as ViewGroup.MarginLayoutParams
            tvToken1LayoutParams.topMargin = SizeUtils.dp2px(20f)
            viewHolder.binding.tvToken1.layoutParams = tvToken1LayoutParams
        }

        // A tap stores the tapped item's index. It then sets the list's side padding by whether
        // that index is 0 (30dp left, 49sp right) or not (37dp left, 43sp right).
        viewHolder.itemView.setOnClickListener {
            if ((run {
                    selectedPosition = indexOfItem(item)
                    return@run selectedPosition
                }) == 0
            ) {
                recyclerView.setPadding(SizeUtils.dp2px(30f), 0, SizeUtils.sp2px(49f), 0)
            } else {
                recyclerView.setPadding(SizeUtils.dp2px(37f), 0, SizeUtils.sp2px(43f), 0)
            }
            // A full refresh is needed because the previously selected row must also rebind to its
            // unselected style.
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the generated binding so convertItem can reach the row's views directly.
     */
    class ViewHolder(val binding: OffRechargeChildItemBinding) : BaseViewHolder(binding.root)
}
