/*
 * Collects a gift quantity typed by the user in a full-screen dialog that slides up from the
 * bottom with the keyboard already open. Confirming with tvComplete passes a valid number to
 * OnNumberInputListener. Tapping the root area or confirming both clear the field, hide the
 * keyboard and dismiss.
 */
package com.syrabex.libservice.component.gift

import android.content.Context
import android.text.TextUtils
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.syrabex.libbase.base.dialog.BaseDialog
import com.syrabex.libbase.utils.view.DialogUtil
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.DialogfragmentMyGiftNumberInputBinding

class MyGiftNumberInputDialog(context: Context, private val onNumberInputListener: OnNumberInputListener) : BaseDialog<DialogfragmentMyGiftNumberInputBinding>(context, R.style.transparentInputDialogStyle) {

    override fun initListener() {
        super.initListener()
        mBinding.root.setOnClickListener {
            // A tap outside the input area cancels without reporting anything.
            hideKeyboard()
            dismiss()
        }
        mBinding.tvComplete.setOnClickListener {
            var text = mBinding.etNumber.text?.toString()
            if (!TextUtils.isEmpty(text)) {
                // Empty text sends nothing. Values below 1 are raised to 1, e.g. "0" or "-5" gives
                // 1. Text that cannot be read as an Int sends nothing.
                var int = text!!.toIntOrNull()
                if (int != null) {
                    if (int < 1) int = 1
                    onNumberInputListener.onNumberInput(int)
                }
            }
            hideKeyboard()
            dismiss()
        }
    }

    override fun initView() {
        layoutFull()
        DialogUtil.bottomToUp(window)
    }

    override fun show() {
        super.show()
        // The keyboard is requested only after super.show() has attached the window, so the field
        // can take focus.
        showKeyboard()
    }

    private fun hideKeyboard() {
        // Clearing the text here means the next show starts with an empty field.
        mBinding.etNumber.setText("")
        mBinding.etNumber.isFocusable = false
        KeyboardUtil.hideKeyboard(mBinding.etNumber)
    }

    private fun showKeyboard() {
        // hideKeyboard turned focusability off, so both flags are restored here first, because
        // requestFocus does not give focus to a view that cannot be focused.
        mBinding.etNumber.isFocusable = true
        mBinding.etNumber.isFocusableInTouchMode = true
        mBinding.etNumber.requestFocus()
        KeyboardUtil.showKeyboard(mBinding.etNumber)
    }

    interface OnNumberInputListener {
        fun onNumberInput(number: Int)
    }
}
