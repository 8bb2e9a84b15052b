/*
 * Feeds a list of UserWishBean items to a banner carousel, one page per wish. onCreateHolder
 * inflates the wish banner layout into a BaseViewHolder, and onBindView fills each page with the
 * wish's gift image and a progress count; getData hands back the list held by the base adapter,
 * which the constructor passed to it.
 */
package com.syrabex.applive.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.applive.R
import com.syrabex.libservice.server.result.UserWishBean
import com.syrabex.libservice.utils.ImageLoader
import com.youth.banner.adapter.BannerAdapter

/**
 * 心愿banner
 */
class BannerCallWishAdapter(datas: List<UserWishBean>, mContext: Context) :
    BannerAdapter<UserWishBean, BaseViewHolder>(datas) {
    private val context = mContext

    /**
     * The two position arguments are ignored, so each page depends only on its item.
     */
    override fun onBindView(holder: BaseViewHolder, data: UserWishBean, i: Int, i1: Int) {
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.imgWishGift), data.giftUrl)
        // Progress is shown as current over end, so curIndex 3 and endIndex 10 give "3/10".
        val number = data.curIndex.toString() + "/" + data.endIndex
        holder.setText(R.id.tvProgressNumber, number)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.live_item_banner_wish, parent,
                false
            )
        )
    }

    fun getData(): List<UserWishBean> {
        return mDatas
    }
}
