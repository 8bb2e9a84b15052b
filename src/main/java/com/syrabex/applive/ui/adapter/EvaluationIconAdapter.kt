/*
 * Shows a row of evaluation icons in which at most one is selected. convertItem compares each
 * row's position with selectedPosition to pick the selected or unselected drawable and registers
 * the icon for child-click callbacks. toggleSelectedPosition changes the selection and redraws
 * every row so the old and new icons both update.
 */
package com.syrabex.applive.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveItemEvaluationIconBinding
import com.syrabex.applive.server.entiey.EvaluationIconBean
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter

class EvaluationIconAdapter(context: Context) : BaseViewBindingAdapter<EvaluationIconBean, EvaluationIconAdapter.ViewHolder>(context){

    /**
     * 选中的下标
     */
    var selectedPosition:Int=-1
        /**
         * Only toggleSelectedPosition can change it; -1 means that nothing is selected.
         */
        private set


    override fun convertItem(holder: ViewHolder, item: EvaluationIconBean) {

        holder.addOnClickListener(R.id.imgValuationIcon)

        val binding=holder.binding

        // The > -1 check stops a row with no valid position (also -1) from being treated as
        // selected while nothing is chosen.
        if (selectedPosition==holder.absoluteAdapterPosition && selectedPosition>-1){
            binding.imgValuationIcon.setImageResource(item.getSelectIconUrl())
        }else{
            binding.imgValuationIcon.setImageResource(item.getUnSelectIconUrl())
        }


    }

    override fun createViewBindingHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val bing = LiveItemEvaluationIconBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(bing)
    }


    class ViewHolder(mBinding: LiveItemEvaluationIconBinding) : BaseViewHolder(mBinding.root){
        var binding :LiveItemEvaluationIconBinding= mBinding
    }
    /**
     * Tapping the selected icon again clears it, and tapping another one moves the selection:
     * position 2 then 2 gives -1, while 2 then 4 gives 4. A full refresh repaints both the old and
     * the new icon.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun toggleSelectedPosition(position: Int) {
        if (position == selectedPosition) {
            selectedPosition = -1
        } else {
            selectedPosition = position
        }
        notifyDataSetChanged()
    }
}
