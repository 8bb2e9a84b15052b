/*
 * Binds a list of ActiveRechargePrice offers into rows showing the coin amount and a plus-prefixed
 * call card count. The list lives in the mutable data property, which both getItemCount and
 * onBindViewHolder read.
 */
package com.syrabex.mobile.ui.offrechargedialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrabex.libservice.server.entity.ActiveRechargePrice
import com.syrabex.mobile.databinding.OffRechargeChildItemSpecialBinding

class OffRechargeChildSpecialItemAdapter(var data: List<ActiveRechargePrice>?) : RecyclerView.Adapter<OffRechargeChildSpecialItemAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val activeRechargePrice = data?.get(position)
        holder.binding.coinNum.text = activeRechargePrice?.coin.toString()
        holder.binding.cardNum.text = "+" + activeRechargePrice?.callCardCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        return ItemViewHolder(
            OffRechargeChildItemSpecialBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {

        // A null list yields zero rows, so onBindViewHolder is never asked for an item.
        return data?.size ?: 0
    }


    /**
     * Exposes the inflated binding so onBindViewHolder can set the two text views.
     */
    inner class ItemViewHolder(val binding: OffRechargeChildItemSpecialBinding) :
        RecyclerView.ViewHolder(binding.root) {


    }


}
