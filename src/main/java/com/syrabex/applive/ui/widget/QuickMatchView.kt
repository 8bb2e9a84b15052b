/*
 * Hosts the avatar carousel and slides its root layout. setData hands the URLs to the carousel and
 * starts it. reset moves rootLayout back to 0 and starts a delayed slide, but does nothing while a
 * slide is pending or running.
 */
package com.syrabex.applive.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import com.blankj.utilcode.util.SizeUtils
import com.syrabex.applive.databinding.LiveViewQuickMatchBinding
import com.syrabex.libbase.base.view.BaseRxView
import com.syrabex.libbase.utils.image.anim.intefaces.SimpleOnAnimatorListener

class QuickMatchView : BaseRxView<LiveViewQuickMatchBinding> {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


    override fun initView() {
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
    }

    /**
     * Stays true from startAnim until the animator ends, including the 3 s start delay, so reset
     * calls during that time are ignored.
     */
    var isAnimRunning = false

    /**
     * Slides rootLayout 75dp right over 700 ms after a 3 s delay. The start value is read from
     * rootLayout itself.
     */
    private fun startAnim() {
        isAnimRunning = true
        val originX = mBinding.rootLayout.translationX
        val animator = ObjectAnimator.ofFloat(
            mBinding.rootLayout,
            "translationX",
            originX,
            SizeUtils.dp2px(75f).toFloat()
        )
        animator.duration = 700
        animator.startDelay = 3000
        animator.addListener(object : SimpleOnAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimRunning = false
            }
        })
        animator.start()
    }

    fun reset() {
        if (isAnimRunning) {
            return
        }
        // Zeroing the translation first means each slide reads 0 as its start and runs from 0 to
        // 75dp.
        mBinding.rootLayout.translationX = 0f
        startAnim()
    }

    fun setData(list: List<String>) {
        mBinding.matchAvatarAnim.setData(list)
        mBinding.matchAvatarAnim.playAnimation()
    }
}
