/*
 * Binds followed-friend entries to list rows, each row showing the friend's avatar and nickname.
 * The avatar is loaded through ImageLoader from headUrl. createViewBindingHolder inflates one
 * binding per row and wraps it in ViewHolder. convertItem then fills that held binding for
 * whichever item the row is currently showing.
 */
package com.syrabex.appuser.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.appuser.databinding.UserItemFollowFirendBinding
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libservice.manager.database.entity.FollowFriendBean
import com.syrabex.libservice.utils.ImageLoader

/**
 * <pre>
 *     desc   : 查看关注好友列表适配器
 * </pre>
 */
class FollowFriendAdapter(context: Context) :
    BaseViewBindingAdapter<FollowFriendBean, FollowFriendAdapter.ViewHolder>(context) {

    override fun convertItem(holder: ViewHolder, item: FollowFriendBean) {
        holder.binding.apply {

            ImageLoader.loadAvatar(imgAvatar, item.headUrl)
            tvNickName.text = item.nickname
        }
    }

    /**
     * Inflates with attachToParent false, because the list attaches the row view itself.
     */
    override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = UserItemFollowFirendBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(mBinding: UserItemFollowFirendBinding) : BaseViewHolder(mBinding.root) {
        var binding: UserItemFollowFirendBinding = mBinding
    }

}
