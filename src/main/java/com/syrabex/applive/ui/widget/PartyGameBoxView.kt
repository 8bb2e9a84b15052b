/*
 * Treasure-box widget that draws a circular countdown over a box image. Every constructor stacks
 * the same three children: a static image at the bottom, a looping animation, and the progress
 * ring on top. startDownTime runs a main-thread coroutine that redraws the ring about every 33 ms
 * from wall-clock elapsed time. It hides the animation while counting, shows it again when done,
 * and then fires onTimeComplete. Restarting or detaching cancels the running countdown, and a
 * cancelled countdown never reaches these completion steps.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.syrabex.applive.R
import com.syrabex.libbase.widget.anim.AnimatorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PartyGameBoxView : FrameLayout {
    /**
     * Uses the Main dispatcher, so the loop can touch the child views directly. Cancellation is
     * done on the stored job, not on this scope.
     */
    private val mCoroutineScope = CoroutineScope(Dispatchers.Main)
    var duration = 0L
    var startTime = 0L
    private val cirCleProgressBar: CirCleProgressBar
    private val animatorView: AnimatorView
    /**
     * Holds the countdown in progress, or null, so that a new start or a detach can cancel it.
     */
    private var job: Job? = null
    
    /**
     * 时间倒计时完成回调
     */
    var onTimeComplete: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        val imgView = ImageView(context)
        imgView.setImageResource(R.drawable.party_box_icon)
        imgView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(imgView)
        
        animatorView = AnimatorView(context)
        animatorView.setLoop(true)
        animatorView.loadResource(R.drawable.party_treasure_box_icon3)
        animatorView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(animatorView)
        
        cirCleProgressBar = CirCleProgressBar(context)
        cirCleProgressBar.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(cirCleProgressBar)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ring updates. Reattaching does not resume them; startDownTime has to be called
        // again.
        job?.cancel()
        job = null
    }

    fun startDownTime(duration: Long) {
        this.duration = duration
        startTime = System.currentTimeMillis()
        // Cancels any earlier countdown first so that two loops never write to the same ring.
        job?.cancel()
        job = mCoroutineScope.launch {
            animatorView.visibility = GONE
            var time = System.currentTimeMillis() - startTime
            // Example: with a duration of 3000 and 1500 ms elapsed, the progress is 0.5. A
            // duration of 0 or less skips the loop and completes at once, so the division never
            // runs.
            while (isActive && time < duration) {
                // Elapsed time is refreshed after the check, so the last pass can report a
                // fraction slightly above 1. For example, 2990 passes the check and a refresh to
                // 3020 gives about 1.007.
                time = System.currentTimeMillis() - startTime
                cirCleProgressBar.setArcProUpdate(time.toFloat() / duration)
                delay(33)
            }
            // Pins the ring to exactly 1f so the equality test in isComplete holds whatever
            // fraction was measured last.
            cirCleProgressBar.setArcProUpdate(1f)
            animatorView.visibility = VISIBLE
            // 倒计时完成，触发回调
            onTimeComplete?.invoke()
        }
    }

    /**
     * 获取倒计时是否已完成
     */
    fun isComplete(): Boolean {
        // Compares exactly with 1f, which this class passes to the ring only in the completion
        // step of startDownTime.
        return cirCleProgressBar.arcPro == 1f
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val imgView = ImageView(context)
        imgView.setImageResource(R.drawable.party_box_icon)
        imgView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(imgView)
        
        animatorView = AnimatorView(context)
        animatorView.setLoop(true)
        animatorView.loadResource(R.drawable.party_treasure_box_icon3)
        animatorView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(animatorView)
        
        cirCleProgressBar = CirCleProgressBar(context)
        cirCleProgressBar.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(cirCleProgressBar)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        val imgView = ImageView(context)
        imgView.setImageResource(R.drawable.party_box_icon)
        imgView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(imgView)
        
        animatorView = AnimatorView(context)
        animatorView.setLoop(true)
        animatorView.loadResource(R.drawable.party_treasure_box_icon3)
        animatorView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(animatorView)
        
        cirCleProgressBar = CirCleProgressBar(context)
        cirCleProgressBar.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(cirCleProgressBar)
    }

}
