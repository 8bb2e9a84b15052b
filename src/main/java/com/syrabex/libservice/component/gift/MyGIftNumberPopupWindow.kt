/*
 * Pops up a list of gift quantities that can be dismissed and reports the tapped one through
 * OnNumberClickListener. initView builds the list with only the "Other" placeholder. setData later
 * replaces the rows and keeps that placeholder first. A click looks up the item at the tapped
 * position and passes it to the listener, which the caller registers with
 * setOnNumberClickListener. Until a listener is set, clicks do nothing.
 */
package com.syrabex.libservice.component.gift

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrabex.libbase.base.dialog.BasePopup
import com.syrabex.libservice.databinding.PopupwindowMyGiftNumberBinding
import com.syrabex.libservice.manager.database.entity.BatchNumListBean

class MyGIftNumberPopupWindow(context: Context) : BasePopup<PopupwindowMyGiftNumberBinding>(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private lateinit var myGIftNumberAdapter: MyGIftNumberAdapter
    private var onNumberClickListener: OnNumberClickListener? = null

    override fun initView() {
        // The transparent background, outside touch and focus together let a tap outside the
        // window or the back key dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true

        mBinding.rvNumber.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        myGIftNumberAdapter = MyGIftNumberAdapter(listOf(MyGIftNumberAdapter.ITEM_CUSTOM).toMutableList())
        myGIftNumberAdapter.setOnItemClickListener { adapter, view, position ->
            onNumberClickListener?.onNumberClick(myGIftNumberAdapter.getItem(position)!!)
        }
        mBinding.rvNumber.adapter = myGIftNumberAdapter
    }

    override fun initListener() {
    }

    override fun getViewBinding(inflater: LayoutInflater): PopupwindowMyGiftNumberBinding {
        return PopupwindowMyGiftNumberBinding.inflate(inflater)
    }

    /**
     * Needs initView to have run first, since myGIftNumberAdapter is lateinit. The rows are copied
     * into a new list, so later changes to dataList do not reach the adapter.
     */
    fun setData(dataList: List<BatchNumListBean>) {
        val list = mutableListOf<BatchNumListBean>()
        list.add(MyGIftNumberAdapter.ITEM_CUSTOM)
        list.addAll(dataList.toList())
        myGIftNumberAdapter.setNewData(list)
    }

    override fun initData() {
    }

    fun setOnNumberClickListener(onNumberClickListener: OnNumberClickListener) {
        this.onNumberClickListener = onNumberClickListener
    }

    interface OnNumberClickListener {
        fun onNumberClick(item: BatchNumListBean)
    }
}
