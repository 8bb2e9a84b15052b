/*
 * Binds each ShortVideoBean into a full-screen short-video item and preloads its video. It fills
 * the avatar, cover, flag, name, title and call price into the TikTokView controller binding, and
 * chooses which call and publish controls show. convertItem does the full bind, convertPayloads
 * handles partial refreshes keyed by the four payload strings, and onViewDetachedFromWindow
 * cancels the preload that convertItem started. Call-button state goes through updateCallState,
 * which calls updatePriceText and, for callable users, showCallRing to start looping ring
 * animations. The animator fields and the title list and buffer belong to the adapter, so every
 * holder's bind writes into the same instances.
 */
package com.syrabex.applive.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveItemShortVideoBinding
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter
import com.syrabex.libbase.utils.LanguageUtil
import com.syrabex.libservice.databinding.ViewTiktokControllerBinding
import com.syrabex.libservice.helper.atUser.AtUserHelper
import com.syrabex.libservice.helper.shortVideo.ShortVideoPreloader
import com.syrabex.libservice.helper.shortVideo.TikTokView
import com.syrabex.libservice.manager.app.AppPriceHelper
import com.syrabex.libservice.server.entity.ShortVideoBean
import com.syrabex.libservice.ui.widget.movement.TextMovementMethods
import com.syrabex.libservice.utils.CallChargeText
import com.syrabex.libservice.utils.ImageLoader
import com.syrabex.libservice.utils.ServerEnvChecker
import com.syrabex.libservice.utils.UserUtil

/**
 * 短视频
 */
