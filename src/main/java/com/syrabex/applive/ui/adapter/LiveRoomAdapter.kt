/*
 * Provides one full-size black FrameLayout page for each Long in the list and binds nothing per
 * position. Each container gets a freshly generated view id when it is created.
 */
package com.syrabex.applive.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class LiveRoomAdapter(list: ArrayList<Long>) : RecyclerView.Adapter<LiveRoomAdapter.MyViewHolder>() {

    /**
     * Holds the caller's list itself, so changes to it change getItemCount.
     */
    val items = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val fl = FrameLayout(parent.context)
        fl.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        fl.setBackgroundColor(Color.BLACK)
        fl.id = View.generateViewId()
        return MyViewHolder(fl)
    }

    /**
     * Binding does nothing; the Long values only set the number of pages.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {}
    override fun getItemCount(): Int {
        return items.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
