/*
 * Binds SelectCountryLanguageBean rows for a picker, where each row is either a country entry or a
 * language entry. The row whose absolute adapter position equals selectedPosition gets the
 * highlighted background and white text, and all other rows get the plain background and gray
 * text. Country rows take one of three forms: a single flag with a name, a strip of small flags
 * without a name, or a name only when the first entry's code is 999. setSelectedPosition and
 * enableBottomMargin only store state and notify nothing, so the change shows on the next bind.
 */
package com.syrabex.applive.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveItemPartySelectCountryBinding
import com.syrabex.applive.server.entiey.SelectCountryLanguageBean
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libbase.utils.view.ViewUtil
import com.syrabex.libservice.component.image.CountryFlagManager
import com.syrabex.libservice.utils.ImageLoader

class PartySelectCountryLanguageAdapter(context: Context) :
    BaseViewBindingAdapter<SelectCountryLanguageBean, PartySelectCountryLanguageAdapter.ViewHolder>(context) {

    /**
     * The default of -1 matches no adapter position, so no row starts highlighted.
     */
    private var selectedPosition: Int = -1
    private var bottomMarginEnabled: Boolean = false

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun enableBottomMargin() {
        this.bottomMarginEnabled = true
    }

    override fun createViewBindingHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = LiveItemPartySelectCountryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun convertItem(holder: ViewHolder, item: SelectCountryLanguageBean) {
        val binding = holder.mBinding
        // Selection is tied to position, not to the item, so inserting or removing rows shifts
        // which item appears selected.
        if (holder.absoluteAdapterPosition == selectedPosition) {
            binding.layoutCountryBg.setBackgroundResource(R.drawable.live_shape_country_bg_select)
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            binding.layoutCountryBg.setBackgroundResource(R.drawable.live_shape_front_country_item_bg)
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.gray_3))
        }
        if (bottomMarginEnabled) {
            // Once enabled, every bound row gets a 10dp bottom margin on its background layout.
            ViewUtil.setBottomMargin(binding.layoutCountryBg, context.resources.getDimensionPixelOffset(R.dimen.dp_10))
        }
        if (item.selectCountryBean != null) {
            val code = item.selectCountryBean!![0].code
            // The first entry's code picks the layout. 999 gives a name-only row, and null or any
            // other code shows flags.
            if (code == null || code != 999) {
                // A single entry shows one flag plus its name. Two or more entries show only the
                // flag strip.
                if (item.selectCountryBean!!.size <= 1) {
                    binding.ivIcon.visibility = View.VISIBLE
                    binding.tvName.visibility = View.VISIBLE
                    binding.llCountryIcon.visibility = View.GONE
                    val iconRes = CountryFlagManager.getInstance().getFlagResId(item.selectCountryBean!![0].country)
                    ImageLoader.loadResource(holder.mBinding.ivIcon, iconRes)
                    binding.tvName.text = item.selectCountryBean!![0].name
                } else {
                    binding.ivIcon.visibility = View.GONE
                    binding.tvName.visibility = View.GONE
                    binding.llCountryIcon.visibility = View.VISIBLE
                    // Clears flags added by an earlier bind of this recycled holder before adding
                    // new ones.
                    binding.llCountryIcon.removeAllViews()
                    for ((index, model) in item.selectCountryBean!!.withIndex()) {
                        val imageView = ImageView(context)
                        // Each flag is a 15dp square, created fresh for every entry on every bind.
                        val iconDim = context.resources.getDimensionPixelSize(R.dimen.dp_15)
                        val lp = LinearLayout.LayoutParams(iconDim, iconDim)
                        // Only a pair of flags gets a 10dp gap before the second one. With three
                        // or more entries, all flags sit flush; for example, size 2 at index 1
                        // gives 10dp, and size 3 gives 0 everywhere.
                        lp.marginStart =
                            if (item.selectCountryBean!!.size == 2 && index == 1)
                                context.resources.getDimensionPixelSize(R.dimen.dp_10) else 0
                        imageView.layoutParams = lp
                        ImageLoader.loadResource(imageView, CountryFlagManager.getInstance().getFlagResId(model.country))
                        binding.llCountryIcon.addView(imageView)
                    }
                }
            } else {
                binding.ivIcon.visibility = View.GONE
                binding.tvName.visibility = View.VISIBLE
                binding.llCountryIcon.visibility = View.GONE
                binding.tvName.text = item.selectCountryBean!![0].name
            }
        } else if (item.selectLanguageBean != null) {
            binding.ivIcon.visibility = View.GONE
            binding.tvName.visibility = View.VISIBLE
            binding.llCountryIcon.visibility = View.GONE
            binding.tvName.text = item.selectLanguageBean!!.name
        }
    }

    class ViewHolder(var mBinding: LiveItemPartySelectCountryBinding) : BaseViewHolder(mBinding.root)
}
