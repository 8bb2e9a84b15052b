/*
 * Shows an incoming chat message as a banner that drops down from the top. It logs a display event
 * and closes itself after 2000 ms. The sender's avatar and nickname are parsed from the message's
 * ext JSON as a ChatServerMessage; the body text comes straight from the message. Tapping outside
 * only closes the banner. Tapping the content closes it, opens the chat with otherId and logs a
 * click event.
 */
package com.syrabex.libservice.ui.dialog

import android.content.Context
import android.view.View
import com.syrabex.libbase.R
import com.syrabex.libbase.base.dialog.BaseDialog2
import com.syrabex.libbase.utils.gson.GsonUtil
import com.syrabex.libbase.utils.rx.RxUtil
import com.syrabex.libbase.utils.view.ActivityUtil
import com.syrabex.libbase.utils.view.DialogUtil
import com.syrabex.libservice.databinding.DialogMsgPushBinding
import com.syrabex.libservice.manager.database.entity.im.ChatMessage
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage
import com.syrabex.libservice.manager.message.im.entity.ChatServerMessage
import com.syrabex.libservice.router.RouteNavigator
import com.syrabex.libservice.utils.ImageLoader
import com.psd.tracker.HcTracker

/**
 * @des 消息推送弹窗
 */
public class MsgPushDialog(context: Context, message: ChatMessage) : BaseDialog2<DialogMsgPushBinding>(context, R.style.dialogNotBgStyle) {

    /**
     * 私信消息体
     */
    public val chatMessage: ChatMessage = message

    override fun initView() {
        DialogUtil.topToDown(window)
        layoutFull()

        HcTracker.get().trackAllFinalClick("MsgPushDialog", "Message_display")

        // If parsing gives null, the avatar and name keep whatever the layout shows by default.
        val serverMessage: BaseUserMessage? = GsonUtil.fromJson(chatMessage.ext, ChatServerMessage::class.java)
        serverMessage?.let {
            ImageLoader.load(mBinding.ivAvatar, it.senderHeadUrl)
            mBinding.tvName.text = it.senderNickname
            // Right-to-left layouts also get right-to-left text direction for the name.
            if (!ActivityUtil.isLTR()) {
                mBinding.tvName.textDirection = View.TEXT_DIRECTION_RTL
            }
        }

        mBinding.tvContent.text = chatMessage.content

        mBinding.root.setOnClickListener { onRootClick(it) }
        mBinding.clContent.setOnClickListener { onContentClick(it) }

        // The timer is bound to the destroy event, so it does not fire after the dialog is
        // destroyed. Whichever comes first, a tap or the timeout, closes the dialog.
        RxUtil.waitMain(2000L)
                .compose(bindUntilEventDestroy())
                .subscribe { onTimeout(it) }
    }

    private fun onRootClick(it: View?) {
        dismiss()
    }

    private fun onContentClick(it: View?) {
        dismiss()
        // The dialog is dismissed before navigating to the chat, and the click is logged after the
        // navigation call.
        RouteNavigator.navigateToChatWithUserId(chatMessage.otherId)
        HcTracker.get().trackAllFinalClick("MsgPushDialog", "Message_click")
    }

    private fun onTimeout(it: Long) {
        dismiss()
    }

}
