/*
 * Shows a countdown of time seconds as a filling progress bar with a moving icon and a seconds
 * label, then shows the content text for 2 s and hides the view. startAnimation cancels any
 * earlier job, resets visibilities and launches a loop on the main dispatcher. The loop recomputes
 * progress from wall-clock elapsed time about every 33 ms. Detaching cancels the job and every
 * child of the scope.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveLayoutCallIncomeHintBinding
import com.syrabex.libbase.utils.view.ActivityUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CallIncomeHintView : FrameLayout {
    private lateinit var mBinding: LiveLayoutCallIncomeHintBinding

    /**
     * The loop launched by the latest startAnimation; it is replaced on each call.
     */
    var job: Job? = null
    private val mCoroutineScope = CoroutineScope(Dispatchers.Main)

    constructor(context: Context) : super(context) {
        mBinding = LiveLayoutCallIncomeHintBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = LiveLayoutCallIncomeHintBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mBinding = LiveLayoutCallIncomeHintBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        // Only the running children are cancelled, so later launches on the scope still run.
        this.mCoroutineScope.coroutineContext.cancelChildren()
    }
    fun startAnimation(time: Int, content: String) {
        mBinding.ivReceiveIncome.loadResource(R.drawable.receive_income_icon)
        mBinding.ivReceiveIncome.setLoop(true)
        // Cancelling first keeps a single loop writing to the views.
        job?.cancel()
        this.visibility = View.VISIBLE
        mBinding.progressBarIncome.visibility = View.VISIBLE
        mBinding.ivProIcon.visibility = View.VISIBLE
        mBinding.tvIncomeTime.visibility = View.VISIBLE
        mBinding.tvIncomeNum.visibility = View.INVISIBLE
        // Progress comes from the wall clock rather than a tick count, so late frames do not
        // stretch the countdown.
        val startTime = System.currentTimeMillis()

         job = this.mCoroutineScope.launch {
            while (isActive) {
                val timeDiff = (System.currentTimeMillis() - startTime)

                // Elapsed seconds divided by time: with time 10 and 2500 ms elapsed, rate is 0.25.
                // With time 0 the float division gives Infinity, or NaN before any time has
                // passed.
                val rate = timeDiff * 1f / time / 1000f
                // Scales rate onto 0 to 1000, so 0.25 gives 250.
                mBinding.progressBarIncome.progress = (1000f * rate).toInt()

                if (ActivityUtil.isLTR()) {
                    // Centres the icon on the filled edge: with a bar width of 400, an icon width
                    // of 40 and a rate of 0.25, x is 100 - 20 = 80. The half icon width uses
                    // integer division.
                    mBinding.ivProIcon.x = mBinding.progressBarIncome.width * rate - mBinding.ivProIcon.width / 2
                } else {
                    // In right-to-left layouts the fill grows from the bar's right edge, so the
                    // icon is placed left of it by the fill plus half the icon width.
                    mBinding.ivProIcon.x = mBinding.progressBarIncome.x + mBinding.progressBarIncome.width - (mBinding.progressBarIncome.width * rate + mBinding.ivProIcon.width / 2)
                }
                // Elapsed whole seconds use integer division, so time 10 at 2500 ms shows "8s".
                mBinding.tvIncomeTime.text = "${time - (timeDiff / 1000)}s"
                if (rate >= 1) {
                    //显示金额
                    mBinding.tvIncomeNum.text = content
                    //停留2s
                    mBinding.tvIncomeNum.visibility = View.VISIBLE
                    mBinding.progressBarIncome.visibility = View.INVISIBLE
                    mBinding.ivProIcon.visibility= View.INVISIBLE
                    mBinding.tvIncomeTime.visibility = View.INVISIBLE
                    // If the job is cancelled during this pause, the view stays visible and the
                    // icon keeps looping.
                    delay(2000L)
                    mBinding.ivReceiveIncome.stop()
                    this@CallIncomeHintView.visibility = View.GONE
                    // This cancels the running coroutine itself; the following delay(33) then
                    // throws cancellation, so no further tick runs.
                    job?.cancel()
                }
                delay(33)

            }

        }
    }
}
