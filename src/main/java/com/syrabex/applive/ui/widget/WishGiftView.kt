/*
 * Shows a wish-gift card. updateWishGiftInfo loads the gift image, writes progress as "(cur/end)",
 * makes the view visible and starts a 3 s timer that hides it again. initView starts the view
 * hidden.
 */
package com.syrabex.applive.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveViewWishGiftBinding
import com.syrabex.libbase.base.view.BaseRxView
import com.syrabex.libbase.utils.rx.RxUtil
import com.syrabex.libservice.server.result.UserWishBean
import com.syrabex.libservice.utils.ImageLoader

/**
 * 愿望达成（礼物）展示
 */
class WishGiftView constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseRxView<LiveViewWishGiftBinding>(context, attrs) {

    override fun initView() {
        visibility = GONE
    }

    @SuppressLint("CheckResult")
    fun startTime() {
        // The timer is bound to detach, so a view detached before 3 s skips the hide. Each call
        // starts its own timer, and the first one to fire hides the view.
        RxUtil.waitMain(3000).compose(bindUntilEventDetach()).subscribe {
            visibility = GONE
        }
    }

    fun updateWishGiftInfo(userWishInfo: UserWishBean) {
        ImageLoader.loadImage(mBinding.imgGift, userWishInfo.giftUrl)
        // For example, curIndex 2 and endIndex 5 give "(2/5)".
        mBinding.tvProgress.text = "(" + userWishInfo.curIndex + "/" + userWishInfo.endIndex + ")"
        mBinding.tvDescription.text = context.getString(R.string.wish_come_finish)
        visibility = VISIBLE
        startTime()
    }

}
