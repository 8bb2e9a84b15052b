/*
 * Shows the result of a verified purchase in one of three layouts chosen from the recharge result.
 * Coins still to receive take priority, then match cards for male users, then a plain coin
 * summary. The match-card layout runs a CountDownTimer whose remaining time is written into a
 * label each second. `dismiss()` cancels that timer so it stops updating the dialog.
 */
package com.syrabex.libservice.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.syrabex.libbase.base.dialog.BaseDialog
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.DialogRechargeSuccessBinding
import com.syrabex.libservice.router.RouteNavigator
import com.syrabex.libservice.server.entity.VerifyGooglePayBean
import com.syrabex.libservice.utils.UserUtil
import timeutil.AgeCalculator

class RechargeSuccessDialog(context: Context, private val verifyGooglePay: VerifyGooglePayBean?) : BaseDialog<DialogRechargeSuccessBinding>(context, R.style.dialogStyle) {
    /**
     * At most one timer is held. `startCountDown()` replaces it and `dismiss()` cancels it.
     */
    private var timer: CountDownTimer? = null

    private fun startCountDown(timeLeft: Long) {
        // Cancels any earlier timer so two never write to the same label.
        if (timer != null) {
            timer!!.cancel()
        }
        timer = RechargeCountdown(timeLeft, this)
        timer!!.start()
    }


    override fun initData() {
        // With a null bean or null result, no text or click handlers are set beyond the layout
        // defaults.
        verifyGooglePay?.rechargeResult?.let {
            if (it.rechargeCoinToReceive > 0) {
                mBinding.llToken.visibility = View.VISIBLE
                mBinding.clMatchCard.visibility = View.GONE
                mBinding.tvReceiveToken.visibility = View.VISIBLE
                mBinding.tvReceiveToken.text = mContext.getString(R.string.receive_token_des, it.rechargeCoinToReceive.toString())
                // Bonus coins are appended only when positive. For example, 100 and 20 give
                // "100+20", while 100 and 0 give "100".
                mBinding.tvToken1.text = if (it.giveRechargeCoin > 0) "${it.rechargeCoin}+${it.giveRechargeCoin}" else {
                    it.rechargeCoin.toString()
                }
                mBinding.tvConfirm.text = it.buttonText
                mBinding.tvConfirm.setOnClickListener { _ ->
                    dismiss()
                    // Closes first, then follows the link only if one is present.
                    if (!TextUtils.isEmpty(it.buttonLinkUrl)) {
                        RouteNavigator.navigateByUrlDefault(it.buttonLinkUrl)
                    }
                }
            } else if (it.matchCardNum > 0 && UserUtil.isMale()) {
                mBinding.llToken.visibility = View.GONE
                mBinding.clMatchCard.visibility = View.VISIBLE
                mBinding.tvReceiveToken.visibility = View.GONE
                mBinding.tvCardNum2.text = it.matchCardNum.toString()
                mBinding.tvToken2.text = if (it.giveRechargeCoin > 0) "${it.rechargeCoin}+${it.giveRechargeCoin}" else {
                    it.rechargeCoin.toString()
                }
                // The value is used as the timer's remaining milliseconds, ticking every 1000 ms.
                startCountDown(it.matchCardToReceive)
                mBinding.tvMyCard.text = it.buttonText
                mBinding.tvMyCard.setOnClickListener { _ ->
                    dismiss()
                    if (!TextUtils.isEmpty(it.buttonLinkUrl)) {
                        RouteNavigator.navigateByUrlDefault(it.buttonLinkUrl)
                    }
                }
            } else {
                mBinding.llToken.visibility = View.VISIBLE
                mBinding.clMatchCard.visibility = View.GONE
                mBinding.tvReceiveToken.visibility = View.GONE
                mBinding.tvToken1.text = if (it.giveRechargeCoin > 0) "${it.rechargeCoin}+${it.giveRechargeCoin}" else {
                    it.rechargeCoin.toString()
                }
                mBinding.tvConfirm.text = it.buttonText
                // This layout ignores the button link and only closes.
                mBinding.tvConfirm.setOnClickListener { dismiss() }
            }
        }

    }

    override fun dismiss() {
        super.dismiss()
        timer?.cancel()
    }

    override fun initView() {
        layoutFullWidth()
        mBinding.tvCardNum1.typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-BoldItalic.otf")
        mBinding.tvCardNum2.typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-BoldItalic.otf")
    }

    /**
     * Holds the dialog so each tick can reach its binding and context. It is a nested rather than
     * inner class, so the dialog is passed in explicitly.
     */
    class RechargeCountdown(
        aLong: Long,
        private val dialog: RechargeSuccessDialog
    ) : CountDownTimer(aLong, 1000) {
        /**
         * A single builder is reused for every tick and handed to `formatTime()` to fill.
         */
        val timeText = StringBuilder()
        override fun onTick(millisUntilFinished: Long) {
            AgeCalculator.formatTime("", millisUntilFinished, timeText)
            dialog.mBinding.tvMatchTime.text = dialog.mContext.getString(R.string.time_down_count, timeText.toString())
        }

        /**
         * Nothing happens at the end, so the label keeps the text from the last tick.
         */
        override fun onFinish() {}

    }
}
