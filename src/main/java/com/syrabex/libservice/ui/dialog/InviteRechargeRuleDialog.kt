/*
 * Shows the invite-recharge rules from a JSON bean stored in user storage. It fills one
 * description, then one inflated row per guided gear level. Tapping the background or the close
 * icon dismisses the dialog.
 */
package com.syrabex.libservice.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syrabex.libbase.base.dialog.BaseDialog2
import com.syrabex.libbase.utils.KVUtil
import com.syrabex.libbase.utils.gson.GsonUtil
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.DialogInviteRechargeRuleBinding
import com.syrabex.libservice.server.entity.InviteRechargeInfoBean

@SuppressLint("CheckResult")
class InviteRechargeRuleDialog(context: Context) : BaseDialog2<DialogInviteRechargeRuleBinding>(context, R.style.dialogStyle) {
    override fun initView() {
        layoutFull()
        mBinding.root.setOnClickListener {
            dismiss()
        }
        // An empty stored value skips parsing and leads to the null branch below.
        val json = KVUtil.getUser("invite_recharge_json_bean", "")
        val bean = if (!TextUtils.isEmpty(json)) {
            GsonUtil.fromJson(json, InviteRechargeInfoBean::class.java)
        } else null
        // Without a bean the dialog closes at once and returns before any views or the close
        // listener are set.
        if (bean == null) {
            dismiss()
            return
        }
        mBinding.tvDes.text = bean.ruleDesc
        // A null gear list adds no rows. Each entry otherwise adds one row, showing its recharge
        // level and its bonus text.
        bean.guidedGear?.forEach {
            val view = View.inflate(mContext, R.layout.layout_item_invite_recharge_rule, null)
            view.findViewById<TextView>(R.id.tvRechargeLevel)?.text = it.gear
            view.findViewById<TextView>(R.id.tvRewardBonus)?.text = it.awardBouns
            mBinding.llItem.addView(view)
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
