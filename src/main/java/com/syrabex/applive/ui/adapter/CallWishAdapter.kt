/*
 * Binds wishes into rows that each show a gift icon, a progress bar, a "current/end" count with
 * the current part tinted, a helper count line, and a horizontal list of supporters from
 * top3UserList. The row at answerPosition is drawn as an answered query, with the answer icon and
 * a bar filled to lastEndIndex instead of the gift's own progress. Callers set answerPosition and
 * queryFinishVisible before the rows bind and receive clicks on tvQueryFinish through the base
 * adapter's child-click listener.
 */
package com.syrabex.applive.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveItemCallWishBinding
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libbase.utils.LanguageUtil
import com.syrabex.libbase.utils.view.ViewUtil
import com.syrabex.libservice.server.result.UserWishBean
import com.syrabex.libservice.utils.ImageLoader
import java.util.Locale

class CallWishAdapter(context: Context) : BaseViewBindingAdapter<UserWishBean, CallWishAdapter.ViewHolder>(context) {
    /**
     * Every call to bindPeopleList replaces this, so it only points at the nested adapter of the
     * row bound most recently.
     */
    var peopleAdapter: CallWishPeopleAdapter? = null

    /**
     * 是否显示 tvQueryFinish
     */
    var queryFinishVisible = true

    /**
     * 回答问题的position
     */
    var answerPosition = -1

    override fun convertItem(holder: ViewHolder, item: UserWishBean) {
        // In Japanese the name, button and hint text are shrunk to smaller dimensions; other
        // languages keep the layout sizes.
        if (LanguageUtil.isCurrentJa()){
            val binding=holder.binding
            ViewUtil.setTextSize(mContext,binding.tvWishName,R.dimen.text_dimens_13)
            ViewUtil.setTextSize(mContext,binding.tvQueryFinish,R.dimen.text_dimens_9)
            ViewUtil.setTextSize(mContext,binding.tvWishHintText,R.dimen.text_dimens_9)
        }

        holder.addOnClickListener(R.id.tvQueryFinish)

        // A positive totalUser is formatted into the assisted string, while zero or a negative
        // count shows the no-assistance text.
        if (item.totalUser > 0) {
            holder.binding.tvWishHintText.text =
                String.format(Locale.getDefault(), mContext.getString(R.string.assisted), item.totalUser.toString())
        } else {
            holder.binding.tvWishHintText.text = mContext.getString(R.string.no_assistance_yet)
        }
        val bindingView = holder.binding
        val currentIndex: Int
        val endIndex: Int
        // The answer row uses lastEndIndex for both progress and maximum, so the bar is full and
        // the counter reads, for example, "5/5".
        if (answerPosition > -1 && holder.absoluteAdapterPosition == answerPosition) {
            bindingView.imgWishIcon.setImageResource(R.drawable.live_wish_answer_query)
            holder.binding.currentProgressView.setProgress(item.lastEndIndex, item.lastEndIndex)
            currentIndex = item.lastEndIndex
            endIndex = item.lastEndIndex
        } else {
            ImageLoader.loadImage(bindingView.imgWishIcon, item.giftUrl)
            holder.binding.currentProgressView.setProgress(item.curIndex, item.endIndex)
            currentIndex = item.curIndex
            endIndex = item.endIndex
        }
        val textStr = currentIndex.toString() + "/" + endIndex.toString()
        val spannableString = SpannableString(textStr)
        // Only the current part is tinted: for "12/20" the span covers characters 0 to 2, that is
        // "12".
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF56A2")),
            0, currentIndex.toString().length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        bindingView.tvCurrentProgress.text = spannableString
        // The button is hidden when the flag is false; when it is true, its visibility is left as
        // the layout or an earlier bind set it.
        if (!queryFinishVisible) bindingView.tvQueryFinish.visibility = View.GONE
        // Wishes are numbered from one, so the row at position 0 shows the wish string followed by
        // 1.
        bindingView.tvWishName.text = mContext.getString(R.string.wish) + (holder.getAbsoluteAdapterPosition() + 1)
        bindPeopleList(bindingView, item)
    }

    /**
     * A new horizontal layout manager and adapter are attached on every bind, replacing whatever
     * the recycled row showed before, and then the item's top3UserList is loaded.
     */
    fun bindPeopleList(mBinding: LiveItemCallWishBinding, item: UserWishBean) {
        peopleAdapter = CallWishPeopleAdapter(mContext)
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.recyclerAlreadyGift.layoutManager = manager
        mBinding.recyclerAlreadyGift.adapter = peopleAdapter
        peopleAdapter?.setNewData(item.top3UserList)
    }

    override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LiveItemCallWishBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Keeps the generated binding so convertItem can reach the row's views directly.
     */
    class ViewHolder(mBinding: LiveItemCallWishBinding) : BaseViewHolder(mBinding.root) {

        var binding = mBinding
    }

}
