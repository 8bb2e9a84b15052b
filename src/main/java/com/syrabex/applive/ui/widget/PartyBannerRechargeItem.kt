/*
 * Shows one banner page as either a common layout or a recharge layout, chosen on each bind by
 * whether the bound bean carries a recharge package. createView must run before bindView, because
 * it caches the child views that bindView shows and hides. In recharge mode the item passes clicks
 * and the end of a countdown to the RechargeListener given through setListener.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syrabex.applive.R
import com.syrabex.applive.server.result.RechargePackageBean
import com.syrabex.libservice.component.banner.BaseBannerItem

class PartyBannerRechargeItem : BaseBannerItem<PartyBannerExtBean>() {
    private var commonLayout: View? = null
    private var rechargeLayout: ConstraintLayout? = null

    private var rechargeTiming: PartyBannerCountdownTextView? = null

    private var rootView: View? = null
    /**
     * Holds the most recently bound bean. The countdown callback reads it when the countdown ends,
     * so if a bean without a package was bound in the meantime, onCountdownFinished is not sent.
     */
    private var data: PartyBannerExtBean? = null

    private var listener: RechargeListener? = null

    private val layoutId = R.layout.live_party_ext_item_banner

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun createView(context: Context, position: Int, data: PartyBannerExtBean): View {
        val root = super.createView(context, position, data)
        commonLayout = root.findViewById(R.id.common_layout)
        rechargeLayout = root.findViewById(R.id.recharge_layout)
        rechargeTiming = root.findViewById(R.id.recharge_timing)
        rootView = root
        return root
    }

    override fun bindView(context: Context, i: Int, data: PartyBannerExtBean) {
        this.data = data
        // A null package falls back to the base class binding for the common layout; the recharge
        // branch never calls super.bindView.
        if (data.rechargePackageBean == null) {
            commonLayout?.visibility = View.VISIBLE
            rechargeLayout?.visibility = View.GONE
            super.bindView(context, i, data)
        } else {
            rechargeLayout?.visibility = View.VISIBLE
            commonLayout?.visibility = View.GONE
            rechargeLayout?.setOnClickListener {
                // The click passes on the bean captured at this bind, not the field.
                dispatchRechargeClick(data)
            }
            rechargeTiming?.visibility = View.VISIBLE
            // When the countdown ends, the timer view hides itself. The listener is read at that
            // moment, so a listener set after binding still gets the callback.
            rechargeTiming?.start {
                rechargeTiming?.visibility = View.GONE
                if (this.data?.rechargePackageBean != null) {
                    listener?.onCountdownFinished()
                }
            }
        }
    }

    private fun dispatchRechargeClick(data: PartyBannerExtBean) {
        listener?.onRechargeClick(data.rechargePackageBean)
    }


    fun setListener(listener: RechargeListener?) {
        this.listener = listener
    }

    interface RechargeListener {
        fun onRechargeClick(rechargePackageBean: RechargePackageBean?)

        fun onCountdownFinished()
    }
}
