/*
 * Runs a one-second CountDownTimer that writes the prefixed, formatted remaining time into a
 * TextView on each tick and hides the owning CallOffHintLayout when it finishes.
 */
package com.syrabex.applive.ui.widget

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import countdown.AgeCalculator

class CountDownTicker (millisInFuture: Long,
                       private val prefix: String,
                       private val view: TextView,
                       private val layout: CallOffHintLayout ) :
CountDownTimer(millisInFuture, 1000L){
        /**
         * One builder is shared across ticks and filled by formatCountDown.
         */
        val builder = StringBuilder()
        override fun onTick(millisUntilFinished: Long) {
                AgeCalculator.formatCountDown(prefix, millisUntilFinished, builder)
                view.text = builder
        }

        override fun onFinish() {
                // Hides the whole hint layout, not only the TextView.
                layout.setVisibility(View.GONE)
        }
}
