/*
 * Party banner view whose items are bound by a recharge-specific holder. The click listener given
 * to setOnRechargePackageListener is stored on the view and passed to each holder when
 * getCustomViewHolder builds it, so the listener has to be set before holders are created.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.syrabex.libservice.component.banner.BannerViewHolder
import com.syrabex.libservice.component.banner.PartyBannerView

class PartyBannerExtView : PartyBannerView<PartyBannerExtBean> {

    // 充值包点击监听器，从外部传入
    private var onRechargePackageListener: PartyBannerRechargeItem.RechargeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 设置充值包点击监听器
     * @param listener 点击监听器
     */
    fun setOnRechargePackageListener(listener: PartyBannerRechargeItem.RechargeListener) {
        this.onRechargePackageListener = listener
    }

    /**
     * Each call makes a fresh holder that keeps the listener value read here. A listener set later
     * is not passed to holders that already exist.
     */
    override fun getCustomViewHolder(): BannerViewHolder<PartyBannerExtBean> {
        // 创建充值包专用的ViewHolder，并设置监听器
        val rechargeItem = PartyBannerRechargeItem()
        rechargeItem.setListener(onRechargePackageListener)
        return rechargeItem
    }
}
