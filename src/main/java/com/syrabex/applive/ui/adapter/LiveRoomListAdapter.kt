/*
 * Feeds a list of MainListBean rows into two kinds of holders: a row with a non-empty banner list
 * becomes a banner view, and every other row becomes a live-room card. getItemType picks the type
 * from the item, createMultiViewHolder builds the matching holder, and convertItem casts the
 * holder back by its view type before binding. A room card shows the name, the gender and age, an
 * optional country flag, and the video call price. The price is either plain text, or a
 * struck-through original price beside a discounted one.
 */
package com.syrabex.applive.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveAdapterLiveRoomListBinding
import com.syrabex.libbase.base.adapter.BaseMultiAdapter
import com.syrabex.libservice.component.banner.PartyBannerView
import com.syrabex.libservice.manager.app.AppPriceHelper
import com.syrabex.libservice.server.entity.BannerBean
import com.syrabex.libservice.server.entity.MainListBean
import com.syrabex.libservice.server.request.BannerRequestEnum
import com.syrabex.libservice.utils.CallChargeText
import timeutil.AgeCalculator

class LiveRoomListAdapter(mContext: Context) : BaseMultiAdapter<MainListBean, BaseViewHolder>(mContext) {

    val context2: Context = mContext
    private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    companion object {
        private const val TYPE_BANNER = 1
        private const val TYPE_LIVE_ROOM = 2
    }

    override fun createMultiViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_BANNER) {
            // The banner view is built in code, not inflated, so it never touches parent here. Its
            // padding is set once in BannerHolder's init.
            val bannerView = PartyBannerView<BannerBean>(context2)
            BannerHolder(bannerView)
        } else {
            val binding = LiveAdapterLiveRoomListBinding.inflate(layoutInflater, parent, false)
            LiveRoomViewHolder(binding)
        }
    }

    override fun getItemType(position: Int): Int {
        val mainList = getItem(position)
        // A null item, or one whose bannerBeans is null or empty, falls through to TYPE_LIVE_ROOM.
        // A row is a banner only when it really has banners to show.
        return if (mainList != null && !mainList.bannerBeans.isNullOrEmpty()) {
            TYPE_BANNER
        } else {
            TYPE_LIVE_ROOM
        }
    }

    override fun convertItem(holder: BaseViewHolder, item: MainListBean) {
        // These casts hold only while createMultiViewHolder maps TYPE_BANNER to BannerHolder and
        // everything else to LiveRoomViewHolder. Changing one side without the other throws a
        // ClassCastException here.
        if (holder.itemViewType == TYPE_BANNER) {
            bindBanner(holder as BannerHolder, item)
        } else {
            bindLiveRoom(holder as LiveRoomViewHolder, item)
        }
    }

    private fun bindBanner(holder: BannerHolder, mainListBean: MainListBean) {
        // The request enum is set before the data on every bind, since the same banner holder may
        // be reused.
        holder.mBanner.setBannerRequestEnum(BannerRequestEnum.BannerLiveList)
        holder.mBanner.setData(mainListBean.bannerBeans)
    }

    private fun bindLiveRoom(holder: LiveRoomViewHolder, item: MainListBean) {
        val binding = holder.binding
        binding.tvName.text = item.nickname
        binding.genderSexView.setData(item.sex, AgeCalculator.getAge(item.birthday))
        // Holders are recycled, so both views are hidden for a null or empty country and
        // explicitly shown again otherwise.
        if (TextUtils.isEmpty(item.country)) {
            binding.imgFlag.visibility = View.GONE
            binding.tvCountryCode.visibility = View.GONE
        } else {
            binding.imgFlag.visibility = View.VISIBLE
            binding.tvCountryCode.visibility = View.VISIBLE
            binding.imgFlag.setFlag(item.country)
            binding.tvCountryCode.text = item.country
        }
        // A price of zero always takes the plain-text path, whatever the discount percent is.
        if (item.callVideoPrice == 0) {
            binding.clOffDiamond.visibility = View.GONE
            binding.tvDiamond.visibility = View.VISIBLE
            binding.tvDiamond.text = CallChargeText.formatCallDuration(item.callVideoPrice, context2)
        } else {
            // The discount layout appears only for a positive price with a percent below 100. A
            // percent of 100 or more, or a negative price, falls back to plain text.
            if (item.callVideoDiscountPercent < 100 && item.callVideoPrice > 0) {
                binding.tvDiamond.visibility = View.GONE
                binding.clOffDiamond.visibility = View.VISIBLE
                val realPrice = AppPriceHelper.getRealPrice(item.callVideoPrice)
                // The result is truncated, not rounded. For example, a real price of 200 at 75
                // gives 150, and 199 at 33 gives 65.67, which becomes 65.
                val newPrice = (realPrice * item.callVideoDiscountPercent / 100.0).toInt()
                // This adds strike-through to the paint's existing flags, so anti-aliasing and the
                // other flags on tvOldPrice's paint are kept.
                binding.tvOldPrice.paint.flags = binding.tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvOldPrice.text = realPrice.toString()
                binding.tvNewPrice.text = newPrice.toString()
            } else {
                binding.clOffDiamond.visibility = View.GONE
                binding.tvDiamond.visibility = View.VISIBLE
                binding.tvDiamond.text = CallChargeText.formatCallDuration(item.callVideoPrice, context2)
            }
        }
        holder.binding.liveItemView.setCoverUrl(item.callShowUrl)
        // Registers clContent as a child-click target, so taps on it reach the adapter's child
        // click listener rather than only the row.
        holder.addOnClickListener(R.id.clContent)
    }

    class BannerHolder(val mBanner: PartyBannerView<BannerBean>) : BaseViewHolder(mBanner) {
        init {
            // Each banner gets 4dp side padding and 8dp bottom padding, applied once when the
            // holder is created.
            val padding = mBanner.context.resources.getDimensionPixelSize(R.dimen.dp_4)
            mBanner.setPadding(padding, 0, padding, mBanner.context.resources.getDimensionPixelSize(R.dimen.dp_8))
        }
    }

    class LiveRoomViewHolder(val binding: LiveAdapterLiveRoomListBinding) : BaseViewHolder(binding.root)
}
