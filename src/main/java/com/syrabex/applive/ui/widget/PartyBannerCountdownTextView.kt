/*
 * Text view that shows a countdown shared through a RechargePackageTipsViewModel scoped to the
 * hosting FragmentActivity, so every instance in that activity reads the same seconds value. On
 * attach it observes the view model's countdown with the view tree's lifecycle owner and formats
 * each value as a duration. When the value reaches 0 it runs the callback given to start. On
 * detach it removes its observer and clears the callback and text.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.syrabex.applive.helper.RechargePackageTipsViewModel
import com.luck.picture.lib.utils.DateUtils

class PartyBannerCountdownTextView : AppCompatTextView {
    private var rpViewModel: RechargePackageTipsViewModel? = null
    private var countdownCallback: (() -> Unit)? = null
    private var countdownObserver: Observer<Int>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        // If the context does not resolve to a FragmentActivity, rpViewModel stays null and the
        // view never shows a countdown.
        ActivityUtils.getActivityByContext(context).apply {
            if (this is FragmentActivity) {
                rpViewModel = ViewModelProvider(this)[RechargePackageTipsViewModel::class.java]
            }
        }
    }

    fun cancel() {
        countdownCallback = null
        text = ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.run {
            val observer = Observer<Int> {
                // The value is in seconds; the Long factor gives milliseconds without Int
                // overflow, for example 90 becomes 90000.
                text = DateUtils.formatDurationTime(it * 1000L)
                if (it == 0) countdownCallback?.invoke()
            }
            // Kept so onDetachedFromWindow removes exactly this observer.
            countdownObserver = observer
            rpViewModel?.countdownLiveData()?.observe(this, observer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownObserver?.let { rpViewModel?.countdownLiveData()?.removeObserver(it) }
        countdownObserver = null
        cancel()
    }

    /**
     * Only stores the callback; the text updates from the view model whether or not start has been
     * called.
     */
    fun start(countdownCallback: (() -> Unit)? = null) {
        this.countdownCallback = countdownCallback
    }
}
