/*
 * Lets the user choose one of three ways to take calls (waiting, live, live with waiting) and
 * shows the action that fits the chosen way's server status. initView wires the clicks, builds the
 * colored price title and requests the open info. applyLiveOpenInfo stores each way's LiveModeInfo
 * in its row's view tag, and selectMode reads that tag back to pick which footer view to show. The
 * rows' isSelected flags are the state that onConfirmClick reads to decide what to open, so
 * selectMode must keep at most one row selected.
 */
package com.syrabex.libservice.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.syrabex.libbase.base.dialog.BaseDialog2
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.DialogCallWaitingBinding
import com.syrabex.libservice.manager.app.HawkManager
import com.syrabex.libservice.manager.call.CallWaitingManager
import com.syrabex.libservice.manager.call.LiveRoomNavigator
import com.syrabex.libservice.server.api.ServiceApiRepo
import com.syrabex.libservice.server.entity.LiveModeInfo
import com.syrabex.libservice.server.entity.LiveOpenInfo
import java.util.Locale

/**
 * 打开接打电话弹窗
 */
@SuppressLint("CheckResult")
public class CallWaitingDialog(context: Context) : BaseDialog2<DialogCallWaitingBinding>(context, R.style.dialogStyle) {

    override fun initView() {
        layoutFullWidth()

        // Marks the first row as chosen before the server data arrives; selectMode(0) repeats this
        // once the data is in.
        mBinding.llWaiting.isSelected = true

        mBinding.llWaiting.setOnClickListener { onWaitingClick(it) }
        mBinding.llLive.setOnClickListener { onLiveClick(it) }
        mBinding.llLiveWaiting.setOnClickListener { onLiveWaitingClick(it) }
        mBinding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        mBinding.tvApply.setOnClickListener { onApplyClick(it) }

        //跑马灯无限滚动
        mBinding.tvWaiting.setMarqueeRepeatLimit(-1)
        mBinding.tvLive.setMarqueeRepeatLimit(-1)

        val guideAuthPrice: Int = HawkManager.getInstance().getConfig().getGuideAuthPrice()
        // A price of 30 gives "30$". This same text is put into the sentence and then searched for
        // below.
        val moneyText: String = String.format(Locale.getDefault(), "%d$", guideAuthPrice)
        val content: String = String.format(Locale.getDefault(), context.getString(com.syrabex.libservice.R.string.live_earn_money_today), moneyText)

        // Only the first match of the price text is colored. For example, "Earn 30$ today" gives
        // index 5, so characters 5 to 8 get the main color.
        val indexOf: Int = content.indexOf(moneyText)
        val spannableString = SpannableString(content)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, com.syrabex.libservice.R.color.appMainColor)),
                indexOf, indexOf + moneyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvTitle2.text = spannableString

        loadLiveOpenInfo()
    }

    /**
     * 获取接打电话开通信息
     */
    private fun loadLiveOpenInfo() {
        // bindUntilEventDestroy ties the request to the dialog's destroy event, so the result
        // callback does not run after that. On error the trace is only printed and the row tags
        // stay empty.
        ServiceApiRepo.get().liveOpenInfo
                .compose(bindUntilEventDestroy())
                .subscribe({ data -> applyLiveOpenInfo(data) }, { it.printStackTrace() })
    }

    /**
     * 应用接打电话开通信息
     */
    private fun applyLiveOpenInfo(data: LiveOpenInfo) {
        // Each tag holds that row's LiveModeInfo. selectMode treats a null tag, or a tag of any
        // other type, as having no data.
        mBinding.llWaiting.tag = data.callWaitingMode
        mBinding.llLive.tag = data.liveMode
        mBinding.llLiveWaiting.tag = data.liveCallWaitingMode

        // Resets the choice to the first row once data arrives, replacing any row the user tapped
        // while the request was loading.
        selectMode(0)
    }

    private fun onWaitingClick(it: View) {
        selectMode(0)
    }

    private fun onLiveClick(it: View) {
        selectMode(1)
    }

    private fun onLiveWaitingClick(it: View) {
        selectMode(2)
    }

    /**
     * 确认按钮
     */
    private fun onConfirmClick(it: View) {
        // Rows are checked in this order, and selectMode leaves at most one selected. If none is
        // selected, nothing opens, but the dialog still closes.
        when {
            mBinding.llWaiting.isSelected -> CallWaitingManager.getInstance().openCallWaiting(context)
            mBinding.llLive.isSelected -> LiveRoomNavigator.openLiveRoom(1)
            mBinding.llLiveWaiting.isSelected -> LiveRoomNavigator.openLiveRoom(0)
        }

        dismiss()
    }

    /**
     * 申请接听按钮
     */
    private fun onApplyClick(it: View) {
        // The tag is the liveLibraryUrl that selectMode stored for status 2. If the tag is not a
        // String, for example a null URL, nothing happens and the dialog stays open.
        val tag = it.tag
        if (tag is String) {
            ARouter.getInstance()
                    .build("/service/web")
                    .withString("url", tag)
                    .navigation()
        }
    }


    /**
     * 选择打开的方式
     */
    private fun selectMode(index: Int) {
        // Clears every row and hides every description and footer first, so that only the chosen
        // row's state is left afterwards. Descriptions become INVISIBLE and keep their space;
        // footers become GONE.
        mBinding.llWaiting.isSelected = false
        mBinding.llLive.isSelected = false
        mBinding.llLiveWaiting.isSelected = false

        mBinding.tvDesWaiting.visibility = View.INVISIBLE
        mBinding.tvDesLive.visibility = View.INVISIBLE
        mBinding.tvDesLiveWaiting.visibility = View.INVISIBLE
        mBinding.tvNotPermission.visibility = View.GONE
        mBinding.tvConfirm.visibility = View.GONE
        mBinding.tvApply.visibility = View.GONE
        mBinding.tvApplyNotNumber.visibility = View.GONE

        // Stays null for an index outside 0..2 or when the row has no LiveModeInfo tag.
        val data: LiveModeInfo?
        when (index) {
            0 -> {
                mBinding.llWaiting.isSelected = true
                mBinding.tvDesWaiting.visibility = View.VISIBLE

                data = if (mBinding.llWaiting.tag is LiveModeInfo) {
                    mBinding.llWaiting.tag as LiveModeInfo
                } else {
                    null
                }
            }

            1 -> {
                mBinding.llLive.isSelected = true
                mBinding.tvDesLive.visibility = View.VISIBLE

                data = if (mBinding.llLive.tag is LiveModeInfo) {
                    mBinding.llLive.tag as LiveModeInfo
                } else {
                    null
                }
            }

            2 -> {
                mBinding.llLiveWaiting.isSelected = true
                mBinding.tvDesLiveWaiting.visibility = View.VISIBLE

                data = if (mBinding.llLiveWaiting.tag is LiveModeInfo) {
                    mBinding.llLiveWaiting.tag as LiveModeInfo
                } else {
                    null
                }
            }

            else -> {
                data = null
            }
        }

        // Status 0 shows the no-permission text, 1 the confirm button, 2 the apply button (with
        // the URL stored in its tag), and 3 the apply-not-number text. A null data or any other
        // status leaves all four footers hidden.
        when (data?.status) {
            0 -> {
                mBinding.tvNotPermission.visibility = View.VISIBLE
            }

            1 -> {
                mBinding.tvConfirm.visibility = View.VISIBLE
            }

            2 -> {
                mBinding.tvApply.visibility = View.VISIBLE
                mBinding.tvApply.tag = data?.liveLibraryUrl
            }

            3 -> {
                mBinding.tvApplyNotNumber.visibility = View.VISIBLE
            }
        }
    }
}
