/*
 * Entry icon built from LiveLayoutLuckDiscBinding through BaseView with an empty initView, so
 * everything it shows comes from the layout and any behaviour is attached by callers.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.syrabex.applive.databinding.LiveLayoutLuckDiscBinding
import com.syrabex.libbase.base.view.BaseView

/**
 * ========================================
 * 包 路 径 : com.syrabex.applive.ui.widget
 * 描    述 : 幸运转盘间入口图标
 * ========================================
 */
class LuckDiscIcon : BaseView<LiveLayoutLuckDiscBinding> {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initView() {}
}
