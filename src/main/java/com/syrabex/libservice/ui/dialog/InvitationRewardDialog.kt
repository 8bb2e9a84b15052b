/*
 * Shows an invitation reward popup built from a MsgInvitationBean. It sets the title and
 * description text, plus an icon and a name-times-count label for the first gift. A confirm button
 * closes it, and the header background is flipped horizontally in right-to-left layouts.
 */
package com.syrabex.libservice.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.ConvertUtils
import com.syrabex.libbase.base.dialog.BaseDialog
import com.syrabex.libbase.utils.view.ActivityUtil
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.DialogInvitationRewardBinding
import com.syrabex.libservice.server.entity.MsgInvitationBean
import com.syrabex.libservice.utils.ImageLoader

class InvitationRewardDialog(context: Context, val msgInvitationBean: MsgInvitationBean) :
    BaseDialog<DialogInvitationRewardBinding>(context, R.style.dialogStyle) {
    override fun initView() {
        // 设置圆角
        mBinding.clipLayout.setRounds(ConvertUtils.dp2px(12f))
    }

    override fun initListener() {
        super.initListener()
        // An empty handler still makes the root clickable, so taps on it are consumed rather than
        // closing anything.
        mBinding.root.setOnClickListener {

        }
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
        }
        // 设置标题
        mBinding.tvTitle1.text = msgInvitationBean.giftTitle
        // 设置描述
        mBinding.tvDes1.text = msgInvitationBean.giftContent
        // 设置礼物显示
        msgInvitationBean.giftDetail.firstOrNull()?.let { giftItem ->
            ImageLoader.loadImage(mBinding.ivIcon, giftItem.url)
            // For example, name "Rose" with count 3 gives "Rosex3".
            mBinding.tvFreeCount2.text = "${giftItem.name}x${giftItem.count}"
        }
        // RTL 布局镜像
        if (!ActivityUtil.isLTR()) {
            mBinding.ivHeadBg.scaleX = -1f
        }
    }

}
