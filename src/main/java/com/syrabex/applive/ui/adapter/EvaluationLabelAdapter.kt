/*
 * Shows labels resolved from LanguageBean entries, and any number of them can be selected at once.
 * convertItem gets each label's display text from LanguageManager and picks the selected or
 * unselected background by whether that text is in selectedLabels. toggleLabel keeps
 * selectedLabels and selectedIndexes in step and redraws, while clearSelection empties both lists
 * without redrawing.
 */
package com.syrabex.applive.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveItemCallLabelBinding
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libservice.manager.language.LanguageManager
import com.syrabex.libservice.server.entity.LanguageBean

class EvaluationLabelAdapter(context: Context) : BaseViewBindingAdapter<LanguageBean, EvaluationLabelAdapter.ViewHolder>(context) {
    /**
     * 已经选择的标签
     */
    var selectedLabels: MutableList<String> = ArrayList()

    /**
     * 已经选择的下标
     */
    var selectedIndexes: MutableList<Int> = ArrayList()

    override fun convertItem(holder: ViewHolder, item: LanguageBean) {

        holder.addOnClickListener(R.id.tvCallLabel)

        val curLabel=LanguageManager.getInstance().getText(item)
        holder.binding.tvCallLabel.text=curLabel
        // Selection is matched by text rather than position, so two items with the same text
        // always share the same state.
        if (selectedLabels.contains(curLabel)) {
            holder.binding.tvCallLabel.background = AppCompatResources.getDrawable(mContext, R.drawable.live_select_label_bj)
        } else {
            holder.binding.tvCallLabel.background = AppCompatResources.getDrawable(mContext, R.drawable.live_unselect_label_bj)
        }
    }
    /**
     * This does not notify the adapter, so callers must refresh the list before the backgrounds
     * change.
     */
    fun clearSelection(){
        selectedLabels.clear()
        selectedIndexes.clear()
    }

    override fun createViewBindingHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val bind=LiveItemCallLabelBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(bind)
    }


    /**
     * Membership is decided by the label alone. If the label is present, it is removed along with
     * the value position, since remove on a MutableList<Int> removes a value rather than an index.
     * Otherwise both are appended, so the two lists grow in matching order.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun toggleLabel(label: String, position: Int) {
        if (selectedLabels.contains(label)) {
            selectedLabels.remove(label)
            selectedIndexes.remove(position)
        } else {
            selectedLabels.add(label)
            selectedIndexes.add(position)
        }
        notifyDataSetChanged()
    }
    class ViewHolder(mBinding: LiveItemCallLabelBinding): BaseViewHolder(mBinding.root){
        var binding =mBinding
    }
}
