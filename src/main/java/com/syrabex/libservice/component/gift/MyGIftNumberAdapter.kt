/*
 * Lists gift batch quantities, one number per row, with a shared placeholder entry shown as
 * "Other" for a custom amount.
 */
package com.syrabex.libservice.component.gift

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.libservice.R
import com.syrabex.libservice.manager.database.entity.BatchNumListBean

class MyGIftNumberAdapter(dataList: List<BatchNumListBean>) : BaseQuickAdapter<BatchNumListBean, BaseViewHolder>(R.layout.item_my_gift_number, dataList) {

    companion object {
        @JvmField
        val ITEM_CUSTOM = BatchNumListBean()
    }

    override fun convert(holder: BaseViewHolder, item: BatchNumListBean) {
        // The row is chosen by comparing the item against the shared ITEM_CUSTOM instance with the
        // bean's equals.
        if (item == ITEM_CUSTOM) {
            holder.setText(R.id.tvNumber, "Other")
        } else {
            holder.setText(R.id.tvNumber, item.batchNum.toString())
        }
    }
}
