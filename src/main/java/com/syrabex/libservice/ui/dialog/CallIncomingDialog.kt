/*
 * Shows a small incoming-call prompt for one ChatCallMessage, with the caller's avatar, name and a
 * countdown. `show()` starts the countdown and `initView()` registers a call-message listener.
 * `dismiss()` removes that listener and clears the shared `showing` flag, so every way the dialog
 * closes goes through it. These include either button, a remote CANCEL or NO_ANSWER message, and
 * the countdown reaching zero. Reaching zero also reports no answer to the server.
 */
package com.syrabex.libservice.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.syrabex.libbase.base.dialog.BaseDialog2
import com.syrabex.libbase.utils.rx.RxUtil
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.DialogCallIncomingSmallBinding
import com.syrabex.libservice.manager.app.HawkManager
import com.syrabex.libservice.manager.call.CallManager
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage
import com.syrabex.libservice.manager.message.im.helper.CallMessageHandler
import com.syrabex.libservice.manager.message.im.ImManager
import com.syrabex.libservice.router.RouteNavigator
import com.syrabex.libservice.server.api.ServiceApiRepo
import com.syrabex.libservice.server.entity.CallAnswerRequest
import com.syrabex.libservice.server.entity.CallBean
import com.syrabex.libservice.server.request.CallIdRequest
import com.syrabex.libservice.utils.ImageLoader
import java.util.Locale

@SuppressLint("CheckResult")
class CallIncomingDialog(context: Context, val chatCallMessage: ChatCallMessage) : BaseDialog2<DialogCallIncomingSmallBinding>(
    context, R.style.transparentDialogStyle) {
    companion object {
        /**
         * Class-wide flag shared by all instances. `show()` sets it to true and `dismiss()` sets
         * it back to false.
         */
        @JvmField
        var showing = false
    }

    override fun initView() {
        layoutFull()
        // Builds the refuse path: `answerCall()` closes the dialog, notifies CallManager and posts
        // the answer request with false.
        mBinding.imgHangUp.setOnClickListener {
            answerCall(chatCallMessage)
        }
        mBinding.ivCall.setOnClickListener {
            // Passes true to the router's incoming-call handler, then closes this prompt.
            RouteNavigator.handleIncomingCall(chatCallMessage, true)
            dismiss()
        }
        ImageLoader.loadAvatar(mBinding.ivAvatar, chatCallMessage.senderHeadUrl)
        mBinding.tvName.text = chatCallMessage.senderNickname
        // Paired with the removal in `dismiss()`, so the listener lives only while the dialog is
        // open.
        ImManager.getInstance().addCallMessageListener(messageListener)
    }

    /**
     * Only the two contents CANCEL and NO_ANSWER close the prompt; any other call message is
     * ignored.
     */
    private val messageListener = CallMessageHandler.CallMessageListener { message ->
        if (message.content == "CANCEL" ||
            message.content == "NO_ANSWER"
        ) {
            dismiss()
        }
    }

    private fun notifyNoAnswer(callMessage: ChatCallMessage) {
        val request = CallIdRequest(callMessage.callId)
        // The request is bound to the dialog's destroy event. On success it calls `dismiss()`
        // again; on failure it only prints the stack trace.
        ServiceApiRepo.get().callNoAnswer(request).compose(bindUntilEventDestroy()).subscribe({
            dismiss()
        }, { it.printStackTrace() })
    }

    private fun answerCall(callMessage: ChatCallMessage) {
        dismiss()
        // Copies the message's call fields in order into a CallBean for CallManager.
        val bean = CallBean(
            callMessage.callId,
            callMessage.callType,
            callMessage.price,
            callMessage.earnings,
            callMessage.userToken,
            callMessage.channelId,
            callMessage.isFree,
            callMessage.discount,
            callMessage.otherUser
        )
        CallManager.getInstance().notifyRefuse(bean)
        // The server response is ignored. Errors are only printed, so the dialog is already gone
        // whatever the result.
        ServiceApiRepo.get().callAnswer(
            CallAnswerRequest(
                callMessage.callId,
                false
            )
        ).subscribe({

        }, { it.printStackTrace() })
    }

    override fun show() {
        super.show()
        showing = true
        // 设置倒计时
        val callWaitTime = HawkManager.getInstance().config.callWaitTime
        // Shows the full wait before the first tick. For example, callWaitTime 30 gives "(30s)".
        mBinding.tvCountDown.text = "(${callWaitTime}s)"
        RxUtil.countdown(1, callWaitTime.toLong()).compose(bindUntilEventDestroy()).subscribe { l ->
            mBinding.tvCountDown.text = String.format(Locale.getDefault(), "(%ss)", l)
            // At zero the prompt closes first and then the no-answer request is sent.
            if (l <= 0) {
                // 倒计时结束关闭弹框
                dismiss()
                // 调用后台超时接口
                notifyNoAnswer(chatCallMessage)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        ImManager.getInstance().removeCallMessageListener(messageListener)
        showing = false
    }

    /**
     * Empty body, so `cancel()` calls, such as those the platform Dialog makes for the back key,
     * do not close the prompt. Only `dismiss()` does.
     */
    override fun cancel() {
    }
}
