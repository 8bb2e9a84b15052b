/*
 * Shows today's free call count and a live countdown of the free-call duration, then closes itself
 * when time runs out or when the user taps to start a call match. The timer coroutine runs on a
 * main-thread scope that dismiss cancels together with the job.
 */
package com.syrabex.libservice.ui.dialog

import android.content.Context
import android.view.View
import com.syrabex.libbase.base.dialog.BaseDialog2
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.DialogFreeMatchHintBinding
import com.syrabex.libservice.manager.call.CallMatchManager
import com.syrabex.libservice.utils.UserUtil
import timeutil.AgeCalculator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 免费匹配弹窗
 */
class FreeMatchHintDialog :  BaseDialog2<DialogFreeMatchHintBinding> {


    private var timerJob : Job?=null
    private val scope = CoroutineScope(Dispatchers.Main)

    constructor(context: Context) : super(context,R.style.dialogStyle) {

    }

    override fun initView() {
        val todayFreeCallCount: Int = UserUtil.getUser().todayFreeCallCount
        mBinding.tvCardNum.setText(todayFreeCallCount.toString())
        mBinding.tvDes.setText(mContext.getString(R.string.live_free_call_hint) + todayFreeCallCount)

        timerJob = scope.launch {
            val leftStr = mContext.getString(R.string.left_time)
            // Remaining time is measured against the wall clock from this start point. A duration
            // of 60000 with 1500 ms elapsed gives 58500, however often the loop actually runs.
            val targetTime = AgeCalculator.getFreeCallDuration()
            val startTime = System.currentTimeMillis()
            // The same builder is passed to every tick's formatting call.
            val sb = StringBuilder()
            while (true) {
                if (!isActive)return@launch

                val leftTime = targetTime - (System.currentTimeMillis() - startTime)
                mBinding.tvTime.text = (AgeCalculator.formatCountdown(leftStr, leftTime, sb))

                if (leftTime <= 0) {
                    // Cancelling the job before dismiss makes the following delay throw, so the
                    // loop stops after this tick.
                    timerJob?.cancel();
                    dismiss();
                }
                // This gives about 30 label refreshes per second.
                delay(33)
            }
        }

        mBinding.tvGoHave.setOnClickListener { v: View -> this.onGoHaveClick(v) }
    }

    /**
     * 去拥有
     */
    private fun onGoHaveClick(view: View) {
        // The dialog closes before matching starts.
        dismiss();
        CallMatchManager.getInstance().startCallMatch();
    }


    override fun dismiss() {
        super.dismiss()
        scope.cancel()
        timerJob?.cancel()
    }
}
