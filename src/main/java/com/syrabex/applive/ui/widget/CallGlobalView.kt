/*
 * Shows a banner that slides each queued call announcement, with its text and image, in from the
 * right edge, holds it, and then slides it off to the left. addQueue adds an entry and preloads
 * its image with Glide. When the preload finishes and nothing is animating, the callback takes the
 * head of the queue and starts it. When the AnimatorSet ends, its listener calls stopAnim, which
 * clears the running flag and plays the next entry. The flag is the state shared between the Glide
 * callback and the animator listener, and detaching clears the queue and cancels the set.
 */
package com.syrabex.applive.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.syrabex.applive.databinding.LiveCallGlobalBinding
import com.syrabex.libbase.base.view.BaseView
import com.syrabex.libbase.utils.image.glide.SimpleRequestListener
import com.syrabex.libservice.server.result.CallGlobalResult
import java.util.LinkedList
import java.util.Queue

class CallGlobalView : BaseView<LiveCallGlobalBinding> {

    /**
     * Pending entries in first-in, first-out order; the preload callback or stopAnim removes them.
     */
    private val mCarQueue: Queue<CallGlobalResult> = LinkedList<CallGlobalResult>()

    /**
     * Cached in findView and used as the exit distance; startAnim reads the screen width again for
     * the entry start.
     */
    private var mScreenWidth: Int = 0

    /**
     * Set by startAnim and cleared by stopAnim, so the preload callback does not start a second
     * animation over a running one.
     */
    private var isRunningAnim = false

    var animatorSet: AnimatorSet? = null

    constructor(mContext: Context, attrs: AttributeSet? = null) : super(mContext, attrs)

    override fun findView() {
        super.findView()
        mScreenWidth = ScreenUtils.getScreenWidth()
    }

    override fun initView() {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cleanQueue()
    }


    /**
     * 停止animator
     */
    private fun cleanQueue() {

        // Clearing comes before cancel because cancelling an animator also delivers
        // onAnimationEnd, which runs stopAnim; with the queue empty it only resets the flag.
        mCarQueue.clear()
        if (animatorSet?.isRunning == true) {
            animatorSet?.cancel()
        }
    }

    private fun stopAnim() {
        isRunningAnim = false
        // With an empty queue the banner stays where the exit animation left it, off the left
        // edge.
        if (queueNoEmpty()) {
            val giftResult = mCarQueue.poll()
            giftResult?.let {
                startAnim(giftResult)
            }
        }
    }

    private fun queueNoEmpty(): Boolean {
        return !mCarQueue.isEmpty()
    }

    /**
     *  添加到队列
     */
    fun addQueue(result: CallGlobalResult) {
        mCarQueue.add(result)
        // The preload only warms Glide's cache, so the later load into imgGlobal in startAnim can
        // be served from it.
        Glide.with(this)
            .load(result.getCallGlobalUrl())
            .listener(object : SimpleRequestListener<Drawable>() {

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (!isRunningAnim) {
                        // This takes the head of the queue, which can be an earlier entry than the
                        // one whose image just loaded.
                        val giftResult = mCarQueue.poll()
                        giftResult?.let {
                            startAnim(giftResult)
                        }
                    }

                    // Returning false lets Glide finish the preload normally.
                    return false
                }
            })
            .preload()

    }

    fun startAnim(result: CallGlobalResult) {
        isRunningAnim = true
        mBinding.layoutContent.visibility = View.VISIBLE
        mBinding.tvContent.text = result.content
        Glide.with(this).load(result.getCallGlobalUrl()).into(mBinding.imgGlobal)

        // Enters from the screen width to 15dp: on a 1080 px wide screen at density 3 it moves
        // from 1080 to 45.
        val animatorAppear: ObjectAnimator = ObjectAnimator.ofFloat(mBinding.layoutContent, "translationX",
            ScreenUtils.getScreenWidth().toFloat(), SizeUtils.dp2px(15f).toFloat()
        )
        animatorAppear.setDuration(800)

        val animatorDisAppear: ObjectAnimator = ObjectAnimator.ofFloat(mBinding.layoutContent,
            "translationX", SizeUtils.dp2px(15f).toFloat(), -mScreenWidth.toFloat()
        )
        animatorDisAppear.setDuration(800)
        animatorSet = AnimatorSet()
        animatorSet?.play(animatorAppear)
        // The exit starts 4500 ms after the set starts; with the 800 ms entry, the banner rests
        // about 3700 ms and is gone at 5300 ms.
        animatorSet?.play(animatorDisAppear)?.after(4500)
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                stopAnim()

            }
        })
        animatorSet?.start()
    }
}
