/*
 * Builds an explanation dialog whose body is put together at runtime by appending TextViews to
 * layoutRoot, so the order of the add calls is the order shown on screen. showType, set from the
 * constructor, chooses the content: the intro type adds four title/description pairs, and the
 * subsidy type adds one pair, a support line and a finish button. Any other value adds nothing.
 * Tapping the root, the close icon or the finish button dismisses the dialog.
 */
package com.syrabex.libservice.ui.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.syrabex.libbase.base.dialog.BaseDialog
import com.syrabex.libbase.utils.view.ViewUtil
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.DialogCommonDescriptionBinding
import com.syrabex.libservice.databinding.DialogCommonFinishBinding

/**
 * @des 说明文档弹框
 */
public class DescriptionDialog(context: Context,mShowType:Int) : BaseDialog<DialogCommonDescriptionBinding>(context, R.style.dialogStyle) {

    /**
     * The codes are private. Callers get them through introTypeCode() and subsidyTypeCode() and
     * pass that value as mShowType.
     */
    companion object {
        private val TYPE_INTRO = 1
        public fun introTypeCode() = TYPE_INTRO
        private val TYPE_SUBSIDY = 2
        public fun subsidyTypeCode() = TYPE_SUBSIDY
    }

    /**
     * Read only in initView and the add helpers, so it must hold the wanted type before they run.
     */
    var showType: Int = mShowType


    override fun initListener() {
        super.initListener()
        mBinding.rootView.setOnClickListener {
            onRootClick(it)
        }
        mBinding.imgClose.setOnClickListener {
            onCloseClick(it)
        }
    }


    override fun initView() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog takes the full width and its
        // height follows the views that are added.
        window?.setLayout(-1, -2)
        //补贴收益介绍界面
        if (showType == TYPE_INTRO) {
            addTitle(mContext.getString(com.syrabex.libservice.R.string.bonus_introduction_title))
            addDescription(mContext.getString(com.syrabex.libservice.R.string.bonus_introduction_detail))

            addTitle(mContext.getString(com.syrabex.libservice.R.string.bonus_use_title))
            addDescription(mContext.getString(com.syrabex.libservice.R.string.can_exchanged_cash))

            addTitle(mContext.getString(com.syrabex.libservice.R.string.subsidy_revenue_detail))
            addDescription(mContext.getString(com.syrabex.libservice.R.string.definition_subsidy_revenue))

            addTitle(mContext.getString(com.syrabex.libservice.R.string.paying_revenue_detail))
            addDescription(mContext.getString(com.syrabex.libservice.R.string.definition_paying_revenue))

        }
        if (showType == TYPE_SUBSIDY) {
            addTitle(mContext.getString(com.syrabex.libservice.R.string.subsidy_revenue_detail))
            addDescription(mContext.getString(com.syrabex.libservice.R.string.definition_subsidy_revenue))
            addSupportEmail()
            addFinishButton()
        }
    }


    /**
     * Checks the subsidy type itself, so calling this for any other type adds nothing.
     */
    fun addFinishButton() {
        if (showType == TYPE_SUBSIDY) {
            val dialogCommonFinishBinding = DialogCommonFinishBinding.inflate(layoutInflater)
            dialogCommonFinishBinding.tvKnow.setOnClickListener {
                onFinishClick(it)
            }
            mBinding.layoutRoot.addView(dialogCommonFinishBinding.root)
        }
    }

    /**
     * Description style is 14sp text in the hint color with 12dp top padding. addDetail forwards
     * here.
     */
    fun addDescription(content: String) {
        val textview = TextView(mContext)
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        textview.setText(content)
        ViewUtil.setTopPadding(textview, SizeUtils.dp2px(12F))
        textview.setTextColor(ContextCompat.getColor(mContext, com.syrabex.libservice.R.color.textHintColor))
        mBinding.layoutRoot.addView(textview)
    }

    /**
     * The intro type prefixes the line with "5."; for any type other than the two codes the text
     * stays empty. The color runs from where the support address starts to the end of the text.
     * With SPAN_EXCLUSIVE_INCLUSIVE, text added at the end would also take the color.
     */
    fun addSupportEmail() {

        val textview = TextView(mContext)

        var content = ""

        if (showType == TYPE_INTRO) {
            content = "5." + mContext.getString(com.syrabex.libservice.R.string.if_you_have_any_questions_please_consult_support_honeycamweb_com)
            ViewUtil.setTopPadding(textview, SizeUtils.dp2px(15F))
        }

        if (showType == TYPE_SUBSIDY) {
            content = mContext.getString(com.syrabex.libservice.R.string.if_you_have_any_questions_please_consult_support_honeycamweb_com)
            ViewUtil.setTopPadding(textview, SizeUtils.dp2px(15F))
        }

        textview.setTextColor(ContextCompat.getColor(mContext, com.syrabex.libservice.R.color.textHintColor))

        val contentSpan = SpannableString(content)
        val startIndex = content.indexOf("support@service.example")
        val color = ContextCompat.getColor(mContext, com.syrabex.libservice.R.color.appMainColor)
        contentSpan.setSpan(ForegroundColorSpan(color),
                startIndex,
                content.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)



        textview.setText(contentSpan)

        mBinding.layoutRoot.addView(textview)

    }

    /**
     * Title style is 20sp gray text. Its 24dp top padding, larger than a description's 12dp,
     * separates the sections.
     */
    fun addTitle(title: String) {
        val textview = TextView(mContext)
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
        textview.setText(title)
        textview.setTextColor(ContextCompat.getColor(mContext, com.syrabex.libservice.R.color.gray_3))
        ViewUtil.setTopPadding(textview, SizeUtils.dp2px(24F))
        mBinding.layoutRoot.addView(textview)
    }


    fun addDetail(content: String) {
        addDescription(content)
    }

    private fun onFinishClick(it: View?) {
        dismiss()
    }

    private fun onRootClick(it: View?) {
        dismiss()
    }

    private fun onCloseClick(it: View?) {
        dismiss()
    }

}
