/*
 * Shows the result of a lucky draw from rewards, which initView reads, so the list must be set
 * before initView runs. initView takes the match, trophy and free-card amounts from the list,
 * chooses one of four hint strings and fills the text. Confirm starts call matching and then
 * closes the dialog.
 */
package com.syrabex.libservice.ui.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.syrabex.libbase.base.dialog.BaseDialog
import com.syrabex.libbase.utils.view.ActivityUtil
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.UserDialogLuckDrawSuccess2Binding
import com.syrabex.libservice.manager.call.CallMatchManager
import com.syrabex.libservice.server.entity.RewardLuckDrawBean

/**
 * 抽奖成功弹窗
 */
public class LuckDrawSuccessDialog(context: Context) : BaseDialog<UserDialogLuckDrawSuccess2Binding>(context, R.style.dialogStyle) {

    /**
     * 奖励列表
     */
    var rewards: List<RewardLuckDrawBean>? = null

    override fun initView() {
        layoutFullWidth()
        mBinding.clipLayout.setRounds(ConvertUtils.dp2px(12F))
        // Mirrors the header background horizontally in right-to-left layouts.
        if (!ActivityUtil.isLTR()) {
            mBinding.ivHeadBg.scaleX = -1F
        }

        mBinding.tvConfirm.setOnClickListener { onConfirmClick(it) }


        // All three values start at 0 and stay 0 when rewards is null. When several entries match,
        // a later entry overwrites an earlier one.
        var matchReward = 0
        var freeReward = 0
        var trophyReward = 0
        rewards?.forEach {
            if (it.awardParent == 5) {
                // An awardType of 90 gives matchReward 10.
                matchReward = 100 - it.awardType
                trophyReward = it.counts
            } else if (it.awardParent == 1 || it.awardParent == 7) {
                freeReward = it.counts
            }
        }

        mBinding.tvFreeCount2.text = "${context.getString(com.syrabex.libservice.R.string.title_match_card)} x${freeReward}"

        // If trophyReward is 10000 or more, hint3 is used when there are free cards and hint1
        // otherwise. Below 10000, hint4 is used when freeReward > 0 and hint2 otherwise. For
        // example, trophy 500 and free 2 give hint4 filled with the match value, "500" and "2".
        val content = when {
            trophyReward >= 10000 -> {
                if (freeReward > 0) {
                    String.format(context.getString(com.syrabex.libservice.R.string.luck_draw_success_hint3),
                            matchReward.toString(), freeReward.toString())
                } else {
                    String.format(context.getString(com.syrabex.libservice.R.string.luck_draw_success_hint1),
                            matchReward.toString())
                }
            }

            freeReward > 0 -> {
                String.format(context.getString(com.syrabex.libservice.R.string.luck_draw_success_hint4),
                        matchReward.toString(), trophyReward.toString(), freeReward.toString())
            }

            else -> {
                String.format(context.getString(com.syrabex.libservice.R.string.luck_draw_success_hint2),
                        matchReward.toString(), trophyReward.toString())
            }
        }
        mBinding.tvContent.text = content
    }


    private fun onConfirmClick(it: View?) {
        // Call matching is started before the dialog is dismissed.
        CallMatchManager.getInstance().startCallMatch()
        dismiss()
    }

}
