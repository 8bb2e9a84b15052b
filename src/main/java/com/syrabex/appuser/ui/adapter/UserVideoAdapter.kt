/*
 * Renders a user's short-video grid, where an item flagged isHeard acts as the upload entry and
 * every other item shows its upload or review state. Each bind first resets the status views
 * through hideAllViews, then turns on only those that match the item, so recycled rows carry
 * nothing over. Clicks on the upload layout and on the video root are reported through the child
 * click mechanism for the host to handle.
 */
package com.syrabex.appuser.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.appuser.R
import com.syrabex.appuser.databinding.UserItemUserHomeVideoBinding
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libservice.server.entity.ShortVideoBean
import com.syrabex.libservice.utils.ImageLoader

/**
 * <pre>
 *     desc   : 动态列表视频列表
 * </pre>
 */
class UserVideoAdapter(context: Context) :
    BaseViewBindingAdapter<ShortVideoBean, UserVideoAdapter.ViewHolder>(context) {

    override fun convertItem(holder: ViewHolder, item: ShortVideoBean) {
        // These listeners are registered on each bind, for header rows and video rows alike.
        holder.addOnClickListener(R.id.layoutUpLoadView)
        holder.addOnClickListener(R.id.videoRootLayout)
        val binding = holder.binding
        // The header item is the upload entry; status views are hidden and its layout is shown.
        if (item.isHeard) {
            hideAllViews(binding)
            // hideAllViews leaves the recommend badge alone, so it is hidden here explicitly.
            binding.imgVideoRecommend.isVisible = false
            binding.layoutUpLoadView.isVisible = item.isHeard
            binding.checkFailGroup.visibility = View.GONE
        } else {
            hideAllViews(binding)
            // A status outside -1 to 2 leaves every status view hidden and shows only the
            // thumbnail and the badge.
            when (item.status) {
                -1 -> {
                    // 上传中
                    binding.progressVideo.visibility = View.VISIBLE
                    binding.progressVideo.progress = item.uploadProgress
                    binding.tvUpload.visibility = View.VISIBLE
                }

                0 -> {
                    // 审核中
                    binding.imgCheck.visibility = View.VISIBLE
                    binding.tvUnderReview.visibility = View.VISIBLE
                }

                1 -> {
                    // 审核通过
                    binding.imgPlayVideo.isVisible = true
                    if (item.isRecommend == 1) {
                        // 被推荐
                        binding.imgPlayVideo.isVisible = true
                    }
                }

                2 -> {
                    // 审核未通过
                    binding.checkFailGroup.visibility = View.VISIBLE
                }
            }
            // This is set for every non-header row regardless of status, so a recommended item
            // that is still in review also shows the badge.
            binding.imgVideoRecommend.isVisible = item.isRecommend == 1
            // Uploading and in-review items load their cover with the local round loader, and all
            // others, including unknown statuses, use the remote one; both calls pass the same
            // value 6.
            if (item.status == -1||item.status==0) {
                //上传中或审核中
                ImageLoader.loadLocalRoundImage(binding.imgThumbnail, item.coverUrl, 6)
            } else {
                //其他状态
                ImageLoader.loadRoundImage(binding.imgThumbnail, item.coverUrl, 6)
            }

        }
    }


    /**
     * Does not touch imgVideoRecommend or the thumbnail, which the callers set themselves.
     */
    private fun hideAllViews(binding: UserItemUserHomeVideoBinding) {
        binding.layoutUpLoadView.visibility = View.GONE
        binding.progressVideo.visibility = View.GONE
        binding.tvUpload.visibility = View.GONE
        binding.imgCheck.visibility = View.GONE
        binding.tvUnderReview.visibility = View.GONE
        binding.imgPlayVideo.visibility = View.GONE
        binding.checkFailGroup.visibility = View.GONE
    }

    override fun createViewBindingHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = UserItemUserHomeVideoBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(mBinding: UserItemUserHomeVideoBinding) : BaseViewHolder(mBinding.root) {
        var binding: UserItemUserHomeVideoBinding = mBinding
    }

}
