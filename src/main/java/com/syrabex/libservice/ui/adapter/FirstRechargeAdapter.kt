/*
 * Binds recharge price offers into rows, showing each offer's discount, coin count, prices, label,
 * card count and limited-time-offer badge. A row with a finite downtime starts a one-second
 * CountDownTimer that writes the remaining time into the row and calls the finish callback when it
 * ends. Every timer is kept in timers so clearTimers can cancel them all. setFinishCallback has to
 * run before any timer ends. The first open offer also turns off clipping up the view tree so its
 * shifted badge can draw outside the row.
 */
package com.syrabex.libservice.ui.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libbase.utils.view.ActivityUtil
import com.syrabex.libservice.databinding.ItemDialogRechargePriceBinding
import com.syrabex.libservice.server.entity.ActiveRechargePrice
import timeutil.AgeCalculator

class FirstRechargeAdapter(context: Context) :
    BaseViewBindingAdapter<ActiveRechargePrice, FirstRechargeAdapter.ViewHolder>(context) {
    /**
     * Holds only the most recently started timer, while timers holds every one.
     */
    private var timer: CountDownTimer? = null
    var timers: MutableList<CountDownTimer> = mutableListOf()
    /**
     * Set once and never reset, so the clipping walk runs only for the first open offer that is
     * bound.
     */
    private var countdownStarted = false
    /**
     * Has to be set through setFinishCallback before a timer finishes, or onFinish throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var finishCallBack: () -> Unit

    override fun convertItem(holder: ViewHolder?, item: ActiveRechargePrice) {
        holder!!.binding.tvPriceSale.text = item.discount
        holder.binding.tvRechargeNumber.text = item.coin.toString()
        holder.binding.tvRechargePrice.text = "\$${item.price}"
        holder.binding.tvHelpPrice.text = "\$${item.maxPrice}"
        //展示标签
        if (item.isDefault == 1) {
            holder.binding.imLabelIcon.visibility = View.VISIBLE
        }else{
            holder.binding.imLabelIcon.visibility = View.GONE
        }
        //是否开启限时优惠
        if (item.extendInfo?.isOpen() == true) {
            holder.binding.imPriceSale.visibility = View.GONE
            holder.binding.tvPriceSale.visibility = View.GONE
            holder.binding.ivOffRecharge.visibility = View.VISIBLE
            // Moves the badge 12dp left in left-to-right layouts and 12dp right otherwise, and
            // 16dp up. Ancestors must not clip it for the shift to show.
            holder.binding.ivOffRecharge.x = ConvertUtils.dp2px(if (ActivityUtil.isLTR()!!) -12f else 12f).toFloat()
            holder.binding.ivOffRecharge.y = -ConvertUtils.dp2px(16f).toFloat()
            if (!countdownStarted) {
                countdownStarted = true
                // Posted so the walk runs after layout, when view widths are known.
                holder.binding.root.post(Runnable {
                    setClipUpward(
                        holder.binding.root,
                        ScreenUtils.getScreenWidth(),
                        true
                    )
                })
            }
        } else {
            holder.binding.imPriceSale.visibility = View.VISIBLE
            holder.binding.tvPriceSale.visibility = View.VISIBLE
            holder.binding.ivOffRecharge.visibility = View.GONE
        }
        //是否存在卡
        if (item.callCardCount > 0) {
            holder.binding.ivCardIcon.visibility = View.VISIBLE
            holder.binding.tvCardNum.visibility =View.VISIBLE
            holder.binding.tvCardNum.text = "x"+item.callCardCount
        } else {
            holder.binding.ivCardIcon.visibility = View.GONE
            holder.binding.tvCardNum.visibility =View.GONE
        }
        //处理时间
        if (item.downtime.toInt() == Int.MAX_VALUE) {
            holder.binding.llTime.visibility = View.GONE
        } else {
            holder.binding.llTime.visibility = View.VISIBLE
            // Each bind starts and records a new timer, which runs until it ends or clearTimers
            // cancels it.
            startCountdown(holder.binding.tvRechargeTime, item.downtime)
        }

    }

    /**
     * Cancels every recorded timer and empties the list; the timer field still points at the last
     * one.
     */
    fun clearTimers() {
        for (timer in timers) {
            timer.cancel()
        }
        timers.clear()
    }


    override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDialogRechargePriceBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

    fun startCountdown(tvRechargeTime: TextView, downtime: Long) {
        timer = RechargeCountdown(downtime, tvRechargeTime)
        timer?.start()
        timer?.let { timers.add(it) }
    }
    private inner class RechargeCountdown(millisInFuture: Long, private val textView: TextView) :
        CountDownTimer(millisInFuture, 1000) {
        /**
         * One builder per timer, passed to every formatDuration call.
         */
        val timeBuilder: StringBuilder = StringBuilder()

        /**
         * Called about every 1000 ms with the milliseconds left.
         */
        override fun onTick(millisUntilFinished: Long) {
            val textTime: String = AgeCalculator.formatDuration(null, millisUntilFinished, timeBuilder)
            textView.text = textTime
        }

        override fun onFinish() {
            finishCallBack.invoke()
        }
    }

    /**
     * Clears clipping on the view and its parent, and keeps going upward while each cleared child
     * is narrower than needWidth. For example, with a 300px row in a 1080px list on a 1080px
     * screen, the row, the list and the list's parent are cleared, and then it stops.
     */
    private fun setClipUpward(
        view: ViewGroup, needWidth: Int, isFindUp: Boolean
    ) {
        view.clipChildren = false
        view.clipToPadding = false
        if (view.parent is ViewGroup && isFindUp) setClipUpward(
            (view.parent as ViewGroup),
            needWidth,
            view.width < needWidth
        )
    }

    fun setFinishCallback(callBack: () -> Unit) {
        finishCallBack = callBack
    }

    class ViewHolder(var binding: ItemDialogRechargePriceBinding) :
        BaseViewHolder(binding.root)

}
