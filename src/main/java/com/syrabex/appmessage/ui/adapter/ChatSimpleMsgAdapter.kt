/*
 * Shows template texts as padded TextViews built in code: setNewData replaces the whole list and
 * redraws it, and each row's tap passes that row's bean to the listener given to
 * setOnTemplateClick.
 */
package com.syrabex.appmessage.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.syrabex.libservice.server.entity.ChatSimpleMsgBean

/**
 * The quick-reply templates offered before the user has written in a chat; a tapped template is
 * handed to onTemplateClick.
 */
class ChatSimpleMsgAdapter(private val context: Context) : RecyclerView.Adapter<ChatSimpleMsgAdapter.Holder>() {

    private val data = ArrayList<ChatSimpleMsgBean>()
    private var onTemplateClick: ((ChatSimpleMsgBean) -> Unit)? = null

    /**
     * A null list leaves the adapter empty; the items are copied into data, so later changes to
     * the caller's list are not seen until the next call.
     */
    fun setNewData(list: List<ChatSimpleMsgBean>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnTemplateClick(listener: (ChatSimpleMsgBean) -> Unit) {
        onTemplateClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        val padding = SizeUtils.dp2px(8f)
        text.setPadding(padding, padding, padding, padding)
        // An opaque ARGB colour; toInt() is needed because this hex literal is a Long in Kotlin.
        text.setTextColor(0xFF1E88E5.toInt())
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = data[position]
        holder.text.text = bean.template
        // The listener is read when the tap happens, so one set after binding still applies; with
        // none set, a tap does nothing.
        holder.text.setOnClickListener { onTemplateClick?.invoke(bean) }
    }

    override fun getItemCount(): Int = data.size

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
