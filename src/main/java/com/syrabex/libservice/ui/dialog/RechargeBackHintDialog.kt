/*
 * Asks the user whether to leave the host screen or try again. Exit finishes the host activity
 * when it is a BaseActivity, and try again only closes the dialog.
 */
package com.syrabex.libservice.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import com.syrabex.libbase.base.activity.BaseActivity
import com.syrabex.libbase.base.dialog.BaseDialog
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.LayoutDialogRechargeBackHintBinding

class RechargeBackHintDialog(mContext: Context) : BaseDialog<LayoutDialogRechargeBackHintBinding>(mContext, R.style.dialogStyle){

    private val context: Context

    init {
        this.context = mContext
    }


    fun getHostContext(): Context {
        return context
    }

    /**
     * 点击退出
     */
    private fun onExitClick(v: View){
        // With any other context type the host is left open, and only the dialog closes.
        val baseActivity: Activity? = context as? BaseActivity<*>
        baseActivity?.finish()
        dismiss()
    }

    override fun initView() {
        layoutFullWidth()
        mBinding.tvExit.setOnClickListener { v -> onExitClick(v) }
        mBinding.tvAgain.setOnClickListener { v -> onAgainClick(v) }
    }

    /**
     * 点击再试一次
     */
    private fun onAgainClick(v:View){
        dismiss()
    }

}