class ShortVideoAdapter constructor(context: Context) :
    BaseViewBindingAdapter<ShortVideoBean, ShortVideoAdapter.ViewHolder>(context) {

    /**
     * When true and the video is the viewer's own, updateControlsVisibility hides the avatar,
     * follow, message and call views and shows the close button. When false, the publish entry is
     * made visible only for female users.
     */
    var publishMode = false

    /**
     * Each field holds the animator created by the most recent showCallRing call on any holder,
     * replacing the previous reference.
     */
    private var alphaAnimator: ObjectAnimator? = null
    private var rotationAnimator: ObjectAnimator? = null
    private var ring1AlphaAnimator: ObjectAnimator? = null
    private var ring1scaleXAnimator: ObjectAnimator? = null
    private var ring1scaleYAnimator: ObjectAnimator? = null
    private var ring2AlphaAnimator: ObjectAnimator? = null
    private var ring2scaleXAnimator: ObjectAnimator? = null
    private var ring2scaleYAnimator: ObjectAnimator? = null

    /**
     * convertPayloads compares each payload to these strings with ==, which for Kotlin strings is
     * content equality, so any String with the same text matches.
     */
    val followPayload = "follow"
    val userStatePayload = "userState"
    val videoTitlePayload = "videoTitle"
    val resetProgressPayload = "resetProgress"

    /**
     * Builds the @-mention text for both the expanded title in convertItem and the folded title in
     * updateTitleFold.
     */
    var atUserHelper: AtUserHelper = AtUserHelper(mContext)

    /**
     * Scratch state for updateTitleFold: titleLines gets one entry per measured line, and
     * titleBuffer gets the first two lines joined; both are adapter-wide and rewritten on each
     * fold.
     */
    var titleLines = mutableListOf<String>()
    var titleBuffer = StringBuffer()

    // 动画的时长（单位为毫秒）
    private val animDuration = 1600

    // 延迟的时长（单位为毫秒）
    private val animStartDelay = 600

    /**
     * Exposes the item binding plus shortcuts to its TikTokView and container; savedPosition keeps
     * the adapter position read at the last full bind.
     */
    class ViewHolder(mBinding: LiveItemShortVideoBinding) : BaseViewHolder(mBinding.root) {
        var binding: LiveItemShortVideoBinding = mBinding
        var tikTokView: TikTokView = mBinding.tikTokView
        var container: FrameLayout = binding.container
        var savedPosition = 0

        init {
            // Storing the holder as the root view's tag lets code that only has the item view get
            // back its holder.
            binding.root.tag = this
        }
    }

    /**
     * Maps a user state to one of three call looks: states 1–3 are callable, 4–6 show the disabled
     * icon, and any other value leaves the call views as they were. The state view and price are
     * updated before the self check, so they refresh even on the viewer's own video.
     */
    private fun updateCallState(
        binding: ViewTiktokControllerBinding,
        item: ShortVideoBean,
        state: Int,
    ) {
        //更新状态
        binding.stateView.setState(state)
        //更新价格
        updatePriceText(binding, item)
        // On the viewer's own video, all five call views are hidden and the state branches are
        // skipped.
        if (UserUtil.getUserId() == item.userBasic.userId) {
            binding.imgFreeCall.setVisibility(View.INVISIBLE)
            binding.imgCall.setVisibility(View.INVISIBLE)
            binding.bgRing1.setVisibility(View.INVISIBLE)
            binding.bgRing2.setVisibility(View.INVISIBLE)
            binding.imgDisableCall.setVisibility(View.INVISIBLE)
            return
        }
        // Example: state 1 with price 0 shows the free-call icon; state 2 with price 0, or state 1
        // with price 50, takes the ringing-button branch.
        when (state) {
            1, 2, 3 -> {
                // 免费视频通话显示
                if (state == 1
                    && item.userBasic.callVideoPrice == 0
                ) {
                    binding.imgFreeCall.setVisibility(View.VISIBLE)
                    binding.imgCall.setVisibility(View.INVISIBLE)
                    binding.bgRing1.setVisibility(View.INVISIBLE)
                    binding.bgRing2.setVisibility(View.INVISIBLE)
                    binding.imgDisableCall.setVisibility(View.INVISIBLE)
                } else {
                    //可拨打的电话显示
                    showCallRing(binding)
                    // imgCall is not set here because showCallRing makes it visible and fades it
                    // in, but only when it was not visible already.
                    binding.imgFreeCall.setVisibility(View.INVISIBLE)
                    binding.bgRing1.setVisibility(View.VISIBLE)
                    binding.bgRing2.setVisibility(View.VISIBLE)
                    binding.imgDisableCall.setVisibility(View.INVISIBLE)
                }
            }
            // States 4–6 leave only the disabled call icon visible.
            4, 5, 6 -> {
                //不可拨打的电话显示
                binding.imgFreeCall.setVisibility(View.INVISIBLE)
                binding.imgCall.setVisibility(View.INVISIBLE)
                binding.bgRing1.setVisibility(View.INVISIBLE)
                binding.bgRing2.setVisibility(View.INVISIBLE)
                binding.imgDisableCall.setVisibility(View.VISIBLE)
            }
        }
    }


    /**
     * Folds a long title to two lines by measuring item.title with the view's paint. If it is
     * wider than twice the view width, it breaks the text currently in tvTitleFold into
     * width-sized lines with Paint.breakText. With more than two lines, it keeps the first two and
     * shows imgUnfold. It needs a laid-out width, which is why convertPayloads runs it inside
     * post.
     */
    private fun updateTitleFold(
        binding: ViewTiktokControllerBinding,
        item: ShortVideoBean,
        holder: ViewHolder,
    ) {
        // 更新标题
        binding.tvExpandContent.setVisibility(View.GONE)
        binding.tvTitleFold.setVisibility(View.VISIBLE)

        val tvTitleFold = binding.tvTitleFold
        val textWidth = tvTitleFold.paint.measureText(item.title)
        titleLines.clear()
        if (textWidth > tvTitleFold.width * 2) {
            // 按控件宽度把标题拆成多行
            var scanned = 0
            var lineStart = 0
            // scanned adds each line's start offset, not its length. Example with 100 chars and 40
            // fitting per line: passes cut 0–40, 40–80 and 80–100; scanned is then 0+40+80=120, so
            // the loop stops.
            while (scanned < tvTitleFold.text.length) {
                scanned += lineStart
                val lineEnd = tvTitleFold.paint.breakText(
                    tvTitleFold.text,
                    lineStart,
                    tvTitleFold.text.length,
                    true,
                    tvTitleFold.width.toFloat(),
                    null
                ) + lineStart
                val lineText = tvTitleFold.text.subSequence(lineStart, lineEnd).toString()

                titleLines.add(lineText)
                lineStart = lineEnd
            }
            // The second line loses its last three characters to make room for "...", so it must
            // hold at least three characters or substring throws.
            if (titleLines.size > 2) {
                titleLines[1] =
                    titleLines[1].substring(0, titleLines[1].length - 3) + "..."

                titleBuffer.setLength(0)
                for (i in 0..1) {
                    titleBuffer.append(titleLines[i])
                }
                binding.imgUnfold.setVisibility(View.VISIBLE)
            } else {
                binding.imgUnfold.setVisibility(View.GONE)
            }
        } else {
            binding.imgUnfold.setVisibility(View.GONE)

        }
        // A non-empty titleLines means the split ran, so the text comes from titleBuffer;
        // otherwise the whole title is used.
        val fold = if (titleLines.size > 0) {
            titleBuffer.toString()
        } else {
            item.title
        }
        // Passes false where convertItem passes true when it builds the expanded text from the
        // same helper.
        tvTitleFold.text = atUserHelper.buildAtUserText(
            item.atUserBasic,
            fold,
            false,
            holder.binding.tikTokView.binding as ViewTiktokControllerBinding
        )
    }

    /**
     * Shows the call price. When the discount percent is under 100 and the price is positive, it
     * shows the display price struck through and a discounted price truncated to Int. Example:
     * display price 55 at 75 gives 55*75/100f = 41.25, shown as 41. Otherwise it hides the old
     * price and formats the raw callVideoPrice.
     */
    private fun updatePriceText(
        binding: ViewTiktokControllerBinding,
        item: ShortVideoBean,
    ) {
        if (item.userBasic.callVideoDiscountPercent < 100
            && item.userBasic.callVideoPrice > 0
        ) {
            binding.tvOldPrice.setVisibility(View.VISIBLE)
            // OR-ing the strike-through flag keeps the paint's other flags, and setting it again
            // on a rebind changes nothing.
            binding.tvOldPrice.paint.flags = binding.tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            val oldPrice = AppPriceHelper.getDisplayPrice(item.userBasic.callVideoPrice);
            binding.tvOldPrice.setText(
                CallChargeText.formatRawDuration(
                    oldPrice,
                    mContext
                )
            )
            val newPrice =
                (oldPrice * item.userBasic.callVideoDiscountPercent / 100f).toInt()
            binding.tvCallPrice.setText(
                CallChargeText.formatRawDuration(
                    newPrice,
                    mContext
                )
            )
        } else {
            binding.tvOldPrice.setVisibility(View.GONE)
            binding.tvCallPrice.setText(
                CallChargeText.formatCallDuration(
                    item.userBasic.callVideoPrice,
                    mContext
                )
            )
        }
    }

    /**
     * Applies three independent visibility rules. The first two depend on whether the video is the
     * viewer's own in publishMode, and the third applies only outside publishMode for female
     * users. When none match, nothing is set here, so the views keep their existing visibility.
     */
    private fun updateControlsVisibility(
        binding: ViewTiktokControllerBinding,
        isSelf: Boolean,
        item: ShortVideoBean,
    ) {
        if (isSelf && publishMode) {
            // 处理与发布相关的控件可见性
            binding.stateView.visibility = View.GONE
            binding.imgClose.visibility = View.VISIBLE
            binding.imgAvatar.visibility = View.GONE
            binding.imgFollow.visibility = View.GONE
            binding.imgSendMessage.visibility = View.GONE
            binding.imgCall.visibility = View.GONE
            binding.bgRing1.visibility = View.GONE
            binding.bgRing2.visibility = View.GONE
            // The more-menu shows only for items whose status is non-zero.
            if (item.status != 0) {
                binding.imgMoreMenu.visibility = View.VISIBLE
            } else {
                binding.imgMoreMenu.visibility = View.GONE
            }
            binding.layoutPublishVideo.visibility = View.INVISIBLE
        }

        if (!isSelf && publishMode) {
            // 处理与发布相关的控件可见性
            binding.imgClose.visibility = View.VISIBLE
            binding.layoutPublishVideo.visibility = View.INVISIBLE
        }

        if (!publishMode && UserUtil.isFemale()) {
            // 处理与非发布模式下相关的控件可见性
            binding.layoutPublishVideo.visibility = View.VISIBLE
        }
    }

    /**
     * Fades the call button in over 250 ms and, when the fade ends, starts the looping animations.
     * The button rocks 0→30→0 degrees over 800 ms, reversing forever. Two rings fade from 1 to 0
     * while scaling from 1 to 1.8 over 1600 ms, restarting forever. The visibility check at the
     * top keeps a rebind from stacking a second set of animators on the same views.
     */
    private fun showCallRing(binding: ViewTiktokControllerBinding) {
        //避免重复执行动画
        if (binding.imgCall.getVisibility() == View.VISIBLE) {
            return
        }
        //渐显
        binding.imgCall.setVisibility(View.VISIBLE)
        alphaAnimator = ObjectAnimator.ofFloat(binding.imgCall, "alpha", 0f, 1f)
        alphaAnimator?.setDuration(250)
        //淡入动画结束后再执行以下的动画
        alphaAnimator?.start()
        // The listener is added after start(), yet it still gets the end callback, because the
        // fade finishes on later animation frames.
        alphaAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 创建 ImageView 的旋转动画对象
                rotationAnimator =
                    ObjectAnimator.ofFloat(
                        binding.imgCall,
                        "rotation",
                        0f,
                        30f,
                        0f
                    ) // 旋转角度
                // Half of animDuration: each 0→30→0 swing takes 800 ms.
                rotationAnimator?.setDuration((animDuration / 2).toLong())
                rotationAnimator?.setRepeatMode(ValueAnimator.REVERSE)
                rotationAnimator?.setRepeatCount(ValueAnimator.INFINITE)
                // With auto-cancel, starting another ObjectAnimator on the same target and
                // property cancels this one, so a fresh set on a reused view replaces the old set.
                rotationAnimator?.setAutoCancel(true)
                rotationAnimator?.setInterpolator(AccelerateInterpolator())

                // 创建背景图层1 的动画对象
                ring1AlphaAnimator = ObjectAnimator.ofFloat(binding.bgRing1, "alpha", 1f, 0f)
                ring1AlphaAnimator?.setDuration(animDuration.toLong())
                ring1AlphaAnimator?.setRepeatMode(ValueAnimator.RESTART)
                ring1AlphaAnimator?.setRepeatCount(ValueAnimator.INFINITE)
                ring1AlphaAnimator?.setAutoCancel(true)

                ring1scaleXAnimator = ObjectAnimator.ofFloat(binding.bgRing1, "scaleX", 1f, 1.8f)
                ring1scaleXAnimator?.setDuration(animDuration.toLong())
                ring1scaleXAnimator?.setRepeatMode(ValueAnimator.RESTART)
                ring1scaleXAnimator?.setRepeatCount(ValueAnimator.INFINITE)
                ring1scaleXAnimator?.setAutoCancel(true)
                ring1scaleYAnimator = ObjectAnimator.ofFloat(binding.bgRing1, "scaleY", 1f, 1.8f)
                ring1scaleYAnimator?.setDuration(animDuration.toLong())
                ring1scaleYAnimator?.setRepeatMode(ValueAnimator.RESTART)
                ring1scaleYAnimator?.setRepeatCount(ValueAnimator.INFINITE)
                ring1scaleYAnimator?.setAutoCancel(true)


                ring2AlphaAnimator = ObjectAnimator.ofFloat(binding.bgRing2, "alpha", 1f, 0f)
                // The start delay applies only before the first cycle. Since both rings loop every
                // 1600 ms, ring 2 then stays 600 ms behind ring 1, giving a staggered pulse.
                ring2AlphaAnimator?.setStartDelay(animStartDelay.toLong())
                ring2AlphaAnimator?.setDuration(animDuration.toLong())
                ring2AlphaAnimator?.setRepeatMode(ValueAnimator.RESTART)
                ring2AlphaAnimator?.setRepeatCount(ValueAnimator.INFINITE)
                ring2AlphaAnimator?.setAutoCancel(true)

                // 创建图层2多层动画对象
                ring2scaleXAnimator = ObjectAnimator.ofFloat(binding.bgRing2, "scaleX", 1f, 1.8f)
                ring2scaleXAnimator?.setStartDelay(animStartDelay.toLong())
                ring2scaleXAnimator?.setDuration(animDuration.toLong())
                ring2scaleXAnimator?.setRepeatMode(ValueAnimator.RESTART)
                ring2scaleXAnimator?.setRepeatCount(ValueAnimator.INFINITE)
                ring2scaleXAnimator?.setAutoCancel(true)

                ring2scaleYAnimator = ObjectAnimator.ofFloat(binding.bgRing2, "scaleY", 1f, 1.8f)
                ring2scaleYAnimator?.setStartDelay(animStartDelay.toLong())
                ring2scaleYAnimator?.setDuration(animDuration.toLong())
                ring2scaleYAnimator?.setRepeatMode(ValueAnimator.RESTART)
                ring2scaleYAnimator?.setRepeatCount(ValueAnimator.INFINITE)
                ring2scaleYAnimator?.setAutoCancel(true)


                ring1AlphaAnimator?.start()
                ring1scaleXAnimator?.start()
                ring1scaleYAnimator?.start()

                ring2AlphaAnimator?.start()
                ring2scaleXAnimator?.start()
                ring2scaleYAnimator?.start()

                rotationAnimator?.start()
            }
        })
    }

    /**
     * Full bind for one item: it starts a preload of this video URL keyed by the holder's position
     * and loads images. It sets the flag, recommend badge, title alignment, call state, name,
     * follow button and price, then builds the expanded title and applies publish-mode visibility.
     * Last, it registers the child views whose clicks go to the adapter's child-click listener.
     */
    override fun convertItem(holder: ViewHolder, item: ShortVideoBean) {
        val position = holder.absoluteAdapterPosition

        // 预加载短视频
        ShortVideoPreloader.getInstance(mContext).preload(
            item.videoUrl,
            holder.absoluteAdapterPosition
        )
        // The position is kept on the holder for later use, since absoluteAdapterPosition can
        // change after binding.
        holder.savedPosition = position
        holder.binding.tikTokView.videoType = item.videoType
        var binding = holder.binding.tikTokView.binding as ViewTiktokControllerBinding
        // 加载头像
        ImageLoader.loadAvatar(binding.imgAvatar, item.userBasic.headUrl, 2)
        // 加载封面
        ImageLoader.loadImage(binding.imgThumb, item.coverUrl)

        // The video id label is shown only against non-production servers; nothing here hides it
        // again on production.
        if (ServerEnvChecker.isNotProdServer()) {
            binding.testVideoId.visibility = View.VISIBLE;
            binding.testVideoId.text = item.id.toString();
        }
        // State 5 is short-lived: updateCallState below calls setState again with userBasic.state.
        binding.stateView.setState(5);
        binding.stateView.visibility = View.VISIBLE

        //国家旗帜
        if (TextUtils.isEmpty(item.userBasic.country)) {
            binding.ivCountry.visibility = View.GONE
        } else {
            binding.ivCountry.visibility = View.VISIBLE
            binding.ivCountry.setFlag(item.userBasic.country)
        }
        if (item.isRecommend == 1) {
            binding.imgVideoRecommend.visibility = View.VISIBLE
        } else {
            binding.imgVideoRecommend.visibility = View.GONE
        }
        //阿拉伯语时标题靠右对齐
        if (LanguageUtil.isCurrentAr()) {
            binding.tvTitleFold.gravity = Gravity.END
        } else {
            binding.tvTitleFold.gravity = Gravity.START
        }
        updateCallState(
            holder.binding.tikTokView.binding as ViewTiktokControllerBinding,
            item,
            item.userBasic.state
        )
        //国家
        binding.tvCountry.text = item.userBasic.country
        //用户名
        binding.tvUserName.text = item.userBasic.nickname

        // 判断当前是否关注
        binding.imgFollow.visibility = if (!item.follow) View.VISIBLE else View.GONE
        //价格
        updatePriceText(binding, item);
        // 设置 TextView 的链接点击处理
        binding.tvTitleFold.setMovementMethod(TextMovementMethods.getInstance())
        binding.tvExpandContent.setMovementMethod(LinkMovementMethod.getInstance())

        // The plain title is set first because updateTitleFold, run later through the title
        // payload, breaks whatever text tvTitleFold holds.
        binding.tvTitleFold.text = item.title
        val builder = atUserHelper.buildAtUserText(
            item.atUserBasic,
            item.title,
            true,
            binding
        );
        binding.tvExpandContent.text = builder
        updateControlsVisibility(binding, (UserUtil.getUserId() == item.userBasic.userId), item)

        // Each id is registered with addOnClickListener, so taps on these views are reported to
        // the adapter's item-child click handling, not handled here.
        val clickIds = intArrayOf(
            R.id.imgSendMessage,
            R.id.imgFollow,
            R.id.layoutPublishVideo,
            R.id.imgAvatar,
            R.id.imgMoreMenu,
            R.id.imgClose,
            R.id.imgCall,
            R.id.imgFreeCall,
            R.id.imgDisableCall
        )
        for (id in clickIds) {
            holder.addOnClickListener(id)
        }

    }


    /**
     * Partial refresh: each payload string updates one part of the item, and unknown payloads are
     * ignored. The base implementation runs first, and again when the list is empty. The
     * user-state payload reads item.userState, while the full bind uses userBasic.state.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: ShortVideoBean, payloads: MutableList<Any>) {
        super.convertPayloads(helper, item, payloads)
        val holder = helper as ViewHolder
        val binding = holder.binding.tikTokView.binding as ViewTiktokControllerBinding

        if (payloads.isEmpty()) {
            super.convertPayloads(helper, item, payloads)
            return
        }
        for (payload in payloads) {
            if (payload == videoTitlePayload) {
                // Posting delays the fold until the view has been laid out and has a real width to
                // measure against.
                binding.tvTitleFold.post {
                    updateTitleFold(binding, item, holder)
                }
                continue
            }
            if (payload == followPayload) {
                binding.imgFollow.visibility = if (item.follow) View.GONE else View.VISIBLE
                continue
            }
            if (payload == userStatePayload) {
                updateCallState(binding, item, item.userState);
                continue
            }
            if (payload == resetProgressPayload) {
                // Resets the progress bar to zero without rebinding the rest of the item.
                binding.videoProgress.setProgress(0.0)
                continue
            }
        }
    }


    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // A detached holder can report a negative position, and the list can be empty, so both are
        // checked before indexing mData.
        if (holder.absoluteAdapterPosition < 0 || mData.size == 0) return
        val item = mData[holder.absoluteAdapterPosition]
        // Cancels the preload that convertItem started for this item's URL once the item leaves
        // the window.
        ShortVideoPreloader.getInstance(holder.itemView.context).cancel(item.videoUrl)
    }

    override fun createViewBindingHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = LiveItemShortVideoBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

}
