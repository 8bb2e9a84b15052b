/*
 * Binds each LanguageBean to an evaluation label row that shows its localized text followed by
 * "·", next to a count taken from labelCount at the same position. Rows are inflated through view
 * binding and held in ViewHolder.
 */
package com.syrabex.libservice.component.flow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libservice.databinding.ItemEvaluateLableBinding
import com.syrabex.libservice.manager.language.LanguageManager
import com.syrabex.libservice.server.entity.LanguageBean

class EvaluateAdapter(context: Context, private var labelCount: List<Long>) :
    BaseViewBindingAdapter<LanguageBean, EvaluateAdapter.ViewHolder>(context) {


    override fun convertItem(holder: ViewHolder, item: LanguageBean) {
        holder.mBinding.tvLabelContent
            .text = LanguageManager.getInstance().getLanguageText(item) + "·"
        // labelCount is read by the holder's adapter position, so it must have at least as many
        // entries as the adapter has items, in the same order.
        holder.mBinding.tvLabelCount.text = labelCount[holder.absoluteAdapterPosition].toString()
    }

    override fun createViewBindingHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = ItemEvaluateLableBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(var mBinding: ItemEvaluateLableBinding) : BaseViewHolder(mBinding.root)
}
