/*
 * Shows the first call discount card as a hint line with a live countdown of the time left.
 * updateDownTime runs after layout and builds the hint from the card's count and type. It then
 * measures whether the hint, the left-time label and a sample "00:00:00" fit in marqueeText. If
 * they don't fit, the countdown goes to a separate fixed-width tvLeftTime; otherwise it is
 * appended inside marqueeText. setCountDown replaces the active CountDownTicker, detaching cancels
 * it, and reattaching rebuilds everything when a timer had existed.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveLayoutCallOffHintBinding
import com.syrabex.libbase.base.view.BaseRxView
import com.syrabex.libservice.utils.UserUtil
import countdown.AgeCalculator

class CallOffHintLayout : BaseRxView<LiveLayoutCallOffHintBinding> {
    private var mCountDownTimer: CountDownTimer? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    override fun initView() {
    }

    fun updateDownTime() {
        // Posting defers the work until after layout, so marqueeText.width is measured rather than
        // 0.
        post {
            val beans = UserUtil.getUser().getCallDiscountCard()
            if (beans != null) {
                val bean = beans.firstOrNull()
                if (bean != null) {
                    var discountShow = ""
                    // A count of 10000 or more uses the hint without a count; for example, type 30
                    // shows "70". Lower counts also show the count.
                    if (bean.count >= 10000) {
                        discountShow = String.format(
                            context.getString(R.string.live_call_off_number_hint1),
                            "${(100 - bean.type)}"
                        )

                    } else {
                        discountShow = String.format(
                            context.getString(R.string.live_call_off_number_hint2),
                            "${(bean.count)}",
                            "${(100 - bean.type)}"
                        )

                    }
                    val itemView = mBinding.marqueeText
                    val textPaint = itemView.getPaint()
                    // "00:00:00" stands in for the widest countdown text, so the fit check covers
                    // every tick.
                    val width = textPaint.measureText(
                        discountShow
                                + context.getString(R.string.left_time) + "00:00:00"
                    )
                    // For example, a 600 px marqueeText with 720 px of measured text moves the
                    // countdown to tvLeftTime.
                    if (mBinding.marqueeText.width < width) {
                        mBinding.marqueeText.text = discountShow
                        mBinding.tvLeftTime.visibility = View.VISIBLE
                        val width = mBinding.tvLeftTime.getPaint()
                            .measureText(context.getString(R.string.left_time) + "00:00:00")
                            .toInt()
                        // The fixed width plus 5dp keeps changing digits from resizing the label.
                        mBinding.tvLeftTime.layoutParams.width =
                            (width + ConvertUtils.dp2px(5f)).toInt()
                        setCountDown(context.getString(R.string.left_time), mBinding.tvLeftTime)

                    } else {
                        mBinding.tvLeftTime.visibility = View.GONE
                        val content: String = discountShow + context.getString(R.string.left_time)
                        setCountDown(content, mBinding.marqueeText)

                    }


                }
            }
        }

    }

    private fun setCountDown(content: String, tv: TextView) {
        // Only one ticker writes to the views at a time, because the earlier one is cancelled
        // before the new one starts.
        mCountDownTimer?.cancel()
        val millis = AgeCalculator.remainingMillis()
        mCountDownTimer = CountDownTicker(millis, content, tv, this)
        mCountDownTimer?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A timer stopped on detach is started again when the view is back in a window.
        if (mCountDownTimer != null) {
            updateDownTime()
        }
    }

    override fun onDetachedFromWindow() {
        // The timer is cancelled before super so no tick updates the text while the view is
        // detached.
        mCountDownTimer?.cancel()
        super.onDetachedFromWindow()
    }
}
